package com.app.pureple.firebase;

import android.net.Uri;

import com.app.pureple.data.models.EntityModel;
import com.app.pureple.utils.App;

/**
 * Uploads images to storage: a user's item copies to smallupload/{uid}/{imageName} and a collage
 * made for another user to community/{userId}/{name}. Results come back on the main thread with
 * the file name and its storage path.
 */
public class ImageUploaderHelper {

    public interface OnCompleteListener {
        void onUploadSuccess(String imageName, String imageUrl, EntityModel entityModel);

        void onUploadSuccess(String imageName, String imageUrl);

        void onUploadFailed();
    }

    public void uploadUserImage(String imageName, Uri file, EntityModel entityModel, OnCompleteListener listener) {
        String path = "smallupload/" + App.getInstance().getAuth().getCurrentUser().getUid() + "/" + imageName;
        App.getInstance().getStorageRef().child(path).putFile(file).addOnCompleteListener(task -> {
            if (task.isSuccessful()) listener.onUploadSuccess(imageName, path, entityModel);
            else listener.onUploadFailed();
        });
    }

    public void uploadFromUri(Uri file, String userId, OnCompleteListener listener) {
        String imageName = "collage" + System.currentTimeMillis() + ".png";
        String path = "community/" + userId + "/" + imageName;
        App.getInstance().getStorageRef().child(path).putFile(file).addOnCompleteListener(task -> {
            if (task.isSuccessful()) listener.onUploadSuccess(imageName, path);
            else listener.onUploadFailed();
        });
    }
}
