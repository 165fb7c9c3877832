/*
 * Exposes a loaded value through a single untyped getter.
 */
package resource;

/**
 * A loaded value handed between the loading steps.
 */
public interface Resource {

    Object get();
}
