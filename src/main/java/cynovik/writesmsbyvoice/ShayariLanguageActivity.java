/*
 * The entry screen: it lists languages in a two-column grid and passes the finally chosen shayari
 * back to its caller. onCreate asks DbHelper for the table names in sqlite_sequence. loadLanguages
 * then splits those names into status and category tables and pairs them into LanguageItem objects
 * for the adapter. A tap opens ShayariCatagoryActivity with the item under request code 102. A
 * RESULT_OK reply carries the "status" parcel, which is copied into this activity's result before
 * it finishes.
 */
package cynovik.writesmsbyvoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import cynovik.writesmsbyvoice.moreccan.AdsActivity;

public class ShayariLanguageActivity extends AppCompatActivity implements LanguageAdapter.LanguageClickListener {

    RecyclerView recyclerView;
    TextView emptyView;
    LanguageAdapter adapter;
    DbHelper dbHelper;
    ArrayList<String> languages;
    ArrayList<LanguageItem> languageItems;

    // Pairs the sorted "status" tables with the sorted "cat" tables by position.
    private void loadLanguages() {
        // Names are matched with contains, not as a prefix. A name holding both "status" and "cat"
        // goes only to statusList because that test runs first, and names matching neither are
        // dropped.
        ArrayList<String> statusList = new ArrayList<>();
        ArrayList<String> categoryList = new ArrayList<>();
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i) != null && !languages.get(i).equals("")) {
                if (languages.get(i).contains("status")) {
                    statusList.add(languages.get(i).toLowerCase());
                } else if (languages.get(i).contains("cat")) {
                    categoryList.add(languages.get(i).toLowerCase());
                }
            }
        }

        // Sorting both lists is what lines the pairs up. For example, tables hindi_status,
        // english_status, hindi_cat and english_cat sort to [english_status, hindi_status] and
        // [english_cat, hindi_cat], giving the pairs english and hindi. This holds only when both
        // kinds of names sort in the same language order.
        Collections.sort(statusList);
        Collections.sort(categoryList);

        languageItems = new ArrayList<>();
        // The loop follows statusList, so categoryList needs at least as many entries. Any extra
        // category table is left without a partner.
        for (int i=0 ; i<statusList.size() ; i++){
            LanguageItem languageItem = new LanguageItem();
            languageItem.setCategory(categoryList.get(i));
            languageItem.setStatus(statusList.get(i));
            languageItems.add(languageItem);
        }
        // languageItems was just created, so the null test always passes and the branch turns on
        // whether any status table was found.
        if (languageItems!=null && languageItems.size()>0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter = new LanguageAdapter(ShayariLanguageActivity.this, languageItems, ShayariLanguageActivity.this);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onLanguageClick(int position) {
        Intent intent = new Intent(ShayariLanguageActivity.this, ShayariCatagoryActivity.class);
        // position indexes languageItems, the list bound to the adapter.
        intent.putExtra("cat", languageItems.get(position));
        startActivityForResult(intent, 102);
        AdsActivity.showInterstitial(ShayariLanguageActivity.this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("status", (Parcelable) data.getParcelableExtra("status"));
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shayari_language);
        dbHelper = new DbHelper(ShayariLanguageActivity.this);
        recyclerView = findViewById(R.id.rv_shayari_language);
        emptyView = findViewById(R.id.tv_nodata);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        recyclerView.setHasFixedSize(true);
        GridLayoutManager llm = new GridLayoutManager(ShayariLanguageActivity.this, 2);
        recyclerView.setLayoutManager(llm);

        // languages must be filled before loadLanguages runs, because that method reads this field
        // rather than taking a parameter.
        languages = dbHelper.getLanguages();
        loadLanguages();
    }


    @Override
    protected void onResume() {
        super.onResume();
        AdsActivity.showBannerAd(ShayariLanguageActivity.this, findViewById(R.id.ll_ad_container));

    }
}
