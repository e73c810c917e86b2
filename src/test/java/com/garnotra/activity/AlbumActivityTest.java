/*
 * Drives AlbumActivity the way a user would: each test starts MainActivity through AppTestSupport
 * and follows the gallery tap. It then works the album pager and tabs, one album's grid, the
 * share, delete and edit bars, and the banner. setUp puts IMG_1, IMG_2 and IMG_3 into Camera, and
 * the asserts show the grid lists them in reverse order of adding, so cell 0 is third and cell 2
 * is first. Selection is a toggle that starts with a long press and survives a share; a plain tap
 * with nothing selected opens the full-screen gallery at that picture.
 */
package com.garnotra.activity;

import static com.garnotra.activity.AppTestSupport.idle;
import static com.garnotra.activity.AppTestSupport.picture;
import static com.garnotra.activity.AppTestSupport.savedPicture;
import static com.garnotra.activity.AppTestSupport.startMain;
import static com.garnotra.activity.AppTestSupport.tapAndFollow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.adobe.creativesdk.aviary.AdobeImageIntent;
import com.appturbo.AppPromoManager;
import com.garnotra.common.utils.DeleteDialogFragment;
import com.prilano.eyecandy.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import net.dorremex.gammcamera.MainActivity;
import net.dorremex.gammcamera.StorageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    private File first;
    private File second;
    private File third;

    @Before
    public void setUp() throws Exception {
        // Purchase state is reset first, since the banner test changes static flags that would
        // otherwise reach later tests.
        AppTestSupport.resetPurchases();
        first = picture("Camera", "IMG_1.jpg");
        second = picture("Camera", "IMG_2.jpg");
        third = picture("Camera", "IMG_3.jpg");
    }

    private AlbumActivity openGallery() {
        return tapAndFollow(startMain(), R.id.gallery, AlbumActivity.class);
    }

    /** The Camera page's grid; the app's own empty album stands in front of it. */
    private AlbumFragment cameraPage(AlbumActivity activity) {
        // Index 1 holds Camera only while no other folder has pictures.
        activity.pager.setCurrentItem(1);
        idle();
        return (AlbumFragment) activity.pager.getAdapter().instantiateItem(activity.pager, 1);
    }

    private static View cell(AlbumFragment page, int position) {
        // The cell must be laid out, or findViewHolderForAdapterPosition returns null.
        return ((RecyclerView) page.getView()).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void back(Activity activity) {
        activity.onBackPressed();
        idle();
        // Back is followed by a second of looper time, so work posted after it has run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void albumsArePagesWithTabsAndTheAppAlbumInFront() throws Exception {
        picture("Holidays in the mountains", "IMG_9.jpg");
        AlbumActivity activity = openGallery();

        // Three pages: the empty app album, the new folder and Camera.
        assertEquals(3, activity.pager.getAdapter().getCount());
        assertEquals(StorageUtils.SAVE_FOLDER, activity.getAlbumsModels().get(0).getFolderName());
        assertTrue(activity.getAlbumsModels().get(0).folderImages.isEmpty());
        // The app album shows a fixed title rather than its folder name.
        assertEquals("GamCam", activity.titleView.getText().toString());
        assertEquals(3, activity.galleriesTabs.getAdapter().getItemCount());

        activity.galleriesTabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(1, activity.pager.getCurrentItem());
        // Titles longer than ten characters are cut to ten and end in three dots, so Holidays in
        // the mountains becomes Holidays i...
        assertEquals("Holidays i...", activity.titleView.getText().toString());

        activity.findViewById(R.id.albums).performClick();
        assertEquals(View.VISIBLE, activity.galleryListContainer.getVisibility());
        // The first Back closes the open albums list; only the second finishes the activity.
        back(activity);
        assertEquals(View.INVISIBLE, activity.galleryListContainer.getVisibility());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gridSelectsByLongPressAndOtherwiseOpensTheGalleryAtThePicture() {
        AlbumActivity activity = openGallery();
        AlbumFragment page = cameraPage(activity);
        RecyclerView grid = (RecyclerView) page.getView();
        // Three columns, with one cell for each Camera picture.
        assertEquals(3, ((android.support.v7.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());

        // A long press on cell 0 and a tap on cell 1 select both, and the same two gestures again
        // deselect both, so a long press also toggles; no gallery opens while selecting.
        cell(page, 0).performLongClick();
        cell(page, 1).performClick();
        assertEquals(2, page.getShareImages().size());
        cell(page, 0).performLongClick();
        cell(page, 1).performClick();
        assertTrue(page.getShareImages().isEmpty());
        assertNull(activity.albumGalleryFragment);

        // With nothing selected, a tap opens the gallery at that cell, here picture 2 of 3.
        cell(page, 2).performClick();
        idle();
        assertTrue(activity.albumGalleryFragment.isAdded());
        assertEquals(2, activity.albumGalleryFragment.getCurrentImage());
        assertEquals(3, activity.albumGalleryFragment.getAlbumsCount());
        activity.albumGalleryFragment.setItem(0);
        assertEquals(0, activity.albumGalleryFragment.getCurrentImage());
    }

    @Test
    public void shareSendsTheSelectionOrThePictureOnScreenToTheChosenApp() {
        AlbumActivity activity = openGallery();
        AlbumFragment page = cameraPage(activity);
        ShadowActivity shadow = shadowOf(activity);

        // The share button opens the share bar without sending anything.
        activity.findViewById(R.id.share).performClick();
        assertEquals(View.VISIBLE, activity.topSubSettingsContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.shareOptionsContainer.getVisibility());

        cell(page, 0).performLongClick();
        cell(page, 1).performClick();
        activity.findViewById(R.id.share_more).performClick();
        Intent several = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, several.getAction());
        ArrayList<Uri> uris = several.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        // Shared items are media-store content URIs, not file URIs.
        assertTrue(uris.get(0).toString().startsWith("content://media/external/images/media/"));

        // The earlier selection of cells 0 and 1 survives the share: the long press adds 2 and the
        // taps drop 0 and 1, leaving one picture, which is sent with ACTION_SEND.
        cell(page, 2).performLongClick();
        cell(page, 0).performClick();
        cell(page, 1).performClick();
        activity.findViewById(R.id.share_more).performClick();
        Intent one = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, one.getAction());
        assertNotNull(one.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.share_instagram).performClick();
        // Each of the three app buttons addresses one fixed package.
        assertEquals("com.instagram.android", shadow.getNextStartedActivity().getPackage());
        activity.findViewById(R.id.share_twitter).performClick();
        assertEquals("com.twitter.android", shadow.getNextStartedActivity().getPackage());
        activity.findViewById(R.id.share_facebook).performClick();
        assertEquals("com.facebook.katana", shadow.getNextStartedActivity().getPackage());

        Intent lite = new Intent(Intent.ACTION_SEND).setType("image/jpeg").setPackage("com.facebook.lite");
        // Once the lite package resolves an image/jpeg send, the third button prefers it over the
        // main package.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(lite, new ResolveInfo());
        activity.findViewById(R.id.share_facebook).performClick();
        assertEquals("com.facebook.lite", shadow.getNextStartedActivity().getPackage());

        // Tapping 2 empties the selection, so the tap on 0 opens the gallery at third, and share
        // then sends the picture on screen.
        cell(page, 2).performClick();
        cell(page, 0).performClick();
        idle();
        activity.findViewById(R.id.share_more).performClick();
        Intent onScreen = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, onScreen.getAction());
        assertEquals(AlbumFragment.getImageContentUri(activity, third), onScreen.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    private static void answerDeleteDialog(AlbumActivity activity, int button) {
        // The delete dialog is found by the tag it is added under.
        DeleteDialogFragment dialog = (DeleteDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rateee_dialog");
        dialog.getDialog().findViewById(button).performClick();
        idle();
    }

    @Test
    public void deleteAsksThenDeletesTheSelectionOrThePictureOnScreen() {
        AlbumActivity activity = openGallery();
        AlbumFragment page = cameraPage(activity);

        activity.findViewById(R.id.delete).performClick();
        idle();
        // With nothing selected and no gallery open, delete asks nothing.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("rateee_dialog"));

        cell(page, 0).performLongClick();
        activity.findViewById(R.id.delete).performClick();
        idle();
        answerDeleteDialog(activity, R.id.cancel);
        // Cancel keeps the file.
        assertTrue(third.exists());

        // The selection of third is still in place after the cancel, so this delete removes it
        // from disk, from the grid and from the album model.
        activity.findViewById(R.id.delete).performClick();
        idle();
        answerDeleteDialog(activity, R.id.delete);
        assertFalse(third.exists());
        assertEquals(2, ((RecyclerView) page.getView()).getAdapter().getItemCount());
        assertFalse(activity.getAlbumsModels().get(1).folderImages.contains(third.getPath()));

        // The cells are now second and first. The tap opens the gallery at first, and delete
        // removes the picture on screen, not the one beside it.
        cell(page, 1).performClick();
        idle();
        activity.findViewById(R.id.delete).performClick();
        idle();
        answerDeleteDialog(activity, R.id.delete);
        assertFalse(first.exists());
        assertTrue(second.exists());
        assertEquals(1, activity.albumGalleryFragment.getAlbumsCount());
        assertEquals(1, ((RecyclerView) page.getView()).getAdapter().getItemCount());
    }

    @Test
    public void deleteDialogStillAnswersAfterTheScreenTurns() {
        MainActivity main = startMain();
        main.findViewById(R.id.gallery).performClick();
        // Built by hand from the started intent so that the controller can recreate the activity
        // later.
        ActivityController<AlbumActivity> gallery = Robolectric.buildActivity(AlbumActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        cell(cameraPage(gallery.get()), 0).performClick();
        idle();
        gallery.get().findViewById(R.id.delete).performClick();
        idle();
        // Recreating rebuilds the activity as a screen turn would; the dialog must come back under
        // its tag and still delete the picture on screen.
        gallery.recreate();
        idle();
        answerDeleteDialog(gallery.get(), R.id.delete);
        assertFalse(third.exists());
        assertTrue(second.exists());
    }

    @Test
    public void editedPicturesJoinTheAppAlbum() throws Exception {
        AlbumActivity activity = openGallery();
        AlbumFragment page = cameraPage(activity);
        ShadowActivity shadow = shadowOf(activity);

        cell(page, 0).performLongClick();
        // A selected picture goes to ImageProcessActivity for a result, with the album page's URI
        // as data and the request code asserted below.
        activity.findViewById(R.id.edit).performClick();
        ShadowActivity.IntentForResult edit = shadow.getNextStartedActivityForResult();
        assertEquals(ImageProcessActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(1014, edit.requestCode);
        assertEquals(page.getUri(), edit.intent.getData());

        File edited = savedPicture("IMG_20261212_080000.jpg");
        // The edited file comes back as a path extra; the result moves the pager to the app album
        // and adds the path there.
        shadow.receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("path", edited.getPath()));
        idle();
        assertEquals(0, activity.pager.getCurrentItem());
        assertTrue(activity.getAlbumsModels().get(0).folderImages.contains(edited.getPath()));

        AlbumFragment appPage = (AlbumFragment) activity.pager.getAdapter().instantiateItem(activity.pager, 0);
        cell(appPage, 0).performClick();
        idle();
        // The second editor is given an output file in the save folder up front.
        activity.findViewById(R.id.edit_av).performClick();
        ShadowActivity.IntentForResult editor = shadow.getNextStartedActivityForResult();
        assertEquals(AdobeImageIntent.ACTION_EDIT, editor.intent.getAction());
        assertEquals(1015, editor.requestCode);
        Uri output = editor.intent.getParcelableExtra(AdobeImageIntent.EXTRA_OUTPUT);
        assertEquals(StorageUtils.SAVE_FOLDER, new File(output.getPath()).getParentFile().getName());

        // A result with no data is enough: the output path joins the app album, and the gallery
        // opens on it as picture 0 of 2.
        shadow.receiveResult(editor.intent, Activity.RESULT_OK, null);
        idle();
        assertTrue(activity.getAlbumsModels().get(0).folderImages.contains(output.getPath()));
        assertEquals(2, activity.albumGalleryFragment.getAlbumsCount());
        assertEquals(0, activity.albumGalleryFragment.getCurrentImage());
    }

    @Test
    public void bannerLoadsOnlyForAFreeUserWithoutPromo() {
        AlbumActivity free = openGallery();
        // A free user without promo gets a loader and a visible banner.
        assertNotNull(free.admobLoader);
        assertEquals(View.VISIBLE, free.adContainer.getVisibility());

        // HAS_PRO is static, so it is set back at once before the promo case.
        IABActivity.HAS_PRO = true;
        assertEquals(View.GONE, openGallery().adContainer.getVisibility());
        IABActivity.HAS_PRO = false;
        AppPromoManager.getInstance().setPromoForTest(true);
        AlbumActivity promo = openGallery();
        assertNull(promo.admobLoader);
        assertEquals(View.GONE, promo.adContainer.getVisibility());
    }

    @Test
    public void fromTheCameraItOpensOnThePictureAndBackLeaves() throws Exception {
        // Two saved pictures, and the gallery intent will carry the newer one's path.
        savedPicture("IMG_20261210_120000.jpg");
        File newest = savedPicture("IMG_20261211_120000.jpg");
        picture("Holidays in the mountains", "IMG_9.jpg");
        AlbumActivity activity = openGallery();

        // With pictures in it, the app album sits at index 1 here, and the pager opens there.
        assertEquals(StorageUtils.SAVE_FOLDER, activity.getAlbumsModels().get(1).getFolderName());
        assertEquals(1, activity.pager.getCurrentItem());
        assertEquals("GamCam", activity.titleView.getText().toString());
        assertTrue(activity.albumGalleryFragment.isAdded());
        assertEquals(2, activity.albumGalleryFragment.getAlbumsCount());
        // The gallery opens on picture 0, while the newest path is the last of the album's images.
        assertEquals(0, activity.albumGalleryFragment.getCurrentImage());
        assertEquals(newest.getPath(), activity.getAlbumsModels().get(1).folderImages.last());
        // Opened from the camera, one Back leaves the activity.
        back(activity);
        assertTrue(activity.isFinishing());
    }
}
