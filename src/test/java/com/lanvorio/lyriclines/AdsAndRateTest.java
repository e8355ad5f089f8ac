/*
 * Checks the rate button and the interstitial ad flow on a launched MainActivity, reading each
 * outcome from started intents, toasts and the lines logged under the GoogleAd tag.
 */
package com.lanvorio.lyriclines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;

import app.core.InterstitialAdCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class AdsAndRateTest extends AppHarness {
    /**
     * Messages only, in the order they were logged, so containsAll can check for them regardless
     * of their level.
     */
    private static List<String> adLogs() {
        return ShadowLog.getLogsForTag("GoogleAd").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void rateUsOpensTheMarketPageOrToasts() {
        launch();
        activity.findViewById(R.id.rateUs).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.lanvorio.lyriclines", market.getDataString());
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // no activity handles, so the second click takes the toast path.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.rateUs).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialLoadsThenShowsAndReloads() {
        launch();
        // The first call finds no ad and loads one; the second shows it, and its dismissal starts
        // a new load, so afterwards the field holds a different, non-null instance.
        activity.showInterstitialAd();
        InterstitialAd loaded = activity.interstitialAd;
        assertNotNull(loaded);
        activity.showInterstitialAd();
        assertTrue(adLogs().containsAll(List.of("Ad was loaded.", "Ad showed fullscreen content.", "Ad was dismissed.")));
        assertNotNull(activity.interstitialAd);
        assertNotSame(loaded, activity.interstitialAd);
    }

    @Test
    public void failedLoadClearsTheAdAndLogsTheError() {
        launch();
        activity.showInterstitialAd();
        // The failure callback is called directly with code 3, and the expected log line shows how
        // domain, code and message are formatted.
        new InterstitialAdCallback(activity).onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        assertNull(activity.interstitialAd);
        assertTrue(ShadowLog.getLogsForTag("GoogleAd").stream().anyMatch(log -> log.type == Log.ERROR
                && log.msg.equals("onAdFailedToLoad() with error domain: com.google.android.gms.ads, code: 3, message: No fill.")));
    }
}
