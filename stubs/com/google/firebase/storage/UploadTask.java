// Stand-in for Firebase Storage's UploadTask (not the real library): only its TaskSnapshot, the
// result of StorageReference.putFile.
package com.google.firebase.storage;

public class UploadTask {

    private UploadTask() {
    }

    public static class TaskSnapshot {

        TaskSnapshot() {
        }
    }
}
