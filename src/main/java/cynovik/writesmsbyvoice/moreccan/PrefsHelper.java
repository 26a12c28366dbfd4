/*
 * Static values that several screens read and write, plus two helpers: one stores a boolean in the
 * private MyPref preferences file, the other reports whether an active network is connected.
 */
package cynovik.writesmsbyvoice.moreccan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class PrefsHelper {

    /**
     * Set once the rate dialog has been shown; the next back press on the home screen finishes.
     */
    public static boolean rateShown = false;
    /**
     * A prefix; appending a package name to it forms a market details URI.
     */
    public static String market = "market://details?id=";
    /**
     * The appId whose config the config server keeps.
     */
    public static String devAppsUrl = "cynovik.writesmsbyvoice";
    /**
     * The account and privacy links of the config, published by AdsActivity.
     */
    public static String acLink;
    public static String privacyLink;

    public static void saveBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null NetworkInfo means no active network, which counts as unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }
}
