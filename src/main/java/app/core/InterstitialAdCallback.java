package app.core;

import android.util.Log;

import com.lanvorio.lyriclines.MainActivity;
import d.b.a.a.ToStringHelper;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public InterstitialAdCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * A failed load clears the activity's stored ad. The error is then logged as domain, code and
     * message on one line.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d(this.activity.logTag, error.getMessage());
        this.activity.interstitialAd = null;
        StringBuilder l = ToStringHelper.builderOf("domain: ");
        l.append(error.getDomain());
        l.append(", code: ");
        l.append(error.getCode());
        l.append(", message: ");
        l.append(error.getMessage());
        String str = l.toString();
        String str2 = this.activity.logTag;
        Log.e(str2, Intrinsics.stringPlus("onAdFailedToLoad() with error ", str));
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.d(this.activity.logTag, "Ad was loaded.");
        this.activity.interstitialAd = interstitialAd;
    }
}
