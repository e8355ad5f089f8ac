/*
 * Receives the result of an interstitial ad load and records it on the owning activity. A loaded
 * ad is stored in the activity's interstitialAd field. A failure clears that field and logs the
 * error's domain, code and message under the activity's log tag.
 */
package app.core;

import android.util.Log;

import com.lanvorio.lyriclines.MainActivity;
import d.b.a.a.ToStringHelper;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public InterstitialAdCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d(this.activity.logTag, error.getMessage());
        // Clearing the field leaves the activity holding no ad after a failed load, even if an
        // earlier load had succeeded.
        this.activity.interstitialAd = null;
        StringBuilder message = ToStringHelper.builderOf("domain: ");
        message.append(error.getDomain());
        message.append(", code: ");
        message.append(error.getCode());
        message.append(", message: ");
        message.append(error.getMessage());
        Log.e(this.activity.logTag, "onAdFailedToLoad() with error " + message);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.d(this.activity.logTag, "Ad was loaded.");
        this.activity.interstitialAd = interstitialAd;
    }
}
