/*
 * Marker subclass that only passes its four values to ChannelItem.
 */
package app.channellist;

/**
 * A cable channel tile.
 */
public final class CableChannel extends ChannelItem {
    public CableChannel(int logoResId, String title, String subtitle, String url) {
        super(logoResId, title, subtitle, url);
    }
}
