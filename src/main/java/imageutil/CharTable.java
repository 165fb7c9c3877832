/*
 * Lowercase hex digits indexed by value, so index 10 gives 'a'.
 */
package imageutil;

/** The hexadecimal digits, as image-loading code writes keys with them. */
public final class CharTable {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
