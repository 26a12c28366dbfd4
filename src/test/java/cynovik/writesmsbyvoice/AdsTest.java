/*
 * Robolectric tests of AdsActivity's static ad logic. They cover the id lists loaded from the
 * config, how priority codes are read, the native, banner and developer-app cards placed in a
 * container, and the interstitial preload, rate counter and slot rotation. Each test starts from
 * the state AppTestSupport clears and sets only the config and id lists it needs. It then idles
 * the main looper, or waits, so that ad callbacks run before its assertions. Most state is read
 * through public statics; the preloaded interstitial is read through reflection.
 */
package cynovik.writesmsbyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import cynovik.writesmsbyvoice.activities.HomeActivity;
import cynovik.writesmsbyvoice.moreccan.AdsActivity;
import network.AppDataResponse;
import network.AppDetail;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTestSupport {

    /**
     * An ad unit id that the tests use wherever an ad is expected to load, in contrast to the
     * empty and "broken" ids that are expected to fail.
     */
    private static final String GOOD = "ca-app-pub-1000000000000001/1000000009";

    /**
     * Reads a private static field of AdsActivity by name; a missing field becomes an
     * IllegalStateException, so the test fails and reports the cause.
     */
    private static Object adState(String name) {
        try {
            Field field = AdsActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The kept config with the given slot codes and its id lists left to the test. */
    private static Activity withConfig(String priorityText) throws Exception {
        AppDataResponse config = keptConfig();
        config.setAds_priority_text(priorityText);
        AdsActivity.adConfig = config;
        // A bare Activity, taken through its lifecycle, hosts the views without running any app
        // screen's onCreate.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static View shown(LinearLayout container) {
        // Idling first runs pending main-thread callbacks, so a view that an ad callback adds is
        // already in the container; null means nothing was shown.
        shadowOf(Looper.getMainLooper()).idle();
        return container.getChildCount() == 0 ? null : container.getChildAt(0);
    }

    @Test
    public void navigationShowsThePreloadedInterstitialAndShayariScreensGetBanners() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home's creation starts the config fetch; the test waits for the ids, then for the first
        // interstitial to be preloaded.
        awaitConfig();
        await(() -> adState("interstitialAd") != null);

        // Tapping settings is a navigation, which adds one to adCounter and shows the ad preloaded
        // above.
        home.findViewById(R.id.btnsettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AdsActivity.adCounter);
        // Dismissed, so the next slot (Adx) is preloaded.
        assertEquals(2, AdsActivity.interstitialPriorityIndex);
        // Waits for the next slot's preload before another screen is built.
        await(() -> adState("interstitialAd") != null);

        ShayariLanguageActivity shayari = Robolectric.buildActivity(ShayariLanguageActivity.class).setup().get();
        // The shayari screen's ad container gets a banner AdView as its first child.
        assertTrue(shown(shayari.findViewById(R.id.ll_ad_container)) instanceof AdView);
    }

    @Test
    public void loadAdIdsFillsMainFromEntryZeroAndAdxFromEntryTwo() throws Exception {
        AdsActivity.adConfig = keptConfig();
        // With the kept config, the main lists are filled from adsdetails entry 0 and the Adx
        // lists from entry 2.
        AdsActivity.loadAdIds();
        // Empty ids from the config are kept in place, not filtered, so the native list holds two
        // entries with the empty one first.
        assertEquals(Arrays.asList("", "ca-app-pub-1000000000000001/1000000002"), AdsActivity.nativeIds);
        assertEquals(1, AdsActivity.bannerIds.size());
        assertEquals(1, AdsActivity.interstitialIds.size());
        assertEquals(Arrays.asList("ca-app-pub-2000000000000002/2000000003"), AdsActivity.adxInterstitialIds);
        // The kept config has no rewarded id, so that list stays empty.
        assertTrue(AdsActivity.rewardedIds.isEmpty());

        // An unapproved main group empties the main lists.
        AdsActivity.adConfig.getAdsdetails().get(0).setIs_approve("0");
        // Reloading clears the earlier lists instead of keeping them.
        AdsActivity.loadAdIds();
        assertTrue(AdsActivity.nativeIds.isEmpty());
        assertTrue(AdsActivity.bannerIds.isEmpty());

        // With ads off, the lists stay as they are.
        AdsActivity.adConfig = keptConfig();
        AdsActivity.adConfig.setAdsstatus(false);
        AdsActivity.loadAdIds();
        // The lists were already empty after the unapproved load, so an empty list here shows that
        // entry 0 was not read again.
        assertTrue(AdsActivity.nativeIds.isEmpty());
    }

    @Test
    public void priorityCodesAreReadAtEvenPositions() {
        // Codes are comma-separated single digits, so slot n's code sits at character 2n: here '0'
        // normal at 0, '2' Adx at 2, '1' skip at 4 and '3' disabled at 6.
        String text = "0,2,1,3";
        assertTrue(AdsActivity.isNormalPriority(text, 0));
        assertTrue(AdsActivity.isAdxPriority(text, 2));
        assertTrue(AdsActivity.isSkipPriority(text, 4));
        assertTrue(AdsActivity.isDisabledPriority(text, 6));
        // Each check matches only its own digit; position 2 holds '2', which is Adx and not
        // normal.
        assertFalse(AdsActivity.isNormalPriority(text, 2));
        assertFalse(AdsActivity.isAdxPriority(text, 0));
    }

    @Test
    public void homeNativeAreaRotatesSlotsAndWrapsToTheConfigApps() throws Exception {
        AdsActivity.adConfig = keptConfig();
        // The main slot gets an id that loads and the Adx slot one that fails.
        AdsActivity.nativeIds.add(GOOD);
        AdsActivity.adxNativeIds.add("broken");
        // Creating the home screen already fills its ad container with a native ad from slot 0.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LinearLayout container = home.findViewById(R.id.ll_ad_container);
        assertTrue(shown(container) instanceof NativeAdView);

        // Slot 2 (Adx) fails, past the last slot come the config's own apps.
        AdsActivity.showNativeAd(home, container);
        View own = shown(container);
        assertNotNull(own.findViewById(R.id.ad_media));
        ImageView banner = own.findViewById(R.id.ad_media);
        // The config-app card's ad_media picture loads asynchronously, so the test waits until it
        // has a drawable.
        await(() -> banner.getDrawable() != null);

        // One more call wraps the rotation back to slot 0, whose id loads again as a native ad.
        AdsActivity.showNativeAd(home, container);
        assertTrue(shown(container) instanceof NativeAdView);
    }

    @Test
    public void skipAndDisabledSlotsShowNothingAndUnknownCodesMoveOn() throws Exception {
        // Priority text "1" makes slot 0 a skip slot.
        Activity activity = withConfig("1");
        AdsActivity.nativeIds.add(GOOD);
        LinearLayout container = new LinearLayout(activity);
        AdsActivity.showNativeAd(activity, container);
        // A skip slot leaves the container empty even though a native id is present.
        assertEquals(null, shown(container));

        AdsActivity.adConfig.setAds_priority_text("3");
        AdsActivity.showBannerAd(activity, container);
        // A disabled slot, code 3, also leaves a banner container empty.
        assertEquals(null, shown(container));

        AdsActivity.adConfig.setAds_priority_text("9");
        // An unknown code such as 9 does not end the chain: a card with an ad_headline view still
        // reaches the container.
        AdsActivity.showBannerAd(activity, container);
        assertNotNull(shown(container).findViewById(R.id.ad_headline));
    }

    @Test
    public void bannerFallsThroughFailingIdsAndSlotsToTheConfigApps() throws Exception {
        // Slot 0 is normal and slot 1 is Adx.
        Activity activity = withConfig("0,2");
        // Both main banner ids fail, one empty and one unloadable, and the Adx slot has only an
        // empty native id, so every ad source fails.
        AdsActivity.bannerIds.addAll(Arrays.asList("", "ca-app-pub-1/broken"));
        AdsActivity.adxNativeIds.add("");
        LinearLayout container = new LinearLayout(activity);
        AdsActivity.showBannerAd(activity, container);
        View own = shown(container);
        assertFalse(own instanceof AdView);
        // The final fallback is a config-app card showing one of the kept config's app names;
        // which one depends on a shuffle, so either name is accepted.
        assertTrue(Arrays.asList("Daily Notes", "Photo Frames").contains(
                ((android.widget.TextView) own.findViewById(R.id.ad_headline)).getText().toString()));

        // Without banner ids a slot shows its native ids in the small layout.
        AdsActivity.bannerIds.clear();
        AdsActivity.nativeIds.add(GOOD);
        AdsActivity.showBannerAd(activity, container);
        // Slot 0 now has no banner ids but a native id that loads, so the banner container gets a
        // NativeAdView.
        assertTrue(shown(container) instanceof NativeAdView);
    }

    @Test
    public void devAppCardsOpenTheAppTheyShow() throws Exception {
        Activity activity = withConfig("0,2");
        LinearLayout full = new LinearLayout(activity);
        LinearLayout small = new LinearLayout(activity);
        // Both card kinds draw from the same config app list.
        AdsActivity.showDevAppsNative(activity, full);
        AdsActivity.showDevAppsSmall(activity, small);
        List<AppDetail> apps = AdsActivity.adConfig.getData();
        for (LinearLayout card : Arrays.asList(full, small)) {
            String name = ((TextView) card.findViewById(R.id.ad_headline)).getText().toString();
            // Another card's shuffle puts a different app first in the shared list.
            apps.sort(Comparator.comparing(app -> app.getApplication_name().equals(name)));
            card.findViewById(R.id.ad_call_to_action).performClick();
            // The button must start a view intent whose data is that app's link.
            assertEquals(apps.get(apps.size() - 1).getApplication_link(), shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void interstitialWaterfallRateCounterAndRotation() throws Exception {
        Activity activity = withConfig("0,2");
        // Slot 0 holds an empty id followed by one that loads, so the waterfall steps past the
        // empty id; the Adx slot has an id that loads.
        AdsActivity.interstitialIds.addAll(Arrays.asList("", GOOD));
        AdsActivity.adxInterstitialIds.add(GOOD);
        // tryInterstitial preloads into the private interstitialAd field, which is read here
        // through reflection.
        AdsActivity.tryInterstitial(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(adState("interstitialAd"));

        // adsrates "2": the counter waits at a multiple, and only then is an ad shown.
        AdsActivity.adCounter = 1;
        // From 1 the counter goes to 2; a second call at 2, a multiple of the rate, leaves it at
        // 2.
        AdsActivity.incrementAdCounter();
        assertEquals(2, AdsActivity.adCounter);
        AdsActivity.incrementAdCounter();
        assertEquals(2, AdsActivity.adCounter);
        AdsActivity.adCounter = 1;
        // At 1, not a multiple of 2, no ad is shown: the slot index stays 0 and only the counter
        // moves to 2.
        AdsActivity.showInterstitial(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, AdsActivity.interstitialPriorityIndex);
        assertEquals(2, AdsActivity.adCounter);

        // At 2 the preloaded slot 0 ad is shown and dismissed, the counter moves to 3, and the
        // rotation moves to position 2, the Adx slot.
        AdsActivity.showInterstitial(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, AdsActivity.adCounter);
        assertEquals(2, AdsActivity.interstitialPriorityIndex);

        // The last slot's ad, once dismissed, sends the rotation back to the first slot, which
        // preloads again.
        AdsActivity.adCounter = 4;
        // 4 is a multiple of 2, so the Adx slot's preloaded ad is shown now.
        AdsActivity.showInterstitial(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, AdsActivity.interstitialPriorityIndex);
        assertNotNull(adState("interstitialAd"));

        // A rate that is not a number leaves the counter alone.
        AdsActivity.adConfig.setAdsrates("0");
        AdsActivity.adCounter = 5;
        AdsActivity.incrementAdCounter();
        // The counter stays at 5 rather than advancing.
        assertEquals(5, AdsActivity.adCounter);
    }
}
