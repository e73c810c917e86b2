/*
 * Sets up the camera screen by handing a fresh Preview and the layout's GLSurfaceView to a
 * GPUImageManager and choosing the NONE filter. The rest depends on the save folder: each resume
 * shows or hides the result button, and the gallery tap passes the newest saved picture along.
 */
package net.dorremex.gammcamera;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;

import com.elvorix.GPUImageFilterTools;
import com.elvorix.GPUImageManager;
import com.garnotra.activity.AlbumActivity;
import com.garnotra.activity.IABActivity;
import com.garnotra.activity.ImageResultActivity;
import com.prilano.eyecandy.R;

import java.io.File;

import net.dorremex.gammcamera.Preview.Preview;

/**
 * The launcher screen: the filtered camera preview, and the ways to the gallery, the last
 * results and the settings.
 */
public class MainActivity extends IABActivity {

    private final GPUImageManager gpuImageManager = new GPUImageManager();
    private StorageUtils storageUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        storageUtils = new StorageUtils(this);

        Preview preview = new Preview();
        gpuImageManager.SetupGpuImage(preview, this, (GLSurfaceView) findViewById(R.id.camera_preview));
        gpuImageManager.SetupCameraPreview(preview);
        gpuImageManager.switchFilterTo(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.NONE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, so the button appears once a picture lands in the folder and
        // hides again if the folder empties.
        findViewById(R.id.result).setVisibility(getNewestPicture() == null ? View.GONE : View.VISIBLE);
    }

    /**
     * The save folder's newest picture (names sort by time), or null while it holds none.
     */
    File getNewestPicture() {
        File newest = null;
        // listFiles returns null when the folder is missing or unreadable, which leaves the result
        // null.
        File[] files = storageUtils.getImageFolder().listFiles();
        if (files != null) {
            for (File file : files) {
                // Plain string order: a same-second file named IMG_stem_1.jpg beats IMG_stem.jpg
                // because '_' sorts after '.'.
                if (file.getName().endsWith(".jpg") && (newest == null || file.getName().compareTo(newest.getName()) > 0)) {
                    newest = file;
                }
            }
        }
        return newest;
    }

    public void onGalleryClicked(View view) {
        Intent intent = new Intent(this, AlbumActivity.class);
        File newest = getNewestPicture();
        if (newest != null) {
            // The picture travels both as the intent data and as a path extra; with no saved
            // picture the gallery starts with neither.
            intent.setData(Uri.fromFile(newest));
            intent.putExtra("path", newest.getAbsolutePath());
        }
        startActivity(intent);
    }

    public void onResultClicked(View view) {
        startActivity(new Intent(this, ImageResultActivity.class));
    }

    public void onSettingsClicked(View view) {
        Fragment fragment = new MyPreferenceFragment1();
        Bundle args = new Bundle();
        // Fixed arguments for the settings page: camera 0 on the camera1 API, with stabilising and
        // face detection marked as unsupported.
        args.putInt("cameraId", 0);
        args.putString("camera_api", "camera1");
        args.putBoolean("supports_auto_stabilise", false);
        args.putBoolean("supports_face_detection", false);
        fragment.setArguments(args);
        // Added to the back stack, so Back first removes the settings page instead of leaving the
        // activity.
        getFragmentManager().beginTransaction().add(R.id.prefs_container, fragment).addToBackStack(null).commit();
    }
}
