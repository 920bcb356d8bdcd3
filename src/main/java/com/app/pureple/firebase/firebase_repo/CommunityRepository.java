/*
 * Reads and writes two Firestore collections for the signed-in user: community posts, each a
 * collage one user made for another with an array of likes, and style requests keyed by user id.
 * Each public method builds a query or write and reports from the task's completion callback
 * through an OnCompleteListener, and toCommunity turns every post snapshot into a CommunityModel.
 * toggleLike picks a like or unlike, writes it with a Firestore array operation, re-reads the post
 * and, for a like, also asks the shared UserRepository to message the post's recipient.
 */
package com.app.pureple.firebase.firebase_repo;

import com.app.pureple.data.models.CommunityModel;
import com.app.pureple.data.models.StyleRequestModel;
import com.app.pureple.data.models.UserModel;
import com.app.pureple.firebase.firebase_helper.FirebaseDbHelper;
import com.app.pureple.utils.App;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;
import java.util.List;

/**
 * Community posts (collection community: a collage one user made for another, with its likes) and
 * style requests (stylerequest/{uid}, one open request per user). Results come back on the main
 * thread.
 */
public class CommunityRepository {

    /**
     * Each method taking this listener ends in one of its success callbacks or in onFailed.
     */
    public interface OnCompleteListener {
        void onSuccessCommunities(List<CommunityModel> communityList);

        void onSuccessCommunity(CommunityModel communityModel, int position);

        void onSuccessCreateCommunity();

        void onSuccessGetStyleRequests(List<UserModel> userList);

        void onSuccessStyleRequest(StyleRequestModel styleRequestModel, UserModel userModel);

        void onFailed(String error);
    }

    private CollectionReference communities() {
        return App.getInstance().getFirebaseDatabase().collection("community");
    }

    private CollectionReference styleRequests() {
        return App.getInstance().getFirebaseDatabase().collection("stylerequest");
    }

    /**
     * Null when nobody is signed in; every method calling this dereferences the result, so those
     * methods require a signed-in user.
     */
    private FirebaseUser currentUser() {
        return App.getInstance().getAuth().getCurrentUser();
    }

    /**
     * A post with its id and, as imgUrl, the storage path of its image.
     */
    private CommunityModel toCommunity(DocumentSnapshot document) {
        // toObject gives null for a document that does not exist; callers pass query results or a
        // re-read after a successful update.
        CommunityModel model = document.toObject(CommunityModel.class);
        model.setId(document.getId());
        model.setImgUrl(model.getFirebasepath());
        return model;
    }

