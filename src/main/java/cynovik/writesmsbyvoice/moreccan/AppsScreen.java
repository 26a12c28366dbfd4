/*
 * Shows the apps listed in the config that AdsActivity keeps in a static field, one row each,
 * reusing the devappsnativesmall layout and its ad_ view ids. Each row loads its icon from a link
 * with Glide and shows the app's name, short description and an action label. Tapping either the
 * row or its button opens the app's link through ACTION_VIEW. The config is read in onCreate, so
 * AdsActivity.adConfig has to be set before this screen starts.
 */
package cynovik.writesmsbyvoice.moreccan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import cynovik.writesmsbyvoice.R;
import network.AppDetail;

/**
 * Lists the config's own apps, each row in the small listing layout that the ad fallback uses.
 */
public class AppsScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps_screen);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.rv_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the config's own list rather than a copy, so rows follow that list's
        // current order.
        recyclerView.setAdapter(new AppsAdapter(AdsActivity.adConfig.getData()));
    }

    class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppViewHolder> {
        List<AppDetail> items;

        AppsAdapter(List<AppDetail> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.devappsnativesmall, parent, false));
        }

        @Override
        public void onBindViewHolder(AppViewHolder holder, int position) {
            final AppDetail app = items.get(position);
            // Glide ties the load to this activity's lifecycle, so a request still running when
            // the screen closes is dropped; centerCrop fills the icon view.
            Glide.with(AppsScreen.this).load(app.getIcon_link()).centerCrop().into(holder.iconView);
            holder.nameView.setText(app.getApplication_name());
            holder.descriptionView.setText(app.getShortdescription());
            // A config entry without an action text gets the label "Install".
            holder.actionButton.setText(app.getActiontext() != null ? app.getActiontext() : "Install");
            // One listener is shared by the row and its button, so both open the same link.
            View.OnClickListener openApp = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getApplication_link())));
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(AppsScreen.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            };
            holder.itemView.setOnClickListener(openApp);
            holder.actionButton.setOnClickListener(openApp);
        }

        /**
         * Holds the four views of the ad-style layout, found once per inflated row.
         */
        class AppViewHolder extends RecyclerView.ViewHolder {
            ImageView iconView;
            TextView nameView;
            TextView descriptionView;
            Button actionButton;

            AppViewHolder(View view) {
                super(view);
                iconView = view.findViewById(R.id.ad_app_icon);
                nameView = view.findViewById(R.id.ad_headline);
                descriptionView = view.findViewById(R.id.ad_body);
                actionButton = view.findViewById(R.id.ad_call_to_action);
            }
        }
    }
}
