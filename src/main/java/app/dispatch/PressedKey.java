/*
 * Immutable pair of physical and logical key codes, passed to kind 15 to release a key.
 */
package app.dispatch;

/** A key held down. */
public final class PressedKey {
    public final long physicalKey;
    public final long logicalKey;

    public PressedKey(long physicalKey, long logicalKey) {
        this.physicalKey = physicalKey;
        this.logicalKey = logicalKey;
    }
}
