package androidx.test.espresso.base;

/**
 * Handles exceptions that carry a view hierarchy dump in their message.
 */
public final class ViewHierarchyExceptionHandler {

    /**
     * Shortens an exception's message; implementers add their own methods.
     */
    public interface Truncater {
    }
}
