/*
 * Builds one shared Status per code when the class loads, and takes OK and UNKNOWN from that list;
 * withDescription creates new instances.
 */
package rpc;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The outcome of a call: a code and an optional description.
 */
public final class Status implements CallStatus, java.io.Serializable {
    /** The standard status codes; value is the code number, asciiValue its decimal text. */
    public enum Code {
        OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS,
        PERMISSION_DENIED, RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE,
        UNIMPLEMENTED, INTERNAL, UNAVAILABLE, DATA_LOSS, UNAUTHENTICATED;

        /**
         * Codes follow declaration order: OK is 0, DEADLINE_EXCEEDED 4 and UNAUTHENTICATED 16, so
         * inserting or reordering constants changes every later code.
         */
        public final int value = ordinal();
        /**
         * Example: UNAUTHENTICATED gives the two ASCII bytes of "16".
         */
        public final byte[] asciiValue = Integer.toString(value).getBytes(StandardCharsets.US_ASCII);
    }

    /** One status per code, indexed by the code's value. */
    public static final List STATUSES;

    static {
        ArrayList statuses = new ArrayList();
        for (Code code : Code.values()) {
            // Statuses are added in values() order, so a code's value is its index in the list;
            // the cached statuses carry no description.
            statuses.add(new Status(code, null));
        }
        STATUSES = Collections.unmodifiableList(statuses);
    }

    /**
     * These lines must stay below the static block, because static fields initialise in text order
     * and STATUSES would still be null above it.
     */
    public static final Status OK = (Status) STATUSES.get(Code.OK.value);
    public static final Status UNKNOWN = (Status) STATUSES.get(Code.UNKNOWN.value);

    public final Code code;
    public final String description;

    private Status(Code code, String description) {
        this.code = code;
        this.description = description;
    }

    /** The same code with the given description. */
    public Status withDescription(String description) {
        // A new instance is made each time, so the shared statuses in STATUSES never change.
        return new Status(code, description);
    }

    @Override
    public String toString() {
        return "Status{code=" + code + ", description=" + description + "}";
    }
}
