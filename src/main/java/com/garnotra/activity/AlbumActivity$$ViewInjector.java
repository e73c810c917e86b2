/*
 * Binds twelve views found in the source to the matching AlbumActivity fields, and reset clears
 * the same twelve fields. In inject, each binding is a lookup by id followed by a cast to the
 * field's type. The description string names the field, so a failed bind reports which one it was.
 * AlbumActivity calls ButterKnife.inject(this) in onCreate, before it touches any of these fields.
 */
package com.garnotra.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alertdialogpro.R;

/**
 * Binds each annotated AlbumActivity field to its view. The import of com.alertdialogpro.R is why
 * every other id here is written with the full com.prilano.eyecandy.R prefix.
 */
public class AlbumActivity$$ViewInjector<T extends com.garnotra.activity.AlbumActivity> implements ButterKnife.Injector<T> {
  /**
   * ButterKnife requires each view here to be present, so a missing id stops the bind with the
   * description naming the field. castView infers the target type from the field it is assigned
   * to.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This id must stay the same as the one in the @InjectView annotation on titleView. That
    // annotation names com.alertdialogpro.R explicitly.
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, com.prilano.eyecandy.R.id.indicator, "field 'galleriesTabs'");
    target.galleriesTabs = finder.castView(view, com.prilano.eyecandy.R.id.indicator, "field 'galleriesTabs'");
    view = finder.findRequiredView(source, com.prilano.eyecandy.R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, com.prilano.eyecandy.R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, com.prilano.eyecandy.R.id.gallery_area_container, "field 'galleryListContainer'");
    target.galleryListContainer = finder.castView(view, com.prilano.eyecandy.R.id.gallery_area_container, "field 'galleryListContainer'");
    view = finder.findRequiredView(source, com.prilano.eyecandy.R.id.panel_options, "field 'optionsContainer'");
    target.optionsContainer = finder.castView(view, com.prilano.eyecandy.R.id.panel_options, "field 'optionsContainer'");
    view = finder.findRequiredView(source, com.prilano.eyecandy.R.id.image_gallery_container, "field 'imageGalleryContainer'");
    target.imageGalleryContainer = finder.castView(view, com.prilano.eyecandy.R.id.image_gallery_container, "field 'imageGalleryContainer'");
    view = finder.findRequiredView(source, com.prilano.eyecandy.R.id.top_settings, "field 'topSettings'");
    target.topSettings = finder.castView(view, com.prilano.eyecandy.R.id.top_settings, "field 'topSettings'");
    view = finder.findRequiredView(source, com.prilano.eyecandy.R.id.top_sub_settings, "field 'topSubSettingsContainer'");
    target.topSubSettingsContainer = finder.castView(view, com.prilano.eyecandy.R.id.top_sub_settings, "field 'topSubSettingsContainer'");
    view = finder.findRequiredView(source, com.prilano.eyecandy.R.id.share_list_options, "field 'shareOptionsContainer'");
    target.shareOptionsContainer = finder.castView(view, com.prilano.eyecandy.R.id.share_list_options, "field 'shareOptionsContainer'");
    view = finder.findRequiredView(source, com.prilano.eyecandy.R.id.show_gallery_list, "field 'ivToggleGallery'");
    target.ivToggleGallery = finder.castView(view, com.prilano.eyecandy.R.id.show_gallery_list, "field 'ivToggleGallery'");
    // adContainer and pagerContainer are declared as plain View, so the found view is assigned
    // directly without castView.
    view = finder.findRequiredView(source, com.prilano.eyecandy.R.id.ad_container, "field 'adContainer'");
    target.adContainer = view;
    view = finder.findRequiredView(source, com.prilano.eyecandy.R.id.pager_container, "field 'pagerContainer'");
    target.pagerContainer = view;
  }

  /**
   * Nulls every field that inject set, so the activity holds no view references after a reset. A
   * field added to inject must also be cleared here.
   */
  @Override public void reset(T target) {
    target.titleView = null;
    target.galleriesTabs = null;
    target.pager = null;
    target.galleryListContainer = null;
    target.optionsContainer = null;
    target.imageGalleryContainer = null;
    target.topSettings = null;
    target.topSubSettingsContainer = null;
    target.shareOptionsContainer = null;
    target.ivToggleGallery = null;
    target.adContainer = null;
    target.pagerContainer = null;
  }
}
