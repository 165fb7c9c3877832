package androidx.test.espresso.base;

/**
 * Finds the thread pools of the AsyncTask classes by reflection.
 */
public final class ThreadPoolExecutorExtractor {

    /**
     * Returns the android.os.AsyncTask class.
     */
    public static final b_2 LOAD_ASYNC_TASK_CLASS = new b_2(1);
}
