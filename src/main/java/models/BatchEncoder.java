/*
 * Serializes a Batch with the Firebase encoders, writing its request list under the field name
 * logRequest.
 */
package models;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class BatchEncoder implements ObjectEncoder<Batch> {

    /**
     * The encoder keeps no state, so this one instance can serve every caller.
     */
    public static final BatchEncoder INSTANCE = new BatchEncoder();
    private static final FieldDescriptor REQUESTS = FieldDescriptor.of("logRequest");

    @Override
    public void encode(Batch batch, ObjectEncoderContext context) throws IOException {
        // The list is added as a single field; each request is encoded by the encoder the context
        // holds for its type.
        context.add(REQUESTS, batch.getRequests());
    }
}
