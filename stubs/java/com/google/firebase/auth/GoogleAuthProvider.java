package com.google.firebase.auth;

/** Stand-in for Firebase Auth's GoogleAuthProvider (not served). */
public class GoogleAuthProvider {
    /**
     * The access token is ignored here, unlike Firebase.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
