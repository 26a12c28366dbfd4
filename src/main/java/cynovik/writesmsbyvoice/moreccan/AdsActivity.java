package cynovik.writesmsbyvoice.moreccan;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Collections;

import network.ApiClient;
import network.ApiService;
import network.AppDataResponse;

import cynovik.writesmsbyvoice.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its only lifecycle work is fetching the configuration; every ad routine is static, so other
 * screens call them without an instance of this activity.
 */
public class AdsActivity extends AppCompatActivity {


    /**
     * Shared configuration object, null until the first successful response in fetchAdConfig;
     * every static routine reads it directly, so a call made while it is null throws and relies on
     * the caller's catch block.
     */
    public static AppDataResponse adConfig;
    public static String pendingText="";
    /**
     * Holds at most one loaded interstitial for all callers; set by the load callbacks, cleared on
     * a failed load and as soon as an ad is on screen, so a non-null value means an ad is ready to
     * show.
     */
    private static InterstitialAd interstitialAd=null;
    /**
     * Position in the current network's id list, one per format; reset to 0 when a slot starts or
     * an ad loads and raised by one on each failed load. smallAdIndex serves both banner and small
     * native requests.
     */
    private static int interstitialAdIndex =0 ;
    private static int nativeAdIndex=0;
    private static int smallAdIndex=0;

    /**
     * Ids of the first network, filled by loadAdIds from ad details entry 0, one list per format
     * key.
     */
    public static ArrayList<String> interstitialIds = new ArrayList<>();
    public static ArrayList<String> nativeIds = new ArrayList<>();
    public static ArrayList<String> rewardedIds = new ArrayList<>();
    public static ArrayList<String> openIds = new ArrayList<>();
    public static ArrayList<String> bannerIds = new ArrayList<>();

    /**
     * Same per-format lists for the second network, taken from ad details entry 2; a slot holding
     * '2' draws on these.
     */
    public static ArrayList<String> adxInterstitialIds = new ArrayList<>();
    public static ArrayList<String> adxNativeIds = new ArrayList<>();
    public static ArrayList<String> adxRewardedIds = new ArrayList<>();
    public static ArrayList<String> adxOpenIds = new ArrayList<>();
    public static ArrayList<String> adxBannerIds = new ArrayList<>();

    /**
     * Character position of the current slot in the priority string, one cursor per format. Each
     * only takes even values reached by steps of 2, wrapping to 0 by way of -2 after the last
     * slot, so the formats move through the slots independently of one another.
     */
    public static int interstitialPriorityIndex =0 ;
    private static int nativePriorityIndex=0 ;
    private static int bannerPriorityIndex=0 ;

    /**
     * Counts interstitial opportunities; showInterstitial only tries to show an ad when this is a
     * multiple of the configured rate. It starts at 0, so the very first opportunity qualifies.
     */
    public static int adCounter ;
    private static String content ="";
    /**
     * Application instance captured in onCreate; fetchAdConfig reads the server base path from it,
     * so it must be assigned first.
     */
    private Myapplication myApplication;


    /**
     * Sorts the configured ad unit ids into the per-format lists by each entry's key, first for ad
     * details entry 0 and then for entry 2, each only when its approve flag equals the string "1".
     * Ids are appended to what the lists already hold, so a second call with the same
     * configuration lists each id twice, while a network that is not approved has its lists
     * emptied. Keys other than the five handled are ignored by the switch. Any exception, such as
     * fewer than three ad details entries, is swallowed, leaving whatever was filled before it.
     */
    public static void loadAdIds(){
        try {
            // With ads switched off nothing is touched, and the lists keep whatever they already
            // held.
            if (adConfig.getAdsstatus()) {
                if (adConfig.getAdsdetails().get(0).getIs_approve().equals("1")) {
                    //main
                    for (int i = 0; i < adConfig.getAdsdetails().get(0).getAdsdata().size(); i++) {
                        // A null key would make the string switch throw, ending the whole loop
                        // through the outer catch.
                        switch (adConfig.getAdsdetails().get(0).getAdsdata().get(i).getKey()) {
                            case "Interstitial":
                                interstitialIds.add( adConfig.getAdsdetails().get(0).getAdsdata().get(i).getValue());
                                Log.e("A-int+"+i, "" + adConfig.getAdsdetails().get(0).getAdsdata().get(i).getValue());
                                break;
                            case "Native":
                                nativeIds.add( adConfig.getAdsdetails().get(0).getAdsdata().get(i).getValue());
                                Log.e("A-native+"+i, "" + adConfig.getAdsdetails().get(0).getAdsdata().get(i).getValue());
                                break;
                            case "Rewarded":
                                rewardedIds.add( adConfig.getAdsdetails().get(0).getAdsdata().get(i).getValue());
                                Log.e("A-reward+"+i, "" + adConfig.getAdsdetails().get(0).getAdsdata().get(i).getValue());
                                break;
                            case "Open":
                                openIds.add( adConfig.getAdsdetails().get(0).getAdsdata().get(i).getValue());
                                Log.e("A-open+"+i, "" + adConfig.getAdsdetails().get(0).getAdsdata().get(i).getValue());
                                break;
                            case "Banner":
                                bannerIds.add( adConfig.getAdsdetails().get(0).getAdsdata().get(i).getValue());
                                Log.e("A-banner+"+i, "" + adConfig.getAdsdetails().get(0).getAdsdata().get(i).getValue());
                                break;
                        }
                    }
                }else{
                    // Only the first network's lists are emptied here; the second network's
                    // approval is judged separately below, so one can be active without the other.
                    interstitialIds.clear();
                    nativeIds.clear();
                    rewardedIds.clear();
                    openIds.clear();
                    bannerIds.clear();
                }
                //adx
                if (adConfig.getAdsdetails().get(2).getIs_approve().equals("1")) {
                    for (int i = 0; i < adConfig.getAdsdetails().get(2).getAdsdata().size(); i++) {
                        switch (adConfig.getAdsdetails().get(2).getAdsdata().get(i).getKey()) {
                            case "Interstitial":
                                adxInterstitialIds.add(adConfig.getAdsdetails().get(2).getAdsdata().get(i).getValue());
                                Log.e("Ax-int+"+i, "" + adConfig.getAdsdetails().get(2).getAdsdata().get(i).getValue());
                                break;
                            case "Native":
                                adxNativeIds.add( adConfig.getAdsdetails().get(2).getAdsdata().get(i).getValue());
                                Log.e("Ax-native+"+i, "" + adConfig.getAdsdetails().get(2).getAdsdata().get(i).getValue());
                                break;
                            case "Rewarded":
                                adxRewardedIds.add( adConfig.getAdsdetails().get(2).getAdsdata().get(i).getValue());
                                Log.e("Ax-reward+"+i, "" + adConfig.getAdsdetails().get(2).getAdsdata().get(i).getValue());
                                break;
                            case "Open":
                                adxOpenIds.add( adConfig.getAdsdetails().get(2).getAdsdata().get(i).getValue());
                                Log.e("Ax-open+"+i, "" + adConfig.getAdsdetails().get(2).getAdsdata().get(i).getValue());
                                break;
                            case "Banner":
                                adxBannerIds.add( adConfig.getAdsdetails().get(2).getAdsdata().get(i).getValue());
                                Log.e("Ax-banner+"+i, "" + adConfig.getAdsdetails().get(2).getAdsdata().get(i).getValue());
                                break;
                        }
                    }
                }else{
                    adxInterstitialIds.clear();
                    adxNativeIds.clear();
                    adxRewardedIds.clear();
                    adxOpenIds.clear();
                    adxBannerIds.clear();
                }
            }
        }catch (Exception e){

        }
    }

