/*
 * Carries one chat message: sender id and name, the text and a Firebase Timestamp. toMap copies
 * all four fields under keys spelled like the field names, so the map and the object hold the same
 * data.
 */
package com.app.pureple.data.models;

import com.google.firebase.Timestamp;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MessageModel implements Serializable {
    public String senderuserid,senderusername;
    public String message;
    public Timestamp inserttime;

    /**
     * A null field is stored as a null value under its key, since HashMap accepts nulls.
     */
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("inserttime",inserttime);
        result.put("message",message);
        result.put("senderuserid",senderuserid);
        result.put("senderusername",senderusername);
        return result;
    }

    public Timestamp getInserttime() {
        return inserttime;
    }

    public String getMessage() {
        return message;
    }

    public String getSenderuserid() {
        return senderuserid;
    }

    public String getSenderusername() {
        return senderusername;
    }

    public void setInserttime(Timestamp inserttime) {
        this.inserttime = inserttime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSenderuserid(String senderuserid) {
        this.senderuserid = senderuserid;
    }

    public void setSenderusername(String senderusername) {
        this.senderusername = senderusername;
    }
}
