/*
 * Writes a Network as two integer fields, networkType and mobileSubtype, through the Firebase
 * encoder context, and INSTANCE is one shared encoder with no state of its own.
 */
package models;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class NetworkEncoder implements ObjectEncoder<Network> {

    public static final NetworkEncoder INSTANCE = new NetworkEncoder();
    private static final FieldDescriptor NETWORK_TYPE = FieldDescriptor.of("networkType");
    private static final FieldDescriptor MOBILE_SUBTYPE = FieldDescriptor.of("mobileSubtype");

    @Override
    public void encode(Network network, ObjectEncoderContext context) throws IOException {
        // A null network fails here with NullPointerException before any field is written.
        context.add(NETWORK_TYPE, network.getNetworkType());
        context.add(MOBILE_SUBTYPE, network.getMobileSubtype());
    }
}
