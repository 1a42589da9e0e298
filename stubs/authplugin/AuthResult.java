// Stand-in for the sign-in plugin's reply to a channel call.
package authplugin;

public interface AuthResult {
    void success(Object value);

    void error(Throwable error);
}
