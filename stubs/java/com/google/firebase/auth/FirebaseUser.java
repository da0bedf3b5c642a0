package com.google.firebase.auth;

import android.net.Uri;

/** Stand-in for Firebase Auth's user (not served): the account named by the Google ID token. */
public class FirebaseUser {
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    /**
     * Concrete here; Firebase's FirebaseUser is abstract.
     */
    FirebaseUser(String email, String displayName, Uri photoUrl) {
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
