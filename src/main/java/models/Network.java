/*
 * Reads a connection's network type and mobile subtype as two plain integers.
 */
package models;

/**
 * The kind of network connection, and the mobile network's subtype.
 */
public interface Network {

    int getNetworkType();

    int getMobileSubtype();
}
