/*
 * Edits one picture with live GPU filters: the image named by the launching intent is loaded,
 * turned upright by its stored orientation and shown in a GPUImageView. Picking a category tab
 * refills the shared filters list; picking a list entry puts a new filter on the preview and
 * rebuilds mFilterAdjuster, after which checkEffectsSeekbar shows up to three seek bars primed
 * from that FilterEffect's stored progresses. Moving a bar adjusts the filter, writes the value
 * back and marks the picture dirty. Saving a dirty picture runs SavePicToFileTask, which writes
 * the filtered bitmap as a JPEG and returns its path as the activity result.
 */
package com.garnotra.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;

import com.appturbo.AppPromoManager;
import com.garnotra.App;
import com.garnotra.adapter.FilterAdapter;
import com.garnotra.common.utils.ImageUtils;
import com.garnotra.common.utils.RotationUtils;
import com.garnotra.effect.EffectService;
import com.garnotra.effect.FilterEffect;
import com.garnotra.util.MaterialColorPalette;
import com.prilano.eyecandy.R;
import com.elvorix.GPUImageFilterTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGLThread;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.Rotation;

import net.dorremex.gammcamera.StorageUtils;

public class ImageProcessActivity extends BaseActivity {

    @InjectView(R.id.gpuimage)
    GPUImageView mGPUImageView;

    @InjectView(R.id.toolbar_area_container)
    ViewGroup toolAreaContainer;
    @InjectView(R.id.options_container)
    RelativeLayout optionsPanel;
    @InjectView(R.id.list_tools)
    RecyclerView bottomToolBar;
    @InjectView(R.id.filters_toolbar_hide_effects)
    View hideFiltersView;

    @InjectView(R.id.effect_seekbar_container)
    RelativeLayout effectSeekbarContainer;
    @InjectView(R.id.effect_seekbar)
    SeekBar effectSeekbar;
    @InjectView(R.id.percentage_text)
    TextView percentageText;
    @InjectView(R.id.effect_seekbar_container_1)
    RelativeLayout effectSeekbarContainer1;
    @InjectView(R.id.effect_seekbar_1)
    SeekBar effectSeekbar1;
    @InjectView(R.id.percentage_text_1)
    TextView percentageText1;
    @InjectView(R.id.effect_seekbar_container_2)
    RelativeLayout effectSeekbarContainer2;
    @InjectView(R.id.effect_seekbar_2)
    SeekBar effectSeekbar2;
    @InjectView(R.id.percentage_text_2)
    TextView percentageText2;

    @InjectView(R.id.saving_container)
    ViewGroup savingContainer;
    @InjectView(R.id.tabs_categories)
    TabLayout categoriesTabLayout;

    /**
     * Filter most recently built by a list pick or a category change; onStoreChangesClicked and a
     * finished save put a new filter on the preview without updating this field.
     */
    private GPUImageFilter mFilter;
    /**
     * Adjuster for the filter on the preview. checkEffectsSeekbar calls it without a null check,
     * so initFilterToolBar must create it before that first call.
     */
    private GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
    /**
     * Upright source bitmap that the preview filters. Storing changes or saving replaces it and
     * recycles the old one, and onDestroy recycles it.
     */
    private Bitmap currentBitmap;

    FilterAdapter filtersAdapter;
    /**
     * Filters of the selected category as the list shows them. categoryChanged refills this same
     * list object, and entry 0 is the filter the preview is reset to after storing or saving.
     */
    ArrayList<FilterEffect> filters;
    HashMap<String, ArrayList<FilterEffect>> effectsCategoriesFilters;
    int exifRot;
    GPUImage gpuImage;

    int currentFilterIndex;
    /**
     * isDirty is set by imageChanged and decides whether savePicture writes a file. isSaving stays
     * true from the start of a save until its result arrives, which blocks a second save.
     */
    boolean isDirty, isSaving;

    private OrientationEventListener orientationEventListener = null;
    private int current_orientation = 0;

    @InjectViews({R.id.back, R.id.save})
    List<View> rotateViews;