    /**
     * Posts newest first: those shared by sharerUserId, those made for sharedForId, or every post
     * when both are null.
     */
    public void getCommunitiesByUserId(String communityId, String sharerUserId, String sharedForId, OnCompleteListener listener) {
        Query query = communities();
        // Each non-null id adds an equality filter; with both set a post must match both, and with
        // neither the whole collection is read.
        if (sharerUserId != null) query = query.whereEqualTo("sharerUserId", sharerUserId);
        if (sharedForId != null) query = query.whereEqualTo("sharedForId", sharedForId);
        // Firestore leaves documents lacking inserttime out of a query ordered by that field;
        // createCommuntity sets it on every post it writes.
        query.orderBy("inserttime", Query.Direction.DESCENDING).get().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                listener.onFailed(UserRepository.error(task));
                return;
            }
            List<CommunityModel> result = new ArrayList<>();
            for (DocumentSnapshot document : task.getResult().getDocuments()) {
                result.add(toCommunity(document));
            }
            listener.onSuccessCommunities(result);
        });
    }

    /**
     * The post made from the uploaded collage (its storage path) by the signed-in user for another.
     */
    public void createCommuntity(String imageName, String firebasePath, UserModel sharedFor, OnCompleteListener listener) {
        FirebaseUser user = currentUser();
        CommunityModel model = new CommunityModel();
        // The signed-in user is the sharer; sharedFor supplies the recipient's id and name.
        model.setSharerUserId(user.getUid());
        model.setSharerUsername(user.getDisplayName());
        model.setSharedForId(sharedFor.getUserid());
        model.setSharedForName(sharedFor.getUsername());
        model.setInserttime(Timestamp.now());
        model.setFirebasepath(firebasePath);
        // add gives the post a generated document id, which toCommunity later copies into the
        // model.
        communities().add(model.toMap()).addOnCompleteListener(task -> {
            if (task.isSuccessful()) listener.onSuccessCreateCommunity();
            else listener.onFailed(UserRepository.error(task));
        });
    }

    /**
     * Likes the post, or unlikes one that isLike marks liked. The position comes back through
     * onSuccessCommunity so that exact row is replaced. Only a like sends a message, and it goes
     * to the user the outfit was made for.
     */
    public void toggleLike(CommunityModel model, OnCompleteListener listener, int position, UserRepository.OnCompleteListener userListener) {
        // The like write and sendMessage start together without waiting on each other, and each
        // reports through its own listener.
        if (!model.isLike) {
            updateCommunityLike(model, listener, position);
            // For display names A and B this yields "A liked an outfit that B created for you".
            String message = currentUser().getDisplayName() + " liked an outfit that " + model.getSharerUsername() + " created for you";
            // Only the recipient's id and name are set, taken from the post's sharedFor fields.
            UserModel userModel = new UserModel();
            userModel.setUserid(model.getSharedForId());
            userModel.setUsername(model.getSharedForName());
            FirebaseDbHelper.getInstance().getUserRepository().sendMessage(message, userModel, userListener);
        } else {
            updateCommunityDisLike(model, listener, position);
        }
    }

    private void updateCommunityLike(CommunityModel model, OnCompleteListener listener, int position) {
        // arrayUnion adds likeId only when absent, so a repeated like leaves one entry;
        // arrayRemove drops every copy of it.
        updateLikes(model, FieldValue.arrayUnion(likeId()), listener, position);
    }

    private void updateCommunityDisLike(CommunityModel model, OnCompleteListener listener, int position) {
        updateLikes(model, FieldValue.arrayRemove(likeId()), listener, position);
    }

    /**
     * A like is kept as the display name, or "Anonf:" + uid for a user without one.
     */
    public String likeId() {
        FirebaseUser user = currentUser();
        // A null or empty display name falls back to the uid form, e.g. uid u1 gives Anonf:u1.
        if (user.getDisplayName() != null && !user.getDisplayName().isEmpty()) return user.getDisplayName();
        return "Anonf:" + user.getUid();
    }

    private void updateLikes(CommunityModel model, FieldValue change, OnCompleteListener listener, int position) {
        DocumentReference document = communities().document(model.getId());
        // onSuccessTask runs the re-read only after the update succeeds, and a failure in either
        // step reaches onFailed; update fails when the post document no longer exists.
        document.update("likes", change).onSuccessTask(result -> document.get()).addOnCompleteListener(task -> {
            if (task.isSuccessful()) listener.onSuccessCommunity(toCommunity(task.getResult()), position);
            else listener.onFailed(UserRepository.error(task));
        });
    }

    public void createStyleRequest(String requestText) {
        FirebaseUser user = currentUser();
        StyleRequestModel model = new StyleRequestModel();
        model.setInserttime(Timestamp.now());
        model.setRequesttext(requestText);
        model.setUserid(user.getUid());
        model.setUsername(user.getDisplayName());
        // Writing to the uid's own document replaces any earlier request from that user; no
        // listener is attached, so a failed write goes unreported.
        styleRequests().document(user.getUid()).set(model.toMap());
    }

    /**
     * The users with an open style request, newest first.
     */
    public void getStyleRequests(OnCompleteListener listener) {
        styleRequests().orderBy("inserttime", Query.Direction.DESCENDING).get().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                listener.onFailed(UserRepository.error(task));
                return;
            }
            List<UserModel> result = new ArrayList<>();
            for (DocumentSnapshot document : task.getResult().getDocuments()) {
                UserModel userModel = new UserModel();
                // Only the requester's id and name are read; the request text is fetched later by
                // getStyleRequestByUserId.
                userModel.setUserid(document.getString("userid"));
                userModel.setUsername(document.getString("username"));
                result.add(userModel);
            }
            listener.onSuccessGetStyleRequests(result);
        });
    }

    public void getStyleRequestByUserId(UserModel userModel, OnCompleteListener listener) {
        styleRequests().document(userModel.getUserid()).get().addOnCompleteListener(task -> {
            // A missing document still completes successfully with exists false, so it gets its
            // own message instead of the task's error.
            if (task.isSuccessful() && task.getResult().exists()) {
                listener.onSuccessStyleRequest(task.getResult().toObject(StyleRequestModel.class), userModel);
            } else {
                listener.onFailed(task.isSuccessful() ? "No style request found." : UserRepository.error(task));
            }
        });
    }
}
