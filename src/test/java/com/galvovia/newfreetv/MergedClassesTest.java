/*
 * Exercises the public methods of classes that serve several roles, calling each role through the
 * types written for it and checking exact results: protobuf wire bytes, exception messages, log
 * lines, header lists, balancer state, cursor results and dispatcher output. Each test builds its
 * own inputs; setUp only runs Host.install so that static fields start empty. Robolectric supplies
 * the Android classes used here, such as SQLiteDatabase, ParcelFileDescriptor and AsyncTask. The
 * SeekingOs shadow is enabled only for the image header test.
 */
package com.galvovia.newfreetv;

import static org.junit.Assert.*;
import static rpc.ConnectivityState.*;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.support.v4.media.i;
import android.system.Os;
import androidx.test.espresso.base.b_2;
import androidx.test.runner.a_2;
import app.billing.BillingHelper;
import app.channellist.MultiDispatcher;
import app.config.PolicyHolder;
import app.ui.MultiEncoder;
import backoff.AtomicLimit;
import backoff.BackoffState;
import balancer.LoadBalancer;
import balancer.StateTracker;
import calendar.style.CalendarItemStyle;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.google.protobuf.*;
import concurrent.FutureListener;
import core.Dispatcher;
import coroutines.BoundedDispatcher;
import describing.DescribedValue;
import errors.CompositeException;
import events.ErrorEvent;
import framing.ErrorCode;
import http.HeadersBuilder;
import java.io.*;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.*;
import load.HeaderParser;
import locking.LockTimeoutException;
import net.HttpUrl;
import okio.Buffer;
import okio.ByteString;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import persistence.EventStore;
import pool.BytePool;
import reactive.SingleZip;
import rpc.*;
import rpcimpl.BalancerHelper;
import rpcimpl.PolicySelection;
import rpcspi.BalancerProvider;
import runtime.TransportContext;
import scheduling.PriorityMapping;
import sources.Source;
import transport.*;
import wire.StreamState;

/** The public calls of the many-role classes, through the types written for them. */
@RunWith(RobolectricTestRunner.class)
public class MergedClassesTest {
    /**
     * An empty message; SCHEMA never reads its message argument, so this one object serves every
     * nested write.
     */
    private static final p1_2 MSG = new p1_2() { };
    // A nested message with one uint32 field 1 = 150: 08 96 01.
    private static final b2_2 SCHEMA = (m, w) -> w.writeUInt32(1, 150);

    @Before
    public void setUp() {
        Host.install();
    }

