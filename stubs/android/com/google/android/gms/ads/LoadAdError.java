// Stand-in for Google Mobile Ads' LoadAdError (the SDK is not served): the error of a failed load.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
