/*
 * Updates ReferrerClient's binder and state from the bind callbacks, and reports a successful
 * setup to the subscription listener.
 */
package referrer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.ui.SubscriptionListener;

import logging.Logger;

/** Finishes the referrer client's setup when the install-referrer service connects. */
public final class ServiceConnectionListener implements ServiceConnection {

    public final ReferrerClient client;
    public final SubscriptionListener listener;

    public ServiceConnectionListener(ReferrerClient client, SubscriptionListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        Logger.verbose("Install Referrer service connected.");
        client.service = binder;
        client.state = 2;
        // The binder is stored and the state set to 2 before the listener is told, so a
        // fetchDetails call made from onSetupFinished finds both in place.
        listener.onSetupFinished(0);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Logger.warn("Install Referrer service disconnected.");
        client.service = null;
        // Resetting to 0 makes later fetchDetails calls throw, and the listener hears nothing
        // about the disconnect.
        client.state = 0;
    }
}