    /**
     * Casts each int to a byte, so values above 127 such as 0xff or 0x96 can be written as they
     * appear in wire dumps; they become negative bytes.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    @Test
    public void protobufWriterEncodesEveryFieldKind() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MultiEncoder w = new MultiEncoder(new t_2(out));
        // Field 1 as int32 with value -1 is sign-extended to 64 bits, giving tag 0x08, then nine
        // 0xff bytes and 0x01, ten bytes in all.
        w.writeInt32(1, -1);
        // Field 2 as sint32 with value -1 is zigzag-encoded to 1: tag 0x10, then 0x01. Field 3 as
        // sint64 with value Long.MIN_VALUE zigzags to 2^64-1: tag 0x18, then nine 0xff bytes and
        // 0x01.
        w.writeSInt32(2, -1);
        w.writeSInt64(3, Long.MIN_VALUE);
        // Fixed32 is little-endian: tag 0x25, then 04 03 02 01. In the double write the value
        // comes first and the field number second; 1.0 is 0x3ff0000000000000, written after tag
        // 0x29 as seven zero bytes, 0xf0 and 0x3f.
        w.writeFixed32(4, 0x01020304);
        w.writeDouble(1.0, 5);
        w.writeBool(6, true);
        // 300 as a varint is 0xac 0x02 (300 = 0x2c + 2·128, and the low group gets the
        // continuation bit set).
        w.writeEnum(7, 300);
        // Source bytes 9,8,7,6 with arguments 1 and 2 yield 8,7, so the bytes field encodes as tag
        // 0x42, length 2, then 8, 7.
        w.writeBytes(8, new com.google.protobuf.i(bytes(9, 8, 7, 6), 1, 2));
        w.writeMessage(9, SCHEMA, MSG);
        // The message is length-prefixed (0x4a, length 3, then 08 96 01); the group has no length
        // and is enclosed by a start tag 0x53 and an end tag 0x54 (field 10, wire types 3 and 4).
        w.writeGroup(10, SCHEMA, MSG);
        // Field 16 shifted left by 3 is 128, so the tag itself takes two varint bytes, 0x80 0x01,
        // followed by the value 1.
        w.writeUInt64(16, 1);
        int f = 0xff;
        assertArrayEquals(bytes(8, f, f, f, f, f, f, f, f, f, 1, 0x10, 1, 0x18, f, f, f, f, f, f, f, f, f, 1,
                0x25, 4, 3, 2, 1, 0x29, 0, 0, 0, 0, 0, 0, 0xf0, 0x3f, 0x30, 1, 0x38, 0xac, 2, 0x42, 2, 8, 7,
                0x4a, 3, 8, 0x96, 1, 0x53, 8, 0x96, 1, 0x54, 0x80, 1, 1), out.toByteArray());

        i1_2 entry = new i1_2(new x2_2(), new b3_2(17), 0);
        out.reset();
        // Expected bytes: field 1 length-delimited ("k", length 1), then field 2 as the varint 3,
        // which is -2 zigzag-encoded; a reports the same total as 5 bytes.
        i1_2.b(new t_2(out), entry.a, "k", -2);
        assertArrayEquals(bytes(0x0a, 1, 'k', 0x10, 3), out.toByteArray());
        assertEquals(5, i1_2.a(entry.a, "k", -2));

        // The NullPointerException message names the missing argument.
        assertEquals("output", assertThrows(NullPointerException.class, () -> new MultiEncoder((t_2) null)).getMessage());
    }

    @Test
    public void byteSliceChecksItsRange() {
        com.google.protobuf.i slice = new com.google.protobuf.i(bytes(1, 2, 3, 4, 5), 1, 3);
        // Source bytes 1,2,3,4,5 with arguments 1 and 3: index 2 reads 4, index 3 is rejected
        // against length 3, and a negative index has its own message.
        assertEquals(4, slice.b(2));
        assertEquals("Index > length: 3, 3", assertThrows(ArrayIndexOutOfBoundsException.class, () -> slice.b(3)).getMessage());
        assertEquals("Index < 0: -1", assertThrows(ArrayIndexOutOfBoundsException.class, () -> slice.b(-1)).getMessage());
        byte[] five = new byte[5];
        assertEquals("Beginning index: -1 < 0", assertThrows(IndexOutOfBoundsException.class, () -> new com.google.protobuf.i(five, -1, 2)).getMessage());
        // The expected messages show the end computed as the second argument plus the third: 3 +
        // -2 = 1 lies before the start, and 2 + 4 = 6 exceeds the array's 5 bytes.
        assertEquals("Beginning index larger than ending index: 3, 1", assertThrows(IndexOutOfBoundsException.class, () -> new com.google.protobuf.i(five, 3, -2)).getMessage());
        assertEquals("End index: 6 >= 5", assertThrows(IndexOutOfBoundsException.class, () -> new com.google.protobuf.i(five, 2, 4)).getMessage());
    }

    @Test
    public void dataUrlDecodesOnlyBase64Images() throws Exception {
        // "AQID" is standard base64 for the bytes 1, 2, 3.
        assertArrayEquals(bytes(1, 2, 3), MultiEncoder.decodeBase64DataUrl("data:image/png;base64,AQID").readAllBytes());
        // Each malformed URL fails with its own message: a media type that is not an image, no
        // comma before the data, and no ";base64" marker.
        String[][] bad = {{"data:text/plain;base64,AQID", "Not a valid image data URL."},
                {"data:image/png;base64", "Missing comma in data URL."},
                {"data:image/png,AQID", "Not a base64 image data URL."}};
        for (String[] c : bad) {
            assertEquals(c[1], assertThrows(IllegalArgumentException.class, () -> MultiEncoder.decodeBase64DataUrl(c[0])).getMessage());
        }
    }

    @Test
    public void streamToFileBorrowsAndReturnsThePoolBuffer() throws Exception {
        BytePool pool = new BytePool();
        byte[] buffer = new byte[65536];
        pool.put(buffer);
        MultiEncoder encoder = new MultiEncoder(pool, 3);
        // 70000 bytes is more than the 65536-byte pooled buffer, so the copy must loop over more
        // than one read.
        byte[] data = new byte[70000];
        Arrays.fill(data, (byte) 7);
        File file = File.createTempFile("merged", ".bin");
        assertTrue(encoder.encodeToFile(new ByteArrayInputStream(data), file, null));
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        // After a successful write, the very same buffer is back in the pool.
        assertSame(buffer, pool.get(65536, byte[].class));
        pool.put(buffer);
        // A path whose parent is a regular file cannot be opened, so encodeToFile returns false;
        // the next line checks that the buffer is returned to the pool on this path too.
        assertFalse(encoder.encodeToFile(new ByteArrayInputStream(data), new File(file, "x"), null));
        assertSame(buffer, pool.get(65536, byte[].class));
    }

    /**
     * The 8-byte PNG signature, then the IHDR chunk header with width 1, height 1, bit depth 8 and
     * colour type 6 (RGBA), which Glide reports as PNG_A.
     */
    private static final byte[] PNG_A = bytes(0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R',
            0, 0, 0, 1, 0, 0, 0, 1, 8, 6);

