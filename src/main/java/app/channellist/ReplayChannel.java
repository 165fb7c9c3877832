package app.channellist;

/**
 * A replay channel tile.
 */
public final class ReplayChannel extends ChannelItem {
    public ReplayChannel(int logoUrl, String title, String subtitle, String url) {
        super(logoUrl, title, subtitle, url);
    }
}