    /**
     * Builds the screen in a fixed order: views are injected first and the image load is started.
     * Then initFilterToolBar creates filters, the adapter and mFilterAdjuster, which effectSetup's
     * listeners, checkEffectsSeekbar and layoutUI all rely on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_process);
        ButterKnife.inject(this);
        isDirty = false;
        isSaving = false;

        hideFiltersView.setVisibility(View.INVISIBLE);
        hideFiltersView.setEnabled(false);

        // The callback receives the decoded bitmap for the intent's URI and only then rotates and
        // displays it; no image is set on the preview before that.
        ImageUtils.asyncLoadImage(this, getIntent().getData(), new ImageUtils.LoadImageCallback() {

            @Override
            public void callback(Bitmap result) {
                currentBitmap = result;
                // The orientation is read again from the same URI. For example, 90 builds a matrix
                // that turns the bitmap a quarter turn so it displays upright.
                exifRot = (int) rotationForImage(getApplicationContext(), getIntent().getData());
                Matrix matrix = new Matrix();
                matrix.preRotate(exifRot);

                if (exifRot != 0) {
                    currentBitmap = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
                    // createBitmap can hand back the source itself, so the input is recycled only
                    // when a separate rotated copy was made.
                    if (currentBitmap != result) {
                        result.recycle();
                    }
                }

                mGPUImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
                mGPUImageView.setImage(currentBitmap);
            }

        });

        initFilterToolBar();
        effectSetup();
        gpuImage = mGPUImageView.getGPUImage();

        // Tracks the device orientation so the UI can be rotated to match
        orientationEventListener =
                new OrientationEventListener(this) {
                    @Override
                    public void onOrientationChanged(int orientation) {
                        ImageProcessActivity.this.onOrientationChanged(orientation);
                    }
                };
        // Sets up the seek bars for the first filter, which initFilterToolBar has just put on the
        // preview.
        checkEffectsSeekbar();
    }

    // Updates the UI orientation once the device has turned far enough.
    public void onOrientationChanged(int orientation) {
        // Reported when the device lies too flat to tell its orientation; the layout then stays as
        // it is.
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return;

        // Convert the raw deg angle to the nearest multiple of 90.
        int diff = Math.abs(orientation - current_orientation);
        // Takes the shorter way around the circle: from 0, a reading of 350 gives 350, then 10.
        if (diff > 180) diff = 360 - diff;
        // Reacts only after more than 60 degrees of turn, so readings near a 45-degree boundary do
        // not flip the layout back and forth. For example, from 0 a reading of 50 is ignored,
        // while 70 snaps to (70 + 45) / 90 * 90 = 90.
        if (diff > 60) {
            orientation = (orientation + 45) / 90 * 90;
            // Wraps readings that round up to a full turn: from 270, a reading of 350 rounds to
            // 360 and becomes 0.
            orientation = orientation % 360;
            if (orientation == current_orientation) return;
            current_orientation = orientation;
            layoutUI();
        }
    }

    /**
     * Turns the back and save buttons, the filter list items and the preview against the combined
     * device and display rotation, so they stay upright for the user.
     */
    public void layoutUI() {
        int deviceRot = getWindowManager().getDefaultDisplay().getRotation();
        int deviceDegrees = 0;

        switch (deviceRot) {
            case Surface.ROTATION_0: {
                deviceDegrees = 0;
                break;
            }
            case Surface.ROTATION_90: {
                deviceDegrees = 90;
                break;
            }
            case Surface.ROTATION_180: {
                deviceDegrees = 180;
                break;
            }
            case Surface.ROTATION_270: {
                deviceDegrees = 270;
                break;
            }
        }

        int relativeOrientation = (current_orientation + deviceDegrees) % 360;

        // For example, a device held at 90 degrees on a display at ROTATION_0 gives a relative 90,
        // so the views are turned by 270. A relative 0 gives 360, which the modulo brings back to
        // 0.
        int degrees = 360 - relativeOrientation;
        degrees %= 360;
        for (View v : rotateViews) {
            RotationUtils.rotateView(v, degrees);
        }
        filtersAdapter.setUirotation(degrees);

        // The bitmap was already turned upright by exifRot when it loaded, so the preview follows
        // the UI rotation alone.
        Rotation rot = Rotation.fromInt(degrees);
        // The value passed through fromInt is always 0, 90, 180 or 270, since current_orientation
        // and deviceDegrees are both multiples of 90.
        mGPUImageView.setRotation(rot);
    }

    @Override
    protected void onResume() {
        super.onResume();
        orientationEventListener.enable();
    }

