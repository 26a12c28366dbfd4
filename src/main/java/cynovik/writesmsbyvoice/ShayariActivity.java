/*
 * Shows the shayari of one category in a vertical list and hands the tapped one back to its
 * caller. onCreate reads the "cat" LanguageItem and "shayariCategory" ShayariCategory extras and
 * loads items from the table named by the LanguageItem's status. It then either binds the adapter
 * or shows the empty view. A tap puts the chosen ShayariItem in the result under "status" with
 * RESULT_OK and finishes, and ShayariCatagoryActivity forwards it upward.
 */
package cynovik.writesmsbyvoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import cynovik.writesmsbyvoice.moreccan.AdsActivity;

public class ShayariActivity extends AppCompatActivity implements ShayariAdapter.ShayariClickListener  {

    RecyclerView recyclerView;
    TextView emptyView;
    DbHelper dbHelper;

    ShayariAdapter adapter;
    ShayariCategory category;

    private ArrayList<ShayariItem> shayariList;

    private LanguageItem languageCategory;


    @Override
    public void onShayariClick(int position, int type) {
            // position indexes shayariList, the same list handed to the adapter, so the tapped row
            // and the returned item match.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("status", shayariList.get(position));
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shayari);

        languageCategory = getIntent().getParcelableExtra("cat");

        category = getIntent().getParcelableExtra("shayariCategory");

        dbHelper = new DbHelper(ShayariActivity.this);

        recyclerView = findViewById(R.id.rv_shayari);

        emptyView = findViewById(R.id.tv_nodata);



        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(ShayariActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);


        // A category named exactly "Favourite" switches to the fav = 1 query over the whole table
        // instead of filtering by cat_id. For example, such a category with id 5 returns every
        // favourited row, whatever its cat_id.
        if (category.getName() != null && !category.getName().equals("") && category.getName().equals("Favourite")){
            shayariList = dbHelper.getFavourites(languageCategory.getStatus());
        } else {
            shayariList = dbHelper.getShayariByCategory(languageCategory.getStatus(), String.valueOf(category.getCategoryId()));
        }
        // DbHelper always returns a list, so the branch turns only on whether any rows came back.
        if (shayariList!=null && shayariList.size()>0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            adapter = new ShayariAdapter(ShayariActivity.this, shayariList, ShayariActivity.this);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is requested on every resume, not only when the screen is first created.
        AdsActivity.showBannerAd(ShayariActivity.this, findViewById(R.id.ll_ad_container));

    }
}
