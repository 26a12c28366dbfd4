/*
 * Runs the app's home screen, which opens the voice-typing, text-repeat and message-writing
 * screens, shows a native ad and, when the ad config allows it, an apps-ad button and an update
 * dialog. onCreate sets up the navigation buttons once, asks for contacts permission and tries the
 * update dialog. onResume runs each time the screen returns: it requests the native ad again, sets
 * the apps-ad listener again and works out that button's visibility again. The navigation clicks
 * start the target screen and then show an interstitial through the parent class. The back key
 * shows a rate dialog while the static PrefsHelper.rateShown is false, and finishes the screen
 * once it is true.
 */
package cynovik.writesmsbyvoice.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cynovik.writesmsbyvoice.R;
import cynovik.writesmsbyvoice.TextRepeat.activity.HomeFragment;
import cynovik.writesmsbyvoice.moreccan.AdsActivity;
import cynovik.writesmsbyvoice.moreccan.AppsScreen;
import cynovik.writesmsbyvoice.moreccan.Myapplication;
import cynovik.writesmsbyvoice.moreccan.PrefsHelper;
import cynovik.writesmsbyvoice.moreccan.SettingsActivity;

/**
 * Extends AdsActivity, the source of the inherited adConfig and pendingText fields and the
 * showNativeAd helper called here.
 */
public class HomeActivity extends AdsActivity {

    private ImageView settingsButton;
    private TextView inboxButton;
    LinearLayout outboxButton;

    LinearLayout textRepeatButton;

    /**
     * Opened on the "MyPref" file, the same file VoicetoText reads its speech language from under
     * "langval".
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    private ImageView appAdButton;

    /**
     * Set again in each onResume; it supplies the server path and image path that are joined into
     * pendingText.
     */
    Myapplication app;
    private LinearLayout adContainer;
    // The update or rate dialog last shown, dismissed when this screen is destroyed.
    private Dialog shownDialog;

