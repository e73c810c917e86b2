/*
 * Holds one filter's display data (title, icon resource, GPU filter type and package id) plus
 * optional adjuster settings unpacked from a single int array. When adjusters is null, the color
 * index stays 0 and getAdjusterProgresses returns null.
 */
package com.garnotra.effect;

import com.elvorix.GPUImageFilterTools;

public class FilterEffect {

    private GPUImageFilterTools.FilterType type;
    private String title;
    private int iconRes;
    int packageId = 0;
    int adjusterColorIndex;
    int adjusterProgresses[];

    public FilterEffect(String title, int iconRes, GPUImageFilterTools.FilterType type,
            int adjusters[], int packageId) {
        this.type = type;
        this.title = title;
        this.iconRes = iconRes;
        this.packageId = packageId;
        // first entry is the color index, the rest are adjuster progresses
        if (adjusters != null) {
            adjusterColorIndex = adjusters[0];
            // Everything after the first slot is copied in order, so {2, 50, 80} gives color index
            // 2 and progresses {50, 80}, and a one-element array gives an empty array.
            adjusterProgresses = new int[adjusters.length - 1];
            for (int i = 0; i < adjusterProgresses.length; i++) {
                adjusterProgresses[i] = adjusters[i + 1];
            }
        }

    }

    public int getAdjusterColorIndex() {
        return adjusterColorIndex;
    }

    public int[] getAdjusterProgresses() {
        return adjusterProgresses;
    }

    public GPUImageFilterTools.FilterType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

}
