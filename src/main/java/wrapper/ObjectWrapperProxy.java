/*
 * Wraps a given IBinder and hands back that same binder from asBinder, adding no behaviour of its
 * own.
 */
package wrapper;

import android.os.IBinder;

/**
 * The ObjectWrapper for a binder of another process: it only hands that binder back.
 */
public class ObjectWrapperProxy implements ObjectWrapper {
    private final IBinder binder;

    public ObjectWrapperProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
