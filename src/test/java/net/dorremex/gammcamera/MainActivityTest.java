/*
 * Checks MainActivity's start state: a preview rendering continuously, settings shown, and a
 * result button hidden while nothing is saved. The gallery button starts AlbumActivity with no
 * data, or with the newest saved picture once one exists. Pictures are added before startMain,
 * because the activity reads them when it starts.
 */
package net.dorremex.gammcamera;

import static com.garnotra.activity.AppTestSupport.savedPicture;
import static com.garnotra.activity.AppTestSupport.startMain;
import static com.garnotra.activity.AppTestSupport.tapAndFollow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.garnotra.activity.AlbumActivity;
import com.garnotra.activity.ImageResultActivity;
import com.prilano.eyecandy.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithPreviewGalleryAndSettingsButNoResultWhileNothingIsSaved() throws Exception {
        MainActivity activity = startMain();

        GLSurfaceView preview = (GLSurfaceView) activity.findViewById(R.id.camera_preview);
        assertEquals(GLSurfaceView.RENDERMODE_CONTINUOUSLY, preview.getRenderMode());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings).getVisibility());
        // No picture is saved yet, so the result button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.result).getVisibility());

        activity.findViewById(R.id.gallery).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), gallery.getComponent().getClassName());
        // With nothing saved, the gallery is started with no picture.
        assertNull(gallery.getData());

        // A saved picture that the media store does not list yet: the result screen, with nothing
        // to show, closes.
        File folder = new StorageUtils(activity).getImageFolder();
        assertTrue(folder.mkdirs());
        assertTrue(new File(folder, "IMG_20261212_080000.jpg").createNewFile());
        ImageResultActivity result = tapAndFollow(startMain(), R.id.result, ImageResultActivity.class);
        // The result screen finds nothing in the store to show and closes itself.
        assertTrue(result.isFinishing());
    }

    @Test
    public void galleryTakesTheNewestSavedPictureAndResultIsOffered() throws Exception {
        savedPicture("IMG_20261210_120000.jpg");
        // Made second, so it has the higher DATE_TAKEN and is the newest.
        File newest = savedPicture("IMG_20261211_120000.jpg");
        MainActivity activity = startMain();

        activity.findViewById(R.id.gallery).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.fromFile(newest), gallery.getData());
        // The newest picture is passed twice, as a file URI and as an absolute path in the extra
        // "path".
        assertEquals(newest.getAbsolutePath(), gallery.getStringExtra("path"));

        View result = activity.findViewById(R.id.result);
        assertEquals(View.VISIBLE, result.getVisibility());
        result.performClick();
        assertEquals(ImageResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
