/*
 * Keeps the install-referrer client's state, binder and service connection, and queries the bound
 * service through a raw Binder transaction. ServiceConnectionListener stores the binder and sets
 * the state when the bind succeeds.
 */
package referrer;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client of the Play Store's install-referrer service. MainActivity binds it; state is 0
 * disconnected, 1 connecting, 2 connected, 3 closed.
 */
public final class ReferrerClient {

    public int state = 0;
    public final Context context;
    public IBinder service;
    public ServiceConnection serviceConnection;

    public ReferrerClient(Context context) {
        // The application context is kept instead of the one passed in, so the client holds no
        // reference to the caller's context.
        this.context = context.getApplicationContext();
    }

    /**
     * Asks the connected service for this app's install details: "install_referrer" and
     * "install_begin_timestamp_seconds".
     */
    public final Bundle fetchDetails() throws RemoteException {
        // All three values must be set, because state 2 alone is not enough; a failure throws
        // before any parcel is taken.
        if (state != 2 || service == null || serviceConnection == null) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        Bundle request = new Bundle();
        request.putString("package_name", context.getPackageName());
        // Both parcels come from the shared pool and go back in the finally block, even when
        // transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            data.writeTypedObject(request, 0);
            service.transact(1, data, reply, 0);
            // An exception written by the service is rethrown here before the bundle is read, and
            // a reply that marks no object gives null.
            reply.readException();
            return reply.readTypedObject(Bundle.CREATOR);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
