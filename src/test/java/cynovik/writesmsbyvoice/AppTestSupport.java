/*
 * Shared JUnit setup for the Robolectric tests. Before each test it starts the config server on
 * the server_path port, resets AdsActivity's static fields by reflection, and clears the rate
 * flag. After each test it waits for running config fetches to finish. Helpers load the kept
 * config JSON, poll a condition while idling the main looper, and click a control while capturing
 * the activity it starts.
 */
package cynovik.writesmsbyvoice;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.BindException;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

import configserver.ConfigServer;
import cynovik.writesmsbyvoice.moreccan.AdsActivity;
import cynovik.writesmsbyvoice.moreccan.PrefsHelper;
import network.ApiClient;
import okhttp3.OkHttpClient;
import network.AppDataResponse;

/**
 * Test base: the config server stand-in on the port that the app's server_path setting names,
 * and AdsActivity's static ad state cleared before each test, as at a fresh app start.
 */
public abstract class AppTestSupport {

    @Before
    public void freshStart() throws Exception {
        try {
            // Uses the fixed port 8089 and the stubs/data folder relative to the working
            // directory; a second start in the same JVM fails with BindException, which is ignored
            // so the running server is reused.
            ConfigServer.start(8089, new File("stubs/data"));
        } catch (BindException alreadyRunning) {
            // started by an earlier test class, or by hand as the README says
        }
        // Resets by type: ints go to 0, lists are emptied in place so the same list objects
        // remain, and other non-String references go to null; static String fields keep their
        // values.
        for (Field field : AdsActivity.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                if (field.getType() == int.class) {
                    field.setInt(null, 0);
                } else if (List.class.isAssignableFrom(field.getType())) {
                    ((List<?>) field.get(null)).clear();
                } else if (field.getType() != String.class) {
                    field.set(null, null);
                }
            }
        }
        PrefsHelper.rateShown = false;
    }

    /** Lets a config fetch that a test started end in that test, not in the next one. */
    @After
    public void fetchesDone() {
        if (ApiClient.retrofit != null) {
            // The dispatcher of Retrofit's OkHttp client counts calls still running; waiting for
            // zero stops a late response from changing statics after the next freshStart.
            await(() -> ((OkHttpClient) ApiClient.retrofit.callFactory()).dispatcher().runningCallsCount() == 0);
        }
    }

    /** The config that the server stand-in keeps for the app. */
    public static AppDataResponse keptConfig() throws IOException {
        try (FileReader reader = new FileReader("stubs/data/cynovik.writesmsbyvoice.json")) {
            // Read fresh from disk on every call, so a test may change the returned object freely.
            return new Gson().fromJson(reader, AppDataResponse.class);
        }
    }

    /** Waits for the home screen's config fetch, which ends by loading the ad ids. */
    public static void awaitConfig() {
        // A non-empty Adx interstitial list is taken as the sign that loadAdIds has run, since the
        // kept config fills that list.
        await(() -> !AdsActivity.adxInterstitialIds.isEmpty());
    }

    /** Taps a control and gives the intent of the activity that the tap started. */
    public static Intent click(Activity activity, int control) {
        // Clearing first ensures the returned intent comes from this tap, or is null if the tap
        // started nothing.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(control).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, as the app's threads answer. */
    public static void await(BooleanSupplier condition) {
        // Allows ten seconds of wall time, polling every 20 ms; the looper is idled before each
        // check so main-thread callbacks from background work get to run.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting");
    }
}
