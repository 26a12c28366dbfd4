/*
 * Lets the user type a shayari, or fill the text box from the picker flow that begins at
 * ShayariLanguageActivity, and then shares the box's text through the system chooser as plain
 * text. The pick and its result are matched by request code 102. The result handler reads the
 * picked ShayariItem only when that code returns with RESULT_OK, and it replaces whatever text was
 * typed.
 */
package cynovik.writesmsbyvoice.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cynovik.writesmsbyvoice.R;
import cynovik.writesmsbyvoice.ShayariItem;
import cynovik.writesmsbyvoice.ShayariLanguageActivity;

/**
 * A shayari written here or picked from the library, shared as text.
 */
public class CreateShayari extends AppCompatActivity {

    /**
     * The single text field that the picker result writes into and the share button reads from.
     */
    EditText shayariText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_shayari);

        shayariText = findViewById(R.id.et_shayari);

        findViewById(R.id.btn_pick).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each level of the picker returns the picked shayari under "status" with 102.
                startActivityForResult(new Intent(CreateShayari.this, ShayariLanguageActivity.class), 102);
            }
        });

        findViewById(R.id.btn_share).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String string = shayariText.getText().toString();
                // Only an exactly empty box is refused; text made only of spaces is still shared.
                if (string.equals("")) {
                    Toast.makeText(CreateShayari.this, "Enter Your Text", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent send = new Intent(Intent.ACTION_SEND);
                send.putExtra(Intent.EXTRA_TEXT, string);
                send.setType("text/plain");
                // createChooser makes the system show the app list on every share instead of using
                // a saved default handler.
                startActivity(Intent.createChooser(send, "Share shayari to.."));
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the typed text untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            ShayariItem shayariItem = data.getParcelableExtra("status");
            shayariText.setText(shayariItem.getText());
        }
    }
}
