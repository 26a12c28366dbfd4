/*
 * Checks the home screen's start-up work against the config in AdsActivity.adConfig: fetching it,
 * asking for contacts access, filling the native ad area, and showing or hiding the more-apps
 * button, the update dialog and the rate dialog. Tests either wait for the fetched config with
 * awaitConfig or set one before the activity is built, since the screen reads it during setup.
 * Dialogs are found through ShadowDialog's latest dialog.
 */
package cynovik.writesmsbyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import cynovik.writesmsbyvoice.activities.HomeActivity;
import cynovik.writesmsbyvoice.moreccan.AdsActivity;
import cynovik.writesmsbyvoice.moreccan.PrefsHelper;
import network.AppDataResponse;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppTestSupport {

    @Test
    public void startFetchesConfigAsksForContactsAndFillsNativeArea() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        awaitConfig();

        // These static values are read only after awaitConfig, because the fetched config supplies
        // them.
        assertEquals("0,2", AdsActivity.adConfig.getAds_priority_text());
        assertEquals("https://example.com/privacy", PrefsHelper.privacyLink);
        assertEquals("https://example.com/account", PrefsHelper.acLink);
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_CONTACTS));
        // A denial asks again only while the system may still ask, not after "don't ask again".
        Object asked = shadowOf(home).getLastRequestedPermission();
        String[] contacts = {Manifest.permission.READ_CONTACTS};
        home.onRequestPermissionsResult(100, contacts, new int[]{PackageManager.PERMISSION_DENIED});
        // With no rationale to show, the denial starts no new request, so the last recorded
        // request is still the same object.
        assertSame(asked, shadowOf(home).getLastRequestedPermission());
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        home.onRequestPermissionsResult(100, contacts, new int[]{PackageManager.PERMISSION_DENIED});
        // Once the rationale flag is true, a second denial requests again and records a new
        // request object.
        assertNotSame(asked, shadowOf(home).getLastRequestedPermission());

        // Back on the home screen, with the config in hand: the app-ad button and a native ad,
        // the main network's empty id failing before its well-formed one loads.
        controller.pause().resume();
        // The native ad arrives from a task posted to the main looper after resume returns, so the
        // test polls rather than checking at once.
        await(() -> ((LinearLayout) home.findViewById(R.id.ll_ad_container)).getChildCount() > 0);
        assertTrue(((LinearLayout) home.findViewById(R.id.ll_ad_container)).getChildAt(0) instanceof NativeAdView);
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnappad).getVisibility());
    }

    @Test
    public void moreAppsButtonNeedsStatusTrueAndApps() throws Exception {
        // Each case sets its config before the activity is built, because the button's visibility
        // is decided during setup.
        AdsActivity.adConfig = keptConfig();
        // Status false alone hides the button.
        AdsActivity.adConfig.setStatus(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.btnappad).getVisibility());

        AdsActivity.adConfig = keptConfig();
        // An empty app list also hides it, with status left as the kept config has it.
        AdsActivity.adConfig.getData().clear();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.btnappad).getVisibility());
    }

    /**
     * Set by startWithUpdateConfig so a test can read which activity a dialog button started.
     */
    private HomeActivity home;

    private Dialog startWithUpdateConfig(String showdialog, String isApplink, String redirect, String version) throws Exception {
        AppDataResponse config = keptConfig();
        config.setShowdialog(showdialog);
        config.setIs_applink(isApplink);
        config.setRedirect_app_link(redirect);
        config.setApp_version(version);
        AdsActivity.adConfig = config;
        // Clearing the recorded dialogs makes getLatestDialog return null when this start shows no
        // dialog, instead of a dialog left from an earlier start.
        ShadowDialog.reset();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateDialogFollowsConfig() throws Exception {
        // "no" suppresses the dialog even for version 20. With "yes", version 12 shows none while
        // 13 does, so only a version above the app's own opens it.
        assertNull(startWithUpdateConfig("no", "no", "", "20"));
        assertNull(startWithUpdateConfig("yes", "no", "", "12"));

        // A newer version: update opens the store page of this app, later closes.
        Dialog dialog = startWithUpdateConfig("yes", "no", "", "13");
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.txtDislike).getVisibility());
        dialog.findViewById(R.id.txtRate5Star).performClick();
        assertEquals("market://details?id=cynovik.writesmsbyvoice", shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        // A redirect: no way out but the link, whatever the version.
        dialog = startWithUpdateConfig("yes", "yes", "https://example.com/new-app", "1");
        // With is_applink "yes" the second button is hidden, and version 1 still shows the dialog.
        assertEquals(View.GONE, dialog.findViewById(R.id.txtDislike).getVisibility());
        dialog.findViewById(R.id.txtRate5Star).performClick();
        assertEquals("https://example.com/new-app", shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backShowsRateDialogOnce() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first back press only shows the rate dialog and leaves the activity running.
        home.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertFalse(home.isFinishing());

        rate.findViewById(R.id.txtRate5Star).performClick();
        assertEquals("market://details?id=cynovik.writesmsbyvoice", shadowOf(home).getNextStartedActivity().getDataString());
        // Rating stores isRatingDone in MyPref, after which the second back press finishes the
        // activity.
        assertTrue(home.getSharedPreferences("MyPref", 0).getBoolean("isRatingDone", false));
        assertFalse(rate.isShowing());

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void dislikeClosesTheApp() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onBackPressed();
        // Dislike finishes the activity straight from the rate dialog, with no second back press.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDislike).performClick();
        assertTrue(home.isFinishing());
    }
}
