// Stand-in for the sign-in plugin's lookup of an app's user.
package support;

import apps.AppInstance;
import authplugin.AuthApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class AuthHelpers {
    public static FirebaseUser getCurrentUser(AuthApp app) {
        return FirebaseAuth.getInstance(AppInstance.getInstance(app.appName())).currentUser;
    }
}
