/*
 * Seeds MediaStoreProvider with pictures in DCIM/Camera and in the app's save folder, builds
 * MainActivity, then treats each name in the clicks property as a view id on the current activity.
 * After each tap the main looper runs. An intent that names an app class replaces the current
 * activity with one built from that intent, and show dumps the visible view tree and renders it to
 * a PNG named after the step.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnotra.robolectric.MediaStoreProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import net.dorremex.gammcamera.MainActivity;
import net.dorremex.gammcamera.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric: puts a few pictures in two folders of the media store
 * stand-in, starts MainActivity, prints the views on screen and writes the screen to
 * target/screen-main.png. -Dclicks=id,id,... taps those views in turn, following each screen the
 * app starts, and prints and writes each screen after its tap.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File camera = new File(dcim, "Camera");
        // Two pictures in the save folder let MainActivity's newest-picture check succeed, so the
        // result button shows on the first screen.
        File saved = new File(dcim, StorageUtils.SAVE_FOLDER);
        MediaStoreProvider.addPicture(context, camera, "IMG_20261201_100000.jpg", Color.rgb(200, 60, 60));
        MediaStoreProvider.addPicture(context, camera, "IMG_20261202_100000.jpg", Color.rgb(60, 160, 60));
        MediaStoreProvider.addPicture(context, camera, "IMG_20261203_100000.jpg", Color.rgb(60, 90, 200));
        MediaStoreProvider.addPicture(context, saved, "IMG_20261210_120000.jpg", Color.rgb(230, 180, 40));
        MediaStoreProvider.addPicture(context, saved, "IMG_20261211_120000.jpg", Color.rgb(150, 60, 190));

        // setup runs create through resume and makes the window visible, so onResume has already
        // checked the save folder.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(activity, "main");
        // With no property set, the split gives one empty string, which is skipped below just like
        // a stray comma.
        for (String click : System.getProperty("clicks", "").split(",")) {
            if (click.isEmpty()) {
                continue;
            }
            // Names resolve against the current activity's package and are searched for only on
            // its screen.
            View view = activity.findViewById(activity.getResources().getIdentifier(click, "id", activity.getPackageName()));
            if (view == null) {
                throw new IllegalArgumentException("No view " + click + " on " + activity.getLocalClassName());
            }
            view.performClick();
            // A second of looper time lets posted clicks and short animations finish before the
            // started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // getNextStartedActivity removes the intent it returns, so each tap sees only what it
            // started.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The new activity is built from the same intent, so extras such as path reach it;
                // a class that is not an Activity makes asSubclass throw.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                shadowOf(Looper.getMainLooper()).idle();
            } else if (next != null) {
                System.out.println("Handed to another app: " + next);
            }
            show(activity, click);
        }
    }

    private static void show(Activity activity, String step) throws Exception {
        System.out.println("== " + activity.getLocalClassName() + " after " + step);
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // createBitmap throws on a zero width or height, so show needs a window that has been laid
        // out.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The path is relative to the working directory, and the target folder must already exist
        // for the stream to open.
        File png = new File("target/screen-" + step + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : "@" + view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            // an id the app made at run time
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views with neither an id nor text are not printed, yet their children still are, two
        // spaces further in.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
