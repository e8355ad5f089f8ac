// Stand-in for Google Mobile Ads' banner AdView (the SDK is not served): a plain placeholder that
// shows where the banner stands; its layout gives it its colour.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // The placeholder is the whole banner: there is nothing to fetch.
    }
}
