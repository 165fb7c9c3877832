package app.channellist;

/**
 * A general-programming (comp) channel tile.
 */
public final class CompChannel extends ChannelItem {
    public CompChannel(int logoUrl, String title, String subtitle, String url) {
        super(logoUrl, title, subtitle, url);
    }
}
