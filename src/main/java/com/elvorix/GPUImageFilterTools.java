/*
 * Turns a FilterType into a configured GPU filter, then wraps that filter in a FilterAdjuster that
 * maps strength-bar percentages onto its setters. createFilterForType builds most filters directly
 * with fixed starting values. Every tone type falls through to the default branch, which reads a
 * curve asset with readCurves and wraps it in ToneCurveFilter. The filter must be created first
 * and that same instance handed to FilterAdjuster. Its lambdas keep a reference to it and change
 * it in place each time a bar moves.
 */
package com.elvorix;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.prilano.eyecandy.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.*;

/**
 * Builds the GPU filter of each FilterType and the adjusters that the strength bars move.
 */
public class GPUImageFilterTools {

    /**
     * createFilterForType matches these constants by name, so their order has no effect. A
     * constant without its own case is treated as a tone curve and needs a matching asset.
     */
    public enum FilterType {
        BILATERAL_BLUR, BOX_BLUR, BRIGHTNESS, BULGE_DISTORTION, CGA_COLORSPACE, COLOR_BALANCE,
        CONTRAST, CROSSHATCH, DILATION, EMBOSS, EXPOSURE, FALSE_COLOR, FALSE_COLOR_1,
        FALSE_COLOR_2, FILTER_GROUP, GAMMA, GAUSSIAN_BLUR, GLASS_SPHERE, GRAYSCALE, HAZE,
        HIGHLIGHT_SHADOW, HUE, INVERT, KUWAHARA, LAPLACIAN, LEVELS_FILTER_MIN, LOOKUP_AMATORKA,
        MONOCHROME, NONE, NON_MAXIMUM_SUPPRESSION, OPACITY, PIXELATION, POSTERIZE, RGB,
        RGB_DILATION, SATURATION, SEPIA, SHARPEN, SKETCH, SMOOTH_TOON, SOBEL_EDGE_DETECTION,
        SPHERE_REFRACTION, SWIRL, THREE_X_THREE_CONVOLUTION, TOON, VIGNETTE, WEAK_PIXEL_INCLUSION,
        WHITE_BALANCE,
        // each tone curve reads assets/curves/<name less TONE_CURVE_ or TONE_, lower case>.acv
        TONE_CLASSIC_RETRO, TONE_CURVE_1800, TONE_CURVE_1977, TONE_CURVE_ANAILS, TONE_CURVE_ASTARA,
        TONE_CURVE_ATTICUS, TONE_CURVE_AUTOMN, TONE_CURVE_AXL, TONE_CURVE_BLAIRE,
        TONE_CURVE_BLUEMIST, TONE_CURVE_BRANNAN, TONE_CURVE_BYRON, TONE_CURVE_C41E6,
        TONE_CURVE_CALLIE, TONE_CURVE_CECILY, TONE_CURVE_CLOVER, TONE_CURVE_COBI,
        TONE_CURVE_COFFEE, TONE_CURVE_COLD, TONE_CURVE_CROSS, TONE_CURVE_CROSSPROCESS,
        TONE_CURVE_CUTE, TONE_CURVE_DAISY, TONE_CURVE_DARK_COUNTRY, TONE_CURVE_DARK_PINK,
        TONE_CURVE_DARK_VINTAGE, TONE_CURVE_DELILAH, TONE_CURVE_DESCENT, TONE_CURVE_DRIES,
        TONE_CURVE_EDIE, TONE_CURVE_ELLAROSE, TONE_CURVE_ETTA, TONE_CURVE_FALLON,
        TONE_CURVE_FARRON, TONE_CURVE_FILM, TONE_CURVE_FINLEY, TONE_CURVE_FITZ, TONE_CURVE_FRANKIE,
        TONE_CURVE_FRESH, TONE_CURVE_FRESHBLUE, TONE_CURVE_FRESHBLUE2, TONE_CURVE_GG,
        TONE_CURVE_GOTHAM, TONE_CURVE_GREENBLUE, TONE_CURVE_GREER, TONE_CURVE_HEFE, TONE_CURVE_IKE,
        TONE_CURVE_ISLA, TONE_CURVE_JACK, TONE_CURVE_JOX, TONE_CURVE_KAI, TONE_CURVE_KALE,
        TONE_CURVE_LAKE, TONE_CURVE_LIGHT_BLUE, TONE_CURVE_LIVI, TONE_CURVE_LOMO,
        TONE_CURVE_LORD_KELVIN, TONE_CURVE_LUCA, TONE_CURVE_LULU, TONE_CURVE_LUNA, TONE_CURVE_LYRA,
        TONE_CURVE_MABEL, TONE_CURVE_MAE, TONE_CURVE_NASHVILLE, TONE_CURVE_NOLA, TONE_CURVE_PEARL,
        TONE_CURVE_PETALS, TONE_CURVE_PIPER, TONE_CURVE_PORTRAESQUE, TONE_CURVE_PROVIAESQUE,
        TONE_CURVE_PRUE, TONE_CURVE_REMEDY, TONE_CURVE_REMINISCIENCE, TONE_CURVE_RETRO,
        TONE_CURVE_SEASON1, TONE_CURVE_SEASON2, TONE_CURVE_SEASON3, TONE_CURVE_SHADE,
        TONE_CURVE_SIA, TONE_CURVE_SPRING, TONE_CURVE_STANFORD, TONE_CURVE_STEAMPUNK,
        TONE_CURVE_STELLA, TONE_CURVE_STEVIE, TONE_CURVE_STRENGTH, TONE_CURVE_SUMMER,
        TONE_CURVE_TALLULAH, TONE_CURVE_TATE, TONE_CURVE_TENDER, TONE_CURVE_TESSA, TONE_CURVE_TRIX,
        TONE_CURVE_TRUMP, TONE_CURVE_VAN, TONE_CURVE_VELVIAESQUE, TONE_CURVE_WARM,
        TONE_CURVE_WARMTH, TONE_CURVE_WEST, TONE_CURVE_WILLA, TONE_CURVE_XENO, TONE_CURVE_X_PRO,
        TONE_CURVE_YELLOWPINK, TONE_CURVE_YELLOWSTAR, TONE_CURVE_YOLK, TONE_CURVE_ZINA
    }

