/*
 * A mutable holder for one int, securityMode, which is set at construction and can be changed
 * later through the public field.
 */
package transport;

/**
 * A channel's settings; securityMode picks TLS or plaintext and so the default port.
 */
public final class ChannelSettings {
    public int securityMode;

    public ChannelSettings(int securityMode) {
        this.securityMode = securityMode;
    }
}
