/*
 * Adds nothing to ChannelItem; its constructor passes all four arguments unchanged.
 */
package app.channellist;

/**
 * A terrestrial channel tile.
 */
public final class TerrChannel extends ChannelItem {
    public TerrChannel(int logoResId, String title, String subtitle, String url) {
        super(logoResId, title, subtitle, url);
    }
}
