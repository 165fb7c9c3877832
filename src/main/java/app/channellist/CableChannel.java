package app.channellist;

/**
 * A cable channel tile.
 */
public final class CableChannel extends ChannelItem {
    public CableChannel(int logoUrl, String title, String subtitle, String url) {
        super(logoUrl, title, subtitle, url);
    }
}
