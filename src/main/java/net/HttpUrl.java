/*
 * Wraps a URL string and gives it back unchanged from toString, without parsing or checking it.
 */
package net;

/**
 * A request URL.
 */
public final class HttpUrl {
    private final String url;

    public HttpUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