    @Override
    protected void onPause() {
        super.onPause();
        orientationEventListener.disable();
    }

    /**
     * Returns the stored rotation in degrees for a content or file URI. A content URI is asked for
     * the MediaStore ORIENTATION column of its first row, and a file URI has its EXIF orientation
     * tag converted by ImageUtils. A null URI, any other scheme, a cursor with no rows or an
     * IOException all give 0.
     */
    public static float rotationForImage(Context context, Uri uri) {
        float rotation = 0f;
        if (uri == null) {
            return rotation;
        }
        try {
            if (uri.getScheme().equals("content")) {
                String[] projection = {MediaStore.Images.ImageColumns.ORIENTATION};
                Cursor c = context.getContentResolver().query(uri, projection, null, null, null);
                try {
                    if (c.moveToFirst()) {
                        return c.getInt(0);
                    }
                } finally {
                    c.close();
                }
            } else if (uri.getScheme().equals("file")) {
                ExifInterface exif = new ExifInterface(uri.getPath());
                // A file without the tag reads as ORIENTATION_NORMAL, the upright case.
                return ImageUtils.exifOrientationToDegrees(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
            }
        } catch (IOException e) {

        }
        return 0f;
    }


    /**
     * Handler for the save control. Taps while a save runs are ignored, an unchanged picture just
     * closes the screen without setting a result, and a changed one is written by
     * SavePicToFileTask.
     */
    public void savePicture(View v) {
        if (!isSaving) {

            if (isDirty) {
                isSaving = true;
                new SavePicToFileTask().execute(currentBitmap);
            } else {
                finish();
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //region Listeners

    public void onBackClicked(View v) {
        finish();
    }

    public void onStoreChangesClicked(View v) {

        // Bakes the current filter into a new bitmap and shows it, so later filters build on that
        // result instead of on the original.
        final Bitmap newBitmap = mGPUImageView.getGPUImage().getBitmapWithFilterApplied(currentBitmap);
        mGPUImageView.setImage(newBitmap);

        // The old bitmap is recycled and replaced through a task queued with the preview's
        // GPUImage rather than right away on this thread.
        GPUImageGLThread.queue(mGPUImageView.getGPUImage(), new Runnable() {
            @Override
            public void run() {
                currentBitmap.recycle();
                currentBitmap = newBitmap;
            }
        });

        // The preview switches to the first filter of the list so the baked-in effect is not shown
        // twice. isDirty and the list selection are left as they were.
        GPUImageFilter filter = GPUImageFilterTools.createFilterForType(this, filters.get(0).getType());
        mGPUImageView.setFilter(filter);
        mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
    }

    /**
     * Sets up the horizontal filter list and the category tabs, fills filters from the first
     * category and puts that category's first filter on the preview. The category list needs at
     * least one entry, and the first category at least one filter, or the get calls throw.
     */
    private void initFilterToolBar() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.getApp());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bottomToolBar.setLayoutManager(layoutManager);
        bottomToolBar.setHasFixedSize(true);


        effectsCategoriesFilters = EffectService.getInst().getRealTimeFilters(IABActivity.HAS_PRO || AppPromoManager.getInstance().hasPromo());
        ArrayList<String> keys = EffectService.getInst().getCategoriesList();
        String firstCateg = keys.get(0);
        for (String key : keys) {
            TabLayout.Tab tab = categoriesTabLayout.newTab();
            tab.setText(key);
            tab.setTag(key);
            categoriesTabLayout.addTab(tab);
            categoriesTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    categoryChanged((String) tab.getTag());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        }
        filters = new ArrayList<>();
        // Copies the category's entries into a new list, so clearing filters later in
        // categoryChanged leaves the map's own lists intact.
        filters.addAll(effectsCategoriesFilters.get(firstCateg));

        filtersAdapter = new FilterAdapter(this, filters);
        bottomToolBar.setAdapter(filtersAdapter);


        filtersAdapter.setOnItemClickListener(new FilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (filtersAdapter.getSelectFilter() == position) return;


                // Choosing the first entry, the one the preview resets to after storing or saving,
                // does not mark the picture changed.
                if (position != 0)
                    imageChanged();
                currentFilterIndex = position;
                filtersAdapter.setSelectFilter(currentFilterIndex);

                mFilter = GPUImageFilterTools.createFilterForType(ImageProcessActivity.this, filters.get(currentFilterIndex).getType());
                mGPUImageView.setFilter(mFilter);
                // The adjuster wraps the filter the view now holds, and checkEffectsSeekbar then
                // primes the bars from that entry's stored progresses.
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mGPUImageView.getFilter());
                checkEffectsSeekbar();
            }
        });

