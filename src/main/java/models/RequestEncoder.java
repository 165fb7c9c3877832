/*
 * Writes a Request as five fields through the Firebase encoder context. The client and the event
 * list are handed over as objects, so how they look in the output depends on the encoders the
 * context has for those types.
 */
package models;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class RequestEncoder implements ObjectEncoder<Request> {

    public static final RequestEncoder INSTANCE = new RequestEncoder();
    private static final FieldDescriptor REQUEST_TIME_MS = FieldDescriptor.of("requestTimeMs");
    private static final FieldDescriptor REQUEST_UPTIME_MS = FieldDescriptor.of("requestUptimeMs");
    /**
     * The output names differ from the getters: the client is written as clientInfo and the events
     * as logEvent, so these strings, not the method names, fix the output's keys.
     */
    private static final FieldDescriptor CLIENT = FieldDescriptor.of("clientInfo");
    private static final FieldDescriptor LOG_SOURCE = FieldDescriptor.of("logSource");
    private static final FieldDescriptor EVENTS = FieldDescriptor.of("logEvent");

    @Override
    public void encode(Request request, ObjectEncoderContext context) throws IOException {
        context.add(REQUEST_TIME_MS, request.getRequestTimeMs());
        context.add(REQUEST_UPTIME_MS, request.getRequestUptimeMs());
        context.add(CLIENT, request.getClient());
        context.add(LOG_SOURCE, request.getLogSource());
        context.add(EVENTS, request.getEvents());
    }
}
