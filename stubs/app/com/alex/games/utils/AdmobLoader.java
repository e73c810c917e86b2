package com.alex.games.utils;

import android.app.Activity;

import com.google.android.gms.ads.AdView;

/**
 * Stand-in for the ad loader: it keeps the banner area on screen and fetches no ad.
 */
public class AdmobLoader {

    private final AdView adView;

    public AdmobLoader(AdView adView, Activity activity) {
        this.adView = adView;
    }

    public void loadBanner() {
        adView.setVisibility(AdView.VISIBLE);
    }
}
