// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage is not served): the
// bucket is a folder under the app's files folder, named after the project's bucket.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private final FirebaseApp app;

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage(FirebaseApp.getInstance());
    }

    public StorageReference getReference() {
        File bucket = new File(app.getApplicationContext().getFilesDir(), app.getOptions().getStorageBucket());
        return new StorageReference(app.getApplicationContext(), bucket);
    }
}
