/*
 * Reaches ImageProcessActivity as a user does (main screen, gallery, Camera album, long press,
 * edit) and checks how the picture opens, how categories fill the filter strip, how a filter gets
 * its seek bars, how storing and saving work, which filters need pro or promo, and how device
 * rotation turns the screen. setUp adds one Camera picture whose media store row says 90 degrees.
 * The loaded picture is read from the editor's private field currentBitmap by reflection, and
 * waitForPicture must run before any check on it, because loading finishes later than setup().
 */
package com.garnotra.activity;

import static com.garnotra.activity.AppTestSupport.idle;
import static com.garnotra.activity.AppTestSupport.idleUntil;
import static com.garnotra.activity.AppTestSupport.picture;
import static com.garnotra.activity.AppTestSupport.startMain;
import static com.garnotra.activity.AppTestSupport.tapAndFollow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.appturbo.AppPromoManager;
import com.garnotra.effect.EffectService;
import com.prilano.eyecandy.R;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.Rotation;

import net.dorremex.gammcamera.StorageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageProcessActivityTest {

    /**
     * The Camera picture added in setUp; the file-URI case reopens it directly.
     */
    private File picture;

    @Before
    public void setUp() throws Exception {
        // Without this a premium flag left by another test would change which filters are listed.
        AppTestSupport.resetPurchases();
        picture = picture("Camera", "IMG_1.jpg");
        ContentValues turned = new ContentValues();
        // The orientation is written into the media store row, not the file, so the editor has to
        // read it from the store to turn the picture.
        turned.put(MediaStore.Images.Media.ORIENTATION, 90);
        RuntimeEnvironment.getApplication().getContentResolver().update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                turned, MediaStore.Images.Media.DATA + " = ?", new String[]{picture.getPath()});
    }

    /** Gallery, the Camera album, a long press on its picture, edit; waits for the picture. */
    private ImageProcessActivity openEditor() throws Exception {
        AlbumActivity gallery = tapAndFollow(startMain(), R.id.gallery, AlbumActivity.class);
        // Page 1 is taken to be the Camera album; idle lets the pager create that page before it
        // is fetched.
        gallery.pager.setCurrentItem(1);
        idle();
        // Expects the adapter to hand back the page already shown, whose root view is the
        // RecyclerView of pictures.
        AlbumFragment page = (AlbumFragment) gallery.pager.getAdapter().instantiateItem(gallery.pager, 1);
        ((RecyclerView) page.getView()).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ImageProcessActivity editor = tapAndFollow(gallery, R.id.edit, ImageProcessActivity.class);
        waitForPicture(editor);
        return editor;
    }

    private static Bitmap shown(ImageProcessActivity editor) throws Exception {
        // Reads a private field by name, so renaming currentBitmap breaks these tests only when
        // they run.
        Field field = ImageProcessActivity.class.getDeclaredField("currentBitmap");
        field.setAccessible(true);
        return (Bitmap) field.get(editor);
    }

    private static void waitForPicture(final ImageProcessActivity editor) throws Exception {
        // BooleanSupplier cannot throw checked exceptions, so reflection failures are rethrown
        // unchecked and end the wait at once.
        idleUntil(() -> {
            try {
                return shown(editor) != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static void showCategory(ImageProcessActivity editor, String category) {
        // The effects panel is opened first; then the tab whose tag equals the category is
        // selected. An unknown category selects nothing and gives no error.
        editor.findViewById(R.id.show_effects).performClick();
        for (int i = 0; i < editor.categoriesTabLayout.getTabCount(); i++) {
            if (category.equals(editor.categoriesTabLayout.getTabAt(i).getTag())) {
                editor.categoriesTabLayout.getTabAt(i).select();
            }
        }
        idle();
    }

    private static void tapFilter(ImageProcessActivity editor, String title) {
        // Relies on editor.filters being in the same order as the strip's adapter, so index i is
        // both the filter and its cell.
        for (int i = 0; i < editor.filters.size(); i++) {
            if (title.equals(editor.filters.get(i).getTitle())) {
                // findViewHolderForAdapterPosition gives null for a cell that is not laid out, so
                // the strip is scrolled and laid out first.
                editor.bottomToolBar.scrollToPosition(i);
                idle();
                editor.bottomToolBar.findViewHolderForAdapterPosition(i).itemView.performClick();
                idle();
                return;
            }
        }
        // Reached also for a filter the current purchase state hides, such as a premium one for a
        // free user.
        throw new AssertionError("No filter " + title);
    }

    @Test
    public void opensThePictureUprightFromAContentOrAFileUri() throws Exception {
        Bitmap upright = shown(openEditor());
        // Through the gallery the picture comes from a content URI, and the shown bitmap is 48
        // wide by 64 high.
        assertEquals(48, upright.getWidth());
        assertEquals(64, upright.getHeight());

        Intent byFile = new Intent(RuntimeEnvironment.getApplication(), ImageProcessActivity.class).setData(Uri.fromFile(picture));
        ImageProcessActivity editor = Robolectric.buildActivity(ImageProcessActivity.class, byFile).setup().get();
        waitForPicture(editor);
        // Opened by a file URI, the same file is expected to show 64 wide, not the 48 of the
        // gallery route.
        assertEquals(64, shown(editor).getWidth());
    }

    @Test
    public void categoriesFillTheStripAndAFilterGetsOneBarPerParameter() throws Exception {
        ImageProcessActivity editor = openEditor();
        showCategory(editor, "BASIC");
        // The strip holds exactly the free BASIC list, since setUp cleared pro and promo.
        assertEquals(EffectService.getInst().getRealTimeFilters(false).get("BASIC").size(), editor.bottomToolBar.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = editor.bottomToolBar.findViewHolderForAdapterPosition(1);
        assertEquals("Brightness", ((TextView) second.itemView.findViewById(R.id.filter_name)).getText().toString());

        tapFilter(editor, "Color Tint");
        // Color Tint uses the RGB filter and shows the second bar container, with the first bar
        // starting at 50.
        assertTrue(editor.mGPUImageView.getFilter() instanceof GPUImageRGBFilter);
        assertEquals(View.VISIBLE, editor.effectSeekbarContainer2.getVisibility());
        assertEquals(50, editor.effectSeekbar1.getProgress());

        showCategory(editor, "ARTISTIC");
        tapFilter(editor, "Emboss");
        GPUImageEmbossFilter emboss = (GPUImageEmbossFilter) editor.mGPUImageView.getFilter();
        // Emboss has one parameter, so only the single-bar container shows and container 1 stays
        // hidden.
        assertEquals(View.VISIBLE, editor.effectSeekbarContainer.getVisibility());
        assertEquals(View.GONE, editor.effectSeekbarContainer1.getVisibility());
        assertEquals(2.0f, emboss.getIntensity(), 0.001f);
        editor.effectSeekbar.setProgress(100);
        // Moving the bar to 100 takes the intensity from its starting 2.0 to 4.0 and the label to
        // 100%.
        assertEquals(4.0f, emboss.getIntensity(), 0.001f);
        assertEquals("100%", editor.percentageText.getText().toString());
    }

    @Test
    public void storeBakesTheFilterAndReturnsToTheFirstFilter() throws Exception {
        ImageProcessActivity editor = openEditor();
        Bitmap before = shown(editor);
        showCategory(editor, "ARTISTIC");
        tapFilter(editor, "Emboss");

        // Storing bakes the filter into the picture: the preview goes back to a plain
        // GPUImageFilter, the old bitmap is recycled and a new one, still 48 wide, is shown.
        editor.findViewById(R.id.store_changes).performClick();
        idle();
        assertEquals(GPUImageFilter.class, editor.mGPUImageView.getFilter().getClass());
        assertTrue(before.isRecycled());
        assertEquals(48, shown(editor).getWidth());
    }

    @Test
    public void saveWritesOneNewPictureAndReturnsItsPath() throws Exception {
        final ImageProcessActivity editor = openEditor();
        showCategory(editor, "BASIC");
        tapFilter(editor, "Sepia");

        // A save that cannot write keeps the screen and the picture, so the user can try again.
        File folder = new StorageUtils(editor).getImageFolder();
        // A plain file is put where the save folder should be, so the save cannot write there;
        // createNewFile returning true also proves the folder did not exist yet.
        assertTrue(folder.createNewFile());
        editor.findViewById(R.id.save).performClick();
        // Saving runs in the background, so the test waits until isSaving drops before checking
        // the failure.
        idleUntil(() -> !editor.isSaving);
        assertFalse(editor.isFinishing());
        assertEquals("Saving failed", ShadowToast.getTextOfLatestToast());
        Bitmap kept = shown(editor);
        assertFalse(kept.isRecycled());
        // Removes the blocking file so the next save can create the folder.
        assertTrue(folder.delete());

        editor.findViewById(R.id.save).performClick();
        // Two taps in a row must still give one file: folder.list() is checked to hold exactly one
        // entry.
        editor.findViewById(R.id.save).performClick();
        idleUntil(editor::isFinishing);
        assertTrue(kept.isRecycled());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The saved file's path comes back in the result extra "path".
        File saved = new File(shadowOf(editor).getResultIntent().getStringExtra("path"));
        assertEquals(folder, saved.getParentFile());
        assertEquals(1, folder.list().length);
        // The save must also add a row to the media store whose DATA is the saved path.
        try (Cursor row = editor.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.Media.DATA + " = ?", new String[]{saved.getPath()}, null)) {
            assertEquals(1, row.getCount());
        }

        // A fresh editor with no filter applied: save finishes at once, with no waiting, returns
        // RESULT_CANCELED with no intent, and writes nothing.
        ImageProcessActivity unchanged = openEditor();
        unchanged.findViewById(R.id.save).performClick();
        assertTrue(unchanged.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unchanged).getResultCode());
        assertNull(shadowOf(unchanged).getResultIntent());
        assertEquals(1, folder.list().length);
    }

    @Test
    public void premiumFiltersShowOnlyWithProOrPromo() throws Exception {
        int free = EffectService.getInst().getRealTimeFilters(false).get("ICONIC").size();
        int premium = EffectService.getInst().getRealTimeFilters(true).get("ICONIC").size();
        assertTrue(free < premium);
        // Without showCategory, filters holds the ICONIC list, so that is the category the editor
        // opens on; free users get the shorter list.
        assertEquals(free, openEditor().filters.size());
        AppPromoManager.getInstance().setPromoForTest(true);
        // A new editor is opened after turning the promo on, so the filter list is chosen again.
        assertEquals(premium, openEditor().filters.size());
    }

    @Test
    public void turningTheDeviceTurnsButtonsStripAndPreview() throws Exception {
        ImageProcessActivity editor = openEditor();
        showCategory(editor, "BASIC");
        // A device orientation of 90 is expected to turn the back and save buttons and the strip
        // cells to 270, that is 360 minus 90.
        editor.onOrientationChanged(90);
        idle();
        // Moves the looper clock one second, so work delayed by up to that long has finished
        // before the rotations are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(270f, editor.findViewById(R.id.back).getRotation(), 0.01f);
        assertEquals(270f, editor.findViewById(R.id.save).getRotation(), 0.01f);
        assertEquals(270f, editor.bottomToolBar.findViewHolderForAdapterPosition(0).itemView.getRotation(), 0.01f);
        // The picture is already upright, so the preview turns by the device alone.
        Field renderer = GPUImage.class.getDeclaredField("mRenderer");
        renderer.setAccessible(true);
        assertEquals(Rotation.ROTATION_270, ((GPUImageRenderer) renderer.get(editor.mGPUImageView.getGPUImage())).getRotation());
    }
}
