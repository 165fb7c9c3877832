/*
 * Produces AsyncTask-related objects by reflection, choosing what to return from the integer given
 * at construction. Mode 0 reads the static THREAD_POOL_EXECUTOR of ModernAsyncTask. Mode 1 loads
 * the platform AsyncTask class. Any other mode first calls
 * ThreadPoolExecutorExtractor.LOAD_ASYNC_TASK_CLASS to get a class, then reads that class's public
 * static THREAD_POOL_EXECUTOR. Lookups that fail for a missing class or field yield null instead
 * of an exception, except in mode 1.
 */
package androidx.test.espresso.base;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

public final class b_2
  implements Callable
{
  /**
   * Fixed at construction; picks the branch taken by call().
   */
  public final int mode;
  
  public b_2(int mode)
  {
    this.mode = mode;
  }
  
  // Looks up THREAD_POOL_EXECUTOR by reflection, or the AsyncTask class itself for mode 1.
  @Override
  public final Object call()
    throws ClassNotFoundException, IllegalAccessException
  {
    ThreadPoolExecutor executor = null;
    switch (this.mode)
    {
    case 0: 
      try
      {
        Field declaredField = Class.forName("androidx.loader.content.ModernAsyncTask").getDeclaredField("THREAD_POOL_EXECUTOR");
        if (declaredField != null)
        {
          // getDeclaredField can return a non-public field, so access is opened before the static
          // read with get(null).
          declaredField.setAccessible(true);
          executor = (ThreadPoolExecutor)declaredField.get(null);
        }
      }
      catch (ClassNotFoundException | NoSuchFieldException e)
      {
      }
      // Stays null when the class or field is absent, because those exceptions are swallowed
      // above.
      return executor;
    case 1: 
      // A missing class is not caught here, so ClassNotFoundException reaches the caller of
      // call().
      return Class.forName("android.os.AsyncTask");
    default: 
      try
      {
        // getField finds only public fields, and a missing field leaves the result null; an
        // IllegalAccessException still propagates.
        executor = (ThreadPoolExecutor)((Class)ThreadPoolExecutorExtractor.LOAD_ASYNC_TASK_CLASS.call()).getField("THREAD_POOL_EXECUTOR").get(null);
      }
      catch (ClassNotFoundException | NoSuchFieldException e)
      {
      }
      return executor;
    }
  }
}
