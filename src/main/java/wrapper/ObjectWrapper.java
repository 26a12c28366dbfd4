package wrapper;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.BinderStub;

/**
 * <p>Binder interface for wrapper objects, identified by the
 * "com.google.android.gms.dynamic.IObjectWrapper" descriptor.</p>
 */
public interface ObjectWrapper extends IInterface
{
    /**
     * <p>
     * Base stub of the {@link ObjectWrapper} interface.
     * </p>
     */
    public static abstract class Stub extends BinderStub implements ObjectWrapper
    {
        /**
         * The descriptor passed up here is the same string asInterface queries; keep the two
         * identical or local lookups will not find this stub.
         */
        public Stub()
        {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * Converts an {@link IBinder} to an {@link ObjectWrapper}
         *
         * @param binder {@link IBinder} being converted.
         * @return the local {@link ObjectWrapper} if there is one, else a proxy for the {@link IBinder}
         */
        @RecentlyNonNull
        public static ObjectWrapper asInterface(@RecentlyNonNull IBinder binder)
        {
            if (binder == null)
            {
                return null;
            }
            // A binder in the same process answers with its local object, which is returned
            // directly; any other binder is wrapped in an ObjectWrapperProxy.
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (iInterface instanceof ObjectWrapper)
            {
                return (ObjectWrapper) iInterface;
            }
            return new ObjectWrapperProxy(binder);
        }
    }
}
