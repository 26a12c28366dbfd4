/*
 * Lists the categories of one language and passes the shayari chosen further down back to its own
 * caller. onCreate reads the "cat" LanguageItem and loads categories from the table named by its
 * category field. A tap opens ShayariActivity with the same LanguageItem and the chosen
 * ShayariCategory under request code 102, then asks for an interstitial ad. When that activity
 * returns RESULT_OK, the "status" parcel is copied into this activity's result and it finishes, so
 * the choice moves up one more level.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import cynovik.writesmsbyvoice.moreccan.AdsActivity;

public class ShayariCatagoryActivity extends AppCompatActivity implements ShayariCategoryAdapter.CategoryClickListener {

    RecyclerView recyclerView;
    TextView emptyView;
    ShayariCategoryAdapter adapter;
    DbHelper dbHelper;
    ArrayList<ShayariCategory> categories;
    private LanguageItem languageCategory;

    int page=1;


    @Override
    public void onCategoryClick(int position) {
        Intent intent = new Intent(ShayariCatagoryActivity.this, ShayariActivity.class);
        // The LanguageItem is passed on because ShayariActivity needs its status table name to
        // query the shayari rows.
        intent.putExtra("cat", languageCategory);

        // position indexes the same categories list given to the adapter, so the tapped row and
        // the parcel sent match.
        intent.putExtra("shayariCategory", categories.get(position));
        startActivityForResult(intent, 102);
        AdsActivity.showInterstitial(ShayariCatagoryActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match. A child that ends by back press
        // returns RESULT_CANCELED and leaves this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            Intent returnIntent = new Intent();
            // The cast picks the putExtra(String, Parcelable) overload, since getParcelableExtra
            // is generic and would otherwise not resolve to one overload.
            returnIntent.putExtra("status", (Parcelable) data.getParcelableExtra("status"));
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shayari_catagory);
        languageCategory = getIntent().getParcelableExtra("cat");
        dbHelper = new DbHelper(ShayariCatagoryActivity.this);

        recyclerView = findViewById(R.id.rv_shayari_category);
        emptyView = findViewById(R.id.tv_nodata);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(ShayariCatagoryActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);

        // getCategory gives the category table name that ShayariLanguageActivity paired with this
        // language's status table.
        categories=dbHelper.getCategories(languageCategory.getCategory());

        if (categories!=null && categories.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter = new ShayariCategoryAdapter(ShayariCatagoryActivity.this, categories, ShayariCatagoryActivity.this);
            recyclerView.setAdapter(adapter);
        }else{
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsActivity.showBannerAd(ShayariCatagoryActivity.this, findViewById(R.id.ll_ad_container));

    }
}
