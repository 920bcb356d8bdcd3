/*
 * Holds one style request's insert time, request text, user id and user name in public fields with
 * getters and setters, and is Serializable so the object can be passed whole. toMap copies the
 * fields into a new HashMap keyed by the field names.
 */
package com.app.pureple.data.models;

import com.google.firebase.Timestamp;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class StyleRequestModel implements Serializable {
    public Timestamp inserttime;
    public String requesttext;
    public String userid;
    public String username;

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("inserttime", inserttime);
        // A null requesttext leaves its key out of the map instead of mapping it to null, while
        // the other three keys are always present, even when their values are null.
        if (requesttext != null) {
            map.put("requesttext", requesttext);
        }
        map.put("userid", userid);
        map.put("username", username);
        return map;
    }

    public Timestamp getInserttime() {
        return inserttime;
    }

    public String getRequesttext() {
        return requesttext;
    }



    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setInserttime(Timestamp inserttime) {
        this.inserttime = inserttime;
    }

    public void setRequesttext(String requesttext) {
        this.requesttext = requesttext;
    }


    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
