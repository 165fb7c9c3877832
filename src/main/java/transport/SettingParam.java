/*
 * Lists six HTTP/2 settings, each holding its numeric identifier in bit, from 1 for
 * HEADER_TABLE_SIZE up to 6 for MAX_HEADER_LIST_SIZE.
 */
package transport;

/**
 * HTTP/2 settings; bit is the setting's identifier (RFC 7540 section 6.5.2).
 */
public enum SettingParam {
    HEADER_TABLE_SIZE(1), ENABLE_PUSH(2), MAX_CONCURRENT_STREAMS(3), INITIAL_WINDOW_SIZE(4),
    MAX_FRAME_SIZE(5), MAX_HEADER_LIST_SIZE(6);

    public final int bit;

    SettingParam(int bit) {
        this.bit = bit;
    }
}
