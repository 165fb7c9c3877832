/*
 * A holder that can't be instantiated, for a java.util.logging logger named after this class.
 */
package rpc;

import java.util.logging.Logger;

/**
 * TLS details of a connection; LOGGER reports certificates that can't be read.
 */
public final class TlsInfo {
    public static final Logger LOGGER = Logger.getLogger(TlsInfo.class.getName());

    private TlsInfo() {
    }
}
