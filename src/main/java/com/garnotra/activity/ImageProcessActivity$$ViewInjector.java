/*
 * Connects the activity's fields to views from its inflated layout. inject looks up each view by
 * resource id through the finder, casts it to the field's declared type and stores it on the
 * target; reset sets the same fields back to null. inject must run after the layout is in place
 * and before any field is read, and reset drops the references once the views are no longer
 * needed.
 */
package com.garnotra.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilano.eyecandy.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Typed to ImageProcessActivity or a subclass, so it can write the package-private fields that
 * class declares directly.
 */
public class ImageProcessActivity$$ViewInjector<T extends com.garnotra.activity.ImageProcessActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when no view with the id exists under source, and the quoted text
   * names the field in that error. Lookups run in field order, so the first missing id stops
   * injection and leaves the later fields unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found view to the field's type and reports the field name if the view
    // has a different type.
    view = finder.findRequiredView(source, R.id.gpuimage, "field 'mGPUImageView'");
    target.mGPUImageView = finder.castView(view, R.id.gpuimage, "field 'mGPUImageView'");
    view = finder.findRequiredView(source, R.id.toolbar_area_container, "field 'toolAreaContainer'");
    target.toolAreaContainer = finder.castView(view, R.id.toolbar_area_container, "field 'toolAreaContainer'");
    view = finder.findRequiredView(source, R.id.options_container, "field 'optionsPanel'");
    target.optionsPanel = finder.castView(view, R.id.options_container, "field 'optionsPanel'");
    view = finder.findRequiredView(source, R.id.list_tools, "field 'bottomToolBar'");
    target.bottomToolBar = finder.castView(view, R.id.list_tools, "field 'bottomToolBar'");
    // hideFiltersView is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.filters_toolbar_hide_effects, "field 'hideFiltersView'");
    target.hideFiltersView = view;
    view = finder.findRequiredView(source, R.id.effect_seekbar_container, "field 'effectSeekbarContainer'");
    target.effectSeekbarContainer = finder.castView(view, R.id.effect_seekbar_container, "field 'effectSeekbarContainer'");
    view = finder.findRequiredView(source, R.id.effect_seekbar, "field 'effectSeekbar'");
    target.effectSeekbar = finder.castView(view, R.id.effect_seekbar, "field 'effectSeekbar'");
    view = finder.findRequiredView(source, R.id.percentage_text, "field 'percentageText'");
    target.percentageText = finder.castView(view, R.id.percentage_text, "field 'percentageText'");
    view = finder.findRequiredView(source, R.id.effect_seekbar_container_1, "field 'effectSeekbarContainer1'");
    target.effectSeekbarContainer1 = finder.castView(view, R.id.effect_seekbar_container_1, "field 'effectSeekbarContainer1'");
    view = finder.findRequiredView(source, R.id.effect_seekbar_1, "field 'effectSeekbar1'");
    target.effectSeekbar1 = finder.castView(view, R.id.effect_seekbar_1, "field 'effectSeekbar1'");
    view = finder.findRequiredView(source, R.id.percentage_text_1, "field 'percentageText1'");
    target.percentageText1 = finder.castView(view, R.id.percentage_text_1, "field 'percentageText1'");
    view = finder.findRequiredView(source, R.id.effect_seekbar_container_2, "field 'effectSeekbarContainer2'");
    target.effectSeekbarContainer2 = finder.castView(view, R.id.effect_seekbar_container_2, "field 'effectSeekbarContainer2'");
    view = finder.findRequiredView(source, R.id.effect_seekbar_2, "field 'effectSeekbar2'");
    target.effectSeekbar2 = finder.castView(view, R.id.effect_seekbar_2, "field 'effectSeekbar2'");
    view = finder.findRequiredView(source, R.id.percentage_text_2, "field 'percentageText2'");
    target.percentageText2 = finder.castView(view, R.id.percentage_text_2, "field 'percentageText2'");
    view = finder.findRequiredView(source, R.id.saving_container, "field 'savingContainer'");
    target.savingContainer = finder.castView(view, R.id.saving_container, "field 'savingContainer'");
    view = finder.findRequiredView(source, R.id.tabs_categories, "field 'categoriesTabLayout'");
    target.categoriesTabLayout = finder.castView(view, R.id.tabs_categories, "field 'categoriesTabLayout'");
    // rotateViews holds exactly the back and save views, in that order, and both lookups are
    // required like the single fields.
    target.rotateViews = ButterKnife.Finder.listOf(
        (View) finder.findRequiredView(source, R.id.back, "field 'rotateViews'"),
        (View) finder.findRequiredView(source, R.id.save, "field 'rotateViews'"));
  }

  /**
   * Clears every field inject sets, including the list, so the activity no longer holds on to the
   * view hierarchy.
   */
  @Override public void reset(T target) {
    target.mGPUImageView = null;
    target.toolAreaContainer = null;
    target.optionsPanel = null;
    target.bottomToolBar = null;
    target.hideFiltersView = null;
    target.effectSeekbarContainer = null;
    target.effectSeekbar = null;
    target.percentageText = null;
    target.effectSeekbarContainer1 = null;
    target.effectSeekbar1 = null;
    target.percentageText1 = null;
    target.effectSeekbarContainer2 = null;
    target.effectSeekbar2 = null;
    target.percentageText2 = null;
    target.savingContainer = null;
    target.categoriesTabLayout = null;
    target.rotateViews = null;
  }
}
