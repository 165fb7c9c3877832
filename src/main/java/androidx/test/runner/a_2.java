/*
 * Routes callbacks from several unrelated interfaces to static helpers, with one mode integer
 * choosing the target inside each method. accept forwards values to in-app messaging handlers, and
 * extract forwards a Context to one of four registrar functions. apply is the largest switch:
 * modes 2 through 12 map a ql to ad-object fields, and modes 15 through 23 are cursor and database
 * steps for EventStore. Mode 18 builds a second instance with mode 22 so that rows from its own
 * query are turned into TransportContext objects. Any mode that a switch does not list falls
 * through to that switch's default target, so the same number can mean different things in
 * different methods.
 */
package androidx.test.runner;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.arch.core.util.Function;
import androidx.test.internal.events.client.TestEventClientArgs;

import campaign.CampaignEvent;

import com.applovin.impl.qb;
import com.applovin.impl.ql;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.ur;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.ArrayList;
import java.util.List;

import locking.LockTimeoutException;

import persistence.EventStore;
import persistence.QueryFunction;

import reactive.ValueConsumer;

import runtime.TransportContext;
import runtime.TransportContextBuilder;

import scheduling.PriorityMapping;

import tasks.FailureListener;

import transport.Encoding;
import transport.Listener;
import transport.Mapper;

