/*
 * Acts as one multi-role object whose mode field, set by the chosen constructor, decides how the
 * three shared Object fields source, payload and helper are typed and used. In mode 0 it builds
 * billing log events and writes them to a LogSink, keeping a Context and a log context beside it.
 * Modes 1 and 2 detect image types and decode bitmaps from a stream or a file descriptor through a
 * MultiEncoder. The deframing methods queue reader work on an OpRunner in source and drive a
 * MessageReader in helper, while mode 10 wires a MessageReader to a chain of listeners. Every
 * method casts the fields to its own role's types, so calling it on an object built for another
 * role can throw ClassCastException.
 */
package app.billing;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;

import app.ui.MultiEncoder;
import bitmap.BitmapRef;
import bitmap.RecyclableStream;
import calendar.style.Transformer;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzbg;
import com.google.android.gms.internal.play_billing.zzgh;
import com.google.android.gms.internal.play_billing.zzgl;
import com.google.android.gms.internal.play_billing.zzgw;
import com.google.android.gms.internal.play_billing.zzgy;
import com.google.android.gms.internal.play_billing.zzhb;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;
import com.google.android.gms.internal.play_billing.zzhk;
import com.google.android.gms.internal.play_billing.zzhl;

import gif.AnimatedDrawable;
import guard.Guard;
import image.ImageTypes;
import load.HeaderParser;
import options.Options;
import pool.BitmapCache;
import pool.BytePool;
import resource.Resource;
import rpc.CallAttributes;
import rpc.CallStatus;
import rpc.Headers;
import rpc.StreamCodec;
import schedule.DelayConfig;
import state.StateHolder;
import task.QueuedOp;
import transport.Chunk;
import transport.ChunkOp;
import transport.ChunkRelease;
import transport.CompositeOp;
import transport.GuardedListener;
import transport.MessageReader;
import transport.MessageSource;
import transport.OpRunner;
import transport.ReaderOp;
import transport.ThreadedListener;
import util.Checks;
import wire.StreamState;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class BillingHelper implements DataReader, Transformer, MessageSource, BillingEventLogger, billing.BillingLogger, billing.EventLogger {
    /**
     * Gets the public method with provided name, looking at the superclass while the class
     * is not public.
     *
     * @param clazz - target class.
     * @param methodName - name of the method.
     * @param parameterTypes - list of method parameter types.
     * @return method object or null, if method not found or not public.
     */
    public static Method findMethod(
            final Class clazz,
            final String methodName,
            final Class[] parameterTypes) {
        // Ends the superclass walk: stepping past Object, or starting from a null class, yields no
        // method.
        if (clazz == null) {
            return null;
        }
        try {
            // A non-public class is skipped and the lookup retried on its superclass, so the
            // method comes from a public declaring class. For example, a package-private subclass
            // of a public base resolves on the base.
            if (0 == (clazz.getModifiers() & Modifier.PUBLIC)) {
                return findMethod(clazz.getSuperclass(), methodName, parameterTypes);
            }
            final Method method = clazz.getMethod(methodName, parameterTypes);
            // Returns null instead of a method without the public modifier.
            return (0 != (method.getModifiers() & Modifier.PUBLIC)) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * Finds the configured method on the class, checking its return type when one is set.
     */
    public final Method findMatchingMethod(final Class target) {
        // Payload holds the method name, helper the parameter type array and source an optional
        // required return type; a null name means nothing to look up.
        final String methodName = (String) payload;
        if (null == methodName) {
            return null;
        }
        final Method method = findMethod(target, methodName, (Class[]) helper);
        // The method is returned when it was not found (null), when no return type is required, or
        // when its return type is assignable to the required one. For example, a required Object
        // accepts a String-returning method, while a required String rejects an Object-returning
        // one.
        if ((null == method) || (null == source) || ((Class) source).isAssignableFrom(
                method.getReturnType())) {
            return method;
        }
        return null;
    }

    /**
     * Invokes the configured method, return invocation result.
     *
     * @return invocation result.
     * @throws AssertionError if method is not found or is not accessible.
     * Exceptions thrown by the method come out wrapped in an InvocationTargetException.
     */
    public final Object invokeMethod(final Object target, final Object... parameters) {
        try {
            final Method method = findMatchingMethod(target.getClass());
            if (null == method) {
                throw new AssertionError(
                        "Method " + (String) payload + " not supported for object " + target);
            }
            try {
                return method.invoke(target, parameters);
            } catch (IllegalAccessException e) {
                final Throwable error = new AssertionError("Unexpectedly could not call: " + method);
                error.initCause(e);
                throw error;
            }
        } catch (Throwable thrown) {
            // Every throwable, including the AssertionErrors above and InvocationTargetException
            // from invoke, leaves unchanged through rethrowUnchecked, so checked ones escape
            // without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * A missing method or an IllegalAccessException makes this a silent no-op. A RuntimeException
     * from the target is rethrown as is, and any other cause is wrapped in an AssertionError.
     */
    public final void invokeVoidMethod(final Object target, final Object... parameters) {
        try {
            final Method method = findMatchingMethod(target.getClass());
            if (null == method) {
                return;
            }
            try {
                method.invoke(target, parameters);
            } catch (IllegalAccessException e) {
                return;
            }
        } catch (InvocationTargetException e) {
            final Throwable cause = e.getTargetException();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            final AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(cause);
            throw error;
        }
    }

    /**
     * Queues a date-picker op carrying the index on the OpRunner in source rather than running it
     * directly.
     */
    @Override
    public final void request(final int index) {
        ((OpRunner) source).submit(new QueuedOp(this, new com.google.android.material.datepicker.g(index, 1, this), 0));
    }

    public final Object invokeUnwrapped(Object target, Object... parameters) {
        try {
            // invokeMethod throws InvocationTargetException without declaring it.
            if (false) {
                // This throw can never run; it only lets the compiler accept the catch of the
                // checked exception below.
                throw (InvocationTargetException) null;
            }
            return this.invokeMethod(target, parameters);
        }
        catch(InvocationTargetException e) {
            // A runtime cause is rethrown unwrapped, and any other cause becomes the cause of an
            // AssertionError.
            Throwable cause = e.getTargetException();
            if(!(cause instanceof RuntimeException)) {
                AssertionError error = new AssertionError("Unexpected exception");
                error.initCause(cause);
                throw error;
            }

            throw ((RuntimeException)cause);
        }
    }

    /**
     * A null event is ignored. The log context in source is attached when present, and any
     * failure, including a bad cast, is logged and swallowed.
     */
    public final void logEvent(zzgh event) {
        if(event == null) {
            return;
        }

        try {
            zzhk builder = zzhl.zzz();
            if(((zzhb)this.source) != null) {
                builder.zzl(((zzhb)this.source));
            }

            builder.zzi(event);
            ((LogSink)this.helper).write(((zzhl)builder.zzc()));
        }
        catch(Throwable e) {
            zzb.zzl("BillingLogger", "Unable to log.", e);
        }
    }

    /** logEvent, under the name PurchaseActivity calls. */
    public final void log(zzgh event) {
        logEvent(event);
    }

    /**
     * Same path as logEvent, but the event goes in through builder.zzj instead of zzi.
     */
    public final void logFeatureEvent(zzgl event) {
        if(event == null) {
            return;
        }

        try {
            zzhk builder = zzhl.zzz();
            if(((zzhb)this.source) != null) {
                builder.zzl(((zzhb)this.source));
            }

            builder.zzj(event);
            ((LogSink)this.helper).write(((zzhl)builder.zzc()));
        }
        catch(Throwable e) {
            zzb.zzl("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * When building the payload throws, event stays null, and sendLogEvent then drops it because
     * it ignores null events.
     */
    public final void logPurchaseEvent(int eventCode, List items, boolean flag) {
        try {
            zzgy event = null;
            int config = LogConfig.value;
            try {
                zzgw builder = zzgy.zzz();
                builder.zzn(eventCode);
                builder.zzm(false);
                builder.zzl(flag);
                builder.zzi(items);
                event = ((zzgy)builder.zzc());
            }
            catch(Exception e) {
                zzb.zzl("BillingLogger", "Unable to create logging payload", ((Throwable)e));
            }

            this.sendLogEvent(event);
        }
        catch(Throwable e) {
            zzb.zzl("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Mode 1 rewinds the single shared stream and lets ImageTypes try all parsers on it. Other
     * modes open a fresh stream on the descriptor for each parser and return the first type that
     * is not UNKNOWN, or UNKNOWN after the last parser.
     */
    public final ImageHeaderParser.ImageType decodeImageType() throws IOException {
        switch (mode) {
            case 1: {
                List parsers = (List) this.helper;
                MultiEncoder encoder = (MultiEncoder) this.source;
                ((RecyclableStream) encoder.delegate).reset();
                return ImageTypes.detect(((BytePool)this.payload), ((RecyclableStream) encoder.delegate), parsers);
            }
            default: {
                List parsers = (List) this.payload;
                MultiEncoder encoder = (MultiEncoder) this.helper;
                BytePool pool = (BytePool) this.source;
                int size = parsers.size();
                for (int i = 0; i < size; i++) {
                    HeaderParser parser = (HeaderParser) parsers.get(i);
                    RecyclableStream stream = null;
                    ImageHeaderParser.ImageType type;
                    try {
                        stream = new RecyclableStream(new FileInputStream(encoder.rewindFileDescriptor().getFileDescriptor()), pool);
                        type = parser.readType(stream);
                    } finally {
                        // Close failures are ignored so they cannot mask the parser's result or
                        // exception.
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException ignored) {
                            }
                        }
                        // The descriptor is rewound after every attempt, whether reading succeeded
                        // or threw.
                        encoder.rewindFileDescriptor();
                    }
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type;
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN;
            }
        }
    }

    /**
     * A BitmapDrawable is rewrapped as a BitmapRef backed by the BitmapCache in source and passed
     * to the payload transformer. An AnimatedDrawable goes unchanged to the helper transformer,
     * and any other drawable yields null.
     */
    @Override
    public final Resource transform(Resource resource, Options options) {
        Drawable drawable = ((Drawable)resource.get());
        if((drawable instanceof BitmapDrawable)) {
            return ((Transformer)this.payload).transform(BitmapRef.obtain(((BitmapDrawable)drawable).getBitmap(), ((BitmapCache)this.source)), options);
        }

        if((drawable instanceof AnimatedDrawable)) {
            return ((Transformer)this.helper).transform(resource, options);
        }

        return null;
    }

    // Throws any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is unchecked, so T is inferred as RuntimeException at the call site; the
        // declared return type lets callers write throw rethrowUnchecked(e).
        throw (T) thrown;
    }

    /**
     * Mode 1 resets the shared stream before decoding so detection reads do not offset the decode.
     * Other modes decode straight from the rewound descriptor.
     */
    public final Bitmap decodeBitmap(BitmapFactory.Options options) {
        switch (mode) {
            case 1: {
                MultiEncoder encoder = (MultiEncoder) this.source;
                ((RecyclableStream) encoder.delegate).reset();
                return BitmapFactory.decodeStream(((RecyclableStream) encoder.delegate), null, options);
            }
            default:
                return BitmapFactory.decodeFileDescriptor(((MultiEncoder) this.helper).rewindFileDescriptor().getFileDescriptor(), null, options);
        }
    }

    public final void sendLogEvent(zzgy event) {
        try {
            if(event != null && ((zzhb)this.source) != null) {
                try {
                    Context context = ((Context)this.payload);
                    String androidId = null;
                    // A missing context or resolver leaves androidId null, which gives bucket 0.
                    ContentResolver resolver = context == null ? null : context.getContentResolver();
                    if(resolver != null) {
                        androidId = Settings.Secure.getString(resolver, "android_id");
                    }

                    // Sampling bucket from the Android ID; it is never below 0, so the event is dropped here.
                    long bucket = (androidId == null ? 0 : zzbg.zza().zza(androidId).zza()) % 100 % 100L;
                    // A negative remainder is shifted into range; for example, -37 becomes 63.
                    if(((int)(bucket < 0L ? bucket + 100L : bucket)) >= 0L) {
                        return;
                    }
                }
                catch(Exception e) {
                    // Any failure while reading the ID or hashing it drops the event without
                    // logging.
                    return;
                }

                final zzhk builder = zzhl.zzz();
                if(((zzhb)this.source) != null) {
                    builder.zzl(((zzhb)this.source));
                }

                builder.zzk(event);
                zzhd metadata = zzhe.zzz();
                synchronized(LoggingState.class) {
                    if(!LoggingState.initialized) {
                        LoggingState.initialized = true;
                    }
                }

                metadata.zzi(false);
                builder.zzm(metadata);
                ((LogSink)this.helper).write(((zzhl)builder.zzc()));
            }
        }
        catch(Throwable e) {
            zzb.zzl("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Queues a ReaderOp with code 0 on the OpRunner in source; close queues the same op type with
     * code 1.
     */
    @Override
    public final void closeWhenComplete() {
        OpRunner runner = (OpRunner) this.source;
        ReaderOp op = new ReaderOp(this, 0);
        runner.submit(new QueuedOp(this, op, 0));
    }

    /**
     * Sets the reader's limit directly instead of queueing the change on the runner.
     */
    @Override
    public final void setMaxInboundMessageSize(int size) {
        ((MessageReader) this.helper).maxSize = size;
    }

    /**
     * Selects which constructor-defined role the untyped fields below play.
     */
    public int mode;

    public Object source;

    public Object payload;

    public Object helper;

    /** Mode 5, a common.DescriptionBuilder value holder: the next holder and this one's value. */
    public BillingHelper next;

    public Object value;

    /**
     * Mode 6 puts a new StateHolder in source, mode 8 sets payload to CallAttributes.EMPTY, and
     * mode 9 sets both an empty list and EMPTY. Every other mode leaves all fields null.
     */
    public BillingHelper(int mode) {
        super();
        this.mode = mode;
        if(mode != 6) {
            if(mode != 8) {
                if(mode != 9) {
                    return;
                }

                this.source = Collections.emptyList();
                this.payload = CallAttributes.EMPTY;
                return;
            }

            this.payload = CallAttributes.EMPTY;
        }
        else {
            this.source = new StateHolder();
        }
    }

    /**
     * Stores the three fields as given, with no checks, for roles whose types the caller arranges.
     */
    public BillingHelper(Object source, Object payload, Object helper, int mode) {
        super();
        this.mode = mode;
        this.source = source;
        this.payload = payload;
        this.helper = helper;
    }

    /**
     * Mode 0 logger: helper is a LogSink on the context, source the log context added to every
     * event, and payload the context used for the Android ID lookup.
     */
    public BillingHelper(final Context context, final zzhb logContext) {
        super();
        this.mode = 0;
        this.helper = new LogSink(context);
        this.source = logContext;
        this.payload = context;
    }

    /**
     * Mode 1: the pool and parsers are null-checked before being stored, and the stream is wrapped
     * with the pool in a MultiEncoder so it can be reset between reads.
     */
    public BillingHelper(BytePool pool, InputStream stream, List parsers) {
        super();
        this.mode = 1;
        Checks.notNull(pool);
        this.payload = pool;
        Checks.notNull(parsers);
        this.helper = (List)parsers;
        this.source = new MultiEncoder(stream, pool);
    }

    /**
     * Mode 2: the same checks as mode 1, but the MultiEncoder wraps a descriptor, and the fields
     * sit in different slots (pool in source, parsers in payload).
     */
    public BillingHelper(ParcelFileDescriptor descriptor, List parsers, BytePool pool) {
        super();
        this.mode = 2;
        Checks.notNull(pool);
        this.source = pool;
        Checks.notNull(parsers);
        this.payload = (List)parsers;
        this.helper = new MultiEncoder(descriptor);
    }

    /**
     * Mode 7: only status is checked for null; the object and the headers may be null.
     */
    public BillingHelper(final CallStatus status, final Object object, Headers headers) {
        super();
        this.mode = 7;
        Guard.notNull(status, "status");
        this.source = status;
        this.payload = object;
        this.helper = headers;
    }

    /**
     * The int argument is ignored, and this builds the same object as the three-argument form.
     */
    public BillingHelper(CallStatus status, Object object, Headers headers, int ignored) {
        this(status, object, headers);
    }

    /**
     * Mode 5 matches none of the cases in the int constructor, so all fields start null.
     */
    public BillingHelper() {
        this(5);
        this.mode = 5;
    }

    /**
     * Listener chain: state is guarded first, and the guard is then wrapped with executorState.
     * The reader reports to the outer ThreadedListener, so source must be set before payload is
     * built from it.
     */
    public BillingHelper(final StreamState state, final StreamState executorState, final MessageReader reader) {
        super();
        this.mode = 10;
        this.source = new GuardedListener(state);
        this.payload = new ThreadedListener(((GuardedListener) this.source), executorState);
        reader.listener = ((ThreadedListener)this.payload);
        this.helper = reader;
    }

    /**
     * Processing and release are queued together as one composite op, so the chunk is released
     * through the same runner.
     */
    @Override
    public final void deframe(Chunk chunk) {
        OpRunner runner = (OpRunner) this.source;
        ChunkOp op = new ChunkOp(1, this, chunk);
        ChunkRelease release = new ChunkRelease(chunk);
        runner.submit(new CompositeOp(this, op, release));
    }

    /**
     * Lists every missing property, not only the first; for example, null source and helper give
     * "Missing required properties: delta flags". Source and payload must be Long values and
     * helper a Set.
     */
    public final DelayConfig buildConfig() {
        String missing = (this.source == null ? " delta" : "") + (this.payload == null ? " maxAllowedDelay" : "") + (this.helper == null ? " flags" : "");
        if(!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }

        return new DelayConfig(((Long)this.source), ((Long)this.payload), ((Set)this.helper));
    }

    /**
     * Applies the codec to the reader at once, without queueing.
     */
    @Override
    public final void setCodec(StreamCodec codec) {
        MessageReader reader = (MessageReader)this.helper;
        reader.setCodec(codec);
    }

    /**
     * The stopped flag is set right away, before the queued close op runs on the runner.
     */
    @Override
    public final void close() {
        ((MessageReader) this.helper).stopped = true;
        ((OpRunner) this.source).submit(new QueuedOp(this, new ReaderOp(this, 1), 0));
    }
}
