/*
 * Writes a Device's four properties as named fields in the order sdkVersion, model, manufacturer,
 * locale.
 */
package models;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class DeviceEncoder implements ObjectEncoder<Device> {

    /**
     * The encoder keeps no state, so this one instance can be shared.
     */
    public static final DeviceEncoder INSTANCE = new DeviceEncoder();
    private static final FieldDescriptor SDK_VERSION = FieldDescriptor.of("sdkVersion");
    private static final FieldDescriptor MODEL = FieldDescriptor.of("model");
    private static final FieldDescriptor MANUFACTURER = FieldDescriptor.of("manufacturer");
    private static final FieldDescriptor LOCALE = FieldDescriptor.of("locale");

    @Override
    public void encode(Device device, ObjectEncoderContext context) throws IOException {
        // The int goes in first, then the three strings; a null string is handed to the context as
        // is.
        context.add(SDK_VERSION, device.getSdkVersion());
        context.add(MODEL, device.getModel());
        context.add(MANUFACTURER, device.getManufacturer());
        context.add(LOCALE, device.getLocale());
    }
}
