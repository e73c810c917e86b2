/*
 * Changes colour saturation on the GPU by moving each pixel's other channels away from its largest
 * channel, or toward it for negative amounts, by a factor proportional to how far that maximum
 * exceeds the channel mean. onInit finds the uniform and sends the stored amount.
 */
package jp.co.cyberagent.android.gpuimage;

import android.opengl.GLES20;

public class GPUImageVibranceFilter extends GPUImageFilter {
	private int mAmountLocation;
	private float mAmount;

	public GPUImageVibranceFilter() {
        this(1.0f);
    }

    public GPUImageVibranceFilter(final float amount) {
		// For (0.8, 0.4, 0.4) with amount 1: the mean is 0.533, the max is 0.8 and amt is -0.8.
		// Green and blue fall to 0.4 - 0.32 = 0.08 while red stays 0.8. Gray pixels and amount 0
		// leave the colour unchanged.
		super(NO_FILTER_VERTEX_SHADER, "precision highp float;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float amount;\n"
                + "varying highp vec2 textureCoordinate;\n"
                + "void main() {\n"
                + "   vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                + "   float average = (color.r + color.g + color.b) / 3.0;\n"
                + "   float mx = max(color.r, max(color.g, color.b));\n"
                + "   float amt = (mx - average) * (-amount * 3.0);\n"
                + "   color.rgb = mix(color.rgb, vec3(mx), amt);\n"
                + "   gl_FragColor = color;\n"
                + " }");
        mAmount = amount;
	}

    @Override
    public void onInit() {
        super.onInit();
        mAmountLocation = GLES20.glGetUniformLocation(getProgram(), "amount");
        setAmount(mAmount);
    }
    
    @Override
	public void onOutputSizeChanged(int width, int height) {
		super.onOutputSizeChanged(width, height);
	}

    public void setAmount(final float amount) {
        this.mAmount = amount;
        setFloat(mAmountLocation, mAmount);
    }
}
