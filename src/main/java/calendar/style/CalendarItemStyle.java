/*
 * Implements many unrelated interfaces with one small class that has no fields, so every instance
 * behaves the same way. Many of the interface methods have empty bodies, and others pass their
 * input through or return fixed values. Bitmaps are created fresh and recycled instead of pooled,
 * and loaders are always the shared no-op loader. The non-trivial pieces are: reading calendar
 * item attributes from a style, clamping buffer sizes, registering model encoders, and converting
 * status codes to and from ASCII. The SSLSession constructor only reads session details and logs
 * at FINE when the peer certificates cannot be retrieved.
 */
package calendar.style;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.core.util.Preconditions;

import bitmap.BitmapPool;

import buffers.SizedBuffer;

import cache.Writer;

import com.google.android.gms.internal.play_billing.zzhl;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

import config.Setting;

import digest.KeyUpdater;

import java.io.InputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import loader.Loader;
import loader.LoaderFactory;
import loader.MultiLoaderFactory;
import loader.NoOpLoader;

import models.Batch;
import models.BatchEncoder;
import models.BatchValue;
import models.Client;
import models.ClientEncoder;
import models.ClientValue;
import models.Device;
import models.DeviceEncoder;
import models.DeviceValue;
import models.Event;
import models.EventEncoder;
import models.EventValue;
import models.Network;
import models.NetworkEncoder;
import models.NetworkValue;
import models.Request;
import models.RequestEncoder;
import models.RequestValue;

import okio.Buffer;

import options.OptionHolder;
import options.Options;

import resource.Resource;

import rpc.Compressor;
import rpc.Deadline;
import rpc.DecompressorRegistry;
import rpc.Status;
import rpc.Stream;
import rpc.TlsInfo;

import shape.CornerSize;
import shape.ShapeAppearance;

import streams.AsciiMarshaller;
import streams.ClientStream;
import streams.InsightBuilder;
import streams.StreamListener;

import styles.Styleables;

import text.Charsets;

import theme.ThemeResources;

import transport.Listener;

