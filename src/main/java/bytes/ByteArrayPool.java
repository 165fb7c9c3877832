/*
 * get is generic over the array type asked for, while put accepts only byte arrays.
 */
package bytes;

/**
 * Lends byte arrays and takes them back for reuse.
 */
public interface ByteArrayPool {

    /**
     * An array of at least size bytes; arrayClass is byte[].class.
     */
    <T> T get(int size, Class<T> arrayClass);

    void put(byte[] array);
}
