// Stand-in for the engine's core plugin.
package coreplugin;

import apps.AppOptions;
import java.util.HashMap;

public class CorePlugin {
    public static final HashMap<String, Object> appRegistry = new HashMap<>();

    public static OptionsMessage toOptionsMessage(AppOptions options) {
        return new OptionsMessage(options.apiKey(), options.appId(), options.projectId());
    }
}