    // Priority codes per slot: '0' main network, '2' Adx network, '1' and '3' show nothing.

    public static boolean isAdxPriority(String priority, int index){
        // Each helper reads one character of the priority string; an index at or past its end
        // throws StringIndexOutOfBoundsException and a null string throws NullPointerException,
        // both left to the callers' surrounding catch blocks.
        return priority.charAt(index)=='2';
    }
    public static boolean isNormalPriority(String priority, int index){
        return priority.charAt(index)=='0';
    }
    public static boolean isSkipPriority(String priority, int index){
        return priority.charAt(index)=='1';
    }
    public static boolean isDisabledPriority(String priority, int index){
        return priority.charAt(index)=='3';
    }
    /**
     * Preloads an interstitial for the slot under interstitialPriorityIndex without showing it. A
     * '0' or '2' slot restarts that network's id list at position 0 and hands off to the matching
     * loader; a '1' or '3' slot returns with nothing loaded and the cursor left in place, so the
     * next call sees the same slot. An empty list or any other character falls through to
     * advanceInterstitial, which steps two characters and calls back here.
     */
    public static void tryInterstitial(Activity activity){
        if (PrefsHelper.isNetworkAvailable(activity)) {
            try {
                if(adConfig.getAdsstatus()){
                    // Ads priority values "0" and "1" run identical steps below; any other value
                    // loads nothing at all.
                    if(adConfig.getAds_priority().equals("0")){
                            if (isNormalPriority(adConfig.getAds_priority_text(), interstitialPriorityIndex)) {
                                interstitialAdIndex = 0;
                                if (interstitialIds.size() > 0) {
                                    loadInterstitial(activity);
                                    return;
                                }
                            } else if (isSkipPriority(adConfig.getAds_priority_text(), interstitialPriorityIndex)) {
                                // The cursor is not moved, so a '1' slot keeps blocking preloads
                                // until a dismiss or retry steps past it.
                                return;
                            } else if (isAdxPriority(adConfig.getAds_priority_text(), interstitialPriorityIndex)) {
                                // Restarting at id 0 matters because a previous walk may have left
                                // the shared id cursor partway through another list.
                                interstitialAdIndex = 0;
                                if (adxInterstitialIds.size() > 0) {
                                    loadAdxInterstitial(activity);
                                    return;
                                }
                            } else if (isDisabledPriority(adConfig.getAds_priority_text(), interstitialPriorityIndex)) {
                                return;
                            }
                            // Reached only when the slot's network had no ids or the character
                            // matched no code; the recursion through advanceInterstitial continues
                            // until some slot starts a load, stops the walk, or the cursor runs
                            // past the end.
                            advanceInterstitial(activity);
                    }else if(adConfig.getAds_priority().equals("1")){
                            if (isNormalPriority(adConfig.getAds_priority_text(), interstitialPriorityIndex)) {
                                interstitialAdIndex = 0;
                                if (interstitialIds.size() > 0) {
                                    loadInterstitial(activity);
                                    return;
                                }
                            } else if (isSkipPriority(adConfig.getAds_priority_text(), interstitialPriorityIndex)) {
                                return;
                            } else if (isAdxPriority(adConfig.getAds_priority_text(), interstitialPriorityIndex)) {
                                interstitialAdIndex = 0;
                                if (adxInterstitialIds.size() > 0) {
                                    loadAdxInterstitial(activity);
                                    return;
                                }
                            } else if (isDisabledPriority(adConfig.getAds_priority_text(), interstitialPriorityIndex)) {
                                return;
                            }
                            advanceInterstitial(activity);
                    }
                }
            }catch (Exception e){

            }

        }
    }