    /**
     * The apps-ad button opens AppsScreen and only counts an ad event, where the other buttons
     * show an interstitial.
     */
    @Override
    protected void onResume() {
        super.onResume();
        app = ((Myapplication) getApplication());
        adContainer = findViewById(R.id.ll_ad_container);
        showNativeAd(HomeActivity.this, adContainer);

        appAdButton = findViewById(R.id.btnappad);
        appAdButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, AppsScreen.class));
                AdsActivity.incrementAdCounter();
            }
        });

        Animation animZoomin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
        appAdButton.startAnimation(animZoomin);

        // Joins the two application paths with no separator between them.
        pendingText = app.getServerPath() + app.getJsonImagePath();
       // Must run after appAdButton is looked up above, because it sets that view's visibility.
       updateAppAdVisibility();
    }

    /**
     * Static, so all instances share one value and it outlives this screen; the outbox button sets
     * it to 2 just before it opens CreateShayari.
     */
    public static int openedFrom = 0;
    /**
     * Used for the request at start and for the repeat request after a denial, both with request
     * code 100.
     */
    String[] permissions = {
            Manifest.permission.READ_CONTACTS,
    };

    /**
     * Order matters here: the window feature and flags come first, then the layout, then the click
     * handlers, then the permission request and at most one update dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passing the full-screen flag as both value and mask turns on only that bit.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);


        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = prefs.edit();

        settingsButton = findViewById(R.id.btnsettings);
        settingsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, SettingsActivity.class));
                AdsActivity.showInterstitial(HomeActivity.this);
            }
        });


        inboxButton = findViewById(R.id.ivinbox);
        outboxButton = findViewById(R.id.ivoutbox);
        textRepeatButton = findViewById(R.id.textrepeat);


        inboxButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), VoicetoText.class);
                startActivity(intent);
                // Called right after startActivity so that the slide animations apply to this
                // transition; the text-repeat and outbox buttons use the same pair.
                HomeActivity.this.overridePendingTransition(R.anim.slideleft1, R.anim.slideleft);
                AdsActivity.showInterstitial(HomeActivity.this);
            }
        });


        textRepeatButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), HomeFragment.class);
                startActivity(intent);
                HomeActivity.this.overridePendingTransition(R.anim.slideleft1, R.anim.slideleft);
                AdsActivity.showInterstitial(HomeActivity.this);
            }
        });


        outboxButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.openedFrom = 2;
                Intent intent = new Intent(getApplicationContext(), CreateShayari.class);
                startActivity(intent);
                HomeActivity.this.overridePendingTransition(R.anim.slideleft1, R.anim.slideleft);
                AdsActivity.showInterstitial(HomeActivity.this);
            }
        });


        // Check permission for API 23 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below API 23 the permission is granted at install, so no runtime request is made; on
            // 23 and up the request goes out only while the permission is not yet granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, 100);
            }


        }
        showUpdateDialog();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because only one permission is requested. A denial asks
        // again at once with the same code while the system may still ask; after "don't ask
        // again" it would deny at once, so nothing is asked. An empty result, from a cancelled
        // request, asks nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED
                && shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            requestPermissions(this.permissions, 100);
        }
    }

    /**
     * Builds a full-screen translucent dialog that the back key cannot close, so the user has to
     * tap one of its two buttons. rateShown is set before the dialog is shown, so the next back
     * press finishes the screen instead of showing the dialog again.
     */
    private void showRateDialog(Context context) {
        final Dialog rateDialog = new Dialog(this, android.R.style.Theme_Translucent);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setContentView(R.layout.dialog_rate_us);
        rateDialog.setCancelable(false);
        PrefsHelper.rateShown = true;
        TextView textView = rateDialog.findViewById(R.id.txtRate5Star);
        TextView dislikeDialogButton = rateDialog.findViewById(R.id.txtDislike);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saved before the store link is tried, so it is kept even when no app can open
                // the link.
                PrefsHelper.saveBoolean(HomeActivity.this, "isRatingDone", true);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (Exception e) {
                    Toast.makeText(HomeActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                } finally {
                    rateDialog.dismiss();
                }
            }
        });
        dislikeDialogButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                rateDialog.dismiss();
                // Declining closes the home screen as well as the dialog.
                finish();
            }
        });
        rateDialog.show();
        shownDialog = rateDialog;
    }

    /**
     * Dismissing before super.onDestroy keeps a dialog that is still showing from leaking its
     * window when the activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The first press shows the rate dialog, because showRateDialog sets rateShown; every later
     * press only finishes the screen.
     */
    @Override
    public void onBackPressed() {
        if (PrefsHelper.rateShown) {
            finish();
        } else {
            showRateDialog(this);
        }
    }

    /**
     * Shows nothing when offline, or unless showdialog is "yes". If the app-link flag is not "yes"
     * or the redirect link is empty, the dialog points at this app's store page and can be
     * declined, but it appears only when app_version parses above 12: "13" shows it, "12" returns.
     * Otherwise it points at the redirect link, with no version check and no decline button. Any
     * exception, such as a missing config or an app_version like "abc", falls into the empty catch
     * and no dialog appears.
     */
    private void showUpdateDialog() {
        if (PrefsHelper.isNetworkAvailable(HomeActivity.this)) {
            try {
                if (adConfig.getShowdialog().equals("yes")) {
                    if (!adConfig.getIs_applink().equals("yes") || adConfig.getRedirect_app_link().equals("")) {
                        if (Integer.parseInt(adConfig.getApp_version()) <= 12) {
                            return;
                        }
                        final Dialog updateDialog = new Dialog(this, android.R.style.Theme_Translucent);
                        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        updateDialog.setContentView(R.layout.dialog_update);
                        updateDialog.setCancelable(false);
                        TextView textView = updateDialog.findViewById(R.id.txtRate5Star);
                        TextView dislikeDialogButton = updateDialog.findViewById(R.id.txtDislike);
                        textView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // Builds the store link by appending the package name to
                                    // PrefsHelper.market; finally closes the dialog whether or not
                                    // the link opened.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PrefsHelper.market + getPackageName())));
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(HomeActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                                } finally {
                                    updateDialog.dismiss();
                                }
                            }
                        });
                        dislikeDialogButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                updateDialog.dismiss();
                            }
                        });
                        updateDialog.show();
                        shownDialog = updateDialog;
                    } else {
                        final Dialog updateDialog = new Dialog(this, android.R.style.Theme_Translucent);
                        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        updateDialog.setContentView(R.layout.dialog_update);
                        updateDialog.setCancelable(false);
                        TextView textView = updateDialog.findViewById(R.id.txtRate5Star);
                        TextView dislikeDialogButton = updateDialog.findViewById(R.id.txtDislike);
                        // With the decline button gone and cancel turned off, tapping the main
                        // button is the only way to close this dialog.
                        dislikeDialogButton.setVisibility(View.GONE);
                        textView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // The redirect link is read when the button is tapped, not
                                    // when the dialog is built.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adConfig.getRedirect_app_link())));
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(HomeActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                                } finally {
                                    updateDialog.dismiss();
                                }
                            }
                        });
                        dislikeDialogButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                updateDialog.dismiss();
                            }
                        });
                        updateDialog.show();
                        shownDialog = updateDialog;
                    }
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Shows the apps-ad button only when the network is up, adConfig.getStatus() is true and its
     * data list is not empty. Offline, the default GONE stays in place, and a null config or data
     * list throws into the catch, which also hides the button.
     */
    private void updateAppAdVisibility() {
        // Default: hide
        appAdButton.setVisibility(View.GONE);

        try {
            if (PrefsHelper.isNetworkAvailable(HomeActivity.this)) {
                if (adConfig.getStatus() && adConfig.getData().size() > 0) {
                    appAdButton.setVisibility(View.VISIBLE);
                } else {
                    appAdButton.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            appAdButton.setVisibility(View.GONE);
        }
    }




}
