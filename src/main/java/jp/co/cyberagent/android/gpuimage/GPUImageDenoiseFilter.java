/*
 * Smooths an image on the GPU while keeping edges: each pixel becomes a weighted mean of its 9x9
 * neighbourhood, and samples close in colour to the centre are weighted more. The constructor
 * stores the exponent, onInit finds both uniforms and sends it, and onOutputSizeChanged supplies
 * the size used to step one pixel.
 */
package jp.co.cyberagent.android.gpuimage;

import android.opengl.GLES20;

public class GPUImageDenoiseFilter extends GPUImageFilter {
	private int mExpLocation;
	private int mTexSizeLocation;
	private float mExp;
	private float[] mTexSize;

	public GPUImageDenoiseFilter() {
        this(1);
    }

    public GPUImageDenoiseFilter(final float exp) {
		// Weights range from 0.25 to 1, and the centre sample always weighs 1, so the divisor is
		// never zero. A neighbour whose channel differences sum to 0.4 weighs 0.9, or about 0.35
		// with exponent 10.
		super(NO_FILTER_VERTEX_SHADER, "precision highp float;\n"
                + "        uniform sampler2D inputImageTexture;\n"
                + "        uniform float exponent;\n"
                + "        uniform vec2 texSize;\n"
                + "        varying highp vec2 textureCoordinate;\n"
                + "        void main() {\n"
                + "            vec4 center = texture2D(inputImageTexture, textureCoordinate);\n"
                + "            vec4 color = vec4(0.0);\n"
                + "            float total = 0.0;\n"
                + "            for (float x = -4.0; x <= 4.0; x += 1.0) {\n"
                + "                for (float y = -4.0; y <= 4.0; y += 1.0) {\n"
                + "                    vec4 sample = texture2D(inputImageTexture, textureCoordinate + vec2(x, y) / texSize);\n"
                + "                    float weight = 1.0 - abs(dot(sample.rgb - center.rgb, vec3(0.25)));\n"
                + "                    weight = pow(weight, exponent);\n"
                + "                    color += sample * weight;\n"
                + "                    total += weight;\n"
                + "                }\n"
                + "            }\n"
                + "            gl_FragColor = color / total;\n"
                + "        }\n   ");
        mExp = exp;
	}

    @Override
    public void onInit() {
        super.onInit();
        mExpLocation = GLES20.glGetUniformLocation(getProgram(), "exponent");
        mTexSizeLocation = GLES20.glGetUniformLocation(getProgram(), "texSize");
        setExp(mExp);
    }
    
    @Override
	public void onOutputSizeChanged(int width, int height) {
		super.onOutputSizeChanged(width, height);
		// The shader divides pixel offsets by this size, so a width of 400 gives steps of 0.0025.
		mTexSize = new float[]{width, height};
		setFloatVec2(mTexSizeLocation, mTexSize);
	}

    public void setExp(final float exp) {
        this.mExp = exp;
        setFloat(mExpLocation, mExp);
    }
}
