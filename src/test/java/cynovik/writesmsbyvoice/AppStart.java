/*
 * Finds the launcher through getLaunchIntentForPackage, so the start follows the manifest rather
 * than a fixed class, and drives it with Robolectric's lifecycle controller. Native graphics mode
 * makes the decor view actually render into the bitmap. Output goes to standard out and to a PNG
 * file whose path is relative to the working directory, so a target folder must exist there.
 */
package cynovik.writesmsbyvoice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start, not a test (surefire leaves it out; the README runs it): the launcher activity
 * that the manifest names, started as Android starts it, with the config server stand-in running.
 * Once the config has come, the home screen is shown again, as when the user comes back to it;
 * its texts are printed and its picture saved to target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The component's class name is loaded and narrowed to Activity; asSubclass throws
        // ClassCastException if the launcher component is not an activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, and passing the launch intent
        // gives the activity the same action and categories as a real launch.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        awaitConfig();
        // Pausing and resuming repeats a return to the screen, so onResume code sees the config
        // that has just arrived.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        View root = controller.get().getWindow().getDecorView();
        System.out.println("Started " + launcher.getName() + "; the screen shows:");
        print(root);
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home-screen.png");
    }

    private static void print(View view) {
        // Hidden or gone subtrees are skipped whole, because returning here stops the recursion
        // below.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts and images with a content description are printed; other views just
        // pass on to their children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
