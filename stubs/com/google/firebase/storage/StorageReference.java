// Stand-in for Firebase Storage's StorageReference (not the real library): a path under the
// storage folder, backed by a plain file that FirebaseStorage serves over HTTP on the loopback.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {

    private static final String NOT_FOUND = "Object does not exist at location.";

    private final FirebaseStorage storage;
    private final File file;

    StorageReference(FirebaseStorage storage, File file) {
        this.storage = storage;
        this.file = file;
    }

    /**
     * A path relative to this one; it may hold several segments ("smallupload/uid/name").
     */
    public StorageReference child(String pathString) {
        return new StorageReference(storage, new File(file, pathString));
    }

    /**
     * Copies the content behind the Uri (a file or a content Uri) to this path.
     */
    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        file.getParentFile().mkdirs();
        try (InputStream in = FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (IOException | RuntimeException e) {
            file.delete();
            return Tasks.forException(e);
        }
        return Tasks.forResult(new UploadTask.TaskSnapshot());
    }

    /**
     * The http URL of the stored copy.
     */
    public Task<Uri> getDownloadUrl() {
        if (!file.isFile()) {
            return Tasks.forException(new Exception(NOT_FOUND));
        }
        try {
            return Tasks.forResult(storage.downloadUrl(file));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> delete() {
        if (!file.delete()) {
            return Tasks.forException(new Exception(NOT_FOUND));
        }
        return Tasks.forResult(null);
    }
}
