/*
 * Abstract base for binder-backed interfaces that keeps an IBinder and a descriptor string, both
 * set once by the constructor; asBinder returns the stored binder.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BinderProxy implements IInterface {

  private final IBinder binder;
  private final String descriptor;

  protected BinderProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

}
