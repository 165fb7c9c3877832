package util;

/**
 * A view whose style-dependent helpers AttributeCache keeps.
 */
public interface StyleHost {
}
