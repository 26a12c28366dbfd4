/*
 * Checks ObjectWrapper.Stub.asInterface. A binder from a Stub gives back that same Stub, and a
 * binder with another interface descriptor is wrapped in an ObjectWrapperProxy that returns it
 * from asBinder. Null gives null.
 */
package wrapper;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {

    @Test
    public void asInterfaceGivesTheLocalObjectElseAProxy() {
        ObjectWrapper.Stub local = new ObjectWrapper.Stub() {
        };
        assertSame(local, ObjectWrapper.Stub.asInterface(local.asBinder()));

        Binder other = new Binder();
        other.attachInterface(null, "some.other.Interface");
        ObjectWrapper proxy = ObjectWrapper.Stub.asInterface(other);
        assertTrue(proxy instanceof ObjectWrapperProxy);
        assertSame(other, proxy.asBinder());

        assertNull(ObjectWrapper.Stub.asInterface(null));
    }
}
