/*
 * Serializes an Event as six named fields in a fixed order, with the network info nested as its
 * own object under networkConnectionInfo.
 */
package models;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class EventEncoder implements ObjectEncoder<Event> {

    public static final EventEncoder INSTANCE = new EventEncoder();
    private static final FieldDescriptor EVENT_TIME_MS = FieldDescriptor.of("eventTimeMs");
    private static final FieldDescriptor EVENT_CODE = FieldDescriptor.of("eventCode");
    private static final FieldDescriptor EVENT_UPTIME_MS = FieldDescriptor.of("eventUptimeMs");
    private static final FieldDescriptor SOURCE_EXTENSION = FieldDescriptor.of("sourceExtension");
    private static final FieldDescriptor TIMEZONE_OFFSET_SECONDS = FieldDescriptor.of("timezoneOffsetSeconds");
    private static final FieldDescriptor NETWORK = FieldDescriptor.of("networkConnectionInfo");

    @Override
    public void encode(Event event, ObjectEncoderContext context) throws IOException {
        // Wall-clock time and uptime go in as millisecond longs, while the timezone offset below
        // is in seconds.
        context.add(EVENT_TIME_MS, event.getEventTimeMs());
        context.add(EVENT_CODE, event.getEventCode());
        context.add(EVENT_UPTIME_MS, event.getEventUptimeMs());
        // The extension bytes go in raw; how the context writes a byte array, or a null one, is up
        // to the context.
        context.add(SOURCE_EXTENSION, event.getSourceExtension());
        context.add(TIMEZONE_OFFSET_SECONDS, event.getTimezoneOffsetSeconds());
        // The network object is encoded by the encoder the context holds for its type.
        context.add(NETWORK, event.getNetwork());
    }
}
