// Stand-in for an app's options as sent over the channel.
package coreplugin;

public record OptionsMessage(String apiKey, String appId, String projectId) {
}
