/*
 * Binder interface with six getters and one ready notification; TrustedWebActivityServiceStub maps
 * incoming transaction codes onto these methods.
 */
package app.trusted.service;

import android.os.Bundle;
import android.os.IInterface;

public interface TrustedWebActivityService extends IInterface {

    Bundle getSecondaryBundle();

    Bundle getSetupBundle();

    Bundle getStatusBundle();

    Bundle getExtraBundle();

    int getPrimaryValue();

    Bundle getCapabilitiesBundle();

    void notifyReady();
}