    /** The device's lseek: under Robolectric Os.lseek does not move the descriptor. */
    @Implements(Os.class)
    public static class SeekingOs {
        @Implementation
        public static long lseek(FileDescriptor fd, long offset, int whence) throws IOException {
            if (fd.valid()) { // closed by the JVM's FileInputStream, which Android's leaves open
                new FileInputStream(fd).getChannel().position(offset);
            }
            return offset;
        }
    }

    @Test
    @Config(shadows = SeekingOs.class)
    public void imageHeaderDetectionStartsAtTheFirstByte() throws Exception {
        // This parser consumes 4 bytes before giving up, so the Glide parser after it sees the PNG
        // signature only if the stream is rewound between parsers.
        HeaderParser skipping = s -> {
            s.skip(4);
            return ImageType.UNKNOWN;
        };
        HeaderParser glide = new DefaultImageHeaderParser()::getType;
        BytePool pool = new BytePool();
        BillingHelper stream = new BillingHelper(pool, new ByteArrayInputStream(PNG_A), List.of(skipping, glide));
        InputStream shared = (InputStream) ((MultiEncoder) stream.source).delegate;
        // The shared stream is advanced past the signature beforehand; PNG_A can be found only if
        // detection resets to the first byte.
        shared.skip(8);
        assertEquals(ImageType.PNG_A, stream.decodeImageType());
        assertEquals(ImageType.UNKNOWN, new BillingHelper(pool, new ByteArrayInputStream(PNG_A), List.of(skipping)).decodeImageType());

        // Descriptor mode (one parser: the JVM's stream closes the shared descriptor).
        File file = File.createTempFile("merged", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PNG_A);
        }
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        // The skip moves the file descriptor's shared offset to byte 8; BillingHelper must seek
        // back to 0 through Os.lseek, which is why SeekingOs is enabled.
        new FileInputStream(fd.getFileDescriptor()).skip(8);
        assertEquals(ImageType.PNG_A, new BillingHelper(fd, List.of(glide), pool).decodeImageType());
        // With no parsers the result is UNKNOWN.
        assertEquals(ImageType.UNKNOWN, new BillingHelper(fd, List.of(), pool).decodeImageType());

