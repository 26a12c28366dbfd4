/*
 * An activity that shows the activity_text_repeat layout with two buttons and a back arrow. Each
 * button starts one of the two emoticon list activities, ASCIIEmoticonsActivity or
 * ASCIIBEmoticonsActivity, and the arrow acts as the system back press. It keeps no state of its
 * own; every tap builds a fresh explicit Intent.
 */
package cynovik.writesmsbyvoice.TextRepeat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cynovik.writesmsbyvoice.R;
import cynovik.writesmsbyvoice.TextRepeat.ASCIIBEmoticonsActivity;
import cynovik.writesmsbyvoice.TextRepeat.ASCIIEmoticonsActivity;

/**
 * The emoticons menu: an Activity, which the home screen starts with an Intent.
 */
public class HomeFragment extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_repeat);

        findViewById(R.id.ascii_emoticons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An explicit intent with this activity as its context, so the list opens on top
                // of this screen and back returns here.
                startActivity(new Intent(HomeFragment.this, ASCIIEmoticonsActivity.class));
            }
        });
        findViewById(R.id.ascii_bemoticons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeFragment.this, ASCIIBEmoticonsActivity.class));
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
