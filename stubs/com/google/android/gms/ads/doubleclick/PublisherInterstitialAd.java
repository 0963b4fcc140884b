// Stand-in for the Google Mobile Ads SDK (an ads service, not rebuilt here): only what the app calls.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * A full-screen ad. Loading makes an ad ready at once; showing spends it and closes it at once, as
 * if the person closed it straight away.
 */
public class PublisherInterstitialAd {

    private AdListener mAdListener;
    private boolean mLoaded;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(PublisherAdRequest adRequest) {
        mLoaded = true;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /**
     * Unlike the SDK, this closes even when nothing is loaded.
     */
    public void show() {
        mLoaded = false;
        mAdListener.onAdClosed();
    }
}
