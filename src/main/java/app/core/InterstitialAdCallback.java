package app.core;

import android.util.Log;

import com.lanvorio.lyriclines.MainActivity;
import d.b.a.a.ToStringHelper;
import d.e.b.b.a.k_2;
import d.e.b.b.a.y.b_2;
import g.s.b.d_2;

public final class InterstitialAdCallback extends b_2 {
    public final MainActivity activity;

    public InterstitialAdCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * A failed load clears the activity's stored ad. The error is then logged as domain, code and
     * message on one line.
     */
    @Override // d.e.b.b.a.y.b_2
    public void a(k_2 error) {
        Log.d(this.activity.logTag, error.b);
        this.activity.interstitialAd = null;
        StringBuilder l = ToStringHelper.builderOf("domain: ");
        l.append(error.c);
        l.append(", code: ");
        l.append(error.a);
        l.append(", message: ");
        l.append(error.b);
        String str = l.toString();
        String str2 = this.activity.logTag;
        Log.e(str2, d_2.i("onAdFailedToLoad() with error ", str));
    }

    @Override // d.e.b.b.a.y.b_2
    public void b(Object args) {
        // The loaded object must be d.e.b.b.a.y.a; any other type throws ClassCastException.
        d.e.b.b.a.y.a interstitialAd = (d.e.b.b.a.y.a) args;
        Log.d(this.activity.logTag, "Ad was loaded.");
        this.activity.interstitialAd = interstitialAd;
    }
}
