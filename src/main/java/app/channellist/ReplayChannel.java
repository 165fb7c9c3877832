/*
 * ReplayChannelAdapter casts each item to this type, so its list must hold only these.
 */
package app.channellist;

/**
 * A replay channel tile.
 */
public final class ReplayChannel extends ChannelItem {
    public ReplayChannel(int logoResId, String title, String subtitle, String url) {
        super(logoResId, title, subtitle, url);
    }
}
