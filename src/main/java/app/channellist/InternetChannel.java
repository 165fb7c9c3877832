/*
 * Marker subclass that only hands its four constructor values to ChannelItem.
 */
package app.channellist;

/**
 * A internet channel tile.
 */
public final class InternetChannel extends ChannelItem {
    public InternetChannel(int logoResId, String title, String subtitle, String url) {
        super(logoResId, title, subtitle, url);
    }
}
