/*
 * Keeps each setting's key as one literal behind a static getter. Renaming a literal leaves values
 * saved under the old key unread. No key carries a camera id, so one value serves every camera.
 */
package net.dorremex.gammcamera;

/**
 * The keys of the camera settings in the default SharedPreferences.
 */
public class PreferenceKeys {

    public static String getWaterMarkPreferenceKey() {
        return "preference_watermark";
    }

    public static String getLocationPreferenceKey() {
        return "preference_location";
    }

    public static String getShutterSoundPreferenceKey() {
        return "preference_shutter_sound";
    }

    public static String getTimerBeepPreferenceKey() {
        return "preference_timer_beep";
    }

    public static String getTimerSpeakPreferenceKey() {
        return "preference_timer_speak";
    }

    public static String getMirrorFrontPreferenceKey() {
        return "preference_mirror_front";
    }

    public static String getTouchCapturePreferenceKey() {
        return "preference_touch_capture";
    }

    public static String getLockOrientationPreferenceKey() {
        return "preference_lock_orientation";
    }
}
