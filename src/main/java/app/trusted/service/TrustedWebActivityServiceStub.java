/*
 * Abstract Binder that dispatches incoming transactions to the TrustedWebActivityService methods,
 * which subclasses must implement. asBinder hands back the object itself, so the same instance
 * serves as both the binder and the service. onTransact answers the interface-descriptor query and
 * passes unknown codes to Binder. For each known code it checks the caller's interface token,
 * reads the arguments in their parcel order and then calls one service method.
 */
package app.trusted.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class TrustedWebActivityServiceStub extends Binder
  implements TrustedWebActivityService
{
  @Override
  public final IBinder asBinder()
  {
    return this;
  }
  
  // Handled calls write no reply and end by throwing a NullPointerException.
  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    // Interface queries are answered with the descriptor string so that the caller can verify
    // which interface this binder implements.
    if (code == IBinder.INTERFACE_TRANSACTION)
    {
      reply.writeString("android.support.customtabs.trusted.ITrustedWebActivityService");
      return true;
    }
    switch (code)
    {
    default: 
      // Codes with no case here, including 1 and 8, get Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    case 2: 
      // enforceInterface throws SecurityException when the caller wrote a different interface
      // token.
      data.enforceInterface("android.support.customtabs.trusted.ITrustedWebActivityService");
      // A nonzero int marks a following Bundle, and zero means none; the parsed Bundle is not
      // kept.
      if (data.readInt() != 0) {
        Bundle.CREATOR.createFromParcel(data);
      }
      getSetupBundle();
      throw null;
    case 3: 
      data.enforceInterface("android.support.customtabs.trusted.ITrustedWebActivityService");
      if (data.readInt() != 0) {
        Bundle.CREATOR.createFromParcel(data);
      }
      notifyReady();
      throw null;
    case 4: 
      data.enforceInterface("android.support.customtabs.trusted.ITrustedWebActivityService");
      getPrimaryValue();
      throw null;
    case 5: 
      data.enforceInterface("android.support.customtabs.trusted.ITrustedWebActivityService");
      getCapabilitiesBundle();
      throw null;
    case 6: 
      data.enforceInterface("android.support.customtabs.trusted.ITrustedWebActivityService");
      if (data.readInt() != 0) {
        Bundle.CREATOR.createFromParcel(data);
      }
      getExtraBundle();
      throw null;
    case 7: 
      data.enforceInterface("android.support.customtabs.trusted.ITrustedWebActivityService");
      getSecondaryBundle();
      throw null;
    case 9: 
      data.enforceInterface("android.support.customtabs.trusted.ITrustedWebActivityService");
      // Arguments must be read in the order the caller wrote them: a string, an optional Bundle,
      // then a binder.
      data.readString();
      if (data.readInt() != 0) {
        Bundle.CREATOR.createFromParcel(data);
      }
      data.readStrongBinder();
      getStatusBundle();
      throw null;
    }
  }
}
