// Stand-in for a signed-in user of the sign-in service.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