    /**
     * Each call returns a new filter, and nothing is cached, so two filters of the same type
     * change independently. The context is used only by the lookup case, to decode its bitmap, and
     * by the tone curves, to open their asset.
     */
    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        switch (type) {
            case NONE: return new GPUImageFilter();
            case BILATERAL_BLUR: return new GPUImageBilateralFilter();
            case BOX_BLUR: return new GPUImageBoxBlurFilter();
            // Brightness 0 is the midpoint of its adjuster range of -1 to 1, the value a bar at 50
            // would set.
            case BRIGHTNESS: return new GPUImageBrightnessFilter(0.0f);
            case BULGE_DISTORTION: return new GPUImageBulgeDistortionFilter();
            case CGA_COLORSPACE: return new GPUImageCGAColorspaceFilter();
            case COLOR_BALANCE: return new GPUImageColorBalanceFilter();
            case CONTRAST: return new GPUImageContrastFilter(2.0f);
            case CROSSHATCH: return new GPUImageCrosshatchFilter();
            case DILATION: return new GPUImageDilationFilter();
            case EMBOSS: return new GPUImageEmbossFilter();
            case EXPOSURE: return new GPUImageExposureFilter(0.0f);
            case FALSE_COLOR: return new GPUImageFalseColorFilter();
            case FALSE_COLOR_1: return new GPUImageFalseColorFilter(0.0f, 0.0f, 0.5f, 1.0f, 0.8f, 0.0f);
            case FALSE_COLOR_2: return new GPUImageFalseColorFilter(0.3f, 0.0f, 0.3f, 0.0f, 1.0f, 0.8f);
            // FilterAdjuster has no branch for a group, so this type gets no strength bars.
            case FILTER_GROUP: return new GPUImageFilterGroup(Arrays.asList(new GPUImageContrastFilter(),
                    new GPUImageDirectionalSobelEdgeDetectionFilter(), new GPUImageGrayscaleFilter()));
            // Gamma 2.0 in the adjuster range of 0 to 3 matches a bar at about 67, since 0 + 3 *
            // 67 / 100 = 2.01.
            case GAMMA: return new GPUImageGammaFilter(2.0f);
            case GAUSSIAN_BLUR: return new GPUImageGaussianBlurFilter();
            case GLASS_SPHERE: return new GPUImageGlassSphereFilter();
            case GRAYSCALE: return new GPUImageGrayscaleFilter();
            case HAZE: return new GPUImageHazeFilter();
            case HIGHLIGHT_SHADOW: return new GPUImageHighlightShadowFilter(0.0f, 1.0f);
            case HUE: return new GPUImageHueFilter(90.0f);
            case INVERT: return new GPUImageColorInvertFilter();
            case KUWAHARA: return new GPUImageKuwaharaFilter();
            case LAPLACIAN: return new GPUImageLaplacianFilter();
            case LEVELS_FILTER_MIN:
                GPUImageLevelsFilter levels = new GPUImageLevelsFilter();
                // The middle value, 3.0, is the one the adjuster later moves across 0 to 3. The
                // first and last stay at 0 and 1 in both places.
                levels.setMin(0.0f, 3.0f, 1.0f);
                return levels;
            case LOOKUP_AMATORKA:
                GPUImageLookupFilter lookup = new GPUImageLookupFilter();
                // A new bitmap is decoded from the drawable on every call, so each lookup filter
                // holds its own.
                lookup.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
                return lookup;
            case MONOCHROME: return new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
            case NON_MAXIMUM_SUPPRESSION: return new GPUImageNonMaximumSuppressionFilter();
            case OPACITY: return new GPUImageOpacityFilter(1.0f);
            case PIXELATION: return new GPUImagePixelationFilter();
            case POSTERIZE: return new GPUImagePosterizeFilter();
            case RGB: return new GPUImageRGBFilter(1.0f, 1.0f, 1.0f);
            case RGB_DILATION: return new GPUImageRGBDilationFilter();
            case SATURATION: return new GPUImageSaturationFilter(1.0f);
            case SEPIA: return new GPUImageSepiaFilter();
            case SHARPEN: return new GPUImageSharpenFilter();
            case SKETCH: return new GPUImageSketchFilter();
            case SMOOTH_TOON: return new GPUImageSmoothToonFilter();
            case SOBEL_EDGE_DETECTION: return new GPUImageSobelEdgeDetection();
            case SPHERE_REFRACTION: return new GPUImageSphereRefractionFilter();
            case SWIRL: return new GPUImageSwirlFilter();
            case THREE_X_THREE_CONVOLUTION:
                return new GPUImage3x3ConvolutionFilter(new float[]{-1.0f, 0.0f, 1.0f, -2.0f, 0.0f, 2.0f, -1.0f, 0.0f, 1.0f});
            case TOON: return new GPUImageToonFilter();
            case VIGNETTE: return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            case WEAK_PIXEL_INCLUSION: return new GPUImageWeakPixelInclusionFilter();
            // Temperature 5000 is the midpoint of its adjuster range of 2000 to 8000, and tint 0
            // is the midpoint of -100 to 100, so both bars start at 50.
            case WHITE_BALANCE: return new GPUImageWhiteBalanceFilter(5000.0f, 0.0f);
            // Reached by every TONE_ constant and by any new constant that lacks a case above. For
            // a constant with no curve asset, the open fails and readCurves throws
            // IllegalStateException.
            default:
                // For TONE_CURVE_1977 the pattern strips TONE_CURVE_ and leaves 1977, giving
                // curves/1977.acv. For TONE_CLASSIC_RETRO the optional CURVE_ group matches
                // nothing, which leaves classic_retro.
                String curve = type.name().replaceFirst("^TONE_(CURVE_)?", "").toLowerCase();
                return new ToneCurveFilter(readCurves(context, "curves/" + curve + ".acv"));
        }
    }

    /**
     * Reads a tone curve file: a version, the number of curves, then for each curve its number of
     * points and each point as output then input, 0 to 255, in 16-bit big-endian numbers. The
     * first four curves are the composite, red, green and blue ones.
     */
    static PointF[][] readCurves(Context context, String asset) {
        // try-with-resources closes the asset stream both on return and when a read throws.
        try (DataInputStream in = new DataInputStream(context.getAssets().open(asset))) {
            // The version is read and discarded, so every file is parsed the same way.
            in.readShort();
            // Counts and values are read as signed 16-bit numbers; the 0 to 255 point values fit
            // without any sign change.
            PointF[][] curves = new PointF[in.readShort()][];
            for (int c = 0; c < curves.length; c++) {
                curves[c] = new PointF[in.readShort()];
                for (int i = 0; i < curves[c].length; i++) {
                    // The first number of each pair is the output, so it is read into y before the
                    // second is read as x; swapping these reads would mirror every curve. Example:
                    // stored 64 then 128 give the point (128/255, 64/255), about (0.50, 0.25).
                    float y = in.readShort() / 255.0f;
                    curves[c][i] = new PointF(in.readShort() / 255.0f, y);
                }
            }
            return curves;
        } catch (IOException e) {
            // A missing asset and a file that ends early (EOFException is an IOException) both
            // surface as this unchecked exception, so callers of createFilterForType handle no
            // checked exception.
            throw new IllegalStateException("Cannot read tone curve " + asset, e);
        }
    }

    /**
     * A tone curve whose strength runs from none (0, the picture as it is) to the whole curve (1).
     */
    static class ToneCurveFilter extends GPUImageToneCurveFilter {
        /**
         * The curves as read. They are kept unchanged so any strength can be recomputed from them,
         * and setStrength never writes into them.
         */
        private final PointF[][] curves;

        /**
         * Needs at least four curves, because setStrength indexes 0 to 3 and throws
         * ArrayIndexOutOfBoundsException for fewer.
         */
        ToneCurveFilter(PointF[][] curves) {
            this.curves = curves;
            // Starts at full strength, so a new filter shows the whole curve before any bar moves.
            setStrength(1.0f);
        }

        /**
         * All four channel curves are rebuilt from the stored originals on every call, so repeated
         * calls do not compound: strength 0.5 twice gives the same points as once.
         */
        void setStrength(float strength) {
            setRgbCompositeControlPoints(towards(curves[0], strength));
            setRedControlPoints(towards(curves[1], strength));
            setGreenControlPoints(towards(curves[2], strength));
            setBlueControlPoints(towards(curves[3], strength));
        }

        private static PointF[] towards(PointF[] curve, float strength) {
            // Fresh PointF objects are made, so the points handed to the filter are never the
            // stored originals.
            PointF[] points = new PointF[curve.length];
            for (int i = 0; i < curve.length; i++) {
                // Each point keeps its input x and moves its output from the identity line y = x
                // towards the curve's y. Example: point (0.5, 0.7) at strength 0.5 gives 0.5 +
                // (0.7 - 0.5) * 0.5 = 0.6; at 0 it gives 0.5, at 1 it gives 0.7. Strength outside
                // 0 to 1 is not clamped, so it extrapolates.
                points[i] = new PointF(curve[i].x, curve[i].x + (curve[i].y - curve[i].x) * strength);
            }
            return points;
        }
    }

    /**
     * One setter of one filter. It receives the value already mapped from a percentage into that
     * setter's range.
     */
    private interface Parameter {
        void set(float value);
    }

    /**
     * Up to three strength bars per filter: adjust, adjust1 and adjust2 map 0 to 100 onto the
     * range of the filter's first, second and third parameter.
     */
    public static class FilterAdjuster {
        /**
         * parameters and ranges are parallel lists filled only by add, so index i of one always
         * belongs with index i of the other. Bar 0 is the first add call of the matching branch.
         */
        private final List<Parameter> parameters = new ArrayList<>();
        private final List<float[]> ranges = new ArrayList<>();

        /**
         * Only the first instanceof branch that matches runs, so a filter that is an instance of
         * several listed classes gets the bars of the earlier branch. A check for a subclass must
         * therefore sit above its superclass. A filter matching no branch, such as the plain
         * GPUImageFilter of NONE, gets no parameters, and canAdjust returns false.
         */
        public FilterAdjuster(final GPUImageFilter filter) {
            if (filter instanceof ToneCurveFilter) {
                // The percentage becomes the strength directly: a bar at 40 gives 0.4, which moves
                // each output 40 percent of the way from the identity line to the curve.
                add(v -> ((ToneCurveFilter) filter).setStrength(v), 0.0f, 1.0f);
            } else if (filter instanceof GPUImageSharpenFilter) {
                // Example: a bar at 25 sets sharpness -4 + 8 * 25 / 100 = -2; at 50 it sets 0.
                add(((GPUImageSharpenFilter) filter)::setSharpness, -4.0f, 4.0f);
            } else if (filter instanceof GPUImageSepiaFilter) {
                add(((GPUImageSepiaFilter) filter)::setIntensity, 0.0f, 2.0f);
            } else if (filter instanceof GPUImageContrastFilter) {
                add(((GPUImageContrastFilter) filter)::setContrast, 0.0f, 2.0f);
            } else if (filter instanceof GPUImageGammaFilter) {
                add(((GPUImageGammaFilter) filter)::setGamma, 0.0f, 3.0f);
            } else if (filter instanceof GPUImageBrightnessFilter) {
                add(((GPUImageBrightnessFilter) filter)::setBrightness, -1.0f, 1.0f);
            } else if (filter instanceof GPUImageExposureFilter) {
                add(((GPUImageExposureFilter) filter)::setExposure, -2.0f, 2.0f);
            } else if (filter instanceof GPUImageHueFilter) {
                add(((GPUImageHueFilter) filter)::setHue, 0.0f, 360.0f);
            } else if (filter instanceof GPUImagePixelationFilter) {
                add(((GPUImagePixelationFilter) filter)::setPixel, 1.0f, 100.0f);
            } else if (filter instanceof GPUImageSaturationFilter) {
                add(((GPUImageSaturationFilter) filter)::setSaturation, 0.0f, 2.0f);
            } else if (filter instanceof GPUImagePosterizeFilter) {
                // setColorLevels takes a whole number, so the mapped value is rounded. A bar at 50
                // gives 1 + 49 * 0.5 = 25.5, which rounds to 26.
                add(v -> ((GPUImagePosterizeFilter) filter).setColorLevels(Math.round(v)), 1.0f, 50.0f);
            } else if (filter instanceof GPUImageHighlightShadowFilter) {
                add(((GPUImageHighlightShadowFilter) filter)::setShadows, 0.0f, 1.0f);
                add(((GPUImageHighlightShadowFilter) filter)::setHighlights, 0.0f, 1.0f);
            } else if (filter instanceof GPUImageMonochromeFilter) {
                add(((GPUImageMonochromeFilter) filter)::setIntensity, 0.0f, 1.0f);
            } else if (filter instanceof GPUImageOpacityFilter) {
                add(((GPUImageOpacityFilter) filter)::setOpacity, 0.0f, 1.0f);
            } else if (filter instanceof GPUImageRGBFilter) {
                add(((GPUImageRGBFilter) filter)::setRed, 0.0f, 2.0f);
                add(((GPUImageRGBFilter) filter)::setGreen, 0.0f, 2.0f);
                add(((GPUImageRGBFilter) filter)::setBlue, 0.0f, 2.0f);
            } else if (filter instanceof GPUImageWhiteBalanceFilter) {
                add(((GPUImageWhiteBalanceFilter) filter)::setTemperature, 2000.0f, 8000.0f);
                add(((GPUImageWhiteBalanceFilter) filter)::setTint, -100.0f, 100.0f);
            } else if (filter instanceof GPUImageVignetteFilter) {
                add(((GPUImageVignetteFilter) filter)::setVignetteStart, 0.0f, 1.0f);
                add(((GPUImageVignetteFilter) filter)::setVignetteEnd, 0.0f, 1.0f);
            } else if (filter instanceof GPUImageEmbossFilter) {
                add(((GPUImageEmbossFilter) filter)::setIntensity, 0.0f, 4.0f);
            } else if (filter instanceof GPUImageToonFilter) {
                add(((GPUImageToonFilter) filter)::setThreshold, 0.0f, 1.0f);
                add(((GPUImageToonFilter) filter)::setQuantizationLevels, 1.0f, 20.0f);
            } else if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                add(((GPUImage3x3TextureSamplingFilter) filter)::setLineSize, 0.0f, 5.0f);
            } else if (filter instanceof GPUImageLevelsFilter) {
                // Only the middle value moves, and it replaces the 3.0 set by createFilterForType.
                add(v -> ((GPUImageLevelsFilter) filter).setMin(0.0f, v, 1.0f), 0.0f, 3.0f);
            } else if (filter instanceof GPUImageGaussianBlurFilter) {
                add(((GPUImageGaussianBlurFilter) filter)::setBlurSize, 0.0f, 1.0f);
            } else if (filter instanceof GPUImageBoxBlurFilter) {
                add(((GPUImageBoxBlurFilter) filter)::setBlurSize, 0.0f, 1.0f);
            } else if (filter instanceof GPUImageBilateralFilter) {
                add(((GPUImageBilateralFilter) filter)::setDistanceNormalizationFactor, 0.0f, 15.0f);
            } else if (filter instanceof GPUImageCrosshatchFilter) {
                add(((GPUImageCrosshatchFilter) filter)::setCrossHatchSpacing, 0.0f, 0.06f);
                add(((GPUImageCrosshatchFilter) filter)::setLineWidth, 0.0f, 0.006f);
            } else if (filter instanceof GPUImageBulgeDistortionFilter) {
                add(((GPUImageBulgeDistortionFilter) filter)::setRadius, 0.0f, 1.0f);
                add(((GPUImageBulgeDistortionFilter) filter)::setScale, -1.0f, 1.0f);
            } else if (filter instanceof GPUImageGlassSphereFilter) {
                add(((GPUImageGlassSphereFilter) filter)::setRadius, 0.0f, 1.0f);
                add(((GPUImageGlassSphereFilter) filter)::setRefractiveIndex, 0.0f, 1.0f);
            } else if (filter instanceof GPUImageSphereRefractionFilter) {
                add(((GPUImageSphereRefractionFilter) filter)::setRadius, 0.0f, 1.0f);
                add(((GPUImageSphereRefractionFilter) filter)::setRefractiveIndex, 0.0f, 1.0f);
            } else if (filter instanceof GPUImageSwirlFilter) {
                add(((GPUImageSwirlFilter) filter)::setAngle, 0.0f, 2.0f);
                add(((GPUImageSwirlFilter) filter)::setRadius, 0.0f, 1.0f);
            } else if (filter instanceof GPUImageHazeFilter) {
                add(((GPUImageHazeFilter) filter)::setDistance, -0.3f, 0.3f);
                add(((GPUImageHazeFilter) filter)::setSlope, -0.3f, 0.3f);
            } else if (filter instanceof GPUImageSmoothToonFilter) {
                add(((GPUImageSmoothToonFilter) filter)::setBlurSize, 0.0f, 1.0f);
                add(((GPUImageSmoothToonFilter) filter)::setThreshold, 0.0f, 1.0f);
                add(((GPUImageSmoothToonFilter) filter)::setQuantizationLevels, 1.0f, 20.0f);
            } else if (filter instanceof GPUImageSobelEdgeDetection) {
                add(((GPUImageSobelEdgeDetection) filter)::setLineSize, 0.0f, 5.0f);
            } else if (filter instanceof GPUImageKuwaharaFilter) {
                // The radius is rounded to a whole number. A bar at 50 gives 1 + 9 * 0.5 = 5.5,
                // which rounds to 6.
                add(v -> ((GPUImageKuwaharaFilter) filter).setRadius(Math.round(v)), 1.0f, 10.0f);
            } else if (filter instanceof GPUImageLookupFilter) {
                add(((GPUImageLookupFilter) filter)::setIntensity, 0.0f, 1.0f);
            }
        }

        /**
         * Appends to both lists together, which keeps them aligned. The order of calls within a
         * branch fixes which bar drives which setter.
         */
        private void add(Parameter parameter, float start, float end) {
            parameters.add(parameter);
            ranges.add(new float[]{start, end});
        }

        /**
         * Maps linearly as start + (end - start) * percentage / 100. An index with no parameter is
         * ignored, so adjust2 on a one-bar filter does nothing. The percentage is not clamped: 150
         * on a 0 to 2 range sets 3. Example: white balance tint at 75 gives -100 + 200 * 75 / 100
         * = 50.
         */
        private void adjust(int index, int percentage) {
            if (index < parameters.size()) {
                float[] range = ranges.get(index);
                parameters.get(index).set(range[0] + (range[1] - range[0]) * percentage / 100.0f);
            }
        }

        public boolean canAdjust() {
            return !parameters.isEmpty();
        }

        /**
         * Ranges from 0 to 3 and tells how many bars to show; adjust ignores indexes at or beyond
         * it.
         */
        public int noAdjusters() {
            return parameters.size();
        }

        public void adjust(int percentage) {
            adjust(0, percentage);
        }

        public void adjust1(int percentage) {
            adjust(1, percentage);
        }

        public void adjust2(int percentage) {
            adjust(2, percentage);
        }
    }
}
