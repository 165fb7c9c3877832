/*
 * Immutable tile data: adapters pass logoResId to Glide and set title and subtitle on the row's
 * labels.
 */
package app.channellist;

/**
 * One tile of a channel grid: the logo drawable, two labels and the page that a tap
 * opens. The cable and comp screens list these directly; home and the other screens use the
 * subclass for their category.
 */
public class ChannelItem {
    /**
     * A drawable resource id, loaded by Glide in the adapters.
     */
    public final int logoResId;
    public final String title;
    public final String subtitle;
    public final String url;

    public ChannelItem(int logoResId, String title, String subtitle, String url) {
        this.logoResId = logoResId;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
    }
}
