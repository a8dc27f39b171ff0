// Stand-in for the mobile ads SDK, which the registries here do not serve: a plain blank ad
// with only the members that the app calls. No ad service is reached.
package com.google.android.gms.ads;

public class LoadAdError {
}
