/*
 * Carries one shared community post: who shared it, whom it was shared for, its image URL and
 * storage path, insert time, the list of likes and two per-viewer flags. toMap writes out a subset
 * of these fields. getSharedForName falls back to the sharer's name when no recipient name is set.
 */
package com.app.pureple.data.models;

import com.google.firebase.Timestamp;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityModel implements Serializable {
    public String id;
    public String sharedForId, sharedForName;
    public String sharerUserId, sharerUsername;
    public String imgUrl;
    public String firebasepath;
    public Timestamp inserttime;
    /**
     * A list of strings, one per like. Nothing here initialises it, so it stays null until set.
     */
    public List<String> likes;
    /**
     * These primitive flags default to false and are not part of toMap.
     */
    public boolean isLike,isSharer;

    /**
     * Puts six fields under keys spelled as the field names. id, imgUrl, likes, isLike and
     * isSharer are left out, so a map built here never carries them.
     */
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("sharerUserId", sharerUserId);
        result.put("sharedForId", sharedForId);
        result.put("sharerUsername", sharerUsername);
        result.put("sharedForName", sharedForName);
        result.put("inserttime", inserttime);
        result.put("firebasepath",firebasepath);
        return result;
    }


    public String getFirebasepath() {
        return firebasepath;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Timestamp getInserttime() {
        return inserttime;
    }

    public List<String> getLikes() {
        return likes;
    }

    public String getSharedForId() {
        return sharedForId;
    }

    /**
     * Returns the sharer's username only when sharedForName is null. For example, sharedForName
     * null and sharerUsername "x" give "x". An empty string is returned as it is, not treated as
     * missing.
     */
    public String getSharedForName() {
        return sharedForName == null ? sharerUsername : sharedForName;
    }

    public String getSharerUserId() {
        return sharerUserId;
    }

    public String getSharerUsername() {
        return sharerUsername;
    }

    public boolean isLike() {
        return isLike;
    }

    public boolean isSharer() {
        return isSharer;
    }

    public void setFirebasepath(String firebasepath) {
        this.firebasepath = firebasepath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInserttime(Timestamp inserttime) {
        this.inserttime = inserttime;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikes(List<String> likes) {
        this.likes = likes;
    }

    public void setSharedForId(String sharedForId) {
        this.sharedForId = sharedForId;
    }

    public void setSharedForName(String sharedForName) {
        this.sharedForName = sharedForName;
    }

    public void setSharer(boolean sharer) {
        isSharer = sharer;
    }

    public void setSharerUserId(String sharerUserId) {
        this.sharerUserId = sharerUserId;
    }

    public void setSharerUsername(String sharerUsername) {
        this.sharerUsername = sharerUsername;
    }
}
