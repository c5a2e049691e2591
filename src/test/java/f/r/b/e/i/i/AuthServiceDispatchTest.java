/*
 * Calls qh's a method with Binder transaction codes and hand-built Parcels, as a remote caller
 * would, without binding any service. The tf given to qh stores whatever request and callbacks it
 * receives in sent and sentCallbacks. Each test checks whether its code and token let the call get
 * that far.
 */
package f.r.b.e.i.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthServiceDispatchTest {
    static class Callbacks extends Binder implements xh {
        Callbacks() {
            // attachInterface makes queryLocalInterface return this object for that descriptor, so
            // a reader in the same process can get this instance back instead of a proxy. The
            // first test checks that identity.
            attachInterface(this, "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void a(String failure) {
        }
    }

    nl_2 sent;
    mh sentCallbacks;
    final qh service = new qh(new tf() {
        @Override
        public void a(nl_2 request, mh callbacks) {
            sent = request;
            sentCallbacks = callbacks;
        }
    });
    final Callbacks callbacks = new Callbacks();

    Parcel signIn(String token) {
        ad request = new ad();
        request.a = token;
        request.b = "https://example.test/return";
        Parcel data = Parcel.obtain();
        // A nonzero int before the request is the usual Parcel marker meaning a parcelable follows
        // rather than null.
        data.writeInt(1);
        request.writeToParcel(data, 0);
        data.writeStrongBinder(callbacks);
        // Rewinds to the start so the reader sees the fields from the first one.
        data.setDataPosition(0);
        return data;
    }

    @Test
    public void signInCodeReachesClientWithRequestAndCallbacks() {
        Parcel reply = Parcel.obtain();
        assertTrue(service.a(102, signIn("token-1"), reply, 0));
        assertEquals("token-1", sent.a);
        assertEquals("https://example.test/return", sent.b);
        assertSame(callbacks, sentCallbacks.a);
        reply.setDataPosition(0);
        // Reads the reply's exception header, which throws if the reply reports an exception, so a
        // call that failed inside fails the test.
        reply.readException();
    }

    @Test(expected = IllegalArgumentException.class)
    public void emptyTokenStopsTheCall() {
        try {
            service.a(102, signIn(""), Parcel.obtain(), 0);
        } finally {
            // Runs even while the exception propagates, and checks that nothing was forwarded
            // before the empty token was rejected.
            assertNull(sent);
        }
    }

    @Test
    public void unknownCodeIsRefused() {
        Parcel reply = Parcel.obtain();
        assertFalse(service.a(110, signIn("token-1"), reply, 0));
        assertNull(sent);
        // An unknown code must leave the reply empty.
        assertEquals(0, reply.dataSize());
    }
}
