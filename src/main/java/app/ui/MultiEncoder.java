/*
 * One class plays several unrelated roles, chosen by the int type set at construction; delegate
 * holds the object that role works on. Type 5 keeps a marked BufferedStream that can be reset and
 * released. Types 6 and 7 nest so that a file descriptor can be rewound. Type 29 forwards protobuf
 * field writes to an output. Other roles build loaders, supply SHA-256 digests, copy streams to
 * files, apply window insets or describe a fragment. Most methods cast delegate without checking
 * type, so each must only be called on an instance of the matching type.
 */
package app.ui;

import android.graphics.Rect;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import bytes.ByteArrayPool;

import cache.DigestHolder;
import cache.KeyPool;

import com.applovin.impl.us;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;
import com.google.protobuf.b2_2;
import com.google.protobuf.l_2;
import com.google.protobuf.p1_2;
import com.google.protobuf.t_2;

import encode.EncodeOptions;
import encode.FileEncoder;


import loader.DataDecoder;
import loader.EncoderLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.MultiLoaderFactory;

import loaderwrap.WrappedLoader;

import manager.FragmentTreeNode;
import manager.ManagerFragment;
import manager.SupportManagerFragment;

import resource.ResourceEncoder;

import rewind.Rewinder;

import sheet.InsetsBehavior;

import stream.BufferedStream;

import viewhooks.ViewHook;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Objects;
import java.util.WeakHashMap;

public final class MultiEncoder implements Rewinder, ResourceEncoder, DataDecoder, LoaderFactory, FileEncoder, FragmentTreeNode, OnApplyWindowInsetsListener, ViewHook {

    /**
     * A shared instance that SplashAdCallback creates lazily under the class lock and then points
     * at a loaded ad.
     */
    public static MultiEncoder instance;
    // Selects which of the roles below this instance plays.
    public int type;
    public Object delegate;

    /**
     * Only types 13, 15, 17 and 20 get a delegate here; any other type leaves it null. Type 13
     * wraps a nested type-12 instance that points back at this one, type 15 starts an empty
     * HashMap, and type 17 holds a type-14 instance.
     */
    public MultiEncoder(int i) {
        this.type = i;
        switch (i) {
            case 13 -> {
                this.delegate = new MultiEncoder(this, 12);
            }
            case 15 -> {
                this.delegate = new HashMap();
            }
            case 17 -> {
                this.delegate = new MultiEncoder((Object) null);
            }
            case 20 -> {
                this.delegate = null;
            }
        }
    }

    /**
     * Sets type 14 and gives a new KeyPool a reference to this instance.
     */
    public MultiEncoder(Object executor) {
        this.type = 14;
        this.delegate = new KeyPool(this);
    }

    public MultiEncoder(Object delegate, int i) {
        this.type = i;
        this.delegate = delegate;
    }

    /**
     * Marks the stream at its start with a read limit of 5,242,880 bytes (5 MiB), so rewindAndGet
     * can return to the beginning as long as no more than that has been read.
     */
    public MultiEncoder(InputStream is, ByteArrayPool byteArrayPool) {
        this.type = 5;
        BufferedStream inputStream2 = new BufferedStream(is, byteArrayPool);
        this.delegate = inputStream2;
        inputStream2.mark(5242880);
    }

    /**
     * Wraps an inner type-6 instance that holds the descriptor; rewindFileDescriptor reaches the
     * descriptor through that inner delegate.
     */
    public MultiEncoder(ParcelFileDescriptor parcelFileDescriptor) {
        MultiEncoder multiEncoder = new MultiEncoder(parcelFileDescriptor, 6);
        this.type = 7;
        this.delegate = multiEncoder;
    }

    public MultiEncoder(us extractor) {
        this.type = 2;
    }

    /** Type 2, the product-details query builder: the products to query. */
    public com.google.android.gms.internal.play_billing.zzai productList;

    public MultiEncoder(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this((Object) materialButtonToggleGroup, 22);
        this.type = 22;
    }