public class CalendarItemStyle implements Transformer, Stream, ClientStream, AsciiMarshaller, KeyUpdater, BitmapPool,
        Listener, OptionHolder, Configurator, Writer, LoaderFactory {
    /**
     * The static instances are all built by the no-argument constructor and differ only by name.
     */
    public static final CalendarItemStyle objectNoOp = new CalendarItemStyle();

    public static final CalendarItemStyle voidNoOp = new CalendarItemStyle();
    public static final CalendarItemStyle streamNoOp = new CalendarItemStyle();
    public static final CalendarItemStyle byteNoOp = new CalendarItemStyle();
    public static final CalendarItemStyle listNoOp = new CalendarItemStyle();

    public static final CalendarItemStyle intPoolNoOp = new CalendarItemStyle();
    public static final CalendarItemStyle booleanNoOp = new CalendarItemStyle();

    public static final CalendarItemStyle stringNoOp = new CalendarItemStyle();
    public static final CalendarItemStyle floatNoOp = new CalendarItemStyle();

    public static final CalendarItemStyle bitmapPoolNoOp = new CalendarItemStyle();
    public static final Setting DEFAULT_CONFIG = new Setting(13, 0);

    public CalendarItemStyle() {
    }

    /**
     * Each of the four rect edges must be non-negative, or Preconditions throws
     * IllegalArgumentException.
     */
    public CalendarItemStyle(ColorStateList backgroundColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth, ShapeAppearance shapeAppearance, Rect rect) {
        Preconditions.checkArgumentNonnegative(rect.left);
        Preconditions.checkArgumentNonnegative(rect.top);
        Preconditions.checkArgumentNonnegative(rect.right);
        Preconditions.checkArgumentNonnegative(rect.bottom);
    }

    public static CalendarItemStyle createFromAttributes(Context context, int styleResId) {
        // A zero style id is rejected before any attributes are read.
        Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, Styleables.CALENDAR_ITEM);
         // Rect takes left, top, right, bottom, so attribute index 0 is left, 2 is top, 1 is right
         // and 3 is bottom; a missing value gives 0.
         Rect rect = new Rect(
                obtainStyledAttributes.getDimensionPixelOffset(0, 0),
                obtainStyledAttributes.getDimensionPixelOffset(2, 0),
                obtainStyledAttributes.getDimensionPixelOffset(1, 0),
                obtainStyledAttributes.getDimensionPixelOffset(3, 0)
        );
        ColorStateList backgroundColor = ThemeResources.getColorStateList(context, obtainStyledAttributes, 4);
        ColorStateList textColor = ThemeResources.getColorStateList(context, obtainStyledAttributes, 9);
        ColorStateList strokeColor = ThemeResources.getColorStateList(context, obtainStyledAttributes, 7);
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(8, 0);
         // The shape comes from the resource ids at indexes 5 and 6, with a zero corner size as
         // the default.
         ShapeAppearance shapeAppearance = new ShapeAppearance(ShapeAppearance.builder(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0), new CornerSize(0)));
        // The TypedArray is recycled only after the last read, because reading from it afterwards
        // is not allowed.
        obtainStyledAttributes.recycle();
        return new CalendarItemStyle(backgroundColor, textColor, strokeColor, dimensionPixelSize, shapeAppearance, rect);
    }

    // The buffer size is clamped to 4 KiB .. 1 MiB.
    public static SizedBuffer newBuffer(int size) {
        // For example, 100 becomes 4096, 8192 stays 8192 and 2,000,000 becomes 1048576.
        int max = Math.min(1048576, Math.max(4096, size));
        return new SizedBuffer(new Buffer(), max);
    }

    public long currentTimeNanos() {
        // The time is derived from the millisecond wall clock, so it has only millisecond
        // resolution; 1500 ms becomes 1,500,000,000 ns.
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
    }

    @Override
    public void put(Bitmap bitmap) {
        // A returned bitmap is recycled rather than kept, so the caller must not use it
        // afterwards.
        bitmap.recycle();
    }

    @Override
    public Object apply(Object value) {
        // Throws ClassCastException unless the value is a zzhl.
        return ((zzhl) value).zzd();
    }

    @Override
    public void setCompressor(Compressor compressor) {}

    @Override
    public void trimMemory(int level) {}

    @Override
    public void configure(EncoderConfig config) {
        // Each encoder is registered for both the model type and its value class, so either type
        // is encoded the same way.
        BatchEncoder batchEncoder = BatchEncoder.INSTANCE;
        config.registerEncoder(Batch.class, batchEncoder);
        config.registerEncoder(BatchValue.class, batchEncoder);
        RequestEncoder requestEncoder = RequestEncoder.INSTANCE;
        config.registerEncoder(Request.class, requestEncoder);
        config.registerEncoder(RequestValue.class, requestEncoder);
        ClientEncoder clientEncoder = ClientEncoder.INSTANCE;
        config.registerEncoder(Client.class, clientEncoder);
        config.registerEncoder(ClientValue.class, clientEncoder);
        DeviceEncoder deviceEncoder = DeviceEncoder.INSTANCE;
        config.registerEncoder(Device.class, deviceEncoder);
        config.registerEncoder(DeviceValue.class, deviceEncoder);
        EventEncoder eventEncoder = EventEncoder.INSTANCE;
        config.registerEncoder(Event.class, eventEncoder);
        config.registerEncoder(EventValue.class, eventEncoder);
        NetworkEncoder networkEncoder = NetworkEncoder.INSTANCE;
        config.registerEncoder(Network.class, networkEncoder);
        config.registerEncoder(NetworkValue.class, networkEncoder);
    }

    @Override
    public void request(int count) {}

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        // Every request allocates a new bitmap; nothing is reused.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void setMaxInboundMessageSize(int size) {}

    @Override
    public void flush() {}

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest digest) {}

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void setDecompressorRegistry(DecompressorRegistry registry) {}

    @Override
    public byte[] toAscii(Serializable serializable) {
        // The value must be a Status; its code's ASCII bytes are returned.
        return ((Status) (Object) serializable).code.asciiValue;
    }

    @Override
    public boolean isReady() {
        // Always false, whatever calls were made earlier.
        return false;
    }

    @Override
    public void setDeadline(Deadline deadline) {}

    @Override
    public void setAuthority(String authority) {}

    @Override
    public void clearMemory() {}

    @Override
    public void start(StreamListener listener) {}

    @Override
    public Loader build(MultiLoaderFactory factory) {
        // The factory is ignored.
        return NoOpLoader.INSTANCE;
    }

    @Override
    public void appendTimeoutInsight(InsightBuilder builder) {
        // Timeout diagnostics for this stream are marked as "noop".
        builder.append("noop");
    }

    // Parses a one- or two-digit ASCII status code.
    @Override
    public Object parseAscii(byte[] bytes) {
        // Index 1 points at the second digit of a two-byte code; the one-byte case resets it to 0.
        int index = 1;
        int tens = 0;
        Status status;
        // Bytes 48 to 57 are the ASCII digits '0' to '9', so a single "0" maps straight to OK.
        if (bytes.length == 1 && bytes[0] == 48) {
            status = Status.OK;
        } else {
            int length = bytes.length;
            parse: {
                if (length != 1) {
                    if (length != 2) {
                        break parse;
                    }
                    byte first = bytes[0];
                    if (first < 48 || first > 57) {
                        break parse;
                    }
                    // For "13", the tens digit gives 10, the second digit adds 3, and the code 13
                    // indexes STATUSES.
                    tens = (first - 48) * 10;
                } else {
                    index = 0;
                }
                byte digit = bytes[index];
                if (digit >= 48 && digit <= 57) {
                    int code = digit - 48 + tens;
                    List statuses = Status.STATUSES;
                    // A code beyond the end of the list is treated like malformed input.
                    if (code < statuses.size()) {
                        return (Status) statuses.get(code);
                    }
                }
            }
            // Reached for any other length, a non-digit byte or an out-of-range code. The raw
            // bytes are kept in the description of the UNKNOWN status.
            String message = "Unknown code ".concat(new String(bytes, Charsets.DEFAULT));
            status = Status.UNKNOWN.withDescription(message);
        }
        return status;
    }

    @Override
    public void cancel(Status status) {}

    @Override
    public void writeMessage(InputStream stream) {}

    @Override
    public Resource transform(Resource resource, Options options) {
        // The resource is returned unchanged, whatever the options.
        return resource;
    }

    @Override
    public void setMaxOutboundMessageSize(int size) {}

    @Override
    public void halfClose() {}

    @Override
    public void optimizeForDirectExecutor() {}

    @Override
    public void setMessageCompression(boolean enabled) {}

    /**
     * Both arguments are ignored.
     */
    public CalendarItemStyle(int[] states, ValueAnimator animator) {}

    public CalendarItemStyle(SSLSession session) {
        session.getCipherSuite();
        Certificate[] localCertificates = session.getLocalCertificates();
        if (localCertificates != null) {
            Certificate certificate = localCertificates[0];
        }
        try {
            // getPeerCertificates throws SSLPeerUnverifiedException when the peer is not verified;
            // that case is logged at FINE with the peer host and not rethrown.
            Certificate[] peerCertificates = session.getPeerCertificates();
            if (peerCertificates != null) {
                Certificate certificate = peerCertificates[0];
            }
        } catch (SSLPeerUnverifiedException e) {
            TlsInfo.LOGGER.log(Level.FINE, String.format("Peer cert not available for peerHost=%s", session.getPeerHost()),
                    e);
        }
    }
}
