// Stand-in for the plugin's reply to a call that returns no value.
package firestoreplugin;

public interface VoidResult {
    void success(Object value);

    void error(Throwable error);
}
