/*
 * Marker subclass that only passes its four values to ChannelItem.
 */
package app.channellist;

/**
 * A radio channel tile.
 */
public final class RadioChannel extends ChannelItem {
    public RadioChannel(int logoResId, String title, String subtitle, String url) {
        super(logoResId, title, subtitle, url);
    }
}
