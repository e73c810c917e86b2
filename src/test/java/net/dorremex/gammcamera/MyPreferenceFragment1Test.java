/*
 * Opens the settings panel from MainActivity and checks that each checkbox shows and writes back
 * its value in the default shared preferences, that the lock orientation list stores a value and
 * shows its label, the share and like actions, and the buy pro button against the BillingService
 * stub. setUp clears the purchase flags first, because they are static and would carry over from
 * other tests.
 */
package net.dorremex.gammcamera;

import static com.garnotra.activity.AppTestSupport.idle;
import static com.garnotra.activity.AppTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.appturbo.AppPromoManager;
import com.garnotra.activity.AppTestSupport;
import com.garnotra.activity.IABActivity;
import com.prilano.eyecandy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyPreferenceFragment1Test {

    @Before
    public void setUp() {
        AppTestSupport.resetPurchases();
    }

    /**
     * A fresh MainActivity each time, so the panel reads the preferences and purchase flags as
     * they are when it opens.
     */
    private static MainActivity openSettings() {
        MainActivity activity = startMain();
        activity.findViewById(R.id.settings).performClick();
        idle();
        return activity;
    }

    @Test
    public void showsEachSettingAndWritesEachToggleBack() {
        // startMain is used only for a context; the preferences are shared by every activity of
        // the app.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(startMain());
        // Stored before the settings open: geotag on, and watermark -1, which is expected to show
        // unchecked.
        prefs.edit().putBoolean(PreferenceKeys.getLocationPreferenceKey(), true).putInt(PreferenceKeys.getWaterMarkPreferenceKey(), -1).commit();
        MainActivity activity = openSettings();

        CheckBox watermark = (CheckBox) activity.findViewById(R.id.watermark_check);
        CheckBox geotag = (CheckBox) activity.findViewById(R.id.geo_tag_check);
        CheckBox touch = (CheckBox) activity.findViewById(R.id.touch_to_capture);
        assertFalse(watermark.isChecked());
        assertTrue(geotag.isChecked());
        // No value is stored for shutter sound, so its checkbox is expected to start checked.
        assertTrue(((CheckBox) activity.findViewById(R.id.shutter_sound_check)).isChecked());
        assertFalse(touch.isChecked());

        watermark.performClick();
        geotag.performClick();
        touch.performClick();
        ((CheckBox) activity.findViewById(R.id.mirror_front_camera)).performClick();
        ((CheckBox) activity.findViewById(R.id.timer_beep)).performClick();
        ((CheckBox) activity.findViewById(R.id.voice_timer_coundown)).performClick();
        ((CheckBox) activity.findViewById(R.id.shutter_sound_check)).performClick();
        // Each read uses a default that differs from the expected value, so a key that was never
        // written fails the check; one tap on the unchecked watermark stores 0.
        assertEquals(0, prefs.getInt(PreferenceKeys.getWaterMarkPreferenceKey(), 5));
        assertFalse(prefs.getBoolean(PreferenceKeys.getLocationPreferenceKey(), true));
        // Touch to capture is stored as a string; one tap from unchecked stores "single".
        assertEquals("single", prefs.getString(PreferenceKeys.getTouchCapturePreferenceKey(), null));
        assertFalse(prefs.getBoolean(PreferenceKeys.getMirrorFrontPreferenceKey(), true));
        assertFalse(prefs.getBoolean(PreferenceKeys.getTimerBeepPreferenceKey(), true));
        // The voice countdown starts off, so its one tap stores true while the others store false.
        assertTrue(prefs.getBoolean(PreferenceKeys.getTimerSpeakPreferenceKey(), false));
        assertFalse(prefs.getBoolean(PreferenceKeys.getShutterSoundPreferenceKey(), true));
    }

    @Test
    public void lockOrientationIsPickedFromTheListAndShownBeneath() {
        MainActivity activity = openSettings();
        TextView summary = (TextView) activity.findViewById(R.id.lock_orientation_submessage);
        // The summary reads "Off" when no lock orientation is stored.
        assertEquals("Off", summary.getText().toString());

        activity.findViewById(R.id.lock_orientation).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The second list entry stores "portrait" and the summary below changes to "Portrait".
        shadowOf(dialog).clickOnItem(1);
        assertEquals("portrait", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(PreferenceKeys.getLockOrientationPreferenceKey(), null));
        assertEquals("Portrait", summary.getText().toString());
    }

    @Test
    public void shareAppUsesAChooserAndLikeAppOpensThePage() {
        MainActivity activity = openSettings();
        activity.findViewById(R.id.share_app).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The shared text holds the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.prilano.eyecandy"));

        activity.findViewById(R.id.like_app).performClick();
        // With no Facebook app installed, like opens an https page.
        assertEquals("https", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Once com.facebook.katana is installed in the shadow package manager, like opens an fb:
        // URI instead.
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        activity.findViewById(R.id.like_app).performClick();
        assertEquals("fb", shadowOf(activity).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void buyProIsAnsweredUnpaidAndHiddenForProOrPromo() {
        MainActivity activity = openSettings();
        // The stub billing answers unpaid, so HAS_PRO stays false and the failure toast shows.
        activity.findViewById(R.id.buy_pro).performClick();
        assertFalse(IABActivity.HAS_PRO);
        assertEquals("The purchase was not completed", ShadowToast.getTextOfLatestToast());

        AppPromoManager.getInstance().setPromoForTest(true);
        // The promo alone hides buy pro.
        assertEquals(View.GONE, openSettings().findViewById(R.id.buy_pro).getVisibility());
        AppPromoManager.getInstance().setPromoForTest(false);
        IABActivity.HAS_PRO = true;
        // HAS_PRO alone hides it too; the promo is turned off first so that only this flag is
        // tested.
        assertEquals(View.GONE, openSettings().findViewById(R.id.buy_pro).getVisibility());
    }
}