        MultiEncoder rewinder = new MultiEncoder(new ByteArrayInputStream(PNG_A), pool);
        ((InputStream) rewinder.rewindAndGet()).skip(5);
        // After a read of 5 bytes, a second rewindAndGet returns to position 0, so the first byte
        // read is the signature's 0x89.
        assertEquals(0x89, ((InputStream) rewinder.rewindAndGet()).read());
        rewinder.cleanup();
        // After cleanup the delegate can no longer be read.
        assertThrows(IOException.class, () -> ((InputStream) rewinder.delegate).read());
    }

    @Test
    public void frameLoggerPrintsHexPreviewAndSettings() {
        List<String> lines = new ArrayList<>();
        Logger logger = Logger.getLogger("merged.frames");
        // lines.add returns true, so the filter stores each message and then rejects the record,
        // so nothing reaches the handlers.
        logger.setFilter(r -> !lines.add(r.getMessage()));
        logger.setLevel(Level.FINE);
        MultiDispatcher log = new MultiDispatcher(Level.FINE, logger);
        Buffer hundred = new Buffer().write(new byte[100]);
        log.logData(1, 3, hundred, 100, true);
        // Logging a data frame must not consume the buffer: all 100 bytes remain.
        assertEquals(100, hundred.size());
        log.logGoAway(2, 5, ErrorCode.CANCEL, ByteString.of(bytes(1, 0xab)));
        q_2 settings = new q_2();
        // Bits 4 and 1 mark which settings are present. By the HTTP/2 setting ids, 1 is
        // HEADER_TABLE_SIZE and 4 is INITIAL_WINDOW_SIZE, the two names in the expected line.
        settings.set = (1 << 4) | (1 << 1);
        settings.values[4] = 65535;
        settings.values[1] = 4096;
        log.logSettings(2, settings);
        assertEquals(List.of(
                "INBOUND DATA: streamId=3 endStream=true length=100 bytes=" + "00".repeat(64) + "...",
                "OUTBOUND GO_AWAY: lastStreamId=5 errorCode=CANCEL length=2 bytes=01ab",
                "OUTBOUND SETTINGS: ack=false settings={HEADER_TABLE_SIZE=4096, INITIAL_WINDOW_SIZE=65535}"), lines);
        // Exactly 64 bytes fit the preview, so no ellipsis is added.
        assertEquals("00".repeat(64), MultiDispatcher.bufferHexPreview(new Buffer().write(new byte[64])));
        logger.setLevel(Level.INFO);
        // At INFO the logger drops FINE records, so the ping adds no line.
        log.logPing(1, 7);
        assertEquals(3, lines.size());
        assertEquals("level", assertThrows(NullPointerException.class, () -> new MultiDispatcher((Level) null, null)).getMessage());
    }

    @Test
    public void headersReplaceByNameAndRejectControlCharacters() {
        MultiDispatcher builder = new MultiDispatcher(11);
        ArrayList list = ((HeadersBuilder) builder.second).namesAndValues;
        list.addAll(List.of("A", "1", "B", "2", "a", "3"));
        // The name is matched without regard to case, so both "A" and "a" pairs are removed; the
        // new pair is appended at the end with its value trimmed.
        builder.addHeader("a", " 4 ");
        assertEquals(List.of("B", "2", "a", "4"), list);
        assertEquals("name is empty", assertThrows(IllegalArgumentException.class, () -> builder.addHeader("", "x")).getMessage());
        assertEquals("Unexpected char 0x0a at 1 in header name: x\n", assertThrows(IllegalArgumentException.class, () -> builder.addHeader("x\n", "x")).getMessage());
        assertEquals("Unexpected char 0xe9 at 0 in header value: \u00e9", assertThrows(IllegalArgumentException.class, () -> builder.addHeader("B", "\u00e9")).getMessage());
        assertEquals("value == null", assertThrows(IllegalArgumentException.class, () -> builder.addHeader("B", null)).getMessage());
        // Each rejected call leaves the list as it was.
        assertEquals(4, list.size());

        builder.first = new HttpUrl("https://example.com/");
        // The request takes its headers when it is built, so the "c" header added afterwards does
        // not show in it.
        MultiDispatcher request = new MultiDispatcher(builder);
        builder.addHeader("c", "5");
        assertEquals("Request{url=https://example.com/}", request.toString());
        assertEquals("B: 2\na: 4\n", request.second.toString());
    }

    private static ConnectivityStateInfo state(ConnectivityState s) {
        return new ConnectivityStateInfo(s);
    }

    @Test
    public void roundRobinKeepsTransientFailureUntilReady() {
        BalancerRegistry registry = new BalancerRegistry();
        BalancerHelper helper = new BalancerHelper();
        PolicySelection rr = new PolicySelection(registry, "round_robin");
        // Before the policy is registered, building the holder fails with a message that names the
        // policy.
        assertTrue(assertThrows(IllegalStateException.class, () -> new PolicyHolder(rr, helper)).getMessage().startsWith("Could not find policy 'round_robin'."));
        registry.providers.put("round_robin", new BalancerProvider());
        LoadBalancer balancer = (LoadBalancer) new PolicyHolder(rr, helper).value;
        Subchannel sub = new Subchannel(new AddressGroup(List.of("a"), new Attributes(Map.of("k", "v"))));
        // The map key carries empty attributes while the subchannel's address has some; the READY
        // update below still reaches the helper.
        balancer.subchannels.put(new AddressGroup(List.of("a"), Attributes.EMPTY), sub);
        MultiDispatcher listener = new MultiDispatcher(sub, balancer, 0);
        AtomicLong calls = (AtomicLong) balancer.counters.first;
        calls.set(5);
        listener.onStateChange(state(READY));
        assertEquals(READY, helper.state);
        // A READY update leaves the call counter at 5.
        assertEquals(5, calls.get());
        listener.onStateChange(state(TRANSIENT_FAILURE));
        assertEquals(TRANSIENT_FAILURE, helper.state);
        // TRANSIENT_FAILURE resets the counter to 0 and is passed to the helper.
        assertEquals(0, calls.get());
        calls.set(5);
        // IDLE after a failure asks for a new connection but keeps the recorded state as
        // TRANSIENT_FAILURE.
        listener.onStateChange(state(IDLE));
        assertEquals(0, calls.get());
        assertTrue(sub.connectionRequested);
        assertEquals(TRANSIENT_FAILURE, ((ConnectivityStateInfo) sub.stateInfo.value).state);
        listener.onStateChange(state(READY));
        assertEquals(READY, helper.state);
        Subchannel stranger = new Subchannel(new AddressGroup(List.of("b"), Attributes.EMPTY));
        // A subchannel absent from the balancer's map is ignored: the helper stays READY.
        new MultiDispatcher(stranger, balancer, 0).onStateChange(state(TRANSIENT_FAILURE));
        assertEquals(READY, helper.state);

        List<ConnectivityStateInfo> passed = new ArrayList<>();
        StateTracker tracker = new StateTracker();
        // While paused, updates are only recorded in lastState and are not passed to the listener;
        // once unpaused, the same update gets through.
        tracker.paused = true;
        MultiDispatcher tracking = new MultiDispatcher((rpc.SubchannelStateListener) passed::add, tracker, 14);
        ConnectivityStateInfo ready = state(READY);
        tracking.onStateChange(ready);
        assertSame(ready, tracker.lastState);
        assertTrue(passed.isEmpty());
        tracker.paused = false;
        tracking.onStateChange(ready);
        assertEquals(List.of(ready), passed);
    }

    @Test
    public void statusParsingAndCalendarStyleChecks() {
        CalendarItemStyle style = CalendarItemStyle.objectNoOp;
        // Codes are parsed from ASCII digits: "0" gives OK, and "13" gives the entry at index 13,
        // which toAscii writes back as the same two digits.
        assertSame(Status.OK, style.parseAscii(bytes('0')));
        assertSame(Status.STATUSES.get(7), style.parseAscii(bytes('7')));
        Status internal = (Status) style.parseAscii(bytes('1', '3'));
        assertSame(Status.STATUSES.get(13), internal);
        assertArrayEquals(bytes('1', '3'), style.toAscii(internal));
        // "17" is past the last code, "1a" has a non-digit, and "" and "123" have the wrong
        // length; each gives UNKNOWN with the input in its description.
        for (String bad : new String[]{"17", "1a", "", "123"}) {
            Status s = (Status) style.parseAscii(bad.getBytes());
            assertEquals(Status.Code.UNKNOWN, s.code);
            assertEquals("Unknown code " + bad, s.description);
        }
        // The requested size is raised to a floor of 4096 and capped at 1048576.
        assertEquals(4096, CalendarItemStyle.newBuffer(100).writableBytes);
        assertEquals(1048576, CalendarItemStyle.newBuffer(2000000).writableBytes);
        assertEquals("Cannot create a CalendarItemStyle with a styleResId of 0", assertThrows(IllegalArgumentException.class,
                () -> CalendarItemStyle.createFromAttributes(RuntimeEnvironment.getApplication(), 0)).getMessage());
        // A rectangle with a negative top is rejected.
        assertThrows(IllegalArgumentException.class, () -> new CalendarItemStyle(null, null, null, 0, null, new Rect(0, -1, 0, 0)));
    }

    @Test
    public void descriptionQuotesEscapesAndTagsValues() {
        i2_2 d = new i2_2();
        d.appendText("x=").appendValue(null).appendValue("a\t\"b\n").appendValue('c').appendValue((short) 1).appendValue(2L).appendValue(1.5f).appendValue(new int[]{1, 2}).appendValue(3);
        d.appendList(", ", List.of()).appendList("; ", List.of(new DescribedValue("s"), new DescribedValue(4)));
        // Expected: null bare; strings and chars quoted with \t, \" and \n escaped; short, long
        // and float suffixed s, L and F inside angle brackets; an int array as [<1>, <2>]; an
        // empty list as (); other lists joined with their separator inside parentheses.
        assertEquals("x=null\"a\\t\\\"b\\n\"\"c\"<1s><2L><1.5F>[<1>, <2>]<3>()(\"s\"; <4>)", d.toString());
    }

    @Test
    public void futureCallbacksTimeoutsAndBackoff() {
        List<String> seen = new ArrayList<>();
        FutureListener listener = new FutureListener() {
            public void onSuccess(Object r) {
                seen.add("ok " + r);
            }

            public void onFailure(Throwable e) {
                seen.add("fail " + e.getMessage());
            }

            public String toString() {
                return "L";
            }
        };
        new i(7, listener, CompletableFuture.completedFuture("v")).run();
        new i(7, listener, CompletableFuture.failedFuture(new IOException("io"))).run();
        new i(7, listener, new CompletableFuture<>()).run();
        assertEquals("ok v", seen.get(0));
        assertEquals("fail io", seen.get(1));
        // A future that has not completed is reported to onFailure rather than waited for.
        assertTrue(seen.get(2).startsWith("fail Future was expected to be done"));
        assertEquals("i{L}", new i(7, listener, null).toString());
        CompletableFuture<Object> slow = new CompletableFuture<>();
        // Both runs share the same pending future; the timeout action runs only once, the future
        // ends up cancelled, and the second action never runs.
        new i(5, (Runnable) () -> seen.add("timeout"), slow).run();
        new i(5, (Runnable) () -> seen.add("again"), slow).run();
        assertTrue(slow.isCancelled());
        assertEquals(List.of("timeout"), seen.subList(3, seen.size()));
        AtomicLimit limit = new AtomicLimit("window", 10);
        new i(9, null, new BackoffState(limit, 10)).run();
        new i(9, null, new BackoffState(limit, 10)).run();
        // The limit starts at 10, and after the two runs it holds 20.
        assertEquals(20, limit.current.get());
    }

    @Test
    public void boundedDispatcherWorkerYieldsAfterSixteenTasks() {
        List<Runnable> workers = new ArrayList<>();
        BoundedDispatcher dispatcher = new BoundedDispatcher(new BoundedDispatcher.Base(workers::add), 1);
        AtomicInteger ran = new AtomicInteger();
        // With parallelism 1, twenty dispatches make only one worker.
        for (int n = 0; n < 20; n++) dispatcher.dispatch(ran::incrementAndGet);
        assertEquals(1, workers.size());
        workers.get(0).run();
        // The worker stops after 16 tasks and submits a second worker (workers grows to 2), which
        // runs the remaining 4.
        assertEquals(16, ran.get());
        workers.get(1).run();
        assertEquals(20, ran.get());
        assertEquals(2, workers.size());
    }

    @Test
    public void reflectionHelpersFindPublicMethodsAndUnwrapFailures() throws Exception {
        // An anonymous subclass is not public; invokeMethod still finds size on a public
        // supertype, which returns 2.
        List<Integer> hidden = new ArrayList<>(List.of(1, 2)) { };
        assertEquals(2, new BillingHelper(null, "size", new Class[0], 3).invokeMethod(hidden));
        BillingHelper wrongType = new BillingHelper(String.class, "size", new Class[0], 3);
        // With String as the required class, a list is rejected with an AssertionError;
        // invokeVoidMethod returns silently on the same mismatch.
        assertEquals("Method size not supported for object [1, 2]", assertThrows(AssertionError.class, () -> wrongType.invokeMethod(hidden)).getMessage());
        wrongType.invokeVoidMethod(hidden);
        BillingHelper get = new BillingHelper(null, "get", new Class[]{int.class}, 3);
        // invokeMethod passes on the InvocationTargetException, while invokeUnwrapped and
        // invokeVoidMethod throw its cause, here the list's IndexOutOfBoundsException.
        assertTrue(assertThrows(Throwable.class, () -> get.invokeMethod(hidden, 5)) instanceof InvocationTargetException);
        assertThrows(IndexOutOfBoundsException.class, () -> get.invokeUnwrapped(hidden, 5));
        assertThrows(IndexOutOfBoundsException.class, () -> get.invokeVoidMethod(hidden, 5));
        StringReader closed = new StringReader("x");
        closed.close();
        BillingHelper read = new BillingHelper(null, "read", new Class[0], 3);
        // Reading a closed reader throws a checked IOException, which invokeUnwrapped wraps in an
        // AssertionError as its cause.
        assertTrue(assertThrows(AssertionError.class, () -> read.invokeUnwrapped(closed)).getCause() instanceof IOException);
        assertSame(AsyncTask.class, new b_2(1).call());
        assertSame(AsyncTask.THREAD_POOL_EXECUTOR, new b_2(2).call());
        assertTrue(new b_2(0).call() instanceof ThreadPoolExecutor);
    }

    @Test
    public void delayConfigNamesEachMissingProperty() {
        BillingHelper config = new BillingHelper(4);
        config.payload = 9L;
        // Only payload is set, so the message names the two unset properties as delta and flags;
        // once source and helper are set, the build succeeds and payload 9 becomes
        // maxAllowedDelay.
        assertEquals("Missing required properties: delta flags", assertThrows(IllegalStateException.class, config::buildConfig).getMessage());
        config.source = 5L;
        config.helper = Set.of();
        assertEquals(9, config.buildConfig().maxAllowedDelay);
    }

    @Test
    public void messageReaderFramesLimitsAndCloses() throws Exception {
        StreamState state = new StreamState(Runnable::run);
        MessageReader reader = new MessageReader();
        BillingHelper source = new BillingHelper(state, state, reader);
        source.setMaxInboundMessageSize(3);
        source.setCodec(in -> new ByteArrayInputStream(bytes(9)));
        source.request(2);
        // Frames follow the gRPC layout: a flag byte, a 4-byte big-endian length, then the
        // payload. Flag 0 with length 2 yields 7, 8 as is; flag 1 with length 1 marks the payload
        // 5 as compressed, so it goes through the codec, which returns 9.
        source.deframe(new Chunk(bytes(0, 0, 0, 0, 2, 7, 8, 1, 0, 0, 0, 1, 5)));
        assertArrayEquals(bytes(7, 8), ((InputStream) state.messages.poll()).readAllBytes());
        assertArrayEquals(bytes(9), ((InputStream) state.messages.poll()).readAllBytes());
        source.request(1);
        // A declared length of 4 exceeds the maximum of 3, so deframing fails.
        assertThrows(IllegalStateException.class, () -> source.deframe(new Chunk(bytes(0, 0, 0, 0, 4))));
        source.close();
        assertTrue(reader.stopped);
        assertTrue(state.readerClosed);
        Chunk late = new Chunk(bytes(1));
        source.deframe(late);
        // A chunk given after close is emptied instead of being read.
        assertEquals(0, late.data().length);
        StreamState other = new StreamState(Runnable::run);
        // Called with no pending data, closeWhenComplete closes the reader at once.
        new BillingHelper(other, other, new MessageReader()).closeWhenComplete();
        assertTrue(other.readerClosed);
    }

    private static Object query(SQLiteDatabase db, int mode, String select) {
        // Runs a one-column query and passes the cursor to EventStore.withCursor together with the
        // given mode.
        return EventStore.withCursor(db.rawQuery("SELECT " + select, null), new a_2(mode));
    }

    @Test
    public void eventStoreQueriesReadTheirCursors() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts(_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
        db.execSQL("CREATE TABLE events(context_id INTEGER, payload BLOB)");
        // "AQI=" is base64 for the bytes 1, 2. Context 2 has no events, so the listing below must
        // leave it out.
        Object[][] contexts = {{1, "cct", 2, "AQI="}, {2, "idle", 0, null}, {3, "log", 1, null}};
        for (Object[] c : contexts) db.execSQL("INSERT INTO transport_contexts VALUES(?,?,?,?)", c);
        Object[][] events = {{1, bytes(1, 2, 3)}, {1, bytes(4, 5)}, {3, bytes(6)}};
        for (Object[] e : events) db.execSQL("INSERT INTO events VALUES(?,?)", e);
        Map<String, TransportContext> found = new HashMap<>();
        for (Object c : (List) new a_2(18).apply(db)) found.put(((TransportContext) c).backendName, (TransportContext) c);
        assertEquals(Set.of("cct", "log"), found.keySet());
        assertArrayEquals(bytes(1, 2), found.get("cct").extras);
        // Stored priority 2 reads back as PriorityMapping.HIGHEST.
        assertEquals(PriorityMapping.HIGHEST, found.get("cct").priority);
        assertNull(found.get("log").extras);
        // The payload blobs are joined in row order: 1,2,3 + 4,5 + 6.
        assertArrayEquals(bytes(1, 2, 3, 4, 5, 6), (byte[]) query(db, 21, "payload FROM events"));
        String none = "context_id FROM events WHERE context_id = 9";
        // On an empty result, each mode returns its own empty value: 0L, null or false.
        assertEquals(0L, query(db, 16, none));
        assertNull(query(db, 23, none));
        assertEquals(false, query(db, 19, none));
        assertEquals(3L, query(db, 23, "max(context_id) FROM events"));
        db.close();
        Throwable cause = new IOException();
        // The cause is wrapped unchanged in a LockTimeoutException.
        assertSame(cause, assertThrows(LockTimeoutException.class, () -> new a_2(15).apply(cause)).getCause());
    }

    @Test
    public void channelHelpersPickPortsPathsAndZip() {
        // Settings 1 and 2 give ports 443 and 80; setting 0 fails with an AssertionError.
        assertEquals(443, new i2_2(new ChannelSettings(1)).getDefaultPort());
        assertEquals(80, new i2_2(new ChannelSettings(2)).getDefaultPort());
        assertEquals("null not handled", assertThrows(AssertionError.class, () -> new i2_2(new ChannelSettings(0)).getDefaultPort()).getMessage());
        TransportState state = new TransportState();
        ClientStream stream = new ClientStream(new ClientStream.Method("svc/Get"), state);
        common.Headers headers = new common.Headers();
        headers.namesAndValues.addAll(List.of("a", "1"));
        // The payload 1, 2 goes into the path as a base64 query ("?AQI="), placed ahead of the
        // existing headers under ":path", and the stream is marked as using the query.
        new i2_2(stream, 0).writeHeaders(headers, bytes(1, 2));
        assertTrue(stream.usesQuery);
        assertEquals(List.of(":path", "/svc/Get?AQI=", "a", "1"), state.requestHeaders);
        List<Integer> list = new ArrayList<>(List.of(3, 1, 2));
        // The list is sorted in place and the same list object is returned.
        assertSame(list, new i2_2(Comparator.naturalOrder(), 13).apply(list));
        assertEquals(List.of(1, 2, 3), list);
        assertEquals("Array of size 2 expected but got 1", assertThrows(IllegalArgumentException.class, () -> new i2_2(new Object(), 12).apply(new Object[1])).getMessage());
        assertArrayEquals(new Object[]{"x"}, (Object[]) new i2_2(new SingleZip(a -> a), 0).apply("x"));
        // A null result from the zipper fails with a NullPointerException instead of being
        // returned.
        assertEquals("The zipper returned a null value", assertThrows(NullPointerException.class, () -> new i2_2(new SingleZip(a -> null), 0).apply("x")).getMessage());
    }

    @Test
    public void dispatcherPostsEachLeafErrorOnce() {
        List<Object> posted = new ArrayList<>();
        Source source = new Source() { };
        MultiDispatcher reporter = new MultiDispatcher(new Dispatcher(Runnable::run, posted::add), source, 0);
        IOException a = new IOException("a");
        IOException b = new IOException("b");
        // Nested composites are flattened depth-first: only the leaf errors a and b are posted, in
        // order, and the composites themselves are not posted.
        reporter.reportError(new CompositeException(List.of(a, new CompositeException(List.of(b)))));
        assertEquals(2, posted.size());
        assertSame(a, ((ErrorEvent) posted.get(0)).error);
        assertSame(b, ((ErrorEvent) posted.get(1)).error);
        // The text is the given label and the error's message, joined by ": ".
        assertEquals("call: b", new MultiDispatcher(16, b, "call").toString());
    }
}
