// Stand-in for the Google Mobile Ads SDK's internal logger that d.b.a.a.ToStringHelper calls (the
// SDK is not served).
package d.e.b.b.e.a;

import android.util.Log;

import java.util.List;

public final class sq {
    private static final String TAG = "Ads";

    private sq() {
    }

    public static void r1(String name, int size, List<?> result) {
        Log.d(TAG, name + ": " + result.size() + " of " + size);
    }

    public static void F3(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