    /**
     * Each call returns a new DigestHolder around a fresh SHA-256 MessageDigest. A missing
     * algorithm is rethrown unchecked as a RuntimeException.
     */
    @Override
    public final Object create() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e2) {
            throw new RuntimeException(e2);
        }
    }

    /**
     * Only type 5 releases its stream; every other type does nothing here.
     */
    @Override
    public final void cleanup() {
        switch (this.type) {
            case 5:
                ((BufferedStream) this.delegate).release();
        }
    }

    /**
     * Expects a type-7 instance. It seeks the inner descriptor back to offset 0 and returns that
     * same descriptor, so the next read starts at the beginning. An ErrnoException is wrapped in
     * an IOException and thrown undeclared.
     */
    public final ParcelFileDescriptor rewindFileDescriptor() {
        MultiEncoder multiEncoder = (MultiEncoder) this.delegate;
        try {
            Os.lseek(((ParcelFileDescriptor) multiEncoder.delegate).getFileDescriptor(), 0L, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            throw sneakyThrow(new IOException(e));
        }
        return (ParcelFileDescriptor) multiEncoder.delegate;
    }

    public MultiEncoder(t_2 output) {
        this.type = 29;
        // A null output throws NullPointerException("output"); otherwise the output links back to
        // this writer through wrapper, which writeGroup passes on for nested messages.
        if (output != null) {
            this.delegate = output;
            output.wrapper = this;
            return;
        }
        throw new NullPointerException("output");
    }

    /**
     * Type 5 resets its stream to the constructor's mark and returns it. Every other type takes
     * the descriptor path, which works only when delegate is an inner MultiEncoder holding a
     * ParcelFileDescriptor.
     */
    @Override
    public final Object rewindAndGet() {
        switch (this.type) {
            case 5:
                ((BufferedStream) this.delegate).reset();
                return this.delegate;
            default:
                return rewindFileDescriptor();
        }
    }

    /**
     * This write method and the others like it forward a field number and value to the output held
     * by a type-29 instance.
     */
    public final void writeBool(int i, boolean value) throws IOException {
        ((t_2) this.delegate).writeBool(i, value);
    }

    public final void writeBytes(int i, l_2 value) throws IOException {
        ((t_2) this.delegate).writeBytes(i, value);
    }

    /**
     * Writes the raw IEEE 754 bits as fixed64, so 1.0 goes out as 0x3FF0000000000000; writeFloat
     * does the same as fixed32, turning 1.0f into 0x3F800000.
     */
    public final void writeDouble(double value, int i) throws IOException {
        t_2 output = (t_2) this.delegate;
        output.writeFixed64(i, Double.doubleToRawLongBits(value));
    }

    public final void writeInt32(int i, int value) throws IOException {
        ((t_2) this.delegate).writeInt32(i, value);
    }

    public final void writeFixed32(int i, int value) throws IOException {
        ((t_2) this.delegate).writeFixed32(i, value);
    }

    public final void writeFixed64(int i, long value) throws IOException {
        ((t_2) this.delegate).writeFixed64(i, value);
    }

    public final void writeFloat(float value, int i) throws IOException {
        t_2 output = (t_2) this.delegate;
        output.writeFixed32(i, Float.floatToRawIntBits(value));
    }

    /**
     * Encloses the nested message between a start-group tag (wire type 3) and an end-group tag
     * (wire type 4) with the same field number. The schema writes the body through output.wrapper,
     * the writer that the type-29 constructor linked to this output.
     */
    public final void writeGroup(int i, b2_2 schema, Object obj) throws IOException {
        t_2 output = (t_2) this.delegate;
        p1_2 message = (p1_2) obj;
        output.writeTag(i, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(i, 4);
    }

    public final void writeUInt32(int i, int value) throws IOException {
        ((t_2) this.delegate).writeInt32(i, value);
    }

    public final void writeUInt64(int i, long value) throws IOException {
        ((t_2) this.delegate).writeUInt64(i, value);
    }

    public final void writeMessage(int i, b2_2 schema, Object obj) throws IOException {
        ((t_2) this.delegate).writeMessage(i, (p1_2) obj, schema);
    }

    /**
     * Copies the bottom, left and right system insets into the InsetsBehavior, but not the top,
     * then calls applyInsets. The insets are returned unchanged.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int type = this.type;
        switch (type) {
            default:
                ((InsetsBehavior) this.delegate).insetBottom = windowInsetsCompat.getSystemWindowInsetBottom();
                ((InsetsBehavior) this.delegate).insetLeft = windowInsetsCompat.getSystemWindowInsetLeft();
                ((InsetsBehavior) this.delegate).insetRight = windowInsetsCompat.getSystemWindowInsetRight();
                ((InsetsBehavior) this.delegate).applyInsets();
                return windowInsetsCompat;
        }
    }

    /**
     * The signed fixed-width writes reuse the unsigned writers because the two's-complement bits
     * are the same: -1 goes out as 0xFFFFFFFF.
     */
    public final void writeSFixed32(int i, int value) throws IOException {
        ((t_2) this.delegate).writeFixed32(i, value);
    }

    public final void writeSFixed64(int i, long value) throws IOException {
        ((t_2) this.delegate).writeFixed64(i, value);
    }

    // ZigZag-encodes the value so small negative numbers stay short.
    public final void writeSInt32(int i, int value) throws IOException {
        ((t_2) this.delegate).writeUInt32(i, (value >> 31) ^ (value << 1));
    }

    // ZigZag-encodes the value so small negative numbers stay short.
    public final void writeSInt64(int i, long value) throws IOException {
        ((t_2) this.delegate).writeUInt64(i, (value >> 63) ^ (value << 1));
    }

    public final void writeEnum(int i, int value) throws IOException {
        ((t_2) this.delegate).writeUInt32(i, value);
    }

    /**
     * A negative value goes out as its 64-bit two's-complement pattern in an unsigned varint,
     * which is the longest varint form.
     */
    public final void writeInt64(int i, long value) throws IOException {
        ((t_2) this.delegate).writeUInt64(i, value);
    }

    /**
     * Type 13 builds an EncoderLoader over its nested type-12 instance. Any other type wraps
     * delegate in a WrappedLoader, which requires delegate to be a MultiEncoder, as it is for type
     * 17.
     */
    @Override
    public final Loader build(MultiLoaderFactory multiModelLoaderFactory) {
        switch (this.type) {
            case 13:
                return new EncoderLoader((MultiEncoder) this.delegate, 1);
            default:
                return new WrappedLoader((MultiEncoder) this.delegate);
        }
    }

    /**
     * Accepts strings such as "data:image/png;base64,<payload>". The prefix must be data:image,
     * the part before the first comma (char code 44) must end in ";base64", and everything after
     * that comma is decoded. Each failed check throws an IllegalArgumentException with its own
     * message.
     */
    public static ByteArrayInputStream decodeBase64DataUrl(String str) {
        if (!str.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int indexOf = str.indexOf(44);
        if (indexOf == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!str.substring(0, indexOf).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }

        byte[] decode = Base64.decode(str.substring(indexOf + 1), Base64.DEFAULT);
        ByteArrayInputStream inputStream = new ByteArrayInputStream(decode);
        return inputStream;
    }

    /**
     * Copies the input stream to the file through a 64 KiB buffer borrowed from the pool. It
     * returns true only when every read was written and the first close succeeded; an IOException
     * is logged at debug level when allowed and gives false. The finally block closes the file
     * stream again, which has no effect after a good close, and returns the buffer to the pool.
     * The input stream is left open.
     */
    @Override
    public final boolean encodeToFile(Object data, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) data;
        byte[] buffer = (byte[]) ((ByteArrayPool) this.delegate).get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((ByteArrayPool) this.delegate).put(buffer);
        }
        return success;
    }

    /**
     * Types 18 and 19 append their manager fragment as {fragment=...}; all other types use the
     * plain Object form.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 18:
                return super.toString() + "{fragment=" + ((ManagerFragment) this.delegate) + "}";
            case 19:
                return super.toString() + "{fragment=" + ((SupportManagerFragment) this.delegate) + "}";
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the checked exception passes through undeclared;
        // the RuntimeException return type lets a caller write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