public final class a_2
  implements qb.b_2, TestEventClientArgs.ConnectionFactory, Function, Mapper, QueryFunction, ValueConsumer, LibraryVersionComponent.VersionExtractor, Listener, FailureListener
{
  /**
   * Chosen at construction and never changed; each interface method reads it separately.
   */
  public final int mode;
  
  public a_2(int mode)
  {
    this.mode = mode;
  }
  
  /**
   * Ignores the mode and always delegates to ur.b.
   */
  @Override
  public void a(Object value)
  {
    ur.b((com.applovin.impl.adview.b_2)value);
  }
  
  @Override
  public void accept(Object value)
  {
    // Mode 10 and any mode not listed here reach the default handler x.
    switch (this.mode)
    {
    case 0: 
      DisplayCallbacksImpl.b((Throwable)value);
      return;
    case 1: 
      DisplayCallbacksImpl.d((Throwable)value);
      return;
    case 2: 
      InAppMessageStreamManager.r((CampaignEvent)value);
      return;
    case 3: 
      InAppMessageStreamManager.j((Throwable)value);
      return;
    case 4: 
      InAppMessageStreamManager.p((Throwable)value);
      return;
    case 5: 
      InAppMessageStreamManager.z((Boolean)value);
      return;
    case 6: 
      InAppMessageStreamManager.v((Throwable)value);
      return;
    case 7: 
      InAppMessageStreamManager.g((CampaignEvent)value);
      return;
    case 8: 
      InAppMessageStreamManager.y((Throwable)value);
      return;
    case 9: 
      InAppMessageStreamManager.i((String)value);
      return;
    default: 
      InAppMessageStreamManager.x((Throwable)value);
      return;
    }
  }
  
  @Override
  public Object apply(Object value)
  {
    // Unlisted modes, such as 0, 1, 13, 14 and 24, go to the Crashlytics default at the end.
    switch (this.mode)
    {
    case 2: 
      return com.applovin.impl.sdk.ad.b_2.U((ql)value);
    case 3: 
      return com.applovin.impl.sdk.ad.b_2.E((ql)value);
    case 4: 
      return com.applovin.impl.sdk.ad.b_2.I((ql)value);
    case 5: 
      return com.applovin.impl.sdk.ad.b_2.Q((ql)value);
    case 6: 
      return com.applovin.impl.sdk.ad.b_2.y((ql)value);
    case 7: 
      return com.applovin.impl.sdk.ad.b_2.K((ql)value);
    case 8: 
      return com.applovin.impl.sdk.ad.b_2.x((ql)value);
    case 9: 
      return com.applovin.impl.sdk.ad.b_2.O((ql)value);
    case 10: 
      return com.applovin.impl.sdk.ad.b_2.H((ql)value);
    case 11: 
      return com.applovin.impl.sdk.ad.b_2.F((ql)value);
    case 12: 
      return AppLovinNativeAdImpl.x((ql)value);
    case 15: 
    {
      Encoding encoding = EventStore.DEFAULT_ENCODING;
      // Never returns; the value passed in becomes the cause of the thrown LockTimeoutException.
      throw new LockTimeoutException("Timed out while trying to open db.", (Throwable)value);
    }
    case 16: 
    {
      Cursor cursor = (Cursor)value;
      Encoding encoding = EventStore.DEFAULT_ENCODING;
      // Reads only the first row and gives 0 for an empty cursor, whereas mode 23 gives null in
      // that case.
      return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
    }
    case 17: 
    {
      Encoding encoding = EventStore.DEFAULT_ENCODING;
      throw new LockTimeoutException("Timed out while trying to acquire the lock.", (Throwable)value);
    }
    case 18: 
    {
      SQLiteDatabase database = (SQLiteDatabase)value;
      Encoding encoding = EventStore.DEFAULT_ENCODING;
      // Selects each transport context that has at least one event. Columns 1, 2 and 3 are
      // backend_name, priority and extras, which is the order that mode 22 reads them in.
      return (List)EventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new a_2(22));
    }
    case 19: 
    {
      Cursor cursor = (Cursor)value;
      Encoding encoding = EventStore.DEFAULT_ENCODING;
      // True as soon as the cursor holds one or more rows; the cursor position is not moved.
      return cursor.getCount() > 0;
    }
    case 20: 
      // Advances the cursor one row and reports whether such a row existed.
      return ((Cursor)value).moveToNext();
    case 21: 
    {
      Cursor cursor = (Cursor)value;
      Encoding encoding = EventStore.DEFAULT_ENCODING;
      // Joins all blobs of the first column into one array.
      ArrayList list = new ArrayList<>();
      // Lengths are summed in a first pass so the result array can be sized exactly. For example,
      // blobs of 3 and 5 bytes give an 8-byte array, and the second blob is copied starting at
      // offset 3.
      int total = 0;
      while (cursor.moveToNext())
      {
        byte[] blob = cursor.getBlob(0);
        list.add(blob);
        total += blob.length;
      }
      byte[] bytes = new byte[total];
      int offset = 0;
      for (int index = 0; index < list.size(); index++)
      {
        byte[] part = (byte[])list.get(index);
        System.arraycopy(part, 0, bytes, offset, part.length);
        offset += part.length;
      }
      return bytes;
    }
    case 22: 
    {
      Cursor cursor = (Cursor)value;
      Encoding encoding = EventStore.DEFAULT_ENCODING;
      ArrayList list = new ArrayList<>();
      while (cursor.moveToNext())
      {
        TransportContextBuilder builder = TransportContext.builder();
        builder.setBackendName(cursor.getString(1));
        builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
        String extras = cursor.getString(3);
        // Null extras stay null; otherwise the stored text is Base64-decoded with DEFAULT flags.
        builder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
        list.add(builder.build());
      }
      return list;
    }
    case 23: 
    {
      Cursor cursor = (Cursor)value;
      Encoding encoding = EventStore.DEFAULT_ENCODING;
      // Null, not 0, signals that the cursor had no row.
      return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
    }
    default: 
      return DataTransportCrashlyticsReportSender.a((CrashlyticsReport)value);
    }
  }
  
  @Override
  public String extract(Object value)
  {
    // Modes other than 25 to 27 use FirebaseCommonRegistrar.a.
    switch (this.mode)
    {
    case 25: 
      return FirebaseCommonRegistrar.b((Context)value);
    case 26: 
      return FirebaseCommonRegistrar.c((Context)value);
    case 27: 
      return FirebaseCommonRegistrar.d((Context)value);
    default: 
      return FirebaseCommonRegistrar.a((Context)value);
    }
  }
  
  /**
   * Failures reported through this listener are dropped.
   */
  @Override
  public void onError(Exception exception) {}
}
