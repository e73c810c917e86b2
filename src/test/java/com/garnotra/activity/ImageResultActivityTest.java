/*
 * Opens ImageResultActivity through the main screen's result button, with one Camera picture and
 * two pictures in the app's save folder, and checks which pictures it lists and in what order,
 * sharing of the picture on screen, the edit round trip through ImageProcessActivity and deletion
 * down to an empty album.
 */
package com.garnotra.activity;

import static com.garnotra.activity.AppTestSupport.idle;
import static com.garnotra.activity.AppTestSupport.picture;
import static com.garnotra.activity.AppTestSupport.savedPicture;
import static com.garnotra.activity.AppTestSupport.startMain;
import static com.garnotra.activity.AppTestSupport.tapAndFollow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.prilano.eyecandy.R;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ImageResultActivityTest {

    private File older;
    private File newest;
    private ImageResultActivity activity;

    @Before
    public void setUp() throws Exception {
        // A picture outside the save folder; imagePaths is expected to leave it out.
        picture("Camera", "IMG_1.jpg");
        older = savedPicture("IMG_20261210_120000.jpg");
        // Made after older, so it has the higher DATE_TAKEN; its name's timestamp is also the
        // later one, so this setup does not tell which of the two decides the order.
        newest = savedPicture("IMG_20261211_120000.jpg");
        activity = tapAndFollow(startMain(), R.id.result, ImageResultActivity.class);
    }

    @Test
    public void showsTheAppAlbumNewestFirstFromTheFirstPicture() {
        // Newest first, and only the two saved pictures.
        assertEquals(Arrays.asList(newest.getPath(), older.getPath()), activity.imagePaths);
        assertEquals(2, activity.albumGalleryFragment.getAlbumsCount());
        assertEquals(0, activity.albumGalleryFragment.getCurrentImage());
    }

    @Test
    public void shareSendsThePictureOnScreen() {
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.share).performClick();
        assertEquals(View.VISIBLE, activity.shareOptionsContainer.getVisibility());

        // Moves to the older picture, so the share below must send it and not the first one.
        activity.albumGalleryFragment.setItem(1);
        activity.findViewById(R.id.share_more).performClick();
        Intent more = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, more.getAction());
        // The stream is the picture's content URI as AlbumFragment.getImageContentUri gives it,
        // not a file URI.
        assertEquals(AlbumFragment.getImageContentUri(activity, older), more.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.share_instagram).performClick();
        Intent instagram = shadow.getNextStartedActivity();
        assertEquals("com.instagram.android", instagram.getPackage());
        // Each named app gets the same stream, aimed at its own package.
        assertEquals(more.getParcelableExtra(Intent.EXTRA_STREAM), instagram.getParcelableExtra(Intent.EXTRA_STREAM));
        activity.findViewById(R.id.share_facebook).performClick();
        assertEquals("com.facebook.katana", shadow.getNextStartedActivity().getPackage());
        activity.findViewById(R.id.share_twitter).performClick();
        assertEquals("com.twitter.android", shadow.getNextStartedActivity().getPackage());
    }

    @Test
    public void editedPictureJoinsTheAlbumAndShowsFirst() throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.edit).performClick();
        ShadowActivity.IntentForResult edit = shadow.getNextStartedActivityForResult();
        assertEquals(ImageProcessActivity.class.getName(), edit.intent.getComponent().getClassName());
        // receiveResult below finds this request code through edit.intent, so the result is
        // delivered as the answer to 1014.
        assertEquals(1014, edit.requestCode);
        // The picture on screen at the start is the newest one.
        assertEquals(AlbumFragment.getImageContentUri(activity, newest), edit.intent.getData());

        // A new saved picture with a DATE_TAKEN above the others, standing for what the editor
        // wrote.
        File edited = savedPicture("IMG_20261212_080000.jpg");
        // Moves away from the first picture, so showing position 0 afterwards proves the result
        // moved the view.
        activity.albumGalleryFragment.setItem(1);
        // The result carries the path in the extra "path", the same way ImageProcessActivity
        // returns it.
        shadow.receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("path", edited.getPath()));
        idle();
        assertEquals(3, activity.albumGalleryFragment.getAlbumsCount());
        assertEquals(0, activity.albumGalleryFragment.getCurrentImage());
        activity.findViewById(R.id.share_more).performClick();
        // Sharing right after the edit must send the edited picture, which is now first.
        assertEquals(AlbumFragment.getImageContentUri(activity, edited), shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksThenDeletesThePictureOnScreenAndTheLastClosesTheScreen() {
        activity.findViewById(R.id.delete).performClick();
        // Choosing the negative button must leave the file in place.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(newest.exists());

        activity.findViewById(R.id.delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Deletes the picture on screen, the newest, and keeps the older one; the screen stays
        // open while a picture is left.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(newest.exists());
        assertTrue(older.exists());
        assertEquals(1, activity.albumGalleryFragment.getAlbumsCount());
        assertEquals(Arrays.asList(older.getPath()), activity.imagePaths);
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.delete).performClick();
        // Deleting the last picture closes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(older.exists());
        assertTrue(activity.isFinishing());
    }
}
