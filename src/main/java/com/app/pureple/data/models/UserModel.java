/*
 * Holds one user's id, name, email, messaging token and communitycreate flag as public fields.
 * Only some fields have getters or setters. It is Serializable, so it can travel in Intent extras
 * and bundles.
 */
package com.app.pureple.data.models;

import java.io.Serializable;

/**
 * A user document of the "user" collection.
 */
public class UserModel implements Serializable {
    public String userid, username, email, fcmtoken;
    public boolean communitycreate;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public boolean isCommunitycreate() {
        return communitycreate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFcmtoken(String fcmtoken) {
        this.fcmtoken = fcmtoken;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
