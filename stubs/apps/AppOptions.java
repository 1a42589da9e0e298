// Stand-in for the options an app is configured with.
package apps;

public record AppOptions(String apiKey, String appId, String projectId) {
}
