/*
 * Exercises the two emoticon list screens: the home screen's text-repeat entry opens a menu whose
 * two buttons each open one list. Each list is a RecyclerView whose adapter count shows what the
 * search field lets through. open checks the intent that click returns and builds its target, and
 * rows reads the current adapter count.
 */
package cynovik.writesmsbyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cynovik.writesmsbyvoice.TextRepeat.ASCIIBEmoticonsActivity;
import cynovik.writesmsbyvoice.TextRepeat.ASCIIEmoticonsActivity;
import cynovik.writesmsbyvoice.TextRepeat.activity.HomeFragment;
import cynovik.writesmsbyvoice.activities.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class EmoticonsTest extends AppTestSupport {

    private static <T extends Activity> T open(Activity from, int control, Class<T> type) {
        Intent intent = click(from, control);
        // Without this check, buildActivity would build the expected type whatever screen the
        // control really started.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling the main looper lets posted work, such as the list's layout, finish before the
        // caller reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int rows(Activity list) {
        return ((RecyclerView) list.findViewById(R.id.ascii_recycler)).getAdapter().getItemCount();
    }

    @Test
    public void textRepeatOpensBothListsAndATapCopies() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment menu = open(home, R.id.textrepeat, HomeFragment.class);

        ASCIIEmoticonsActivity emoticons = open(menu, R.id.ascii_emoticons, ASCIIEmoticonsActivity.class);
        // 51 is the full emoticon list, the same count the filter test treats as unfiltered.
        assertEquals(51, rows(emoticons));
        // A null latest dialog would fail here, so some dialog has been shown by now, and it must
        // be closed once the list is up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = emoticons.findViewById(R.id.ascii_recycler);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Happy 7", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The tap copies the row's emoticon, not its title.
        row.performClick();
        ClipboardManager clipboard = (ClipboardManager) emoticons.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("\u2282\u25c9\u203f\u25c9\u3064", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The same menu instance opens the second list.
        ASCIIBEmoticonsActivity numbered = open(menu, R.id.ascii_bemoticons, ASCIIBEmoticonsActivity.class);
        assertEquals(21, rows(numbered));
    }

    @Test
    public void filterStartsAtTwoCharactersAndAnEmptyFieldRestoresAll() {
        ASCIIEmoticonsActivity emoticons = Robolectric.buildActivity(ASCIIEmoticonsActivity.class).setup().get();
        EditText search = emoticons.findViewById(R.id.ascii_searchET);
        search.setText("h");
        assertEquals(51, rows(emoticons));
        search.setText("ha");
        assertEquals(22, rows(emoticons));
        // Going back to one character keeps the 22 rows that "ha" matched. Filtering only runs
        // from two characters, and only an empty field restores all 51.
        search.setText("h");
        assertEquals(22, rows(emoticons));
        search.setText("");
        assertEquals(51, rows(emoticons));

        ASCIIBEmoticonsActivity numbered = Robolectric.buildActivity(ASCIIBEmoticonsActivity.class).setup().get();
        ((EditText) numbered.findViewById(R.id.ascii_searchET)).setText("12");
        assertEquals(1, rows(numbered));
    }
}
