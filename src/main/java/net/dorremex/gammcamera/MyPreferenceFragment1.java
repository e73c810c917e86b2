/*
 * Shows a settings screen whose checkboxes and orientation picker read and write the default
 * shared preferences. onCreateView inflates the layout and injects the views. It then loads the
 * stored values into them through checkPrefs, and only after that attaches listeners, each of
 * which commits one key as soon as the user changes a control. Keys come from PreferenceKeys, and
 * some settings are not stored as booleans: the watermark is an int and touch capture is a string.
 * Extra actions open a sharing chooser, a page in a social app or its web fallback, and a purchase
 * flow on the host activity.
 */
package net.dorremex.gammcamera;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appturbo.AppPromoManager;
import com.garnotra.activity.IABActivity;
import com.prilano.eyecandy.R;

public class MyPreferenceFragment1 extends Fragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Default shared preferences of the host activity. It is assigned in onCreateView before
     * checkPrefs, which reads it, and every change listener uses it.
     */
    private SharedPreferences sharedPreferences;

    @InjectView(R.id.watermark_check)
    CheckBox checkboxWaterMark;

    @InjectView(R.id.geo_tag_check)
    CheckBox checkboxGeoTag;

    @InjectView(R.id.shutter_sound_check)
    CheckBox shutterSoundCheckBox;

    @InjectView(R.id.timer_beep)
    CheckBox timerBeepCheckBox;

    @InjectView(R.id.voice_timer_coundown)
    CheckBox voiceTimerCheckBox;

    @InjectView(R.id.mirror_front_camera)
    CheckBox mirrorFrontCheckBox;

    @InjectView(R.id.touch_to_capture)
    CheckBox touchToCaptureCheckBox;

    @InjectView(R.id.lock_orientation)
    TextView lockOrientation;

    @InjectView(R.id.lock_orientation_submessage)
    TextView lockOrientationSubmessage;

    @InjectView(R.id.share_app)
    View shareAppView;

    @InjectView(R.id.like_app)
    View likeAppView;

    @InjectView(R.id.buy_pro)
    View buyPro;

    public MyPreferenceFragment1() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout is not attached here; the framework adds the
        // returned view to the container.
        View rootView = inflater.inflate(R.layout.fragment_prefs, null);
        // Must run before any field access below; every injected field stays null until this call
        // fills it.
        ButterKnife.inject(this, rootView);

        // The purchase button is removed when the pro flag is set or a promotion is active.
        if (IABActivity.HAS_PRO || AppPromoManager.getInstance().hasPromo()) {
            hideProButton();
        }

        // Arguments must have been set by whoever created the fragment; a null bundle makes the
        // first read below throw.
        Bundle b = getArguments();

        int cameraId = b.getInt("cameraId");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Stored values are loaded before the listeners are attached, so setChecked here does not
        // write the same value back.
        checkPrefs();

        String camera_api = b.getString("camera_api");

        boolean supports_auto_stabilise = b.getBoolean("supports_auto_stabilise");

        boolean supports_face_detection = b.getBoolean("supports_face_detection");


        shareAppView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });

        likeAppView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeApp();
            }
        });

        // Requires the host activity to be an IABActivity; any other host throws
        // ClassCastException on click.
        buyPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((IABActivity) getActivity()).buyPro(v);
            }
        });

        checkboxGeoTag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // commit writes synchronously, so each toggle is persisted before the handler
                // returns.
                sharedPreferences.edit().putBoolean(PreferenceKeys.getLocationPreferenceKey(), isChecked).commit();
            }
        });

        checkboxWaterMark.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Watermark is stored as an int: checked writes 0 and unchecked writes -1.
                // checkPrefs treats any value of 0 or more as checked.
                sharedPreferences.edit().putInt(PreferenceKeys.getWaterMarkPreferenceKey(), isChecked ? 0 : -1).commit();
            }
        });

        shutterSoundCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPreferences.edit().putBoolean(PreferenceKeys.getShutterSoundPreferenceKey(), isChecked).commit();
            }
        });

        timerBeepCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPreferences.edit().putBoolean(PreferenceKeys.getTimerBeepPreferenceKey(), isChecked).commit();
            }
        });

        voiceTimerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPreferences.edit().putBoolean(PreferenceKeys.getTimerSpeakPreferenceKey(), isChecked).commit();
            }
        });

        mirrorFrontCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPreferences.edit().putBoolean(PreferenceKeys.getMirrorFrontPreferenceKey(), isChecked).commit();
            }
        });

        touchToCaptureCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Touch capture is stored as a string: checked writes "single" and unchecked
                // writes "none".
                sharedPreferences.edit().putString(PreferenceKeys.getTouchCapturePreferenceKey(), isChecked ? "single" : "none").commit();
            }
        });

        // Opens a list dialog on each click. Picking an item writes it and updates the label at
        // once, with no confirm step.
        lockOrientation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entries and values arrays are parallel: the tapped position indexes both, so
                // they must share order and length.
                final CharSequence[] items = getResources().getStringArray(R.array.preference_lock_orientation_entries);
                final String[] values = getResources().getStringArray(R.array.preference_lock_orientation_values);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // Stores the machine value and shows the matching label. For example,
                        // tapping position 2 writes values[2] and displays items[2].
                        String value = values[item];
                        sharedPreferences.edit().putString(PreferenceKeys.getLockOrientationPreferenceKey(), value).commit();
                        lockOrientationSubmessage.setText(items[item]);
                    }
                });
                AlertDialog alert = builder.create();

                alert.show();
            }
        });
        return rootView;
    }

    public void likeApp() {
        Intent intent = getOpenFacebookIntent(getActivity());
        startActivity(intent);
    }

    /**
     * Chooses an app deep link when the named package is installed and a web link otherwise.
     * getPackageInfo throws when the package is missing, and the catch also takes any other
     * exception, so both paths return an intent.
     */
    public static Intent getOpenFacebookIntent(Context context) {
        Intent intent;
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExamplePage"));
        }
        return intent;
    }

    /**
     * Builds a plain-text send intent with a fixed subject and body and wraps it in a chooser, so
     * the user picks the target app each time.
     */
    public void shareApp() {
        String shareBody = "Download Eye Candy Seflie Camera. An essential app for amazing selfies and pictures with lots of filters and professional photo editor. https://play.google.com/store/apps/details?id=com.prilano.eyecandy";
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Eye Candy Seflie Camera");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share with"));
    }

    public void checkPrefs() {
        // The default of 0 makes the watermark show as checked when nothing is stored; a stored -1
        // unchecks it.
        checkboxWaterMark.setChecked(sharedPreferences.getInt(PreferenceKeys.getWaterMarkPreferenceKey(), 0) >= 0);
        // Defaults differ per key: shutter sound, timer beep and front mirroring start checked,
        // while geotag and voice countdown start unchecked.
        checkboxGeoTag.setChecked(sharedPreferences.getBoolean(PreferenceKeys.getLocationPreferenceKey(), false));
        shutterSoundCheckBox.setChecked(sharedPreferences.getBoolean(PreferenceKeys.getShutterSoundPreferenceKey(), true));
        timerBeepCheckBox.setChecked(sharedPreferences.getBoolean(PreferenceKeys.getTimerBeepPreferenceKey(), true));
        voiceTimerCheckBox.setChecked(sharedPreferences.getBoolean(PreferenceKeys.getTimerSpeakPreferenceKey(), false));
        mirrorFrontCheckBox.setChecked(sharedPreferences.getBoolean(PreferenceKeys.getMirrorFrontPreferenceKey(), true));
        // Any stored string other than "none" counts as checked, and a missing key defaults to
        // "none", which means unchecked.
        touchToCaptureCheckBox.setChecked(!"none".equals(sharedPreferences.getString(PreferenceKeys.getTouchCapturePreferenceKey(), "none")));

        final CharSequence[] items = getResources().getStringArray(R.array.preference_lock_orientation_entries);
        final String[] values = getResources().getStringArray(R.array.preference_lock_orientation_values);
        // Falls back to the first entry when the stored value matches no element of values,
        // including the default "none" when that string is not in the array.
        int index = 0;
        // The loop is bounded by items.length but indexes values, so values must be at least as
        // long as items; the preference is read again on each pass.
        for (int i = 0; i < items.length; i++) {
            if (sharedPreferences.getString(PreferenceKeys.getLockOrientationPreferenceKey(), "none").equals(values[i])) {
                index = i;
                break;
            }
        }

        lockOrientationSubmessage.setText(items[index]);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resolves the theme's colorBackground; if the attribute is unset, getColor returns the
        // opaque black default 0xFF000000.
        final TypedArray a = getActivity().getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        final int backgroundColor = a.getColor(0, 0xFF000000);
        getView().setBackgroundColor(backgroundColor);
        // Returns the TypedArray for reuse; it must not be read after recycle, which is why the
        // color is taken out first.
        a.recycle();
        // Set up a listener whenever a key changes
        // The callback is empty, so this registration causes no UI refresh.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
    }

    public void hideProButton() {
        // GONE removes the button from layout so it takes no space, unlike INVISIBLE.
        buyPro.setVisibility(View.GONE);
    }
}
