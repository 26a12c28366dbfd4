/*
 * Lets the user build a message by speech and then edit, copy or share it. The voice button starts
 * the system speech recognizer with the language saved under "langval" in "MyPref", and
 * onActivityResult appends the best match to the text box. The editing buttons delete the
 * character before the cursor, the last character, or everything, and copy puts the text on the
 * clipboard. The share button builds a plain-text send intent from the current text and shows or
 * hides the row of per-app buttons, which send that saved intent, so it must run before them. The
 * more button builds its own intent and opens a chooser.
 */
package cynovik.writesmsbyvoice.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.ClipboardManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import apputil.AppInstallChecker;
import cynovik.writesmsbyvoice.R;
import cynovik.writesmsbyvoice.moreccan.AdsActivity;

/**
 * Extends the plain platform Activity, not AdsActivity, and reaches the ad code only through
 * AdsActivity's static incrementAdCounter.
 */
public class VoicetoText extends Activity {

    /**
     * Read once in onCreate, so a newly saved language takes effect only when this screen is
     * created again.
     */
    String language;

    TextView clearAllButton, clearButton, titleView;

    LinearLayout textAreaLayout, shareLayout;

    ImageView backButton, clearMessageButton, copyButton, shareButton, whatsappButton, facebookButton, deleteButton, twitterButton, instagramButton, moreShareButton, voiceButton;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * Built by the share button and reused by each per-app button; each of those sets its own
     * package on this same intent, replacing the one set before.
     */
    Intent shareIntent;
    EditText inputText;

