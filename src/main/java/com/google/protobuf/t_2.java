/*
 * Writes fields straight to the OutputStream it was given, one byte at a time with nothing
 * buffered here. Every public write method first sends the tag through writeTag, then its payload
 * through writeVarint, writeLittleEndian or raw bytes. writeMessage recurses through a fresh t_2
 * over a scratch buffer.
 */
package com.google.protobuf;

import app.ui.MultiEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes protobuf fields in wire format to a stream: each field is a tag (field number and wire
 * type) followed by a varint, a little-endian fixed32/fixed64, or a length-prefixed body.
 */
public class t_2 {

    /**
     * The writer over this output, set by MultiEncoder(t_2); nested messages are written through
     * it.
     */
    public MultiEncoder wrapper;
    private final OutputStream out;

    public t_2(OutputStream out) {
        this.out = out;
    }

    public final void writeBool(int number, boolean value) throws IOException {
        // Wire type 0; the varint of 1 or 0 is that single byte.
        writeTag(number, 0);
        out.write(value ? 1 : 0);
    }

    public final void writeBytes(int number, l_2 value) throws IOException {
        writeTag(number, 2);
        int size = value.size();
        // The length goes first as a varint. g skips the range check, and the loop keeps index
        // within 0..size-1.
        writeVarint(size);
        for (int index = 0; index < size; index++) {
            out.write(value.g(index));
        }
    }

    public final void writeFixed32(int number, int value) throws IOException {
        writeTag(number, 5);
        // Wire type 5, four bytes lowest first: 1 becomes 01 00 00 00, and -1 becomes FF FF FF FF.
        writeLittleEndian(value & 0xFFFFFFFFL, 4);
    }

    public final void writeFixed64(int number, long value) throws IOException {
        // Wire type 1, eight bytes lowest first.
        writeTag(number, 1);
        writeLittleEndian(value, 8);
    }

    /**
     * A negative value is sign-extended to 64 bits, so it takes ten bytes.
     */
    public final void writeInt32(int number, int value) throws IOException {
        writeTag(number, 0);
        writeVarint(value);
    }

    /**
     * The body is written to a scratch buffer first, so its length can go before it.
     */
    public final void writeMessage(int number, p1_2 message, b2_2 schema) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        schema.writeTo(message, new MultiEncoder(new t_2(body)));
        writeTag(number, 2);
        writeVarint(body.size());
        body.writeTo(out);
    }

    public final void writeTag(int number, int wireType) throws IOException {
        // Example: field 1 with wire type 0 gives 8, the single byte 0x08; field 16 with wire type
        // 2 gives 130, the two bytes 0x82 0x01.
        writeVarint(((number << 3) | wireType) & 0xFFFFFFFFL);
    }

    /**
     * The value is read as unsigned 32 bits.
     */
    public final void writeUInt32(int number, int value) throws IOException {
        writeTag(number, 0);
        // The mask stops a negative int from sign-extending, so -1 takes five bytes instead of
        // ten.
        writeVarint(value & 0xFFFFFFFFL);
    }

    public final void writeUInt64(int number, long value) throws IOException {
        writeTag(number, 0);
        // writeVarint shifts without sign, so a negative long is treated as a large unsigned value
        // and takes ten bytes.
        writeVarint(value);
    }

    // Seven bits per byte, lowest first; the high bit marks that more bytes follow.
    private void writeVarint(long value) throws IOException {
        // Example: 300 is written as 0xAC and then 0x02. The unsigned shift makes a negative value
        // reach zero after ten bytes.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private void writeLittleEndian(long value, int bytes) throws IOException {
        for (int index = 0; index < bytes; index++) {
            out.write((int) (value >>> (8 * index)) & 0xFF);
        }
    }
}
