/*
 * Stores each note as text and prints the notes as a list.
 */
package streams;

import java.util.ArrayList;

/**
 * Collects notes on a stream's state for a timeout message.
 */
public final class InsightBuilder {
    private final ArrayList buffer = new ArrayList();

    public InsightBuilder append(Object note) {
        // String.valueOf turns a null note into "null", and toString gives a form such as [a, b].
        buffer.add(String.valueOf(note));
        return this;
    }

    @Override
    public String toString() {
        return buffer.toString();
    }
}
