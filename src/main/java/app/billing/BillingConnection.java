/*
 * startConnection binds through a ServiceLink, and its onServiceConnected checks billing support,
 * stores the binder and sets state 2. queryPurchases needs that state: it wraps the service call
 * in a Callable, runs it through executeAsync with a timeout, and posts the answer to mainHandler.
 * BroadcastManager separately turns Play Store purchase broadcasts into listener calls, and
 * purchasesOf parses both kinds of answer. state, service and its binder are shared by the bind
 * callbacks and every caller of isReady, so startConnection must have succeeded before queries, or
 * they report SERVICE_DISCONNECTED.
 */
package app.billing;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.i;

import com.android.billingclient.api.Purchase;
import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhb;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import billing.BillingRequestParams;

/**
 * The app's billing client (its callers also name it billing.BillingClientWrapper,
 * billing.BillingService, core.BillingManager and app.billing.BillingManager). It binds to the
 * Play Store billing service, runs the service calls on background threads with the timeouts its
 * callers pass, and reports results on the main thread. state: 0 disconnected, 1 connecting,
 * 2 connected.
 */
public final class BillingConnection {
    /**
     * Used both as the log tag and as the name of every background thread.
     */
    private static final String TAG = "BillingClient";

    /**
     * The application context is stored, so an activity passed in is not kept alive by this
     * client.
     */
    public final Context context;
    /** Main-thread handler: results are posted here. */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final String libraryVersion = "6.0.1";
    /** The billing logger, under both names its callers use. */
    public final BillingHelper helper, logger;
    /**
     * Registered on the first startConnection; its own guard keeps later calls from registering it
     * twice.
     */
    public final BroadcastManager broadcastManager;
    /**
     * Null before startConnection and after a failed bind; replaced by a new ServiceLink on each
     * connection attempt.
     */
    public ServiceLink service;
    /**
     * Not volatile; written by startConnection and by the ServiceLink callbacks.
     */
    public int state;
    /**
     * All but supportsSubscriptions are set true without a check once the service connects;
     * supportsSubscriptions comes from the service's answer for "subs".
     */
    public boolean productDetailsSupported, acknowledgeSupported, supportsSubscriptions, supportsExtraParams,
            supportsMultiItem, supportsProductDetails, supportsOfferTokens, supportsSkuPackage;
    public boolean supportsPendingPurchases = true;
    public boolean enableAlternativeBilling;
    /**
     * Created on the first executeAsync call, not in the constructor.
     */
    private ExecutorService background;

    public BillingConnection(Context context, PurchaseUpdateListener listener) {
        this.context = context.getApplicationContext();
        // One logger object under two field names, so events logged through either reach the same
        // place.
        this.helper = this.logger = new BillingHelper(this.context, new zzhb(this.context.getPackageName(), libraryVersion));
        this.broadcastManager = new BroadcastManager(listener);
    }

    /** Binds to the billing service; the listener hears the setup result and later disconnects. */
    public final void startConnection(StateListener listener) {
        // An existing live connection is reused without rebinding, and the listener hears OK
        // synchronously on the caller's thread.
        if (isReady()) {
            listener.onResult(BillingResults.OK);
            return;
        }
        // Set before binding so isReady stays false while the bind is pending.
        state = 1;
        broadcastManager.register(context);
        service = new ServiceLink(listener);
        // The explicit package is required because Android rejects implicit intents for binding
        // services.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        // If bindService returns false no callback will ever arrive, so state and service are
        // reset here and the failure (code 3) is reported synchronously. On true, the result comes
        // later through ServiceLink.
        if (!context.bindService(intent, service, Context.BIND_AUTO_CREATE)) {
            zzb.zzk(TAG, "Billing service unavailable on device.");
            state = 0;
            service = null;
            listener.onResult(BillingResults.BILLING_UNAVAILABLE);
        }
    }

    public final boolean isReady() {
        // state 2 alone is not enough; a live binder must exist as well.
        return state == 2 && service != null && service.binder != null;
    }

    /** Handler of the calling thread's looper, or the main-thread handler. */
    public final Handler getHandler() {
        // The timeout callback runs on the calling thread's looper when it has one. A plain worker
        // thread has none and falls back to the main thread.
        return Looper.myLooper() == null ? mainHandler : new Handler(Looper.myLooper());
    }

    /** The result to report when a call could not be scheduled. */
    public final BillingResult getConnectionResult() {
        // state 0 gives SERVICE_DISCONNECTED (-1); connecting or connected (1 or 2) gives
        // ERROR_UNKNOWN (6).
        return state == 0 ? BillingResults.SERVICE_DISCONNECTED : BillingResults.ERROR_UNKNOWN;
    }

    /**
     * Runs the task on a background thread. If it is still running after 95 % of timeout ms, it is
     * cancelled and onTimeout runs on the handler. Returns null if the task could not be started.
     */
    public final Future executeAsync(Callable task, long timeout, Runnable onTimeout, Handler handler) {
        try {
            if (background == null) {
                // A cached pool starts a thread per concurrent task and reuses idle ones. Daemon
                // threads do not keep the process from exiting.
                background = Executors.newCachedThreadPool(runnable -> {
                    Thread thread = new Thread(runnable, TAG);
                    thread.setDaemon(true);
                    return thread;
                });
            }
            Future future = background.submit(task);
            // The delay is 95 % of the timeout, so the 30000 ms query gives (long) 28500.0 = 28500
            // ms. The posted i is built from the future, onTimeout and 5.
            handler.postDelayed(new i(future, onTimeout, 5), (long) (timeout * 0.95d));
            return future;
        } catch (Exception e) {
            zzb.zzl(TAG, "Async task throws exception!", e);
            return null;
        }
    }

