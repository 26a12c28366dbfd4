/*
 * Tests the dictation screen opened by the home screen's ivinbox button. Speech results are
 * appended to an edit field, and buttons delete, clear, copy and share that text, with share
 * opening a panel of targets. openFromHome saves hi-IN as the language before each test, and
 * dictate fakes the recognizer by returning a result to the request the screen started.
 */
package cynovik.writesmsbyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import cynovik.writesmsbyvoice.activities.HomeActivity;
import cynovik.writesmsbyvoice.activities.VoicetoText;

@RunWith(RobolectricTestRunner.class)
public class VoicetoTextTest extends AppTestSupport {

    private VoicetoText voice;
    private EditText text;

    @Before
    public void openFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The language is saved under langval in MyPref before the click, so the voice screen
        // should send hi-IN.
        home.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("langval", "hi-IN").apply();
        Intent opened = click(home, R.id.ivinbox);
        assertEquals(VoicetoText.class.getName(), opened.getComponent().getClassName());
        voice = Robolectric.buildActivity(VoicetoText.class, opened).setup().get();
        text = voice.findViewById(R.id.entertext);
    }

    private void dictate(String... results) {
        voice.findViewById(R.id.textvoice).performClick();
        Intent request = shadowOf(voice).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        assertEquals("hi-IN", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // Robolectric starts no recognizer, so its answer is delivered by hand with the results as
        // EXTRA_RESULTS.
        shadowOf(voice).receiveResult(request, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(results))));
    }

    @Test
    public void dictationAppendsTheFirstResultInTheSavedLanguage() {
        dictate("hello", "hollow");
        dictate("world");
        // Only the first result is used, and each is appended after a space: "hello" and then
        // "world" give " hello world", while "hollow" is dropped.
        assertEquals(" hello world", text.getText().toString());
        // After each append the cursor is moved to the end.
        assertEquals(text.length(), text.getSelectionEnd());

        // A cancelled recognition leaves the text as it was.
        voice.findViewById(R.id.textvoice).performClick();
        // A cancelled result with null data must not change the text or throw.
        shadowOf(voice).receiveResult(shadowOf(voice).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(" hello world", text.getText().toString());
    }

    @Test
    public void editControls() {
        text.setText("abc");
        // With the cursor at 2 in "abc", clear_msg deletes the character before it, "b", giving
        // "ac". At 0 there is nothing before the cursor, so the text stays.
        text.setSelection(2);
        voice.findViewById(R.id.clear_msg).performClick();
        assertEquals("ac", text.getText().toString());
        text.setSelection(0);
        voice.findViewById(R.id.clear_msg).performClick();
        assertEquals("ac", text.getText().toString());

        // clear drops the last character even with the cursor at 0, so "ac" becomes "a".
        voice.findViewById(R.id.clear).performClick();
        assertEquals("a", text.getText().toString());
        voice.findViewById(R.id.clearall).performClick();
        assertEquals("", text.getText().toString());
        // On empty text, clear leaves it empty rather than failing.
        voice.findViewById(R.id.clear).performClick();
        assertEquals("", text.getText().toString());

        text.setText("xyz");
        // delete_msg empties the whole text, as clearall does.
        voice.findViewById(R.id.delete_msg).performClick();
        assertEquals("", text.getText().toString());
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        text.setText("copy me");
        voice.findViewById(R.id.copy_msg).performClick();
        ClipboardManager clipboard = (ClipboardManager) voice.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareBranches() {
        View panel = voice.findViewById(R.id.llshare);
        voice.findViewById(R.id.share_msg).performClick();
        // Empty text gives only a toast, with a lowercase t, and the panel stays hidden.
        assertEquals("Enter Your text", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, panel.getVisibility());

        text.setText("hi there");
        voice.findViewById(R.id.share_msg).performClick();
        // With text present, share_msg toggles the panel: this press opens it, and the later one
        // closes it.
        assertEquals(View.VISIBLE, panel.getVisibility());

        voice.findViewById(R.id.share_whatsapp).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
        // WhatsApp is not installed, so a toast appears and no activity is started.
        assertNull(shadowOf(voice).getNextStartedActivity());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Once the Facebook package is installed, the share goes straight to it, with the package
        // set on the SEND intent.
        shadowOf(voice.getPackageManager()).installPackage(facebook);
        voice.findViewById(R.id.share_facebook).performClick();
        Intent sent = shadowOf(voice).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.facebook.katana", sent.getPackage());
        assertEquals("hi there", sent.getStringExtra(Intent.EXTRA_TEXT));

        voice.findViewById(R.id.share_more).performClick();
        Intent chooser = shadowOf(voice).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("hi there", shared.getStringExtra(Intent.EXTRA_TEXT));

        voice.findViewById(R.id.share_msg).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        text.setText("");
        // share_more checks for empty text itself, and its toast has a capital T, unlike
        // share_msg's.
        voice.findViewById(R.id.share_more).performClick();
        assertEquals("Enter Your Text", ShadowToast.getTextOfLatestToast());
    }
}
