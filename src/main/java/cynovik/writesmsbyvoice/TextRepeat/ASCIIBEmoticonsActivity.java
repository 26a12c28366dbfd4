/*
 * Shows a searchable list of emoticons in a RecyclerView, each paired with a numeric string id
 * that serves as its searchable title. onCreate builds allItems from two parallel arrays and shows
 * them all. A text watcher then reacts to each edit: once the query has two or more characters it
 * sets a new adapter over the filtered matches, and when the field is emptied it sets one over the
 * full list. A one-character query leaves whatever list was last shown, so deleting "12" down to
 * "1" keeps the "12" results. The back icon and the toolbar home button both leave the screen.
 */
package cynovik.writesmsbyvoice.TextRepeat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import emoji.EmojiResult;
import cynovik.writesmsbyvoice.R;

public class ASCIIBEmoticonsActivity extends AppCompatActivity {


    EditText searchField;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;
    /**
     * Entry i is paired with ids[i]. Both arrays hold 21 entries, so every emoticon gets an id.
     */
    String emoticons[] = new String[]
            {
                    "/\u033f\u033f\u0335\u0347/'\u033f\u033f \u033f\u033f \u033f\u033f ",
                    "\ufe3b\u2566\u0335\u0335\u0347\u033f\u033f\u033f\u033f\u2564\u2500\u2500\u2500 ",
                    "=\u03b5\ufe3b\u2566\u0335\u0335\u0347\u033f\u033f\u033f\u033f \u2564\u2500\u2500\u2500",
                    "\u2500\u2500\u2500\u2564 \u0335\u0335\u0347\u033f\u033f\u033f\u033f\u2566\ufe3b\u0437=",
                    "\ufe3b\u30c7\u2550\u4e00",
                    "\u257e\u2501\u2564\u30c7\u2566\ufe3b",
                    "\ufe3b\u2566\u2564\u2500",
                    "\u00af\u00af\u033f\u033f\u00af\u033f\u033f'\u033f\u033f\u033f\u033f\u033f\u033f\u033f'\u033f\u033f'\u033f\u033f\u033f\u033f\u033f'\u033f\u033f\u033f)\u0347\u033f\u033f)\u033f\u033f\u033f\u033f '\u033f\u033f\u033f\u033f\u033f\u033f\\\u0335\u0347\u033f\u033f\\",
                    "(\u2310\u25a0_\u25a0)--\ufe3b\u2566\u2564\u2500",
                    "\u033f \u033f\u033f'\u033f\u033f\\\u0335\u0347\u033f\u033f\\=(\u2022\u032a\u25cf)=/\u0335\u0347\u033f\u033f/'\u033f\u033f \u033f \u033f",
                    " \u033f\u033f\u033f \u033f' \u033f'\\\u033f\u033f\u0335\u0347\\\u0437=(\u2022\u032a\u25cf)=\u03b5/\u033f\u033f\u0335\u0347/'\u033f'\u033f \u033f ",
                    "\u033f' \u033f'\\\u0335\u0347\u033f\u033f\\\u0437=(\u25d5_\u25d5)=\u03b5/\u0335\u0347\u033f\u033f/'\u033f'\u033f \u033f",
                    "(\u256f\u00b0\u25a1\u00b0)--\ufe3b\u2566\u2564\u2500 - - -",
                    "\u00af\u00af\u033f\u033f\u00af\u033f\u033f'\u033f\u033f\u033f\u033f\u033f\u033f\u033f'\u033f\u033f'\u033f\u033f\u033f\u033f\u033f'\u033f\u033f\u033f)\u0347\u033f\u033f)\u033f\u033f\u033f\u033f '\u033f\u033f\u033f\u033f\u033f\u033f\\\u0335\u0347\u033f\u033f\\=(\u2022\u032a\u0300\u25cf\u0301)=o/\u0335\u0347\u033f\u033f/'\u033f\u033f \u033f \u033f\u033f",
                    "(\u2310\u25a0_\u25a0)--\ufe3b\u2566\u2564\u2500 - - -",
                    "\u25ac\u25ac\u03b9\u2550\u2550\u2550\u2550\u2550\u2550\u2550\ufea4",
                    "-\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u03b9\u25ac\u25ac",
                    "\u033f' \u033f'\\\u0335\u0347\u033f\u033f\\\u0437=( \u0361 \u00b0_\u032f\u0361\u00b0 )=\u03b5/\u0335\u0347\u033f\u033f/'\u033f'\u033f \u033f ",
                    "o()xxxx[{::::::::::::::::::::::::::::::::::>",
                    "cxxx{}::::::::::::::::::::::::::::>",
                    "cxxx{\u304f\u308d}\u04b3\u0338\u04b2\u0338\u04b3\u04b3\u0338\u04b2\u0338\u04b3\u04b3\u0338\u04b2\u0338\u04b3\u04b3\u0338\u04b2\u0338\u04b3\u00ad\u04b3\u0338\u04b2\u0338\u04b3\u04b3\u0338\u04b2\u0338\u04b3\u04b3\u0338\u04b2\u0338\u04b3\u2765"
            };
    ArrayList<EmojiResult> allItems = new ArrayList<>();
    /**
     * Reused across searches: each filtering pass clears it and refills it with copies of the
     * matches.
     */
    ArrayList<EmojiResult> filteredItems = new ArrayList<>();
    /**
     * These strings are the titles the search compares against, so a user finds an emoticon only
     * by typing its id.
     */
    String ids[] = new String[]{
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "8",
            "9",
            "10",
            "11",
            "12",
            "13",
            "14",
            "15",
            "16",
            "17",
            "18",
            "19",
            "20",
            "21",
            "22"

    };


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asciiemoticons);

        new EmoticonLoadTask(this).execute();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, the same path as the system back button.
                onBackPressed();
            }
        });

        searchField = findViewById(R.id.ascii_searchET);

        // The loop bound is ids.length, so each id needs an emoticon at the same index. An
        // exception from any one pair is caught, and that pair is simply left out.
        for (int index = 0; index < ids.length; index++) {
            try {
                allItems.add(new EmojiResult(ids[index], emoticons[index]));
            } catch (Exception e) {
            }
        }

        recyclerView = findViewById(R.id.ascii_recycler);
        // The list's own size does not depend on its contents, so RecyclerView can skip a relayout
        // when the items change.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getApplicationContext());
        // A LinearLayoutManager built this way lays items out in one vertical column.
        recyclerView.setLayoutManager(layoutManager);

        adapter = new EmojiAdapter(allItems, this);
        recyclerView.setAdapter(adapter);


        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Matching is a case-insensitive substring test on the id. "12" keeps only id
                // "12", and "22" keeps only "22". A single character like "1" is below the
                // threshold and changes nothing.
                if (s.length() > 1) {
                    filteredItems.clear();
                    for (EmojiResult item : allItems) {
                        if (item.getTitle().toLowerCase().contains(s.toString().toLowerCase())) {
                            // Copies use the same argument order as the items built in onCreate:
                            // id first, emoticon second.
                            filteredItems.add(new EmojiResult(item.getTitle(), item.getEmoticon()));
                        }
                    }

                    // Each filtering pass gets a new adapter over filteredItems instead of
                    // updating the one already set.
                    adapter = new EmojiAdapter(filteredItems, ASCIIBEmoticonsActivity.this);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                }

                // Emptying the field restores a new adapter over the full list, in its original
                // order.
                if (s.length() == 0) {


                    adapter = new EmojiAdapter(allItems, ASCIIBEmoticonsActivity.this);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();


                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other menu item falls through to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                // A caller waiting for a result sees a cancel.
                setResult(RESULT_CANCELED);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
