/*
 * Reads and writes Firestore documents for user profiles, follower lists, messages and per-user
 * item records. Keys come from a uid passed in or from the signed-in user in App's auth. Each read
 * runs a query, or two chained queries for the item listing, turns the returned documents into
 * model objects and calls the matching callback of the given OnCompleteListener. onFailed carries
 * the task's exception text. Some writes have no listener at all and others report only failure.
 * Methods that call currentUser() dereference it directly, so they need someone signed in.
 */
package com.app.pureple.firebase.firebase_repo;

import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.FilterModel;
import com.app.pureple.data.models.FirestoreItemModel;
import com.app.pureple.data.models.MessageModel;
import com.app.pureple.data.models.UserCategoryModel;
import com.app.pureple.data.models.UserModel;
import com.app.pureple.utils.App;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Users, follows, messages and the shared item copies in Firestore:
 * user/{uid} (followers/{followerUid}, messages/{id}), smallupload/{uid}/uploadlist2/{imageName}
 * and imageProperties/{uid}/files/{imageName}. Results come back on the main thread.
 */
public class UserRepository {

    /**
     * One listener type serves every query here; each method calls only the callbacks that fit its
     * result, so implementers leave the others empty.
     */
    public interface OnCompleteListener {
        void onFailed(String message);

        void onSuccessMassages(List<MessageModel> messages);

        void onSuccessUsers(List<UserModel> users);

        void onSuccessUserById(UserModel user);

        void onSuccessUserFollowings(List<String> followings);

        void onSuccessUserFollowers(List<String> followers);

        void onSuccessFollowing(String userId);

        void onSuccessUserImages(List<String> imageNames);

        void onSuccessUserImagesCategory(List<UserCategoryModel> items);

        void onSuccessFirestoreItems(List<FirestoreItemModel> items);
    }

    /**
     * Looked up on each call; every collection path below hangs off this instance.
     */
    private FirebaseFirestore db() {
        return App.getInstance().getFirebaseDatabase();
    }

    /**
     * Null when nobody is signed in; the callers below use it without a check, so they require a
     * signed-in user.
     */
    private FirebaseUser currentUser() {
        return App.getInstance().getAuth().getCurrentUser();
    }

    private CollectionReference users() {
        return db().collection("user");
    }

    /**
     * One document per shared item copy, keyed by image name; getImagesByUser returns these
     * document ids.
     */
    private CollectionReference uploads(String uid) {
        return db().collection("smallupload").document(uid).collection("uploadlist2");
    }

    /**
     * Keyed by the same image name as uploads(uid), which is how getUserItemsFromSmallUpload pairs
     * a copy with its properties.
     */
    private CollectionReference properties(String uid) {
        return db().collection("imageProperties").document(uid).collection("files");
    }

    /**
     * Package-visible helper that turns a completed task into the text given to onFailed; a
     * Throwable's own message may itself be null.
     */
    static String error(Task<?> task) {
        return task.getException() != null ? task.getException().getMessage() : "Something went wrong";
    }

    /**
     * Overwrites the whole document at user/{userid} with the model's fields; with no listener, a
     * failed write goes unreported.
     */
    public void createUser(UserModel userModel) {
        users().document(userModel.getUserid()).set(userModel);
    }

    /**
     * Firestore update() changes only the fcmtoken field and fails if the document doesn't exist
     * yet; the result is not observed.
     */
    public void updateUser(String uid, String fcmToken) {
        users().document(uid).update("fcmtoken", fcmToken);
    }

    /**
     * Sets the flag on the signed-in user's profile; the Style me flow in CommunityFragment sets
     * it to true.
     */
    public void updateUserCommunity(boolean communityCreate) {
        users().document(currentUser().getUid()).update("communitycreate", communityCreate);
    }

