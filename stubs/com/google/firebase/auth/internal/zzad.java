// Stand-in for the sign-in service's own user type.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

public class zzad extends FirebaseUser {
    private final String uid;
    public final String appName;

    public zzad(String uid, String appName) {
        this.uid = uid;
        this.appName = appName;
    }

    @Override
    public String getUid() {
        return uid;
    }
}
