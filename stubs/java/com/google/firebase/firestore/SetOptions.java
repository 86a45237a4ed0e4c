// Stand-in for Cloud Firestore's SetOptions: see FirebaseFirestore. Every set merges.
package com.google.firebase.firestore;

public final class SetOptions {
    private SetOptions() {
    }

    public static SetOptions merge() {
        return new SetOptions();
    }
}
