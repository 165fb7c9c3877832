/*
 * Read-only view of device details that DeviceEncoder writes out.
 */
package models;

/**
 * The Android device a request comes from.
 */
public interface Device {

    int getSdkVersion();

    String getModel();

    String getManufacturer();

    String getLocale();
}
