/*
 * Marker subclass that only hands its four constructor values to ChannelItem.
 */
package app.channellist;

/**
 * A general-programming (comp) channel tile.
 */
public final class CompChannel extends ChannelItem {
    public CompChannel(int logoResId, String title, String subtitle, String url) {
        super(logoResId, title, subtitle, url);
    }
}
