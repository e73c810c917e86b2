/*
 * Helpers shared by the Robolectric tests. picture() adds a picture to the media store through
 * MediaStoreProvider and gives it a DATE_TAKEN one higher than the last, so order of creation
 * decides which picture counts as newest. resetPurchases() clears the purchase flags, startMain()
 * and tapAndFollow() walk the app as a user does, and idle()/idleUntil() drain the main looper.
 * Pictures must be added before the activity that reads the store is started.
 */
package com.garnotra.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.appturbo.AppPromoManager;
import com.android.vending.billing.BillingService;
import com.garnotra.robolectric.MediaStoreProvider;

import java.io.File;
import java.util.function.BooleanSupplier;

import net.dorremex.gammcamera.MainActivity;
import net.dorremex.gammcamera.StorageUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Pictures in the media store stand-in, the app started as a user starts it, and waiting for it.
 */
public final class AppTestSupport {

    /**
     * Last DATE_TAKEN handed out; it is static and only ever grows, so the first picture gets 1,
     * the next 2, and so on, across all tests that share this loaded class.
     */
    private static long taken;

    /** Each picture is taken after the one before it, whatever the files' modification times. */
    public static File picture(String folder, String name) throws Exception {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The returned file's path is the key that the update below uses to find the picture's
        // row.
        File file = MediaStoreProvider.addPicture(RuntimeEnvironment.getApplication(), new File(dcim, folder), name, Color.BLUE);
        ContentValues date = new ContentValues();
        // Pre-increment, so no picture ever gets 0 and each call beats every earlier one: the
        // three calls in ImageResultActivityTest's setUp give 1, 2 and 3 when they run first.
        date.put(MediaStore.Images.Media.DATE_TAKEN, ++taken);
        // Matches the row by its DATA column equal to the file path; only that one picture's date
        // changes.
        RuntimeEnvironment.getApplication().getContentResolver().update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                date, MediaStore.Images.Media.DATA + " = ?", new String[]{file.getPath()});
        return file;
    }

    public static File savedPicture(String name) throws Exception {
        // Puts the picture in the DCIM subfolder named by StorageUtils.SAVE_FOLDER, where the
        // tests expect the app's own saved pictures to be found.
        return picture(StorageUtils.SAVE_FOLDER, name);
    }

    /** Free user, no promo: as the stand-ins answer. */
    public static void resetPurchases() {
        // HAS_PRO and both stub singletons keep their values between tests, so setUp methods call
        // this to stop one test's true leaking into the next.
        IABActivity.HAS_PRO = false;
        AppPromoManager.getInstance().setPromoForTest(false);
        BillingService.getInstance().setPaidForTest(false);
    }

    public static MainActivity startMain() {
        // setup() takes the activity through create, start and resume, so its views are ready when
        // this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the view and starts the screen that the tap asked for. */
    public static <T extends Activity> T tapAndFollow(Activity from, int viewId, Class<T> expected) {
        // The click may only post work, so the looper is drained before the started intent is
        // read.
        from.findViewById(viewId).performClick();
        idle();
        // getNextStartedActivity removes the intent from the queue, so a later call sees the next
        // start, not this one.
        Intent next = shadowOf(from).getNextStartedActivity();
        // When nothing was started the message reads "but started null".
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("Expected " + expected.getSimpleName() + " but started " + next);
        }
        // The new activity is built from the very intent the app sent, so it sees the same data
        // and extras.
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Runs the tasks already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work and the main looper run until done holds, for five seconds at most. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of a 10 ms sleep give about five seconds of real time; the sleep lets
        // background threads progress and idle() then delivers what they posted to the main
        // thread.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Checked once more after the loop, because the loop also ends when i reaches 500 with
        // done still false.
        if (!done.getAsBoolean()) {
            throw new AssertionError("Timed out");
        }
    }
}
