/*
 * Binds ImageResultActivity's three @InjectView fields for ButterKnife. inject looks up each id in
 * the source and casts the found view to the field's ViewGroup type, and reset nulls the same
 * fields. ButterKnife.inject(this) in onCreate runs inject, so the content view must already be
 * set by then. The quoted field names are used in the error reported when a view is missing.
 */
package com.garnotra.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilano.eyecandy.R;

public class ImageResultActivity$$ViewInjector<T extends ImageResultActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is absent, so a layout
        // without this panel stops injection.
        view = finder.findRequiredView(source, R.id.panel_options, "field 'optionsContainer'");
        target.optionsContainer = finder.castView(view, R.id.panel_options, "field 'optionsContainer'");
        view = finder.findRequiredView(source, R.id.top_sub_settings, "field 'topSubSettingsContainer'");
        target.topSubSettingsContainer = finder.castView(view, R.id.top_sub_settings, "field 'topSubSettingsContainer'");
        view = finder.findRequiredView(source, R.id.share_list_options, "field 'shareOptionsContainer'");
        target.shareOptionsContainer = finder.castView(view, R.id.share_list_options, "field 'shareOptionsContainer'");
    }

    @Override
    public void reset(T target) {
        target.optionsContainer = null;
        target.topSubSettingsContainer = null;
        target.shareOptionsContainer = null;
    }
}