        GPUImageFilter filter = GPUImageFilterTools.createFilterForType(this, filters.get(0).getType());
        mGPUImageView.setFilter(filter);
        mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);

    }

    /**
     * categ must be a key of effectsCategoriesFilters, or addAll receives null and throws, and its
     * list needs at least one entry. The list object handed to the adapter is refilled in place
     * before the adapter is notified. Selection, focus and scroll then return to the first entry,
     * whose filter is applied.
     */
    public void categoryChanged(String categ) {
        filters.clear();
        filters.addAll(effectsCategoriesFilters.get(categ));

        filtersAdapter.notifyDataSetChanged();

        currentFilterIndex = 0;
        filtersAdapter.setSelectFilter(currentFilterIndex);
        filtersAdapter.setFocusedItem(currentFilterIndex);
        filtersAdapter.tryMoveSelection(bottomToolBar.getLayoutManager(), currentFilterIndex);

        mFilter = GPUImageFilterTools.createFilterForType(this, filters.get(currentFilterIndex).getType());
        mGPUImageView.setFilter(mFilter);
        mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
        checkEffectsSeekbar();
    }

    public void clickedShowEffects(View v) {
        toggleEffectsBar(true);
    }

    public void onEditImageClicked(View v) {

    }

    public void onShareClicked(View v) {

    }

    /**
     * Recycles the working bitmap; the null check covers leaving before the image load has
     * delivered it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (currentBitmap != null)
            currentBitmap.recycle();
    }

    /**
     * With show true the tool area slides in and the options panel slides out; with false it is
     * the reverse. Either way the seek bars are then synced to the selected filter.
     */
    public void toggleEffectsBar(boolean show) {
        if (show) {
            toolAreaContainer.setTranslationY(toolAreaContainer.getMeasuredHeight());
            slideView(toolAreaContainer, true, true);
            slideView(optionsPanel, false, false);
        } else {
            optionsPanel.setTranslationY(toolAreaContainer.getMeasuredHeight());
            slideView(toolAreaContainer, false, true);
            slideView(optionsPanel, true, false);
        }
        checkEffectsSeekbar();
    }


    public void imageChanged() {
        isDirty = true;
    }


    /**
     * Animates a view vertically over 200 ms. Showing makes it visible, starts it one measured
     * height below its place and moves it up to 0. Hiding moves it down by its height, then resets
     * the offset and makes it INVISIBLE. With isEffects, the list scrolls to the focused entry
     * before the slide and flings to it afterwards.
     */
    public void slideView(final View view, boolean show, final boolean isEffects) {
        if (show) {
            view.setVisibility(View.VISIBLE);
            if (isEffects) {
                // pick item
                filtersAdapter.tryMoveSelection(bottomToolBar.getLayoutManager(), filtersAdapter.getFocusedItem());
            }

            view.setTranslationY(view.getMeasuredHeight());

            view.animate().setDuration(200).translationY(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (isEffects) {
                                filtersAdapter.fling(filtersAdapter.getFocusedItem());
                            }
                        }
                    });
        } else {
            view.animate().setDuration(200).translationY(view.getMeasuredHeight())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            view.setTranslationY(0);
                            view.setVisibility(View.INVISIBLE);
                        }
                    });
        }
    }
    //endregion

    void checkEffectsSeekbar() {

        // The main bar appears only for an adjustable filter and is tinted from the palette at the
        // entry's colour index. Each further bar appears when the adjuster reports more parameters
        // and the entry stores enough progresses, and it takes the next palette index, so index 3
        // gives bars coloured 3, 4 and 5.
        if (mFilterAdjuster.canAdjust()) {
            effectSeekbarContainer.setVisibility(View.VISIBLE);
            FilterEffect filterEffect = filters.get(currentFilterIndex);
            int colIndex = filterEffect.getAdjusterColorIndex();
            changeSeekbarColor(effectSeekbar, MaterialColorPalette.colorAt(colIndex), MaterialColorPalette.colorAt(colIndex));
            if (filterEffect.getAdjusterProgresses() != null) {
                // When the stored value differs from the bar's, setProgress also fires the
                // listener set in effectSetup, which writes the value back, re-renders and calls
                // imageChanged.
                effectSeekbar.setProgress(filterEffect.getAdjusterProgresses()[0]);
                // Applied directly as well, so the filter matches the bar even when its progress
                // did not change and no listener call happens.
                mFilterAdjuster.adjust(filterEffect.getAdjusterProgresses()[0]);
            }
            int noAdjusts = mFilterAdjuster.noAdjusters();
            if (noAdjusts > 1 && filterEffect.getAdjusterProgresses().length > 1) {
                colIndex++;
                changeSeekbarColor(effectSeekbar1, MaterialColorPalette.colorAt(colIndex), MaterialColorPalette.colorAt(colIndex));
                if (filterEffect.getAdjusterProgresses() != null) {
                    effectSeekbar1.setProgress(filterEffect.getAdjusterProgresses()[1]);
                    mFilterAdjuster.adjust1(filterEffect.getAdjusterProgresses()[1]);
                }

                effectSeekbarContainer1.setVisibility(View.VISIBLE);
            } else {
                effectSeekbarContainer1.setVisibility(View.GONE);
            }

            if (noAdjusts > 2 && filterEffect.getAdjusterProgresses().length > 2) {
                colIndex++;
                changeSeekbarColor(effectSeekbar2, MaterialColorPalette.colorAt(colIndex), MaterialColorPalette.colorAt(colIndex));
                if (filterEffect.getAdjusterProgresses() != null) {
                    effectSeekbar2.setProgress(filterEffect.getAdjusterProgresses()[2]);
                    mFilterAdjuster.adjust2(filterEffect.getAdjusterProgresses()[2]);
                }

                effectSeekbarContainer2.setVisibility(View.VISIBLE);
            } else {
                effectSeekbarContainer2.setVisibility(View.GONE);
            }

        } else {
            effectSeekbarContainer.setVisibility(View.GONE);
            effectSeekbarContainer1.setVisibility(View.GONE);
            effectSeekbarContainer2.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches one listener per bar, each feeding its own adjuster slot (adjust, adjust1,
     * adjust2). The listener re-renders the preview and stores the value in the selected
     * FilterEffect's progresses so checkEffectsSeekbar can restore it later. It also shows the
     * value as a percentage, so 40 reads "40%", and marks the picture changed.
     */
    void effectSetup() {
        effectSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mFilterAdjuster != null) {
                    mFilterAdjuster.adjust(progress);
                    mGPUImageView.requestRender();
                    filters.get(currentFilterIndex).getAdjusterProgresses()[0] = progress;
                    percentageText.setText(progress + "%");
                    imageChanged();

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        effectSeekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mFilterAdjuster != null) {
                    mFilterAdjuster.adjust1(progress);
                    filters.get(currentFilterIndex).getAdjusterProgresses()[1] = progress;
                    mGPUImageView.requestRender();
                    percentageText1.setText(progress + "%");

                    imageChanged();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        effectSeekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mFilterAdjuster != null) {
                    mFilterAdjuster.adjust2(progress);
                    filters.get(currentFilterIndex).getAdjusterProgresses()[2] = progress;
                    mGPUImageView.requestRender();
                    percentageText2.setText(progress + "%");

                    imageChanged();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Tints a bar's progress, secondary-progress and background layers with SRC_ATOP, always using
     * seek_bar_empty_color for the background. The bar's progress drawable must be a LayerDrawable
     * that holds all three layer ids, or the cast or a setColorFilter call fails.
     */
    public void changeSeekbarColor(final SeekBar seekBar, int progressColor, int secondaryProgressColor) {
        int emptyColor = getResources().getColor(R.color.seek_bar_empty_color);
        PorterDuff.Mode mMode = PorterDuff.Mode.SRC_ATOP;
        LayerDrawable layerDrawable = (LayerDrawable) seekBar.getProgressDrawable();
        Drawable progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
        Drawable secondaryDrawable = layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress);
        Drawable backDrawable = layerDrawable.findDrawableByLayerId(android.R.id.background);

        progressDrawable.setColorFilter(progressColor, mMode);
        secondaryDrawable.setColorFilter(secondaryProgressColor, mMode);
        backDrawable.setColorFilter(emptyColor, mMode);

        // SeekBar.getThumb exists only from API level 16, so older devices keep the default thumb
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //thumb color
            Drawable thumb = seekBar.getThumb();
            thumb.setColorFilter(progressColor, mMode);
        }
        layerDrawable.setDrawableByLayerId(android.R.id.progress, progressDrawable);
        layerDrawable.setDrawableByLayerId(android.R.id.secondaryProgress, secondaryDrawable);
        layerDrawable.setDrawableByLayerId(android.R.id.background, backDrawable);
    }

    /**
     * Renders the filtered image off the UI thread, writes it as JPEG to a new media file, then
     * returns its path to the caller and closes the screen. If writing fails, the screen stays.
     */
    private class SavePicToFileTask extends AsyncTask<Bitmap, Void, Object[]> {
        /**
         * The bitmap passed to execute, which is the working bitmap at the moment the save began.
         */
        Bitmap bitmap;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("Please wait...");
        }

        @Override
        protected Object[] doInBackground(Bitmap... params) {
            bitmap = params[0];
            FileOutputStream out = null;

            // Slot 0 receives the file path and slot 1 the rendered bitmap, both only after every
            // step has succeeded. Any exception leaves both null, which onPostExecute reads as
            // failure.
            Object[] objs = new Object[2];
            try {
                final Bitmap newBitmap = gpuImage.getBitmapWithFilterApplied(bitmap);

                StorageUtils storageUtils = new StorageUtils(ImageProcessActivity.this);
                File pictureFile = storageUtils.createOutputMediaFile(StorageUtils.MEDIA_TYPE_IMAGE);

                out = new FileOutputStream(pictureFile);
                // Written as JPEG at quality 100. A compress call returning false becomes an
                // IOException, so it takes the same failure path as a write error.
                if (!newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    throw new IOException("Cannot write " + pictureFile);
                }

                // Swapped only once the file is written, so a failed save keeps the picture as
                // it was.
                GPUImageGLThread.queue(gpuImage, new Runnable() {
                    @Override
                    public void run() {
                        currentBitmap.recycle();
                        currentBitmap = newBitmap;
                    }
                });
                storageUtils.broadcastFile(pictureFile, true, false);
                objs[0] = pictureFile.getAbsolutePath();
                objs[1] = newBitmap;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return objs;
        }

        /**
         * Runs on the UI thread with the task's result. isSaving is cleared first, on success and
         * failure alike, so another save is possible.
         */
        @Override
        protected void onPostExecute(Object[] objs) {
            super.onPostExecute(objs);

            Bitmap newBitmap = (Bitmap) objs[1];
            String path = (String) objs[0];
            isSaving = false;
            if (path == null) {
                // Nothing was saved: the screen stays with the picture, so the user can try again.
                dismissProgressDialog();
                Toast.makeText(ImageProcessActivity.this, "Saving failed", Toast.LENGTH_SHORT).show();
                return;
            }
            // The rendered bitmap replaces the preview image and the filter goes back to the first
            // entry, so the saved effect is not applied a second time on screen.
            mGPUImageView.setImage(newBitmap);
            GPUImageFilter filter = GPUImageFilterTools.createFilterForType(ImageProcessActivity.this, filters.get(0).getType());

            mGPUImageView.setFilter(filter);
            mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);

            Intent intent = new Intent();
            dismissProgressDialog();
            intent.putExtra("path", path);
            ImageProcessActivity.this.setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Makes the saving overlay visible at zero alpha and fades it in over 100 ms.
     */
    public void showProgressDialog(String msg) {
        savingContainer.setVisibility(View.VISIBLE);
        savingContainer.setAlpha(0f);
        savingContainer.animate().alpha(1f).setDuration(100).start();
    }

    /**
     * Stops any running fade and starts a 100 ms fade-out. It then posts GONE to the calling
     * thread's looper, so the overlay leaves the layout after this call returns rather than when
     * the fade ends.
     */
    public void dismissProgressDialog() {
        savingContainer.clearAnimation();
        savingContainer.animate().cancel();
        savingContainer.animate().alpha(0f).setDuration(100).start();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                savingContainer.setVisibility(View.GONE);
            }
        });
    }
}