    /**
     * Fills the given layout with a full native ad from the network the current native slot names.
     * A successful load moves nativePriorityIndex on one slot, so consecutive calls rotate through
     * networks in the order the priority string gives. When ads are off but the configuration's
     * status flag is on, the app-list card is shown instead; a '1' or '3' slot leaves the layout
     * untouched.
     */
    public static void showNativeAd(Context context, LinearLayout frameLayout) {
        try {
            if (PrefsHelper.isNetworkAvailable(context)) {
                if(adConfig.getAdsstatus()) {
                    // The id cursor is reset before each load so every showing starts with the
                    // network's first, preferred id.
                    if (isNormalPriority(adConfig.getAds_priority_text(), nativePriorityIndex)) {
                        nativeAdIndex=0;
                        if (nativeIds.size() > 0) {
                            loadNative(context, frameLayout);
                            return;
                        }
                    } else if (isSkipPriority(adConfig.getAds_priority_text(), nativePriorityIndex)) {
                        // Returning without stepping means this slot keeps suppressing native ads
                        // on every call until something else moves the cursor.
                        return;
                    } else if (isAdxPriority(adConfig.getAds_priority_text(), nativePriorityIndex)) {
                        nativeAdIndex=0;
                        if (adxNativeIds.size() > 0) {
                            loadAdxNative(context, frameLayout);
                            return;
                        }
                    } else if (isDisabledPriority(adConfig.getAds_priority_text(), nativePriorityIndex)) {
                        return;
                    }
                    // Empty id list or unknown character: try the next slot, and past the last one
                    // show the app-list card.
                    advanceNative( context,  frameLayout);
                }else{
                    if(adConfig.getStatus()){
                        showDevAppsNative( context,  frameLayout);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills the layout with a small ad for the current banner slot. Within a '0' or '2' slot that
     * network's banner ids come first, and only a network with no banner ids at all uses its
     * native ids in the compact layout; a banner list whose every id fails advances to the next
     * slot rather than trying native ids. Other cases mirror showNativeAd, ending in the small
     * app-list card.
     */
    public static void showBannerAd(Context context, LinearLayout frameLayout) {
        try {

            if (PrefsHelper.isNetworkAvailable(context)) {
                if(adConfig.getAdsstatus()) {
                    if (isNormalPriority(adConfig.getAds_priority_text(), bannerPriorityIndex)) {
                        // smallAdIndex is shared by the banner and small-native loaders, so it is
                        // restarted before either of them runs.
                        smallAdIndex=0;
                        if (bannerIds.size() > 0) {
                            loadBanner(context, frameLayout);
                            return;
                        } else if (nativeIds.size() > 0) {
                            // Compact native fallback for a network configured without banner ids.
                            loadSmallNative(context, frameLayout);
                            return;
                        }
                    } else if (isSkipPriority(adConfig.getAds_priority_text(), bannerPriorityIndex)) {
                        return;
                    } else if (isAdxPriority(adConfig.getAds_priority_text(), bannerPriorityIndex)) {
                        smallAdIndex=0;
                        if (adxBannerIds.size() > 0) {
                            loadAdxBanner(context, frameLayout);
                            return;
                        } else if (adxNativeIds.size() > 0) {
                            // Same compact fallback, drawing on the second network's native ids.
                            loadAdxSmallNative(context, frameLayout);
                            return;
                        }
                    } else if (isDisabledPriority(adConfig.getAds_priority_text(), bannerPriorityIndex)) {
                        return;
                    }
                    // Neither list had ids for this slot, or the character matched no code: step
                    // to the next banner slot.
                    advanceBanner( context,  frameLayout);
                }else{
                    if(adConfig.getStatus()){
                        // Only reached with ads switched off; the status flag alone then decides
                        // whether the app-list card appears.
                        showDevAppsSmall( context,  frameLayout);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Moves the banner cursor to the next slot and retries. With a priority string of length 5,
     * positions 0, 2 and 4 are tried; stepping from 4 to 6 exceeds the length, so the cursor
     * returns to 0 and the small app-list card is shown in place of another pass.
     */
    public static void advanceBanner(Context context, LinearLayout frameLayout){
        bannerPriorityIndex+=2;
        // The comparison is strictly less-than, so the cursor is only treated as exhausted once it
        // has moved beyond the last index plus one.
        if(adConfig.getAds_priority_text().length()<bannerPriorityIndex){
            bannerPriorityIndex =0;
            //connect to devads
            showDevAppsSmall(context, frameLayout);
        }else{
            showBannerAd(context, frameLayout);
        }
    }

    /**
     * Native counterpart of advanceBanner: the same two-character step, with the full-size
     * app-list card once the cursor passes the end.
     */
    public static void advanceNative(Context context, LinearLayout frameLayout){
        nativePriorityIndex+=2;
        // With length 5 the cursor visits 0, 2 and 4; the step to 6 triggers the reset and the
        // fallback card.
        if(adConfig.getAds_priority_text().length()<nativePriorityIndex){
            nativePriorityIndex =0;
            //connect to devads
            showDevAppsNative(context, frameLayout);
        }else{
            showNativeAd(context, frameLayout);
        }
    }

    /**
     * Steps the interstitial cursor two characters and preloads from that slot. Past the end it
     * only resets to 0 and returns, so with length 5 the walk 0, 2, 4 ends with nothing loaded and
     * no fallback; the next tryInterstitial or showInterstitial starts again from slot 0.
     */
    public static void advanceInterstitial(Activity activity) {
        interstitialPriorityIndex += 2;
        // Unlike the native and banner versions there is no app-list fallback here, since an
        // interstitial has no container to fill.
        if (adConfig.getAds_priority_text().length() < interstitialPriorityIndex) {
            interstitialPriorityIndex = 0;
        } else {
            tryInterstitial(activity);
        }
    }

    /**
     * Called by showInterstitial when the ad for the current slot is not ready: it moves to the
     * next slot and asks showInterstitial again. interstitialAd does not change during this
     * synchronous walk, so each later '0' or '2' slot finds it null too; the walk stops at a '1'
     * or '3' slot, or passes the end, resets to 0 and starts a fresh preload, so that opportunity
     * shows nothing.
     */
    public static void retryInterstitial(Activity activity) {
        interstitialPriorityIndex += 2;
        if (adConfig.getAds_priority_text().length() < interstitialPriorityIndex) {
            interstitialPriorityIndex = 0;
            // Starts a preload from the first slot so a later counter match has an ad ready.
            tryInterstitial(activity);
        } else {
            // showInterstitial re-checks the counter, which has not been incremented yet, so the
            // retry for the next slot still qualifies.
            showInterstitial(activity);
        }
    }

    /**
     * Advances the counter only while it is not at a multiple of the rate, so it can carry the
     * count up to the next showing point but never past it; showInterstitial moves it beyond. With
     * rate 3, counter 1 becomes 2, 2 becomes 3, and 3 stays 3 until the next show call.
     */
    public static void incrementAdCounter() {
        try {
            // A rate that is not a number, or a rate of 0, throws here and the counter is left
            // unchanged.
            if (!(adCounter % Integer.parseInt(adConfig.getAdsrates()) == 0)) {
                adCounter++;
            }
        }catch (Exception e){

        }
    }

    /**
     * Requests an interstitial for the id at interstitialAdIndex in the first network's list.
     * Loads complete asynchronously: a failure tries the next id by calling this method again, and
     * once the list is exhausted the index returns to 0 and the next slot is tried through
     * advanceInterstitial. With three ids where the first two fail, the third is requested at
     * index 2; if it fails too, index 3 equals the size and the walk moves on.
     */
    public static void loadInterstitial(Activity activity) {
        // The bound check is what ends the chain of failure callbacks, since each failure
        // re-enters this method with a larger index.
        if (interstitialAdIndex < interstitialIds.size()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(
                    activity,
                    interstitialIds.get(interstitialAdIndex),
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Log.e("Ad", adError.getMessage());
                            // Cleared so showInterstitial sees no ready ad while the next id is
                            // being tried.
                            interstitialAd = null;
                            interstitialAdIndex = interstitialAdIndex + 1;
                            loadInterstitial(activity);
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            Log.e("Ad", "onAdLoaded");
                            // Stored rather than shown: showInterstitial decides when it appears,
                            // at the next counter match.
                            interstitialAd = ad;
                            interstitialAd.setFullScreenContentCallback(
                                    new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            Log.e("Ad", "The ad was dismissed.");
                                            interstitialAdIndex = 0;
                                            // After the user closes the ad, a replacement is
                                            // preloaded from the next slot; when the cursor sits
                                            // on the last character (length 5, cursor 4), it is
                                            // set to -2 so the step in advanceInterstitial lands
                                            // on 0 and the walk starts over instead of ending.
                                            if (adConfig.getAds_priority_text().length() == interstitialPriorityIndex + 1) {
                                                interstitialPriorityIndex = -2;
                                            }
                                            advanceInterstitial(activity);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // interstitialAd stays set and no preload starts, so
                                            // the same ad object is offered again at the next
                                            // counter match.
                                            Log.e("Ad", "The ad failed to show.");
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Cleared as soon as the ad is on screen so no later
                                            // show call can reuse an ad object that has already
                                            // been presented.
                                            interstitialAd = null;
                                            Log.e("Ad", "The ad was shown.");
                                        }
                                    });
                        }
                    });

        }else{
            // Every id of this network failed or the list was empty: restart at id 0 for whichever
            // slot comes next.
            interstitialAdIndex=0;
            advanceInterstitial(activity);
        }
    }

    /**
     * Same walk as loadInterstitial over the second network's ids. It shares interstitialAdIndex
     * and the single interstitialAd field, so whichever network loaded last supplies the ad that
     * showInterstitial presents.
     */
    public static void loadAdxInterstitial(Activity activity) {
        if (interstitialAdIndex < adxInterstitialIds.size()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(
                    activity,
                    adxInterstitialIds.get(interstitialAdIndex),
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Log.e("Adx", adError.getMessage());
                            interstitialAd = null;
                            interstitialAdIndex = interstitialAdIndex + 1;
                            // Next id of the second network; the recursion ends when the index
                            // reaches the list size.
                            loadAdxInterstitial(activity);
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            Log.e("Adx", "onAdLoaded");
                            interstitialAd = ad;
                            interstitialAd.setFullScreenContentCallback(
                                    new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            Log.e("Adx", "The ad was dismissed.");
                                            interstitialAdIndex = 0;
                                            // Same wrap as the first network's dismiss handler: at
                                            // the last slot the cursor goes to -2 so the preload
                                            // restarts at slot 0.
                                            if (adConfig.getAds_priority_text().length() == interstitialPriorityIndex + 1) {
                                                interstitialPriorityIndex = -2;
                                            }
                                            advanceInterstitial(activity);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            Log.e("Adx", "The ad failed to show.");
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            interstitialAd = null;
                                            Log.e("Adx", "The ad was shown.");
                                        }
                                    });
                        }
                    });

        }else{
            interstitialAdIndex=0;
            advanceInterstitial(activity);
        }
    }

    /**
     * Requests a native ad for the id at nativeAdIndex from the first network, binds it into a
     * freshly inflated full native layout and places it in the container, replacing its content. A
     * failed request tries the next id; an exhausted list resets the index and moves to the next
     * slot. The container is only cleared once an ad has arrived, so a failure keeps whatever was
     * shown before.
     */
    public static void loadNative(Context context, LinearLayout frameLayout) {
        // Once the index equals the list size every id has failed, and control passes to the else
        // branch below.
        if(nativeAdIndex < nativeIds.size()) {
            AdLoader adLoader =
                    new AdLoader.Builder(context, nativeIds.get(nativeAdIndex))
                            .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                                @Override
                                public void onNativeAdLoaded(NativeAd nativeAd) {
                                    // Inflated without a parent; it is attached to the container
                                    // only after every asset has been bound.
                                    NativeAdView adView =
                                            (NativeAdView) ((LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.ad_native, null);
                                    adView.setMediaView(adView.findViewById(R.id.ad_media));
                                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                                    // Some assets are guaranteed to be in every NativeAd.
                                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                                    adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
                                    // These assets aren't guaranteed to be in every NativeAd, so it's important to
                                    // check before trying to display them.
                                    if (nativeAd.getBody() == null) {
                                        // INVISIBLE keeps the missing asset's space so the layout
                                        // does not shift; the icon is the one asset that uses GONE
                                        // and collapses instead.
                                        adView.getBodyView().setVisibility(View.INVISIBLE);
                                    } else {
                                        adView.getBodyView().setVisibility(View.VISIBLE);
                                        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                                    }
                                    if (nativeAd.getCallToAction() == null) {
                                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                                    } else {
                                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                                    }
                                    if (nativeAd.getIcon() == null) {
                                        adView.getIconView().setVisibility(View.GONE);
                                    } else {
                                        ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                                        adView.getIconView().setVisibility(View.VISIBLE);
                                    }
                                    if (nativeAd.getPrice() == null) {
                                        adView.getPriceView().setVisibility(View.INVISIBLE);
                                    } else {
                                        adView.getPriceView().setVisibility(View.VISIBLE);
                                        ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                                    }
                                    if (nativeAd.getStore() == null) {
                                        adView.getStoreView().setVisibility(View.INVISIBLE);
                                    } else {
                                        adView.getStoreView().setVisibility(View.VISIBLE);
                                        ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                                    }
                                    if (nativeAd.getStarRating() == null) {
                                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                                    } else {
                                        ((RatingBar) adView.getStarRatingView())
                                                .setRating(nativeAd.getStarRating().floatValue());
                                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                                    }
                                    if (nativeAd.getAdvertiser() == null) {
                                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                                    } else {
                                        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                                    }

                                    // setNativeAd associates the ad with the view and its
                                    // registered asset views, so it comes after all of them are
                                    // assigned and filled.
                                    adView.setNativeAd(nativeAd);
                                    frameLayout.removeAllViews();
                                    frameLayout.addView(adView);
                                    Log.e("Ad", "The ad native show.");
                                    nativeAdIndex =0;
                                    // A shown ad moves the native cursor on one slot so the next
                                    // showNativeAd call uses the following network; at the last
                                    // character (length 5, cursor 4) the -2 and then the +2 return
                                    // it to 0.
                                    if(adConfig.getAds_priority_text().length()==nativePriorityIndex+1){
                                        nativePriorityIndex = -2;
                                    }
                                    nativePriorityIndex+=2;
                                }
                            })
                            .withAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    Log.e("Ad", "The ad native failed.");
                                    // Next id of the same network; the recursion ends when the
                                    // index reaches the list size.
                                    nativeAdIndex = nativeAdIndex + 1;
                                    loadNative(context, frameLayout);
                                }
                            })
                            .withNativeAdOptions(new NativeAdOptions.Builder().build())
                            .build();
            // The request runs asynchronously; this method returns at once and the listeners above
            // continue the walk.
            adLoader.loadAd(new AdRequest.Builder().build());
        }else{
            nativeAdIndex =0 ;
            // All ids of this network failed: restart the id cursor and let advanceNative pick the
            // next slot or the fallback card.
            advanceNative(context, frameLayout);
        }
    }

    /**
     * Mirror of loadNative for the second network's ids, sharing nativeAdIndex and the native slot
     * cursor with it.
     */
    public static void loadAdxNative(Context context, LinearLayout frameLayout) {
        if(nativeAdIndex < adxNativeIds.size()) {
            AdLoader adLoader =
                    new AdLoader.Builder(context, adxNativeIds.get(nativeAdIndex))
                            .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                                @Override
                                public void onNativeAdLoaded(NativeAd nativeAd) {
                                    NativeAdView adView =
                                            (NativeAdView) ((LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.ad_native, null);
                                    adView.setMediaView(adView.findViewById(R.id.ad_media));
                                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                                    // Some assets are guaranteed to be in every NativeAd.
                                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                                    adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
                                    // These assets aren't guaranteed to be in every NativeAd, so it's important to
                                    // check before trying to display them.
                                    if (nativeAd.getBody() == null) {
                                        adView.getBodyView().setVisibility(View.INVISIBLE);
                                    } else {
                                        adView.getBodyView().setVisibility(View.VISIBLE);
                                        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                                    }
                                    if (nativeAd.getCallToAction() == null) {
                                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                                    } else {
                                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                                    }
                                    if (nativeAd.getIcon() == null) {
                                        adView.getIconView().setVisibility(View.GONE);
                                    } else {
                                        ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                                        adView.getIconView().setVisibility(View.VISIBLE);
                                    }
                                    if (nativeAd.getPrice() == null) {
                                        adView.getPriceView().setVisibility(View.INVISIBLE);
                                    } else {
                                        adView.getPriceView().setVisibility(View.VISIBLE);
                                        ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                                    }
                                    if (nativeAd.getStore() == null) {
                                        adView.getStoreView().setVisibility(View.INVISIBLE);
                                    } else {
                                        adView.getStoreView().setVisibility(View.VISIBLE);
                                        ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                                    }
                                    if (nativeAd.getStarRating() == null) {
                                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                                    } else {
                                        ((RatingBar) adView.getStarRatingView())
                                                .setRating(nativeAd.getStarRating().floatValue());
                                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                                    }
                                    if (nativeAd.getAdvertiser() == null) {
                                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                                    } else {
                                        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                                    }

                                    adView.setNativeAd(nativeAd);
                                    frameLayout.removeAllViews();
                                    frameLayout.addView(adView);
                                    Log.e("Adx", "The ad native show.");
                                    nativeAdIndex =0;
                                    // Same slot step as loadNative: onward one slot, or back to 0
                                    // from the last one.
                                    if(adConfig.getAds_priority_text().length()==nativePriorityIndex+1){
                                        nativePriorityIndex = -2;
                                    }
                                    nativePriorityIndex+=2;
                                }
                            })
                            .withAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    Log.e("Adx", "The ad native failed.");
                                    nativeAdIndex = nativeAdIndex + 1;
                                    loadAdxNative(context, frameLayout);
                                }
                            })
                            .withNativeAdOptions(new NativeAdOptions.Builder().build())
                            .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }else{
            nativeAdIndex =0 ;
            advanceNative(context, frameLayout);
        }
    }

    /**
     * Fallback used by showBannerAd when the first network has no banner ids: loads its native ids
     * into the compact layout. Success and exhaustion move the banner cursor, not the native one,
     * because this request fills a banner slot.
     */
    public static void loadSmallNative(Context context, LinearLayout frameLayout) {
        if(smallAdIndex < nativeIds.size()) {
            AdLoader adLoader =
                    new AdLoader.Builder(context, nativeIds.get(smallAdIndex))
                            .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                                @Override
                                public void onNativeAdLoaded(NativeAd nativeAd) {
                                    NativeAdView adView =
                                            (NativeAdView) ((LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.ad_native_small, null);
                                    // No media, price or store views are registered for the
                                    // compact layout, so those assets are never displayed here.
                                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                                    // Some assets are guaranteed to be in every NativeAd.
                                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                                    // These assets aren't guaranteed to be in every NativeAd, so it's important to
                                    // check before trying to display them.
                                    if (nativeAd.getBody() == null) {
                                        adView.getBodyView().setVisibility(View.INVISIBLE);
                                    } else {
                                        adView.getBodyView().setVisibility(View.VISIBLE);
                                        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                                    }
                                    if (nativeAd.getCallToAction() == null) {
                                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                                    } else {
                                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                                    }
                                    if (nativeAd.getIcon() == null) {
                                        adView.getIconView().setVisibility(View.GONE);
                                    } else {
                                        ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                                        adView.getIconView().setVisibility(View.VISIBLE);
                                    }

                                    if (nativeAd.getStarRating() == null) {
                                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                                    } else {
                                        ((RatingBar) adView.getStarRatingView())
                                                .setRating(nativeAd.getStarRating().floatValue());
                                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                                    }
                                    if (nativeAd.getAdvertiser() == null) {
                                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                                    } else {
                                        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                                    }

                                    adView.setNativeAd(nativeAd);
                                    frameLayout.removeAllViews();
                                    frameLayout.addView(adView);
                                    smallAdIndex =0;
                                    // Success advances the banner slot exactly as a loaded banner
                                    // would, wrapping from the last character to 0.
                                    if(adConfig.getAds_priority_text().length()==bannerPriorityIndex+1){
                                        bannerPriorityIndex = -2;
                                    }
                                    bannerPriorityIndex+=2;
                                }
                            })
                            .withAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    smallAdIndex = smallAdIndex + 1;
                                    // Next native id of the first network; the recursion ends when
                                    // smallAdIndex reaches the list size.
                                    loadSmallNative(context, frameLayout);
                                }
                            })
                            .withNativeAdOptions(new NativeAdOptions.Builder().build())
                            .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }else{
            smallAdIndex =0 ;
            // All native ids failed: restart the shared small-ad cursor and let advanceBanner
            // choose the next slot or the small app-list card.
            advanceBanner(context, frameLayout);
        }
    }

    /**
     * Same compact native fallback for the second network, used when it has native ids but no
     * banner ids.
     */
    public static void loadAdxSmallNative(Context context, LinearLayout frameLayout) {
        if(smallAdIndex < adxNativeIds.size()) {
            AdLoader adLoader =
                    new AdLoader.Builder(context, adxNativeIds.get(smallAdIndex))
                            .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                                @Override
                                public void onNativeAdLoaded(NativeAd nativeAd) {
                                    NativeAdView adView =
                                            (NativeAdView) ((LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.ad_native_small, null);
                                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                                    // Some assets are guaranteed to be in every NativeAd.
                                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                                    // These assets aren't guaranteed to be in every NativeAd, so it's important to
                                    // check before trying to display them.
                                    if (nativeAd.getBody() == null) {
                                        adView.getBodyView().setVisibility(View.INVISIBLE);
                                    } else {
                                        adView.getBodyView().setVisibility(View.VISIBLE);
                                        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                                    }
                                    if (nativeAd.getCallToAction() == null) {
                                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                                    } else {
                                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                                    }
                                    if (nativeAd.getIcon() == null) {
                                        adView.getIconView().setVisibility(View.GONE);
                                    } else {
                                        ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                                        adView.getIconView().setVisibility(View.VISIBLE);
                                    }

                                    if (nativeAd.getStarRating() == null) {
                                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                                    } else {
                                        ((RatingBar) adView.getStarRatingView())
                                                .setRating(nativeAd.getStarRating().floatValue());
                                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                                    }
                                    if (nativeAd.getAdvertiser() == null) {
                                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                                    } else {
                                        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                                    }

                                    adView.setNativeAd(nativeAd);
                                    frameLayout.removeAllViews();
                                    frameLayout.addView(adView);
                                    smallAdIndex =0;
                                    if(adConfig.getAds_priority_text().length()==bannerPriorityIndex+1){
                                        bannerPriorityIndex = -2;
                                    }
                                    bannerPriorityIndex+=2;
                                }
                            })
                            .withAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    smallAdIndex = smallAdIndex + 1;
                                    loadAdxSmallNative(context, frameLayout);
                                }
                            })
                            .withNativeAdOptions(new NativeAdOptions.Builder().build())
                            .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }else{
            smallAdIndex =0 ;
            advanceBanner(context, frameLayout);
        }
    }

    /**
     * Builds a standard-size banner view for the id at smallAdIndex from the first network and
     * requests it; the view enters the container only from onAdLoaded. A failed request builds a
     * new view for the next id, and an exhausted list hands over to advanceBanner.
     */
    public static void loadBanner(Context context, LinearLayout frameLayout) {
        if(smallAdIndex < bannerIds.size()) {
            AdView adView = new AdView(context);
            // Size and unit id must both be set before loadAd is called on the view.
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(bannerIds.get(smallAdIndex));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // The failed view is dropped; the next attempt creates its own AdView for the
                    // following id.
                    smallAdIndex = smallAdIndex + 1;
                    loadBanner(context, frameLayout);
                }

                @Override
                public void onAdLoaded() {
                    // The old content is removed only once a replacement has loaded, so a failed
                    // attempt leaves the previous ad visible. A banner it replaces is destroyed.
                    if (frameLayout.getChildAt(0) instanceof AdView) {
                        ((AdView) frameLayout.getChildAt(0)).destroy();
                    }
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                    smallAdIndex =0;
                    // Same cursor step as the native loaders: onward one banner slot, or back to 0
                    // from the last one.
                    if(adConfig.getAds_priority_text().length()==bannerPriorityIndex+1){
                        bannerPriorityIndex = -2;
                    }
                    bannerPriorityIndex+=2;
                }

                @Override
                public void onAdOpened() {
                }
            });
        }else{
            smallAdIndex =0 ;
            // All banner ids failed: restart the shared small-ad cursor and move to the next slot
            // rather than trying this network's native ids.
            advanceBanner(context, frameLayout);
        }
    }

    /**
     * Banner walk over the second network's ids, sharing smallAdIndex and the banner cursor with
     * loadBanner.
     */
    public static void loadAdxBanner(Context context, LinearLayout frameLayout) {
        if(smallAdIndex < adxBannerIds.size()) {
            AdView adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(adxBannerIds.get(smallAdIndex));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    smallAdIndex = smallAdIndex + 1;
                    loadAdxBanner(context, frameLayout);
                }

                @Override
                public void onAdLoaded() {
                    // As in loadBanner, a banner being replaced is destroyed before the container
                    // is cleared; a native or app-list card in the container is simply removed.
                    if (frameLayout.getChildAt(0) instanceof AdView) {
                        ((AdView) frameLayout.getChildAt(0)).destroy();
                    }
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                    smallAdIndex =0;
                    if(adConfig.getAds_priority_text().length()==bannerPriorityIndex+1){
                        bannerPriorityIndex = -2;
                    }
                    bannerPriorityIndex+=2;
                }

                @Override
                public void onAdOpened() {
                }
            });
        }else{
            smallAdIndex =0 ;
            advanceBanner(context, frameLayout);
        }
    }

    /**
     * Called at each point where an interstitial may appear. It acts only when adCounter is a
     * multiple of the rate: a ready ad is shown, a missing one sends control to retryInterstitial,
     * and a '1' or '3' slot shows nothing. The counter is then incremented whether or not an ad
     * appeared, so with rate 3 the calls at counts 0, 3 and 6 are showing points and the rest only
     * count. An ads priority other than "0" or "1" returns before counting.
     */
    public static void showInterstitial(Activity activity) {
        if (PrefsHelper.isNetworkAvailable(activity)) {
            try {
                if(adConfig.getAdsstatus()) {
                    if (adConfig.getAds_priority().equals("0")) {
                        // A rate that is not a number, or is 0, throws here; the catch below
                        // swallows it before the increment, so the counter stays where it is.
                        if (adCounter % Integer.parseInt(adConfig.getAdsrates()) == 0) {
                            if (isNormalPriority(adConfig.getAds_priority_text(), interstitialPriorityIndex)) {
                                // interstitialAd is not tied to a network, so a '0' slot can show
                                // an ad that was loaded from the second network, and the reverse.
                                if (interstitialAd == null) {
                                    Log.e("Ad", "The interstitial ad wasn't ready yet.");
                                    retryInterstitial(activity);
                                } else {
                                    interstitialAd.show(activity);
                                }
                            } else if (isSkipPriority(adConfig.getAds_priority_text(), interstitialPriorityIndex)) {

                            } else if (isAdxPriority(adConfig.getAds_priority_text(), interstitialPriorityIndex)) {
                                if (interstitialAd == null) {
                                    Log.e("Adx", "The interstitial ad wasn't ready yet.");
                                    retryInterstitial(activity);
                                } else {
                                    interstitialAd.show(activity);
                                }
                            } else if (isDisabledPriority(adConfig.getAds_priority_text(), interstitialPriorityIndex)) {

                            } else {
                                // Any character other than the four codes is treated like a
                                // missing ad and passed on to the next slot.
                                retryInterstitial(activity);
                            }
                        }
                    } else if (adConfig.getAds_priority().equals("1")) {
                        if (adCounter % Integer.parseInt(adConfig.getAdsrates()) == 0) {
                            if (isNormalPriority(adConfig.getAds_priority_text(), interstitialPriorityIndex)) {
                                if (interstitialAd == null) {
                                    Log.e("Ad", "The interstitial ad wasn't ready yet.");
                                    retryInterstitial(activity);
                                } else {
                                    interstitialAd.show(activity);
                                }
                            } else if (isSkipPriority(adConfig.getAds_priority_text(), interstitialPriorityIndex)) {

                            } else if (isAdxPriority(adConfig.getAds_priority_text(), interstitialPriorityIndex)) {
                                if (interstitialAd == null) {
                                    Log.e("Adx", "The interstitial ad wasn't ready yet.");
                                    retryInterstitial(activity);
                                } else {
                                    interstitialAd.show(activity);
                                }
                            } else if (isDisabledPriority(adConfig.getAds_priority_text(), interstitialPriorityIndex)) {

                            } else {
                                retryInterstitial(activity);
                            }
                        }
                    } else {
                        // Returning here skips the increment below, so the counter only moves
                        // under the two handled priority values.
                        return;
                    }
                    // Each nested showInterstitial reached through retryInterstitial also passes
                    // this line on its way back: with two '0' slots and no ad ready, the nested
                    // call and the outer call each increment, taking the counter from 0 to 2.
                    adCounter++;
                }
            }catch (Exception e){
            }
        }
    }

    /**
     * Shows a card for one entry of the configuration's own app list in the full native layout.
     * The list is shuffled in place and its first entry displayed, so each call may pick a
     * different app and the shared list's order changes for every reader. Icon and banner images
     * load through Glide; title and description keep the layout's own text when the entry leaves
     * them null, and the button reads "Install" unless an action text is given.
     */
    public static void showDevAppsNative(Context context, LinearLayout frameLayout) {
        if (PrefsHelper.isNetworkAvailable(context) ) {
            if(adConfig.getStatus()) {
                if(adConfig.getData()!=null){
                    if(adConfig.getData().size()>0) {
                        // Shuffling the shared list rather than a copy means showDevAppsSmall and
                        // later calls see the new order too.
                        Collections.shuffle(adConfig.getData());
                        // The container is passed only for layout parameters; attaching false
                        // leaves the attachment to the explicit addView below.
                        LinearLayout adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.devappsnative, frameLayout, false);
                        if(frameLayout!=null){
                            frameLayout.removeAllViews();
                        }
                        frameLayout.addView(adView);
                        final ImageView imageIcon = adView.findViewById(R.id.ad_app_icon);
                        ImageView imageBanner = adView.findViewById(R.id.ad_media);
                        TextView textTitle = adView.findViewById(R.id.ad_headline);
                        TextView textDescription = adView.findViewById(R.id.ad_body);
                        Button btAction = adView.findViewById(R.id.ad_call_to_action);

                        // Each image load has its own catch so a bad image link does not stop the
                        // text fields from being bound.
                        try {
                            Glide.with(context).asBitmap().load(adConfig.getData().get(0).getIcon_link()).centerCrop().into(imageIcon);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            Glide.with(context).asBitmap().load(adConfig.getData().get(0).getBanner_link()).centerCrop().into(imageBanner);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        if (adConfig.getData().get(0).getApplication_name() != null) {
                            textTitle.setText(adConfig.getData().get(0).getApplication_name());
                        }
                        if (adConfig.getData().get(0).getShortdescription() != null) {
                            textDescription.setText(adConfig.getData().get(0).getShortdescription());
                        }
                        // Default label used whenever the entry supplies no action text.
                        String actionText = "Install";
                        if (adConfig.getData().get(0).getActiontext() != null) {
                            actionText = adConfig.getData().get(0).getActiontext();
                        }
                        btAction.setText(actionText);
                        // Taken now: another card may shuffle the shared list before the tap.
                        final String appLink = adConfig.getData().get(0).getApplication_link();

                        btAction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // ACTION_VIEW lets whichever installed app handles the link
                                    // open it; when none can, the start throws
                                    // ActivityNotFoundException and the toast is shown.
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLink)));
                                } catch (ActivityNotFoundException anfe) {
                                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                                }
                            }


                        });
                    }
                }
            }
        }
    }

    /**
     * Compact form of the app-list card used for banner slots: the same shuffle and first-entry
     * pick, showing only icon, title, description and the action button.
     */
    public static void showDevAppsSmall(Context context, LinearLayout frameLayout) {
        if (PrefsHelper.isNetworkAvailable(context)) {
            if(adConfig.getStatus()) {
                if(adConfig.getData()!=null){
                    if(adConfig.getData().size()>0) {
                        // Shuffles the same shared list as the full-size card, so the two cards
                        // draw from one changing order.
                        Collections.shuffle(adConfig.getData());
                        LinearLayout adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.devappsnativesmall, frameLayout, false);
                        if(frameLayout!=null){
                            frameLayout.removeAllViews();
                        }
                        frameLayout.addView(adView);
                        final ImageView imageIcon = adView.findViewById(R.id.ad_app_icon);
                        TextView textTitle = adView.findViewById(R.id.ad_headline);
                        TextView textDescription = adView.findViewById(R.id.ad_body);
                        Button btAction = adView.findViewById(R.id.ad_call_to_action);

                        try {
                            Glide.with(context).asBitmap().load(adConfig.getData().get(0).getIcon_link()).centerCrop().into(imageIcon);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (adConfig.getData().get(0).getApplication_name() != null) {
                            textTitle.setText(adConfig.getData().get(0).getApplication_name());
                        }
                        if (adConfig.getData().get(0).getShortdescription() != null) {
                            textDescription.setText(adConfig.getData().get(0).getShortdescription());
                        }
                        String actionText = "Install";
                        if (adConfig.getData().get(0).getActiontext() != null) {
                            actionText = adConfig.getData().get(0).getActiontext();
                        }
                        // Default or configured action label, as in the full-size card.
                        btAction.setText(actionText);
                        // Taken now: another card may shuffle the shared list before the tap.
                        final String appLink = adConfig.getData().get(0).getApplication_link();

                        btAction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLink)));
                                } catch (ActivityNotFoundException anfe) {
                                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                                }
                            }


                        });
                    }
                }
            }
        }
    }


    /**
     * Downloads the ad configuration once per process: the request is skipped whenever adConfig is
     * already set, even by an earlier instance of this activity. The call runs asynchronously
     * through Retrofit, so the ad routines see a null adConfig until onResponse runs. On success
     * it publishes two links to PrefsHelper, fills the id lists and starts an interstitial preload
     * from slot 0; a failed or unsuccessful response leaves adConfig null, so the next creation of
     * this activity asks again.
     */
    public void fetchAdConfig() {
        if (PrefsHelper.isNetworkAvailable(this)) {
                try {
                    if (adConfig == null) {
                        // The base path comes from the application object, which onCreate assigns
                        // before calling this method.
                        ApiClient.getClient(myApplication.getServerPath()).create(ApiService.class).getDevAppsDataAll(PrefsHelper.devAppsUrl).enqueue(new Callback<AppDataResponse>() {
                            @Override
                            public void onResponse(Call<AppDataResponse> call, Response<AppDataResponse> response) {
                                // An unsuccessful status or an empty body leaves adConfig null,
                                // exactly like a network failure.
                                if (response.isSuccessful() && response.body() != null) {
                                    try {
                                        adConfig = response.body();
                                        // Copies two links from the configuration into PrefsHelper
                                        // statics, where other code can read them without this
                                        // object.
                                        PrefsHelper.acLink = adConfig.getAc_link();
                                        PrefsHelper.privacyLink = adConfig.getPrivacy_link();
                                        // Order matters: the id lists must be filled before the
                                        // preload, which would otherwise find them empty and walk
                                        // off the end of the priority string with nothing loaded.
                                        loadAdIds();
                                        interstitialPriorityIndex=0;
                                        tryInterstitial(AdsActivity.this);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<AppDataResponse> call, Throwable t) {
                            }
                        });
                    }
                }catch (NullPointerException e){
                    // Only a NullPointerException is caught here, such as one from myApplication
                    // being null; other exceptions from building the request reach the caller.
                    e.printStackTrace();
                }
            }
    }

    /**
     * Assigns the application object before fetchAdConfig, which reads the server path from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApplication=(Myapplication)AdsActivity.this.getApplication();
        fetchAdConfig();
    }

    /**
     * Adds nothing to the platform's resume handling; no ad is reloaded when this screen returns
     * to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }
}
