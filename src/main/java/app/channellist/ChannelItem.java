package app.channellist;

/**
 * One tile of a channel grid: the logo drawable (logoUrl holds its resource id), two labels and
 * the page that a tap opens. The cable and comp screens list these directly; home and the other
 * screens use the subclass for their category.
 */
public class ChannelItem {
    public final int logoUrl;
    public final String title;
    public final String subtitle;
    public final String url;

    public ChannelItem(int logoUrl, String title, String subtitle, String url) {
        this.logoUrl = logoUrl;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
    }
}
