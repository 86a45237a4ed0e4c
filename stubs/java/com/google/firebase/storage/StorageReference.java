// Stand-in for Cloud Storage's StorageReference: see FirebaseStorage. A reference is the file at
// its path in the bucket's folder.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final Context context;
    private final File file;

    StorageReference(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(context, new File(file, pathString));
    }

    /** Reads the bytes through the app's ContentResolver and stores them at this reference. */
    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        // The copy is done at once and a finished Task is returned, not the SDK's UploadTask.
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            file.getParentFile().mkdirs();
            try (OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = input.read(buffer)) != -1; ) {
                    output.write(buffer, 0, read);
                }
            }
            return Tasks.forResult(new UploadTask.TaskSnapshot(this));
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Uri> getDownloadUrl() {
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location " + file));
        }
        // A file: Uri of the local copy, where the SDK gives an https download URL.
        return Tasks.forResult(Uri.fromFile(file));
    }
}
