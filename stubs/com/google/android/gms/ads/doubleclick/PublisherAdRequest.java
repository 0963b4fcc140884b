// Stand-in for the Google Mobile Ads SDK (an ads service, not rebuilt here): only what the app calls.
package com.google.android.gms.ads.doubleclick;

/**
 * A request for an ad; it carries nothing.
 */
public final class PublisherAdRequest {

    private PublisherAdRequest() {
    }

    public static final class Builder {

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
