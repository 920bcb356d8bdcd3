// Stand-in for Firebase Storage (not the real library): files kept under the folder
// "firebase-storage" in the app's files dir (the context given to FirebaseApp.initializeApp).
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {

    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        return app.get(FirebaseStorage.class, () -> new FirebaseStorage(new File(app.getApplicationContext().getFilesDir(), "firebase-storage")));
    }

    /**
     * The root reference; callers reach files with child(path).
     */
    public StorageReference getReference() {
        return new StorageReference(root);
    }
}
