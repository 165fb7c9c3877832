// Stand-in for the Play Store's install-referrer service: answers the app's referrer client over a Binder.
package com.google.android.finsky.externalreferrer;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * Transaction 1 (interface token DESCRIPTOR, then a typed Bundle with "package_name") answers a Bundle
 * with "install_referrer" (null until a test's own call sets one) and
 * "install_begin_timestamp_seconds" (the package's first install time).
 */
public class GetInstallReferrerService extends Service {

    public static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    public static final int TRANSACTION_GET_INSTALL_REFERRER = 1;

    private static final Map<String, String> referrers = new HashMap<>();

    /** Records the referrer the given package was installed from. */
    public static synchronized void setInstallReferrer(String packageName, String referrer) {
        referrers.put(packageName, referrer);
    }

    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_GET_INSTALL_REFERRER) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            Bundle request = data.readTypedObject(Bundle.CREATOR);
            String packageName = request != null ? request.getString("package_name") : null;
            Bundle details = new Bundle();
            synchronized (GetInstallReferrerService.class) {
                details.putString("install_referrer", referrers.get(packageName));
            }
            try {
                details.putLong("install_begin_timestamp_seconds",
                        getPackageManager().getPackageInfo(packageName, 0).firstInstallTime / 1000L);
            } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                details.putLong("install_begin_timestamp_seconds", 0L);
            }
            reply.writeNoException();
            reply.writeTypedObject(details, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
