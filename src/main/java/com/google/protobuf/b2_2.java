package com.google.protobuf;

import app.ui.MultiEncoder;

import java.io.IOException;

/**
 * Writes the fields of one kind of message.
 */
public interface b2_2 {

    /**
     * Writes every field of message through the writer.
     */
    void writeTo(Object message, MultiEncoder writer) throws IOException;
}
