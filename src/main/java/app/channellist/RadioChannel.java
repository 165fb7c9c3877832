package app.channellist;

/**
 * A radio channel tile.
 */
public final class RadioChannel extends ChannelItem {
    public RadioChannel(int logoUrl, String title, String subtitle, String url) {
        super(logoUrl, title, subtitle, url);
    }
}
