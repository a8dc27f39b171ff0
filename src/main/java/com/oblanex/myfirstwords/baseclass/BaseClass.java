package com.oblanex.myfirstwords.baseclass;

import android.app.Application;

/**
 * The app's Application. FirstTime holds for one run of the app: Food shows the interstitial on
 * the first back press while it is true and then clears it.
 */
public class BaseClass extends Application {

    public boolean FirstTime = true;
}
