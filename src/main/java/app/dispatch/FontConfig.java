/*
 * Immutable holder carrying the FontRequestLoader used to request fonts.
 */
package app.dispatch;

public final class FontConfig {
    public final FontRequestLoader loader;

    public FontConfig(FontRequestLoader loader) {
        this.loader = loader;
    }
}
