/*
 * Wraps one Object in a public mutable field; readers cast value themselves.
 */
package balancer;

/**
 * A mutable holder, so a value can be replaced where several parties keep the holder.
 */
public final class Ref {
    public Object value;

    public Ref(Object value) {
        this.value = value;
    }
}
