/*
 * Binds the preference fragment's views into its fields by resource id and clears them again.
 * inject looks up each id in source, casts the result when the field is narrower than View, and
 * assigns it straight to the target's package-visible fields. reset nulls the same twelve fields.
 * The fragment calls inject right after inflating its layout, because every listener setup there
 * dereferences these fields.
 */
package net.dorremex.gammcamera;

import android.view.View;

import butterknife.ButterKnife;

import com.prilano.eyecandy.R;

public class MyPreferenceFragment1$$ViewInjector<T extends MyPreferenceFragment1> implements ButterKnife.Injector<T>{
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.watermark_check, "field 'checkboxWaterMark'");
        target.checkboxWaterMark = finder.castView(view, R.id.watermark_check, "field 'checkboxWaterMark'");
        view = finder.findRequiredView(source, R.id.geo_tag_check, "field 'checkboxGeoTag'");
        target.checkboxGeoTag = finder.castView(view, R.id.geo_tag_check, "field 'checkboxGeoTag'");
        view = finder.findRequiredView(source, R.id.shutter_sound_check, "field 'shutterSoundCheckBox'");
        target.shutterSoundCheckBox = finder.castView(view, R.id.shutter_sound_check, "field 'shutterSoundCheckBox'");
        view = finder.findRequiredView(source, R.id.timer_beep, "field 'timerBeepCheckBox'");
        target.timerBeepCheckBox = finder.castView(view, R.id.timer_beep, "field 'timerBeepCheckBox'");
        view = finder.findRequiredView(source, R.id.voice_timer_coundown, "field 'voiceTimerCheckBox'");
        target.voiceTimerCheckBox = finder.castView(view, R.id.voice_timer_coundown, "field 'voiceTimerCheckBox'");
        view = finder.findRequiredView(source, R.id.mirror_front_camera, "field 'mirrorFrontCheckBox'");
        target.mirrorFrontCheckBox = finder.castView(view, R.id.mirror_front_camera, "field 'mirrorFrontCheckBox'");
        view = finder.findRequiredView(source, R.id.touch_to_capture, "field 'touchToCaptureCheckBox'");
        target.touchToCaptureCheckBox = finder.castView(view, R.id.touch_to_capture, "field 'touchToCaptureCheckBox'");
        view = finder.findRequiredView(source, R.id.lock_orientation, "field 'lockOrientation'");
        target.lockOrientation = finder.castView(view, R.id.lock_orientation, "field 'lockOrientation'");
        view = finder.findRequiredView(source, R.id.lock_orientation_submessage, "field 'lockOrientationSubmessage'");
        target.lockOrientationSubmessage = finder.castView(view, R.id.lock_orientation_submessage, "field 'lockOrientationSubmessage'");
        // The last three targets are declared as plain View, so the found view is assigned without
        // castView.
        view = finder.findRequiredView(source, R.id.share_app, "field 'shareAppView'");
        target.shareAppView = view;
        view = finder.findRequiredView(source, R.id.like_app, "field 'likeAppView'");
        target.likeAppView = view;
        view = finder.findRequiredView(source, R.id.buy_pro, "field 'buyPro'");
        target.buyPro = view;
    }

    /**
     * Nulls every injected field so the target keeps no reference to a discarded view hierarchy;
     * any use of these fields before the next inject throws NullPointerException.
     */
    @Override
    public void reset(T target) {
        target.checkboxWaterMark = null;
        target.checkboxGeoTag = null;
        target.shutterSoundCheckBox = null;
        target.timerBeepCheckBox = null;
        target.voiceTimerCheckBox = null;
        target.mirrorFrontCheckBox = null;
        target.touchToCaptureCheckBox = null;
        target.lockOrientation = null;
        target.lockOrientationSubmessage = null;
        target.shareAppView = null;
        target.likeAppView = null;
        target.buyPro = null;
    }
}
