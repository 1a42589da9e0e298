// Stand-in for one app's sign-in service: it signs nobody in itself (callers set currentUser).
package com.google.firebase.auth;

import apps.AppInstance;
import authtoken.TokenResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final Map<AppInstance, FirebaseAuth> INSTANCES = new HashMap<>();
    public volatile FirebaseUser currentUser;
    private final Map<String, TokenResult> tokens = new HashMap<>();

    public static synchronized FirebaseAuth getInstance(AppInstance app) {
        return INSTANCES.computeIfAbsent(app, a -> new FirebaseAuth());
    }

    /** The user's cached token, or a new one on refresh or when none is cached. */
    public synchronized Task<TokenResult> getAccessToken(FirebaseUser user, boolean forceRefresh) {
        if (forceRefresh) {
            tokens.remove(user.getUid());
        }
        return Tasks.forResult(tokens.computeIfAbsent(user.getUid(), uid -> new TokenResult(uid + "." + UUID.randomUUID(), Map.of("sub", uid))));
    }
}
