/*
 * Contract for objects that write themselves into a Description.
 */
package describing;

/**
 * Something that can describe itself.
 */
public interface Describable {
    void describeTo(Description description);
}
