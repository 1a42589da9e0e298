// Stand-in for the engine's core plugin.
package coreplugin;

import apps.AppOptions;

public class CorePlugin {
    public static OptionsMessage toOptionsMessage(AppOptions options) {
        return new OptionsMessage(options.apiKey(), options.appId(), options.projectId());
    }
}