    /**
     * Appends rather than replaces, so several dictations build up one message, and only the first
     * entry of EXTRA_RESULTS, the top match, is used. Example: text "call me" and the result
     * "later" give "call me later"; on an empty box the result still gets a leading space, giving
     * " later". The cursor then moves to the end so that further typing or dictation continues
     * there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used by the voice button. A cancelled or failed recognition
        // leaves the text unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.inputText.getText().toString());
            stringBuilder.append(" ");
            stringBuilder.append(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0));
            this.inputText.setText(stringBuilder.toString());
            this.inputText.setSelection(this.inputText.getText().length());
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_voicetotext);

        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = prefs.edit();


        // Falls back to "en-US" when no language has been saved.
        language = prefs.getString("langval", "en-US");
        inputText =  findViewById(R.id.entertext);
        voiceButton =  findViewById(R.id.textvoice);
        deleteButton =  findViewById(R.id.delete_msg);
        clearMessageButton =  findViewById(R.id.clear_msg);
        copyButton =  findViewById(R.id.copy_msg);
        shareButton =  findViewById(R.id.share_msg);
        shareLayout =  findViewById(R.id.llshare);

        whatsappButton =  findViewById(R.id.share_whatsapp);
        facebookButton =  findViewById(R.id.share_facebook);
        twitterButton =  findViewById(R.id.share_twitter);
        instagramButton =  findViewById(R.id.share_instagram);
        moreShareButton = findViewById(R.id.share_more);

        backButton =  findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        clearButton =  findViewById(R.id.clear);
        clearAllButton =  findViewById(R.id.clearall);

        textAreaLayout =  findViewById(R.id.textarea_lay);

        // Empties the text box; clearAllButton below does the same.
        deleteButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                inputText.setText("");
            }

        });

        clearMessageButton.setOnClickListener(new OnClickListener() {
                                                  @Override
                                                  public void onClick(View view) {
                                                      // Works like backspace at the cursor: with the
                                                      // cursor at 3 in "abc", delete(2, 3) removes "c". At
                                                      // 0, or at -1 when the field has no cursor, nothing
                                                      // is removed; with a range selected, only the one
                                                      // character before its start is removed.
                                                      int selectionStart = inputText.getSelectionStart();
                                                      if (selectionStart > 0) {
                                                          inputText.getText().delete(selectionStart - 1, selectionStart);
                                                      }
                                                  }
                                              }

        );

        copyButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Below API 11 only the older text-only clipboard exists; from 11 on, the text
                // goes in as a ClipData labelled "Copied Text". The toast appears on both paths,
                // even when the text is empty.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    ((ClipboardManager) VoicetoText.this.getSystemService(Context.CLIPBOARD_SERVICE)).setText(VoicetoText.this.inputText.getText().toString());
                } else {
                    ((android.content.ClipboardManager) VoicetoText.this.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied Text", VoicetoText.this.inputText.getText().toString()));
                }
                Toast.makeText(VoicetoText.this, "Copy your text", Toast.LENGTH_LONG).show();
            }
        });

        shareButton.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                // Empty text only shows a toast, so no intent is built and the share row stays as
                // it is.
                String string = VoicetoText.this.inputText.getText().toString();
                if (string.equals("")) {
                    Toast.makeText(VoicetoText.this, "Enter Your text", Toast.LENGTH_SHORT).show();
                } else {
                    AdsActivity.incrementAdCounter();
                    // A new intent is made on each press and holds the text as it is now; later
                    // edits reach the per-app buttons only after share is pressed again.
                    VoicetoText.this.shareIntent = new Intent(Intent.ACTION_SEND);
                    try {
                        VoicetoText.this.shareIntent.setType("text/plain");
                        VoicetoText.this.shareIntent.putExtra(Intent.EXTRA_TEXT, string);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Each press with text flips the share row, so a second press hides it again
                    // while still rebuilding the intent.
                    if (VoicetoText.this.shareLayout.getVisibility() == View.VISIBLE) {
                        VoicetoText.this.shareLayout.setVisibility(View.GONE);
                    } else {
                        VoicetoText.this.shareLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        // Checks the package first, so a missing app gives a toast rather than a failed start; any
        // exception, including a failed start, shows the same toast. The Facebook, Twitter and
        // Instagram buttons below follow the same steps with their own package names.
        whatsappButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    if (AppInstallChecker.isInstalled(VoicetoText.this, "com.whatsapp")) {
                        VoicetoText.this.shareIntent.setPackage("com.whatsapp");
                        VoicetoText.this.startActivity(VoicetoText.this.shareIntent);
                    } else {
                        Toast.makeText(VoicetoText.this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(VoicetoText.this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
            }
        });


        facebookButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    if (AppInstallChecker.isInstalled(VoicetoText.this, "com.facebook.katana")) {
                        VoicetoText.this.shareIntent.setPackage("com.facebook.katana");
                        VoicetoText.this.startActivity(VoicetoText.this.shareIntent);
                    } else {
                        Toast.makeText(VoicetoText.this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(VoicetoText.this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
            }
        });


        twitterButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    if (AppInstallChecker.isInstalled(VoicetoText.this, "com.twitter.android")) {
                        VoicetoText.this.shareIntent.setPackage("com.twitter.android");
                        VoicetoText.this.startActivity(VoicetoText.this.shareIntent);
                    } else {
                        Toast.makeText(VoicetoText.this, "Twitter doesn't installed", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(VoicetoText.this, "Twitter doesn't installed", Toast.LENGTH_LONG).show();
                }
            }
        });


        instagramButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    if (AppInstallChecker.isInstalled(VoicetoText.this, "com.instagram.android")) {
                        VoicetoText.this.shareIntent.setPackage("com.instagram.android");
                        VoicetoText.this.startActivity(VoicetoText.this.shareIntent);
                    } else {
                        Toast.makeText(VoicetoText.this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(VoicetoText.this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }
            }
        });


        moreShareButton.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                // Unlike the per-app buttons, this reads the current text and builds its own
                // intent, so it works even if the share button was never pressed; the chooser
                // lists every app that accepts plain text.
                String string = VoicetoText.this.inputText.getText().toString();
                if (string.equals("")) {
                    Toast.makeText(VoicetoText.this, "Enter Your Text", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent send = new Intent();
                send.setAction(Intent.ACTION_SEND);
                send.putExtra(Intent.EXTRA_TEXT, string);
                send.setType("text/plain");
                VoicetoText.this.startActivity(Intent.createChooser(send, "Share message to.."));
            }
        });



        clearAllButton.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                VoicetoText.this.inputText.setText("");
            }
        });



        clearButton.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {

                // Always removes the final character, wherever the cursor is: "abc" becomes "ab",
                // and an empty box is left alone.
                int length = VoicetoText.this.inputText.getText().length();
                if (length > 0) {
                    VoicetoText.this.inputText.getText().delete(length - 1, length);
                }
            }
        });


        voiceButton.setOnClickListener(new OnClickListener() {
                                           public void onClick(View arg0) {
                                               // Counts an ad event on each tap, even when the
                                               // recognizer then fails to start.
                                               AdsActivity.incrementAdCounter();
                                               Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                                               intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, VoicetoText.this.language);
                                               try {
                                                   // Request code 100 is the one onActivityResult
                                                   // checks; with no speech recognizer on the device,
                                                   // the start throws ActivityNotFoundException and a
                                                   // toast is shown instead.
                                                   VoicetoText.this.startActivityForResult(intent, 100);
                                               } catch (ActivityNotFoundException e) {
                                                   Toast.makeText(VoicetoText.this.getApplicationContext(), "Opps! Your device doesn't support Speech to Text", Toast.LENGTH_SHORT).show();
                                               }
                                           }
                                       }

        );

        backButton.setOnClickListener(new OnClickListener() {
                                          @Override
                                          public void onClick(View view) {

                                              // Takes the same path as the system back key, which
                                              // for a plain Activity finishes this screen.
                                              onBackPressed();

                                          }
                                      }

        );

        // Together with the unlimited line count, this makes long text wrap onto new lines instead
        // of scrolling sideways.
        this.inputText.setHorizontallyScrolling(false);
        this.inputText.setMaxLines(Integer.MAX_VALUE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
