// Stand-in for the channel's answer when an app starts.
package coreplugin;

import java.util.Map;

public class InitializeResponse {
    public String name;
    public OptionsMessage options;
    public Boolean dataCollectionEnabled;
    public Map<String, Object> pluginConstants;
}
