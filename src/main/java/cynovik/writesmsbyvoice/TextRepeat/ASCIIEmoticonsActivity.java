/*
 * Shows a searchable list of emoticons, each named by a descriptive title such as "Happy 7" or
 * "Sad 3". onCreate pairs the titles and emoticons arrays by index into allItems and shows them
 * all in a vertical RecyclerView. As the search text changes, a new adapter is set: over the
 * matching items once the query has at least two characters, or over every item when the field
 * becomes empty. A one-character query keeps the list that was last shown. The back icon calls
 * onBackPressed, and the toolbar home button finishes with a cancelled result.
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

public class ASCIIEmoticonsActivity extends AppCompatActivity {

    EditText searchField;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;
    /**
     * Entry i goes with titles[i]. Both arrays hold 51 entries, so every emoticon is paired.
     */
    String emoticons[] = new String[]
            {
                    "\u2282\u25c9\u203f\u25c9\u3064",
                    "\u25ce[\u25aa\u203f\u25aa]\u25ce",
                    "\u2606(\u2741\u203f\u2741)\u2606",
                    "(\u273f\u25e0\u203f\u25e0)",
                    "\u2267\u25c9\u25e1\u25c9\u2266",
                    "\u2267\u25e0\u203f\u25e0\u2266",
                    "\u0669(\u02d8\u25e1\u02d8)\u06f6",
                    "\uff08*^_^*\uff09",
                    "\u2511(\uffe3\u25bd\uffe3)\u250d",
                    "(\u25cf\u2312\u2207\u2312\u25cf)",
                    "(\u25d5\u203f\u25d5)",
                    "(\u2741\u00b4\u25e1`\u2741)",
                    "( \u0361\u00b0 \u035c\u0296 \u0361\u00b0)",
                    "( \u2580 \u035c\u035e\u0296\u2580)",
                    "( \u0360\u00b0 \u035f\u0296 \u0361\u00b0)",
                    "( \u0361\u00b0\u256d\u035c\u0296\u256e\u0361\u00b0 )",
                    "(\u00b0-\u00b0)",
                    "(\u00b0.\u00b0)",
                    "^_^",
                    "(\u00b0o\u00b0)",
                    "(^_^)/",
                    "(^O^)\uff0f",
                    "(^o^)\uff0f",
                    "(^o^)\u4e3f",
                    "Q_Q",
                    "(\u30fc_\u30fc)!!",
                    "(-.-)",
                    "(-_-)",
                    "(\uff1b\u4e00_\u4e00)",
                    "(=_=)",
                    "(._.)",
                    "(^\u00b7^)",
                    "(^.^)",
                    "(^_^)",
                    "\uff3c(~o~)\uff0f",
                    "\uff3c(^o^)\uff0f",
                    "\uff3c(-o-)\uff0f ",
                    "\u30fd(^\u3002^)\u30ce",
                    "\u30fd(^o^)\u4e3f",
                    "\u273f\u25d5 \u203f \u25d5\u273f",
                    "(\ufe36\ufe39\ufe3a)",
                    "(\u25d5\ufe3f\u25d5\u273f)",
                    "(\u25d5\ufe4f\u25d5\u273f)",
                    "(\u25d5\ufe35\u25d5)",
                    ":-(",
                    "\uff08\ufe36^\ufe36\uff09",
                    "\uff08\u252c\uff3f\u252c\uff09",
                    "\u256f\ufe4f\u2570",
                    "\u02c7\ufe4f\u02c7",
                    "\u2565\ufe4f\u2565",
                    "(\u00b4\u25d4\u2038\u25d4`)"
            };
    ArrayList<EmojiResult> allItems = new ArrayList<>();
    /**
     * Cleared and refilled on every filtering pass, so it holds only the matches for the latest
     * query of two or more characters.
     */
    ArrayList<EmojiResult> filteredItems = new ArrayList<>();
    /**
     * The list is shown in this array order, so "Happy 7" comes first and "Happy 1" appears
     * further down.
     */
    String titles[] = new String[]{
            "Happy 7",
            "Happy 8",
            "Happy 9",
            "Happy 10",
            "Happy 11",
            "Happy 12",
            "Happy 13",
            "Happy 14",
            "Happy 15",
            "Happy 16",
            "Happy 17",
            "Happy 18",
            "Bold",
            "Cool",
            "Face 1",
            "Face 2",
            "Confused 1",
            "Confused 2",
            "Happy 1",
            "Happy 2",
            "Happy 3",
            "Happy 4",
            "Happy 5",
            "Joyful 1",
            "Sad",
            "Shame 1",
            "Shame 2",
            "Shame 3",
            "Shame 4",
            "Tired",
            "Looking down",
            "Laugh 1",
            "Laugh 2",
            "Laugh 3",
            "Excited 1",
            "Excited 2",
            "Excited 3",
            "Excited 4",
            "Excited 5",
            "Happy 6",
            "Sad 1",
            "Sad 2",
            "Sad 3",
            "Sad 4",
            "Sad 5",
            "Sad 6",
            "Sad 7",
            "Sad 8",
            "Sad 9",
            "Sad 10",
            "Sad 11",

    };


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asciiemoticons);

        new EmoticonLoadTask(this).execute();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves through the normal back path, unlike the toolbar home button, which also
                // sets a result.
                onBackPressed();
            }
        });

        searchField = findViewById(R.id.ascii_searchET);

        // Pairs are taken by index up to titles.length. An exception from any one pair is
        // swallowed, and that pair is just skipped.
        for (int index = 0; index < titles.length; index++) {
            try {
                allItems.add(new EmojiResult(titles[index], emoticons[index]));
            } catch (Exception e) {
            }
        }

        recyclerView = findViewById(R.id.ascii_recycler);
        // The view's size is fixed regardless of how many items the adapter holds, so content
        // changes need no full relayout.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new EmojiAdapter(allItems, this);
        recyclerView.setAdapter(adapter);


        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Queries are matched as lower-case substrings of the title. "sa" matches "Sad"
                // and "Sad 1" to "Sad 11", giving 12 items. "ha" matches all 18 "Happy" titles and
                // the 4 "Shame" titles, since "Shame" contains "ha", giving 22. A single "s" is
                // ignored.
                if (s.length() > 1) {
                    filteredItems.clear();
                    for (EmojiResult item : allItems) {
                        if (item.getTitle().toLowerCase().contains(s.toString().toLowerCase())) {
                            // Copies keep title first and emoticon second, the same order onCreate
                            // uses.
                            filteredItems.add(new EmojiResult(item.getTitle(), item.getEmoticon()));
                        }
                    }

                    // A fresh adapter replaces the previous one on each filtering pass, so scroll
                    // state starts over with the new list.
                    adapter = new EmojiAdapter(filteredItems, ASCIIEmoticonsActivity.this);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                }

                // Clearing the field puts the full, unfiltered list back in its original order.
                if (s.length() == 0) {


                    adapter = new EmojiAdapter(allItems, ASCIIEmoticonsActivity.this);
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
        // Only the toolbar home button is handled here; other items go to the default
        // implementation.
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
