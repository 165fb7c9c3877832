/*
 * Holds a network type and mobile subtype that are fixed at construction and returns them
 * unchanged, with no range check on either int.
 */
package models;

public final class NetworkValue implements Network {

    private final int networkType;
    private final int mobileSubtype;

    public NetworkValue(int networkType, int mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public int getNetworkType() {
        return networkType;
    }

    @Override
    public int getMobileSubtype() {
        return mobileSubtype;
    }
}
