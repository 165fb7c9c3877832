/*
 * Encodes a Client as two fields, clientType and then androidClientInfo, in that order.
 */
package models;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientEncoder implements ObjectEncoder<Client> {

    public static final ClientEncoder INSTANCE = new ClientEncoder();
    private static final FieldDescriptor CLIENT_TYPE = FieldDescriptor.of("clientType");
    private static final FieldDescriptor DEVICE = FieldDescriptor.of("androidClientInfo");

    @Override
    public void encode(Client client, ObjectEncoderContext context) throws IOException {
        context.add(CLIENT_TYPE, client.getClientType());
        // The Device object is added as a nested value and encoded by whatever encoder the context
        // holds for it, for example DeviceEncoder.
        context.add(DEVICE, client.getDevice());
    }
}
