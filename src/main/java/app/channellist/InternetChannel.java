package app.channellist;

/**
 * A internet channel tile.
 */
public final class InternetChannel extends ChannelItem {
    public InternetChannel(int logoUrl, String title, String subtitle, String url) {
        super(logoUrl, title, subtitle, url);
    }
}
