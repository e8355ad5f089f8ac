// Stand-in for the Google Play services' object wrapper interface that d.b.a.a.ToStringHelper reads
// from a parcel (the SDK is not served).
package d.e.b.b.c;

import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {
    abstract class a_2 {
        /**
         * The binder's own local object when it holds one, else a wrapper that hands the binder on.
         */
        public static a a2(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(a.class.getName());
            return local instanceof a ? (a) local : () -> binder;
        }
    }
}
