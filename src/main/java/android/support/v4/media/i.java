/*
 * Runs one of a dozen small jobs picked by the integer selector, using two untyped object slots
 * that each case casts to the types it needs. Several cases log a timeout event and then report a
 * timeout result to a billing callback. Others cancel a slow future and run a fallback, deliver a
 * future's outcome to a listener, or save a finished purchase to preferences and analytics. The
 * rest raise a backoff limit, hand a task to a dispatcher, or drain tasks from a bounded
 * dispatcher. Callers must pair each selector with slot objects of the matching types, or run()
 * fails with ClassCastException.
 */
package android.support.v4.media;

import android.content.ComponentName;

import backoff.AtomicLimit;
import backoff.BackoffState;

import app.billing.BillingEvents;
import app.billing.BillingHelper;
import app.billing.BillingConnection;
import app.billing.BillingResult;
import app.billing.BillingResults;
import billing.EventLogger;
import billing.ExceptionHandlers;
import app.billing.PurchaseQueryListener;

import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzgh;
import com.galvovia.newfreetv.PurchaseActivity;

import common.CommonUtils;
import common.DescriptionBuilder;

import concurrent.FutureListener;

import context.EmptyContext;

import coroutines.BoundedDispatcher;

import events.EventSink;
import events.EventSource;

import futures.FailureAccessible;

import com.google.android.material.snackbar.Snackbar;

import callback.AcknowledgeCallback;

import tasks.Dispatcher;
import tasks.DispatcherImpl;
import tasks.Task;

import app.ui.PurchaseLauncher;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.logging.Level;

public final class i implements Runnable {
    /**
     * Selector set once by either constructor; any value outside 0 to 11 takes the default case.
     */
    public final int b;
    public final Object d_3;
    /**
     * Not final because the default case puts each next task here while it drains its dispatcher.
     */
    public Object c;

    /**
     * Takes (type, target, argument); the constructor at the end takes the same values as
     * (argument, target, type) and fills the same fields.
     */
    public i(int type, Object target, Object argument) {
        this.b = type;
        this.d_3 = target;
        this.c = argument;
    }

