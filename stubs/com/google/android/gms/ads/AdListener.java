// Stand-in for the Google Mobile Ads SDK (an ads service, not rebuilt here): only what the app calls.
package com.google.android.gms.ads;

/**
 * Told by {@link com.google.android.gms.ads.doubleclick.PublisherInterstitialAd} when its ad closes.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
