/*
 * Walks the shayari picker from end to end. CreateShayari starts a language list, which starts a
 * category list, which starts a shayari list, each for a result with code 102. The pick travels
 * back level by level into the editor and is then shared. Robolectric does not chain these results
 * itself, so next builds each started activity from its recorded request and relay hands each
 * finished result back. The other tests read DbHelper directly, open ShayariActivity for a named
 * category and check the extras a language tap sends.
 */
package cynovik.writesmsbyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import cynovik.writesmsbyvoice.activities.CreateShayari;
import cynovik.writesmsbyvoice.activities.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class ShayariTest extends AppTestSupport {

    /** Taps a card, which reports the tap when its click animation ends. */
    private static void tap(RecyclerView list, int position) {
        // Idling first lets the RecyclerView lay out, since findViewHolderForAdapterPosition can
        // give null before layout.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // 300 ms of looper time lets the click animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static String text(RecyclerView list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * The request intent from the latest next call, kept because relay must pass back the exact
     * intent the starter sent. Each next call overwrites it.
     */
    private Intent lastRequest;

    /** Starts the activity that the given one started for a result with request code 102. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        assertEquals(102, request.requestCode);
        lastRequest = request.intent;
        return Robolectric.buildActivity(type, request.intent).setup().get();
    }

    /** Hands the result of a finished activity back to the one that started it. */
    private static void relay(Activity from, Intent request, Activity to) {
        assertTrue(from.isFinishing());
        // Robolectric matches the result to the pending request by this same intent, which
        // recovers its request code.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void pickedShayariReachesCreateShayariThroughEveryLevelAndIsShared() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CreateShayari create = Robolectric.buildActivity(CreateShayari.class, click(home, R.id.ivoutbox)).setup().get();

        create.findViewById(R.id.btn_pick).performClick();
        ShayariLanguageActivity languages = next(create, ShayariLanguageActivity.class);
        // Saved here because the next call below overwrites lastRequest.
        Intent languagesRequest = lastRequest;
        RecyclerView languageList = languages.findViewById(R.id.rv_shayari_language);
        assertEquals("ENGLISH", text(languageList, 0, R.id.categoriestext));
        assertEquals("HINDI", text(languageList, 1, R.id.categoriestext));

        tap(languageList, 0);
        ShayariCatagoryActivity categories = next(languages, ShayariCatagoryActivity.class);
        Intent categoriesRequest = lastRequest;
        RecyclerView categoryList = categories.findViewById(R.id.rv_shayari_category);
        // Row 1 is Love, after Favourite at row 0, and its count of 3 matches the three shayari
        // listed below.
        assertEquals("Love", text(categoryList, 1, R.id.text));
        assertEquals("3", text(categoryList, 1, R.id.count));

        tap(categoryList, 1);
        ShayariActivity shayari = next(categories, ShayariActivity.class);
        RecyclerView shayariList = shayari.findViewById(R.id.rv_shayari);
        assertEquals(3, shayariList.getAdapter().getItemCount());
        String picked = text(shayariList, 1, R.id.text);
        tap(shayariList, 1);

        // Each level hands the pick up under "status" and closes.
        relay(shayari, lastRequest, categories);
        // Results are relayed innermost first, because each level finishes only after it has
        // received the result from the level below, and relay asserts that it has finished.
        relay(categories, categoriesRequest, languages);
        relay(languages, languagesRequest, create);
        assertEquals(picked, ((EditText) create.findViewById(R.id.et_shayari)).getText().toString());

        create.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(create).getNextStartedActivity();
        // Share wraps an ACTION_SEND intent in a chooser, where it is found under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(picked, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void dbHelperReadsLanguagesCategoriesShayariAndFavourites() {
        DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
        // getLanguages gives the table names in this order, one _cat table and one _status table
        // per language.
        assertEquals(Arrays.asList("english_cat", "english_status", "hindi_cat", "hindi_status"), db.getLanguages());

        ArrayList<ShayariCategory> categories = db.getCategories("english_cat");
        assertEquals("Favourite", categories.get(0).getName());
        assertEquals("Love", categories.get(1).getName());
        // Favourite comes first, and Love's count of 3 agrees with the three rows
        // getShayariByCategory returns next.
        assertEquals(3, categories.get(1).getCount());

        ArrayList<ShayariItem> love = db.getShayariByCategory("english_status", String.valueOf(categories.get(1).getCategoryId()));
        assertEquals(3, love.size());
        // The category at index 3 has no rows, and the result is an empty list rather than null.
        assertTrue(db.getShayariByCategory("english_status", String.valueOf(categories.get(3).getCategoryId())).isEmpty());

        ArrayList<ShayariItem> favourites = db.getFavourites("hindi_status");
        // Favourites are read from a status table, and every one has flag set to true.
        assertEquals(2, favourites.size());
        for (ShayariItem item : favourites) {
            assertTrue(item.flag);
        }
    }

    @Test
    public void languagesPairTheirStatusAndCategoryTables() {
        ShayariLanguageActivity languages = Robolectric.buildActivity(ShayariLanguageActivity.class).setup().get();
        RecyclerView languageList = languages.findViewById(R.id.rv_shayari_language);
        tap(languageList, 1);
        // Row 1 is HINDI, so its LanguageItem pairs the hindi status table with the hindi category
        // table.
        LanguageItem hindi = shadowOf(languages).getNextStartedActivityForResult().intent.getParcelableExtra("cat");
        assertEquals("hindi_status", hindi.getStatus());
        assertEquals("hindi_cat", hindi.getCategory());
    }

    private ShayariActivity openCategory(String name) {
        LanguageItem english = new LanguageItem();
        english.setStatus("english_status");
        english.setCategory("english_cat");
        ShayariCategory category = null;
        // If two categories share a name, the last one wins. A missing name leaves category null
        // in the extras.
        for (ShayariCategory each : new DbHelper(RuntimeEnvironment.getApplication()).getCategories("english_cat")) {
            if (each.getName().equals(name)) {
                category = each;
            }
        }
        // The language's tables go under "cat" and the category under "shayariCategory", as the
        // language tap test shows for "cat".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShayariActivity.class)
                .putExtra("cat", english).putExtra("shayariCategory", category);
        return Robolectric.buildActivity(ShayariActivity.class, intent).setup().get();
    }

    @Test
    public void favouriteListsFavRowsAndAnEmptyCategoryShowsNoData() {
        ShayariActivity favourite = openCategory("Favourite");
        // Favourite shows two rows from english_status and hides the no-data text.
        assertEquals(2, ((RecyclerView) favourite.findViewById(R.id.rv_shayari)).getAdapter().getItemCount());
        assertEquals(View.GONE, favourite.findViewById(R.id.tv_nodata).getVisibility());

        ShayariActivity sad = openCategory("Sad");
        // An empty category hides the list and shows tv_nodata in its place.
        assertEquals(View.GONE, sad.findViewById(R.id.rv_shayari).getVisibility());
        assertEquals(View.VISIBLE, sad.findViewById(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void sharingEmptyTextToasts() {
        CreateShayari create = Robolectric.buildActivity(CreateShayari.class).setup().get();
        create.findViewById(R.id.btn_share).performClick();
        assertEquals("Enter Your Text", ShadowToast.getTextOfLatestToast());
    }
}
