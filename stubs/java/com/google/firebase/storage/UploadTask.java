// Stand-in for Cloud Storage's UploadTask: see FirebaseStorage. Uploads complete at once, so only
// the snapshot of a finished upload is kept.
package com.google.firebase.storage;

public final class UploadTask {
    private UploadTask() {
    }

    public static class TaskSnapshot {
        private final StorageReference storage;

        TaskSnapshot(StorageReference storage) {
            this.storage = storage;
        }

        public StorageReference getStorage() {
            return storage;
        }
    }
}
