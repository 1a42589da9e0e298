// Stand-in for the player's media format.
package player;

public record MediaFormat(String sampleMimeType) {
}
