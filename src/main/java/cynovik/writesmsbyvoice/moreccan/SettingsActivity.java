/*
 * A settings screen that edits the voice language stored under the "langval" key of the MyPref
 * preferences and opens the privacy and account links held in PrefsHelper. The spinner lists the
 * entries of the languages string array. Selecting an entry writes it straight back to
 * preferences, so there is no separate save step.
 */
package cynovik.writesmsbyvoice.moreccan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

import cynovik.writesmsbyvoice.R;

public class SettingsActivity extends AppCompatActivity {

    /**
     * The same MyPref file that PrefsHelper.saveBoolean writes to.
     */
    SharedPreferences prefs;
    String[] languages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Each entry serves as both the label shown and the value this screen stores.
        languages = getResources().getStringArray(R.array.languages);

        // Shows the saved voice language, with VoicetoText's default "en-US" when none is saved.
        Spinner languageSpinner = findViewById(R.id.sp_language);
        languageSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, languages));
        // For example, with languages {"de-DE", "en-US"} and nothing saved, indexOf("en-US") gives
        // 1 and the spinner opens on the second entry.
        languageSpinner.setSelection(Arrays.asList(languages).indexOf(prefs.getString("langval", "en-US")));
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs.edit().putString("langval", languages[position]).apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink(PrefsHelper.privacyLink);
            }
        });
        findViewById(R.id.tv_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink(PrefsHelper.acLink);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * The links come with the ad config, so they are null until it has arrived.
     */
    private void openLink(String link) {
        // Catching Exception covers both a null link, which Uri.parse rejects, and a link no app
        // can open; in either case the user sees a toast.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception e) {
            Toast.makeText(this, "Link not available", Toast.LENGTH_SHORT).show();
        }
    }
}
