// Stand-in for the mobile ads SDK, which the registries here do not serve: a plain blank ad
// with only the members that the app calls. No ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen blank ad: loading makes it ready at once; showing it opens it and, as there is
 * nothing to look at, closes it straight away, after which it must be loaded again.
 */
public class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