    /** Hands a purchase-flow result to the purchases-updated listener on the main thread. */
    public final void deliverResult(BillingResult result) {
        mainHandler.post(new i(this, result, 3));
    }

    /** Asks the service for the owned purchases of params.value ("subs" or "inapp"). */
    public final void queryPurchases(BillingRequestParams params, PurchaseQueryListener listener) {
        // Without a ready connection the listener is called synchronously with -1 and an empty
        // list, and an event with reason 2 and operation 9 is logged.
        if (!isReady()) {
            logger.logEvent(BillingEvents.create(2, 9, BillingResults.SERVICE_DISCONNECTED));
            listener.onQueryPurchases(BillingResults.SERVICE_DISCONNECTED, zzai.zzk());
            return;
        }
        // The binder is captured now, so a disconnect that clears service.binder later does not
        // change the object the task uses.
        IInAppBillingService binder = service.binder;
        Callable task = () -> {
            // Runs on a background thread: API version 3, this app's package and the type in
            // params.value.
            Bundle answer = binder.getPurchases(3, context.getPackageName(), params.value);
            BillingResult result = new BillingResult(zzb.zzb(answer, TAG), zzb.zzg(answer, TAG));
            List<Purchase> purchases = purchasesOf(answer);
            // A task interrupted by its cancellation does not post, so a late answer does not
            // reach the listener.
            if (!Thread.currentThread().isInterrupted()) {
                mainHandler.post(() -> listener.onQueryPurchases(result, purchases));
            }
            return null;
        };
        // The query gets 30 s; the timeout runnable is an i built from this and the listener. A
        // null future means nothing was scheduled, so the failure is reported here with reason 25.
        if (executeAsync(task, 30000L, new i(this, listener, 1), getHandler()) == null) {
            BillingResult result = getConnectionResult();
            logger.logEvent(BillingEvents.create(25, 9, result));
            listener.onQueryPurchases(result, zzai.zzk());
        }
    }

    /** The purchases in a service answer's INAPP_PURCHASE_DATA_LIST. */
    public static List<Purchase> purchasesOf(Bundle bundle) {
        // Never returns null. A null bundle or a missing key gives an empty list.
        ArrayList<Purchase> purchases = new ArrayList<>();
        ArrayList<String> data = bundle == null ? null : bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            for (String json : data) {
                // A malformed entry is skipped and the rest kept: three strings with one bad one
                // give two purchases.
                try {
                    purchases.add(new Purchase(json));
                } catch (JSONException e) {
                    zzb.zzl(TAG, "Got an exception trying to decode the purchase!", e);
                }
            }
        }
        return purchases;
    }

    /** The connection to the billing service; binder is set while it is bound. */
    public final class ServiceLink implements ServiceConnection {
        public IInAppBillingService binder;
        private final StateListener listener;

        ServiceLink(StateListener listener) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A binder of another type, or a nonzero answer for "inapp", counts as billing
            // unavailable.
            if (!(binder instanceof IInAppBillingService)
                    || ((IInAppBillingService) binder).isBillingSupported(3, context.getPackageName(), "inapp") != 0) {
                zzb.zzk(TAG, "Billing service unavailable on device.");
                // Unbinding here means the system will not keep the service alive or reconnect it
                // for this link.
                context.unbindService(this);
                state = 0;
                service = null;
                listener.onResult(BillingResults.BILLING_UNAVAILABLE);
                return;
            }
            this.binder = (IInAppBillingService) binder;
            supportsSubscriptions = this.binder.isBillingSupported(3, context.getPackageName(), "subs") == 0;
            productDetailsSupported = acknowledgeSupported = supportsExtraParams = supportsMultiItem = true;
            supportsProductDetails = supportsOfferTokens = supportsSkuPackage = true;
            // state becomes 2 only after the binder is stored, so isReady never sees state 2 with
            // a null binder from this path.
            state = 2;
            listener.onResult(BillingResults.OK);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            zzb.zzk(TAG, "Billing service disconnected.");
            // The binding itself stays, so with BIND_AUTO_CREATE the system may call
            // onServiceConnected again, and the listener then hears onResult again.
            binder = null;
            state = 0;
            listener.onComplete();
        }
    }

    /** Receives the purchase results the Play Store broadcasts and hands them to the listener. */
    public static final class BroadcastManager extends BroadcastReceiver {
        public final PurchaseUpdateListener listener;
        /**
         * Keeps register idempotent across repeated startConnection calls.
         */
        private boolean registered;

        BroadcastManager(PurchaseUpdateListener listener) {
            this.listener = listener;
        }

        final void register(Context context) {
            if (registered) {
                return;
            }
            registered = true;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // From API 33 the receiver is registered not exported, which limits senders to the app
            // itself and the system; older APIs have no such flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(this, filter);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The purchase list comes from the intent extras through purchasesOf, so it is never
            // null here.
            BillingResult result = zzb.zze(intent, "BillingBroadcastManager");
            listener.onPurchasesUpdated(result, purchasesOf(intent.getExtras()));
        }
    }
}