    // Runs one of several small tasks, selected by b.
    @Override
    public final void run() {
        int type = this.b;
        int rounds = 0;
        switch (type) {
            case 0:
                {
                    boolean debug = m_2.DEBUG;
                    Object target = this.d_3;
                    if (!debug) {
                        d.z(target);
                        throw null;
                    }
                    Objects.toString((ComponentName) this.c);
                    toString();
                    d.z(target);
                    throw null;
                }
            case 1:
                {
                    BillingConnection service = (BillingConnection) this.c;
                    PurchaseQueryListener listener = (PurchaseQueryListener) this.d_3;
                    EventLogger logger = service.logger;
                    // The same TIMEOUT result is both logged and passed to the listener, so the
                    // log and the caller see the same status.
                    BillingResult status = BillingResults.TIMEOUT;
                    zzgh event = BillingEvents.create(24, 9, status);
                    ((BillingHelper) logger).logEvent(event);
                    listener.onQueryPurchases(status, zzai.zzk());
                    return;
                }
            case 2:
                {
                    BillingConnection service = (BillingConnection) this.c;
                    PurchaseLauncher launcher = (PurchaseLauncher) this.d_3;
                    EventLogger logger = service.logger;
                    zzgh event = BillingEvents.create(24, 7, BillingResults.TIMEOUT);
                    ((BillingHelper) logger).logEvent(event);
                    // A new empty list is passed instead of null, so the launcher gets a list with
                    // no products when details time out.
                    launcher.onProductDetails(new ArrayList<>());
                    return;
                }
            case 3:
                {
                    BillingConnection service = (BillingConnection) this.c;
                    BillingResult status = (BillingResult) this.d_3;
                    // The broadcast manager's listener can be unset; then the status goes nowhere
                    // except a log line.
                    if (service.broadcastManager.listener != null) {
                        service.broadcastManager.listener.onPurchasesUpdated(status, null);
                    } else {
                        zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                    }
                    return;
                }
            case 4:
                {
                    BillingConnection service = (BillingConnection) this.c;
                    AcknowledgeCallback callback = (AcknowledgeCallback) this.d_3;
                    EventLogger logger = service.logger;
                    BillingResult status = BillingResults.TIMEOUT;
                    zzgh event = BillingEvents.create(24, 3, status);
                    ((BillingHelper) logger).logEvent(event);
                    callback.onResult(status);
                    return;
                }
            case 5:
                {
                    Future future = (Future) this.c;
                    // Only a still-pending future is cancelled; one that has finished or was
                    // cancelled is left alone and the fallback does not run.
                    if (!future.isDone() && !future.isCancelled()) {
                        Runnable runnable = (Runnable) this.d_3;
                        // cancel(true) may interrupt the thread running the task; the fallback in
                        // d_3 is optional and runs only when present.
                        future.cancel(true);
                        zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                    return;
                }
            case 6:
                // Lowers the current thread's priority before running the wrapped task; it is not
                // restored afterwards.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) this.c).run();
                return;
            case 7:
                {
                    Object listener = this.d_3;
                    Future future = (Future) this.c;
                    if (future instanceof FailureAccessible) {
                        ((FailureAccessible) future).getClass();
                    }
                    Object result;
                    try {
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        // An ExecutionException is unwrapped so the listener receives the task's
                        // own cause, while runtime exceptions and errors are passed as they are.
                        result = CommonUtils.awaitDone((Future) this.c);
                    } catch (ExecutionException e) {
                        ((FutureListener) listener).onFailure(e.getCause());
                        return;
                    } catch (RuntimeException | Error e) {
                        ((FutureListener) listener).onFailure(e);
                        return;
                    }
                    ((FutureListener) listener).onSuccess(result);
                    return;
                }
            case 8:
                {
                    PurchaseActivity activity = (PurchaseActivity) this.d_3;
                    Snackbar.make(activity.findViewById(android.R.id.content),
                            "\uad6c\ub9e4 \ud574 \uc8fc\uc154\uc11c \uac10\uc0ac\ud569\ub2c8\ub2e4.\n\uc571\uc744 \ub2e4\uc2dc \uc2dc\uc791\ud558\uba74 \ud61c\ud0dd\uc774 \uc801\uc6a9\ub429\ub2c8\ub2e4.",
                            0).show();
                    // Each key is written in its own editor and applied asynchronously; the expiry
                    // date is stored as the text "null", not removed.
                    activity.csPrefs.edit().putString("subscribe", "type:1").apply();
                    activity.csPrefs.edit().putString("expiryDate", "null").apply();
                    activity.csPrefs.edit().putBoolean("subscribeType", true).apply();
                    // c holds the purchase identifier; with c = "abc" the analytics event is named
                    // "purchase_success_abc".
                    activity.eventParams.putString("purchase", (String) this.c);
                    activity.analytics.logEvent("purchase_success_" + (String) this.c, activity.eventParams);
                    return;
                }
            case 9:
                {
                    BackoffState state = (BackoffState) this.c;
                    long previous = state.value;
                    // Math.max keeps the old value if doubling overflows: 100 becomes 200, but a
                    // doubled value that wraps negative leaves the limit unchanged.
                    long increased = Math.max(2L * previous, previous);
                    AtomicLimit limit = state.owner;
                    // The limit rises only if its current value still equals the value this state
                    // read, so two racing increases grow it only once, and only the winner logs.
                    if (limit.current.compareAndSet(previous, increased)) {
                        AtomicLimit.logger.log(Level.WARNING, "Increased {0} to {1}", new Object[]{limit.name, Long.valueOf(increased)});
                    }
                    return;
                }
            case 10:
                {
                    Dispatcher dispatcher = (Dispatcher) this.d_3;
                    Task task = (Task) this.c;
                    ((DispatcherImpl) dispatcher).dispatch(task);
                    return;
                }
            case 11:
                {
                    ((EventSink) this.c).getClass();
                    ((EventSource) this.d_3).getClass();
                    throw null;
                }
            default:
                {
                    // Runs the current task, then keeps pulling tasks from the owner on the same
                    // thread until the owner has none left.
                    BoundedDispatcher owner;
                    do {
                        try {
                            ((Runnable) this.c).run();
                        } catch (Throwable e) {
                            // A failing task goes to the exception handler, so it does not end the
                            // loop or lose the tasks queued after it.
                            ExceptionHandlers.handle(EmptyContext.instance, e);
                        }
                        owner = (BoundedDispatcher) this.d_3;
                        AtomicIntegerFieldUpdater workers = BoundedDispatcher.runningWorkers;
                        Runnable next = owner.nextTask();
                        // With no task left the worker simply returns.
                        if (next == null) {
                            return;
                        }
                        this.c = next;
                        // After 16 tasks, hand the thread back if the dispatcher asks for it.
                    } while (++rounds < 16 || !owner.dispatcher.needsDispatch(owner));
                    // Re-submits this same runnable, which already holds the next task in c, so
                    // work resumes there on another dispatch.
                    owner.dispatcher.dispatch(owner, this);
                    return;
                }
        }
    }

    @Override
    public final String toString() {
        // Only selector 7 has a custom description: it appends the listener to the builder's
        // chain; every other selector uses Object's default text.
        switch (b) {
            case 7:
                {
                    DescriptionBuilder builder = CommonUtils.describe(this);
                    FutureListener listener = (FutureListener) this.d_3;
                    BillingHelper holder = new BillingHelper();
                    // The new holder is linked after the current tail and becomes the tail, so the
                    // listener appears last in the description.
                    builder.tail.next = holder;
                    builder.tail = holder;
                    holder.value = listener;
                    return builder.toString();
                }
            default:
                return super.toString();
        }
    }

    public i(Object argument, Object target, int type) {
        this.b = type;
        this.c = argument;
        this.d_3 = target;
    }
}
