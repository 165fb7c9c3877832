/*
 * Holds one process-wide static flag that any code may set or read.
 */
package android.support.v4.media;

/** DEBUG: whether debug logging is on (off unless set). */
public final class m_2 {
    public static boolean DEBUG;
}
