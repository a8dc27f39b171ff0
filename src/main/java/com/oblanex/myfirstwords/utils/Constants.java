/*
 * String keys for SharedPreferences values read through TinyDB: four one-time launch-dialog flags,
 * two rating flags and two texts of the new-app dialog.
 */
package com.oblanex.myfirstwords.utils;

/**
 * The TinyDB keys of the launch dialogs and the rating flags.
 */
public class Constants {

    public static final String NewAppAlertMessage = "NewAppAlertMessage";
    /**
     * Each value is its own name, spelling included, so renaming one would lose values already
     * stored.
     */
    public static final String NewVersoinForThisApp = "NewVersoinForThisApp";
    public static final String FeedBack = "FeedBack";
    public static final String RatingAlert = "RatingAlert";
    public static final String NewCheck = "NewCheck";
    public static final String doNotShowRatingsAlert = "doNotShowRatingsAlert";
    public static final String NewAppMessage = "NewAppMessage";
    public static final String NewVersionUrl = "NewVersionUrl";
}
