// Stand-in for the sign-in service's own user type.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

public class zzad extends FirebaseUser {
    private final String uid;
    public final String c;

    public zzad(String uid, String appName) {
        this.uid = uid;
        this.c = appName;
    }

    @Override
    public String getUid() {
        return uid;
    }
}
