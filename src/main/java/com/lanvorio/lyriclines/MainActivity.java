/*
 * Hosts the app's fragment container, a banner ad, an interstitial ad and two floating action
 * buttons. onCreate forces light mode before inflating the layout, starts the ads SDK, loads the
 * banner, tints the status bar, and adds the first fragment only on a fresh start. Later screens
 * go through replaceFragment, which stacks each fragment on top so Back returns to the one below.
 * showInterstitialAd either shows the held ad or starts a load, and the ad callbacks clear the
 * interstitialAd field so a later call loads again.
 */
package com.lanvorio.lyriclines;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.EmptyAdListener;
import app.core.FloatViewInitializer;
import app.core.InterstitialAdCallback;
import app.core.OpenSearchListener;
import app.core.RateAppListener;
import app.ViewIds;

import com.lanvorio.lyriclines.fragments.HomeFragment;
import com.lanvorio.lyriclines.models.Song;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;

public final class MainActivity extends AppCompatActivity {
   /**
    * Branched on by showInterstitialAd and set back to null once a shown ad is dismissed or fails
    * to show.
    */
   public InterstitialAd interstitialAd;
   /**
    * Built in onCreate for the banner; interstitial loads build a fresh request each time.
    */
   public AdRequest adRequest;
   public boolean rateToastShown;
   /**
    * Unit passed to every interstitial load, both the first load and the reload after a dismissal.
    */
   public final String adUnitId;
   public final String logTag;

   public MainActivity() {
      this.adUnitId = "ca-app-pub-0000000000000000/0000000000";
      this.logTag = "GoogleAd";
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Set before setContentView so the layout inflates with the light (non-night) theme.
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
      this.setContentView(R.layout.activity_main);
      // The ads SDK is started before the banner request is built and loaded.
      MobileAds.initialize(this, EmptyAdListener.INSTANCE);
      this.adRequest = new AdRequest.Builder().build();
      ((AdView)this.findViewById(ViewIds.adView)).loadAd(this.adRequest);
      View rootView = this.getWindow().getDecorView();
      // Dark status bar icons on a white status bar
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         // OR keeps the flags already set on the decor view. The light-status-bar flag only exists
         // from API 23.
         rootView.setSystemUiVisibility(rootView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
         this.getWindow().setStatusBarColor(Color.WHITE);
      }

      FragmentManager manager = this.getSupportFragmentManager();
      FragmentTransaction transaction = manager.beginTransaction();
      // The first fragment is not put on the back stack, so Back on it leaves the activity. A
      // recreated activity keeps the fragments restored from its saved state.
      if (savedInstanceState == null) {
         transaction.add(R.id.container, new HomeFragment(), null);
      }
      transaction.commit();
      ((FloatingActionButton)this.findViewById(ViewIds.actionSearch)).setOnClickListener(new OpenSearchListener(this));
      ((FloatingActionButton)this.findViewById(ViewIds.rateUs)).setOnClickListener(new RateAppListener(this));
      ((SwipeRefreshLayout)this.findViewById(ViewIds.swipe_refresh)).setColorSchemeColors(Color.BLUE, Color.YELLOW, Color.BLUE);
      ((SwipeRefreshLayout)this.findViewById(ViewIds.swipe_refresh)).setEnabled(false);
   }

   /**
    * Both buttons always get the same visibility. Hidden buttons are GONE, so they take no layout
    * space.
    */
   public final void setFabsVisible(boolean visibility) {
      View actionSearch = this.findViewById(ViewIds.actionSearch);
      actionSearch.setVisibility(visibility ? View.VISIBLE : View.GONE);
      View rateUs = this.findViewById(ViewIds.rateUs);
      rateUs.setVisibility(visibility ? View.VISIBLE : View.GONE);
   }

   /**
    * Adds the fragment on top of the current one instead of removing it. The transaction goes on
    * the back stack under the fragment's class name, so Back pops it and shows the fragment
    * beneath. The bundle becomes the fragment's arguments before the commit.
    */
   public final void replaceFragment(Fragment fragment, Bundle bundle) {
      fragment.setArguments(bundle);
      FragmentManager manager = this.getSupportFragmentManager();
      FragmentTransaction transaction = manager.beginTransaction();
      transaction.addToBackStack(fragment.getClass().getName());
      transaction.add(R.id.container, fragment, null);
      transaction.commit();
   }

   /**
    * Opens an overlay that shows in both foreground and background at offset (100, 100), with no
    * animation, hidden while SecondActivity is in front. The song, the activity and the builder go
    * to FloatViewInitializer to set up the float_seekbar layout.
    */
   public final void showFloatWindow(Song song) {
      EasyFloat.Builder builder = EasyFloat.Companion.with(this);
      builder.setShowPattern(ShowPattern.ALL_TIME).setLocation(100, 100).setAppFloatAnimator(null).setFilter(SecondActivity.class).setLayout(R.layout.float_seekbar, new FloatViewInitializer(song, this, builder)).show();
   }

   /**
    * If an ad is held, a callback is attached and the ad is shown; otherwise a load is only
    * started and nothing is shown on this call.
    */
   public final void showInterstitialAd() {
      InterstitialAd ad = this.interstitialAd;
      if (ad != null) {
         ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
               Log.d(MainActivity.this.logTag, "Ad showed fullscreen content.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
               Log.d(MainActivity.this.logTag, "Ad was dismissed.");
               // A shown interstitial can't be shown again, so it is dropped and a new one is
               // loaded right away for the next call.
               MainActivity.this.interstitialAd = null;
               AdRequest.Builder builder = new AdRequest.Builder();
               AdRequest request = builder.build();
               InterstitialAd.load(MainActivity.this, MainActivity.this.adUnitId, request, new InterstitialAdCallback(MainActivity.this));
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
               Log.d(MainActivity.this.logTag, "Ad failed to show.");
               // Cleared without reloading, so the next call takes the load branch.
               MainActivity.this.interstitialAd = null;
            }
         });
         InterstitialAd currentAd = this.interstitialAd;
         if (currentAd != null) {
            currentAd.show(this);
         }
      } else {
         // No ad is held, so a load starts with a new request rather than the banner's request.
         AdRequest.Builder builder = new AdRequest.Builder();
         AdRequest request = builder.build();
         InterstitialAd.load(this, this.adUnitId, request, new InterstitialAdCallback(this));
      }

   }
}
