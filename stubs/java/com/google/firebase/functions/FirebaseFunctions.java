// Stand-in for Cloud Functions for Firebase (com.google.firebase:firebase-functions is not served):
// the project's callable functions run in the app's process.
package com.google.firebase.functions;

import com.google.firebase.FirebaseApp;

public class FirebaseFunctions {
    private final FirebaseApp app;

    private FirebaseFunctions(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseFunctions getInstance() {
        return new FirebaseFunctions(FirebaseApp.getInstance());
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(app.getApplicationContext(), name);
    }
}
