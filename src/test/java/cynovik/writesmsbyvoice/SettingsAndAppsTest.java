/*
 * Follows two paths out of the home screen. The settings screen has a language spinner and link
 * rows, and the more-apps screen lists the apps the config carries. Both tests await the config
 * first, because the links, the app list and the more-apps button depend on it.
 */
package cynovik.writesmsbyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cynovik.writesmsbyvoice.activities.HomeActivity;
import cynovik.writesmsbyvoice.activities.VoicetoText;
import cynovik.writesmsbyvoice.moreccan.AppsScreen;
import cynovik.writesmsbyvoice.moreccan.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndAppsTest extends AppTestSupport {

    @Test
    public void languagePickedInSettingsIsTheOneVoiceSendsAndLinksOpen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        awaitConfig();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, click(home, R.id.btnsettings)).setup().get();
        Spinner language = settings.findViewById(R.id.sp_language);
        assertEquals("en-US", language.getSelectedItem());

        // Index 3 of the spinner's list is hi-IN, the value the voice screen later sends.
        language.setSelection(3);
        // Robolectric delivers the spinner's selection callback on the main looper, so idling lets
        // the choice take effect before the voice screen opens.
        shadowOf(Looper.getMainLooper()).idle();
        VoicetoText voice = Robolectric.buildActivity(VoicetoText.class, click(home, R.id.ivinbox)).setup().get();
        voice.findViewById(R.id.textvoice).performClick();
        assertEquals("hi-IN", shadowOf(voice).getNextStartedActivity().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        Intent privacy = click(settings, R.id.tv_privacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://example.com/privacy", privacy.getDataString());
        assertEquals("https://example.com/account", click(settings, R.id.tv_account).getDataString());
    }

    @Test
    public void moreAppsListsTheConfigAppsAndATapOpensItsLink() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        awaitConfig();
        // Pausing and resuming lets the home screen redo its resume work now that the config is
        // present, which the more-apps button needs before click can open AppsScreen.
        controller.pause().resume();
        AppsScreen apps = Robolectric.buildActivity(AppsScreen.class, click(controller.get(), R.id.btnappad)).setup().get();
        RecyclerView list = apps.findViewById(R.id.rv_apps);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());

        // Rows are found by headline, not by position, so the test holds whatever order the
        // adapter uses.
        View photoFrames = null;
        for (int i = 0; i < 2; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.ad_headline)).getText().toString().equals("Photo Frames")) {
                photoFrames = row;
            }
        }
        assertEquals("Install", ((TextView) photoFrames.findViewById(R.id.ad_call_to_action)).getText().toString());
        ImageView icon = photoFrames.findViewById(R.id.ad_app_icon);
        // The icon is set asynchronously, so the test waits until a drawable is present.
        await(() -> icon.getDrawable() != null);

        photoFrames.findViewById(R.id.ad_call_to_action).performClick();
        assertEquals("market://details?id=example.photoframes", shadowOf(apps).getNextStartedActivity().getDataString());
    }
}
