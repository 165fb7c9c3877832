/*
 * Immutable Device whose four values are fixed at construction and returned unchanged by the
 * getters.
 */
package models;

public final class DeviceValue implements Device {

    private final int sdkVersion;
    private final String model;
    private final String manufacturer;
    private final String locale;

    /**
     * No argument is checked, so null strings are stored and returned exactly as given.
     */
    public DeviceValue(int sdkVersion, String model, String manufacturer, String locale) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.manufacturer = manufacturer;
        this.locale = locale;
    }

    @Override
    public int getSdkVersion() {
        return sdkVersion;
    }

    @Override
    public String getModel() {
        return model;
    }

    @Override
    public String getManufacturer() {
        return manufacturer;
    }

    @Override
    public String getLocale() {
        return locale;
    }
}
