// Stand-in for the mobile ads SDK, which the registries here do not serve: a plain blank ad
// with only the members that the app calls. No ad service is reached.
package com.google.android.gms.ads;

/**
 * The ad's events; each does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
