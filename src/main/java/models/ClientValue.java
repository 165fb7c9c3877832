/*
 * Immutable Client built from a type code and a device; its getters return them unchanged.
 */
package models;

public final class ClientValue implements Client {

    private final int clientType;
    private final Device device;

    public ClientValue(int clientType, Device device) {
        this.clientType = clientType;
        this.device = device;
    }

    @Override
    public int getClientType() {
        return clientType;
    }

    @Override
    public Device getDevice() {
        return device;
    }
}
