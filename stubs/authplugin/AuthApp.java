// Stand-in for the sign-in plugin's reference to an app.
package authplugin;

public record AuthApp(String appName) {
}