    /**
     * A missing document still counts as a successful read with exists() false, so it is reported
     * as "User not found"; a query error passes the exception text instead.
     */
    public void getUser(String uid, OnCompleteListener listener) {
        users().document(uid).get().addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult().exists()) {
                listener.onSuccessUserById(task.getResult().toObject(UserModel.class));
            } else {
                listener.onFailed(task.isSuccessful() ? "User not found" : error(task));
            }
        });
    }

    /**
     * The users whose username is exactly the one given.
     */
    public void getUserByUserName(String username, OnCompleteListener listener) {
        // Firestore equality is exact and case-sensitive; no match yields an empty list through
        // onSuccessUsers, not onFailed.
        users().whereEqualTo("username", username).get().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                listener.onFailed(error(task));
                return;
            }
            List<UserModel> result = new ArrayList<>();
            for (DocumentSnapshot document : task.getResult().getDocuments()) {
                result.add(document.toObject(UserModel.class));
            }
            listener.onSuccessUsers(result);
        });
    }

    /**
     * Answers with the usernames of the user's followers (onSuccessUserFollowers).
     */
    public void getUserFollowers(String uid, OnCompleteListener listener) {
        // Reads every follower document; createFollowing writes each one with userid and username
        // fields.
        users().document(uid).collection("followers").get().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                listener.onFailed(error(task));
                return;
            }
            List<String> result = new ArrayList<>();
            for (DocumentSnapshot document : task.getResult().getDocuments()) {
                // A follower document without a username field adds null to the list.
                result.add(document.getString("username"));
            }
            listener.onSuccessUserFollowers(result);
        });
    }

    /**
     * "follow" adds the signed-in user (by display name) to the target's followers; any other
     * trigger removes it.
     */
    public void createFollowing(String trigger, String userId, String username, OnCompleteListener listener) {
        // The follower document id is the signed-in uid, so following twice overwrites the same
        // document and unfollowing deletes exactly that one.
        FirebaseUser user = currentUser();
        Task<Void> task;
        // Any trigger other than exactly "follow" unfollows; a null trigger throws here.
        if (trigger.equals("follow")) {
            Map<String, Object> follower = new HashMap<>();
            follower.put("userid", user.getUid());
            // getDisplayName may be null, and that null is then stored as the username.
            follower.put("username", user.getDisplayName());
            task = users().document(userId).collection("followers").document(user.getUid()).set(follower);
        } else {
            task = users().document(userId).collection("followers").document(user.getUid()).delete();
        }
        task.addOnCompleteListener(result -> {
            // Follow and unfollow both report onSuccessFollowing with the target id, so the
            // callback alone doesn't say which one happened.
            if (result.isSuccessful()) listener.onSuccessFollowing(userId);
            else listener.onFailed(error(result));
        });
    }

    public void sendMessage(String message, UserModel userModel, OnCompleteListener listener) {
        FirebaseUser user = currentUser();
        MessageModel messageModel = new MessageModel();
        messageModel.setSenderuserid(user.getUid());
        messageModel.setSenderusername(user.getDisplayName());
        messageModel.setMessage(message);
        // Client clock time, which getMessages sorts on.
        messageModel.setInserttime(Timestamp.now());
        users().document(userModel.getUserid()).collection("messages").add(messageModel.toMap()).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) listener.onFailed(error(task));
        });
    }

    /**
     * The signed-in user's messages, newest first.
     */
    public void getMessages(OnCompleteListener listener) {
        // Firestore's orderBy leaves out documents that lack inserttime, so such messages never
        // appear in the list.
        users().document(currentUser().getUid()).collection("messages").orderBy("inserttime", Query.Direction.DESCENDING).get().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                listener.onFailed(error(task));
                return;
            }
            List<MessageModel> result = new ArrayList<>();
            for (DocumentSnapshot document : task.getResult().getDocuments()) {
                result.add(document.toObject(MessageModel.class));
            }
            listener.onSuccessMassages(result);
        });
    }

    /**
     * The names of the user's shared item copies (storage smallupload/{uid}/{name}).
     */
    public void getImagesByUser(String uid, OnCompleteListener listener) {
        uploads(uid).get().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                listener.onFailed(error(task));
                return;
            }
            List<String> result = new ArrayList<>();
            for (DocumentSnapshot document : task.getResult().getDocuments()) {
                // Only the document id, which is the image name, is returned; the stored name
                // field is not read.
                result.add(document.getId());
            }
            listener.onSuccessUserImages(result);
        });
    }

    /**
     * The user's shared item copies: their properties documents (onSuccessUserImagesCategory), then
     * each copy with the categories of its properties document.
     */
    public void getUserItemsFromSmallUpload(String uid, OnCompleteListener listener) {
        // The properties query runs first, and the uploads query starts in its completion whether
        // or not it succeeded; only an uploads failure reaches onFailed.
        properties(uid).get().addOnCompleteListener(propertiesTask -> uploads(uid).get().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                listener.onFailed(error(task));
                return;
            }
            Map<String, List<String>> categories = new HashMap<>();
            List<UserCategoryModel> properties = new ArrayList<>();
            // If the properties read failed, properties stays empty and every item gets null
            // categories.
            if (propertiesTask.isSuccessful()) {
                for (DocumentSnapshot document : propertiesTask.getResult().getDocuments()) {
                    properties.add(document.toObject(UserCategoryModel.class));
                    // Keys the categories by the properties document id, the image name, reading
                    // them back from the model just added.
                    categories.put(document.getId(), properties.get(properties.size() - 1).getCategory());
                }
            }
            List<FirestoreItemModel> result = new ArrayList<>();
            for (DocumentSnapshot document : task.getResult().getDocuments()) {
                FirestoreItemModel item = new FirestoreItemModel(document.getId());
                item.setUserId(uid);
                // A copy with no properties document gets null here, not an empty list.
                item.setCategories(categories.get(document.getId()));
                result.add(item);
            }
            // On success the properties are reported first, then the items.
            listener.onSuccessUserImagesCategory(properties);
            listener.onSuccessFirestoreItems(result);
        }));
    }

    /**
     * Fully overwrites the properties document for imageName under the signed-in user; only a
     * failure is reported.
     */
    public void setImageWithProperty(String imageName, EntityModel entityModel, OnCompleteListener listener) {
        properties(currentUser().getUid()).document(imageName).set(toProperties(imageName, entityModel)).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) listener.onFailed(error(task));
        });
    }

    /**
     * Same write as setImageWithProperty but with no result handling.
     */
    public void updateImageWithProperty(String imageName, EntityModel entityModel) {
        properties(currentUser().getUid()).document(imageName).set(toProperties(imageName, entityModel));
    }

    /**
     * Marks the copy as shared; the document id, the image name, is what getImagesByUser lists.
     */
    public void setImageInSmallUpload(String imageName, OnCompleteListener listener) {
        Map<String, Object> upload = new HashMap<>();
        upload.put("name", imageName);
        uploads(currentUser().getUid()).document(imageName).set(upload).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) listener.onFailed(error(task));
        });
    }

    /**
     * The item's values by attribute, in the shape of UserCategoryModel.
     */
    private Map<String, Object> toProperties(String imageName, EntityModel entityModel) {
        // Name plus ten list fields, each always present: an item with two colors and null brands
        // stores color as those two names and brand as an empty list.
        Map<String, Object> map = new HashMap<>();
        map.put("name", imageName);
        map.put("category", names(entityModel.getCategories()));
        map.put("brand", names(entityModel.getBrands()));
        map.put("color", names(entityModel.getColors()));
        map.put("location", names(entityModel.getLocations()));
        map.put("material", names(entityModel.getMaterials()));
        map.put("occasion", names(entityModel.getOccasions()));
        map.put("pattern", names(entityModel.getPatterns()));
        map.put("season", names(entityModel.getSeasons()));
        map.put("size", names(entityModel.getSizes()));
        map.put("status", names(entityModel.getStatuses()));
        return map;
    }

    /**
     * Never returns null, which toProperties relies on so that every field is written as a list.
     */
    private List<String> names(List<FilterModel> list) {
        List<String> names = new ArrayList<>();
        if (list != null) {
            for (FilterModel item : list) names.add(item.getName());
        }
        return names;
    }
}
