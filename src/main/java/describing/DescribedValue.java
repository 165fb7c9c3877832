/*
 * Wraps any object so it can be used where a Describable is required; it writes itself through
 * appendValue.
 */
package describing;

/**
 * A plain value made describable: it describes itself as the value.
 */
public final class DescribedValue implements Describable {
    private final Object value;

    public DescribedValue(Object value) {
        this.value = value;
    }

    @Override
    public void describeTo(Description description) {
        description.appendValue(value);
    }
}
