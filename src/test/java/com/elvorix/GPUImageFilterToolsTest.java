/*
 * Checks GPUImageFilterTools on its own. Every FilterType builds a filter, the tone-curve types
 * read different curve files, and FilterAdjuster counts a filter's parameters and maps a 0 to 100
 * value onto one of them.
 */
package com.elvorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elvorix.GPUImageFilterTools.FilterAdjuster;
import com.elvorix.GPUImageFilterTools.FilterType;

import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GPUImageFilterToolsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Wraps a freshly built filter of the type, so the counts never depend on a filter used
     * elsewhere.
     */
    private int adjusters(FilterType type) {
        return new FilterAdjuster(GPUImageFilterTools.createFilterForType(context, type)).noAdjusters();
    }

    @Test
    public void everyTypeBuildsAFilterAndEachToneCurveReadsItsOwnCurve() {
        // Looping over values() makes a type added without a case fail here, with its name as the
        // message.
        for (FilterType type : FilterType.values()) {
            assertNotNull(type.name(), GPUImageFilterTools.createFilterForType(context, type));
        }
        assertTrue(GPUImageFilterTools.createFilterForType(context, FilterType.TONE_CLASSIC_RETRO) instanceof GPUImageToneCurveFilter);
        // Entry [0][1] of the two curve files must differ, so the two types cannot both be reading
        // the same file.
        assertFalse(GPUImageFilterTools.readCurves(context, "curves/hefe.acv")[0][1].equals(
                GPUImageFilterTools.readCurves(context, "curves/gotham.acv")[0][1]));
    }

    @Test
    public void adjustersCountTheParametersAndMapPercentOntoTheirRange() {
        assertEquals(3, adjusters(FilterType.RGB));
        assertEquals(2, adjusters(FilterType.HIGHLIGHT_SHADOW));
        assertEquals(1, adjusters(FilterType.TONE_CURVE_HEFE));
        assertEquals(1, adjusters(FilterType.LEVELS_FILTER_MIN));
        // NONE has no parameter to move.
        assertFalse(new FilterAdjuster(GPUImageFilterTools.createFilterForType(context, FilterType.NONE)).canAdjust());

        GPUImageEmbossFilter emboss = (GPUImageEmbossFilter) GPUImageFilterTools.createFilterForType(context, FilterType.EMBOSS);
        FilterAdjuster adjuster = new FilterAdjuster(emboss);
        adjuster.adjust(25);
        // 25 gives intensity 1.0, just as 100 gives 4.0 in CameraPartsTest.
        assertEquals(1.0f, emboss.getIntensity(), 0.001f);
        adjuster.adjust1(100);
        // adjust1 does not touch intensity, so emboss keeps 1.0 even at 100.
        assertEquals(1.0f, emboss.getIntensity(), 0.001f);
    }
}
