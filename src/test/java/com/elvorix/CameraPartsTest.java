/*
 * Checks camera-screen parts built directly rather than through the camera activity. These are the
 * GPUImageManager's switch between a GLSurfaceView and a GLTextureView and the filter its adjuster
 * drives, the collage picker list, collage tiling in BitmapUtils, and the logo stamp from
 * ImageUtils. Only the list test needs a hosting activity.
 */
package com.elvorix;

import static com.garnotra.activity.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.garnotra.common.utils.ImageUtils;
import com.garnotra.customview.GLTextureView;
import com.garnotra.customview.camera.collage.CamCollageAdapter;
import com.garnotra.customview.camera.collage.CameraCollageList;
import com.garnotra.customview.camera.collage.ColModel;
import com.garnotra.util.BitmapUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;

import net.dorremex.gammcamera.Preview.Preview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraPartsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void previewCallsGoToTheLastChosenBackendAndTheAdjusterFollowsTheFilterInUse() {
        GPUImageManager manager = new GPUImageManager();
        GLSurfaceView surfaceView = new GLSurfaceView(context);
        manager.SetupGpuImage(new Preview(), context, surfaceView);
        // Mirroring and a 90-degree turn are set on the surface-view backend, and the render mode
        // reaches the GLSurfaceView itself.
        manager.SetupCameraOrientation(true, 90);
        manager.changeSurfaceRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        assertTrue(manager.isFlippedHorizontally());
        assertEquals(GLSurfaceView.RENDERMODE_WHEN_DIRTY, surfaceView.getRenderMode());

        GPUImageEmbossFilter emboss = new GPUImageEmbossFilter();
        manager.switchFilterTo(emboss);
        // A null switch must leave emboss in use: the adjuster still moves its intensity, and 100
        // gives 4.0.
        manager.switchFilterTo(null);
        manager.getFilterAdjuster().adjust(100);
        assertEquals(4.0f, emboss.getIntensity(), 0.001f);

        // Setting up again on a GLTextureView replaces the backend, so the mirroring set earlier
        // no longer reads back.
        manager.SetupGpuImage(new Preview(), context, new GLTextureView(context));
        assertFalse(manager.isFlippedHorizontally());
        manager.SetupCameraOrientation(false, 0);
        manager.switchFilterTo(new GPUImageEmbossFilter());
        // The adjuster follows the new filter, so adjust(50) leaves the first emboss filter at
        // 4.0.
        manager.getFilterAdjuster().adjust(50);
        assertEquals(4.0f, emboss.getIntensity(), 0.001f);
    }

    @Test
    public void collageListShowsEachLayoutAsCellsTurnsAndReportsTheTap() {
        // The list needs a real activity window to lay out and create its view holders.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        ColModel[] models = new CameraCollageList().colModels;
        CamCollageAdapter adapter = new CamCollageAdapter(models, activity);
        final List<Integer> tapped = new ArrayList<>();
        adapter.onItemClickListener = new CamCollageAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                tapped.add(position);
            }
        };
        list.setAdapter(adapter);
        activity.setContentView(list);
        idle();

        // Position 4 must be laid out on screen after idling, or findViewHolderForAdapterPosition
        // returns null; its layout has three cells.
        CamCollageAdapter.ViewHolder threeCells = (CamCollageAdapter.ViewHolder) list.findViewHolderForAdapterPosition(4);
        assertEquals(3, threeCells.gridLayout.getChildCount());
        threeCells.itemView.performClick();
        assertEquals(4, (int) tapped.get(0));

        adapter.setUirotation(90);
        idle();
        // Turning the items takes time, so the test runs a second of looper time before reading
        // position 0's rotation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(90f, list.findViewHolderForAdapterPosition(0).itemView.getRotation(), 0.01f);
    }

    @Test
    public void collageTilesTheBitmapsRowByRow() {
        BitmapUtils utils = new BitmapUtils();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
        for (int color : colors) {
            Bitmap tile = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
            tile.eraseColor(color);
            utils.AddBitmap(tile);
        }
        // Six 10 by 8 tiles, and the asserted 30 by 16 size means 2 rows of 3. Pixel (15, 4) is
        // column 1 of row 0, the second tile, green; (25, 12) is column 2 of row 1, tile 3 + 2 =
        // 5, magenta.
        Bitmap collage = utils.createFinalImage(new ColModel(2, 3, ColModel.CollType.COL_1_1));
        assertEquals(30, collage.getWidth());
        assertEquals(16, collage.getHeight());
        assertEquals(Color.GREEN, collage.getPixel(15, 4));
        assertEquals(Color.MAGENTA, collage.getPixel(25, 12));
    }

    @Test
    public void watermarkGoesInTheBottomRightCornerOfEachPictureInTurn() {
        // Two rounds on fresh pictures show that each call stamps again, not only the first.
        for (int i = 0; i < 2; i++) {
            Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.BLUE);
            // The return value is ignored, so the logo must be drawn into the passed bitmap
            // itself.
            ImageUtils.GetBitmapWithLogo(context, picture);
            assertTrue(picture.getPixel(398, 298) != Color.BLUE);
            // The logo covers the corner pixel but reaches neither 98 pixels left along the edge
            // row nor 48 pixels up the edge column.
            assertEquals(Color.BLUE, picture.getPixel(300, 298));
            assertEquals(Color.BLUE, picture.getPixel(398, 250));
        }
    }
}
