/*
 * Contract that exposes a client type code and the Device it runs on.
 */
package models;

/**
 * The kind of client that sends a request, and its device.
 */
public interface Client {

    int getClientType();

    Device getDevice();
}
