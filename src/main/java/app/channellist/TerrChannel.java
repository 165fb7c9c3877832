package app.channellist;

/**
 * A terrestrial channel tile.
 */
public final class TerrChannel extends ChannelItem {
    public TerrChannel(int logoUrl, String title, String subtitle, String url) {
        super(logoUrl, title, subtitle, url);
    }
}
