/*
 * Holds a recipient string and a data payload with a single message field.
 */
package com.app.pureple.data.models;

import java.io.Serializable;

public class PushNotificationModel implements Serializable {
    public String to;
    public body data;

    public body getData() {
        return data;
    }

    public String getTo() {
        return to;
    }

    public void setData(body data) {
        this.data = data;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing instance, as in model.new
     * body().
     */
    public class body {
        public String message;
    }
}
