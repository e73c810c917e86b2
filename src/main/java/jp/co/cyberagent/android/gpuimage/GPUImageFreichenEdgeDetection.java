/*
 * Builds a two-pass GPU filter that turns an image into a grey edge map. A grayscale pass runs
 * first. A 3x3 sampling pass then reads each pixel and its eight neighbours and projects that
 * block onto nine fixed masks. It writes the edge measure described below to all three colour
 * channels and keeps the centre pixel's alpha. The group holds both filters and runs them in the
 * order they are added.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Frei-Chen edge measure. Each pixel's 3x3 neighbourhood is projected onto nine masks. The output
 * is sqrt(M/S): the share of energy in the first four masks out of all nine, which falls in 0..1.
 * A black neighbourhood has no energy (S = 0) and gives 0.
 */
public class GPUImageFreichenEdgeDetection extends GPUImageFilterGroup {

    /**
     * Both filters are added here, so every instance has the same fixed two-pass chain with no
     * adjustable parameters.
     */
    public GPUImageFreichenEdgeDetection() {

        // This pass is added first so the edge pass reads gray input. Every channel then holds the
        // same value, so length(rgb) is the gray level times sqrt(3). That factor cancels in M/S,
        // so the result depends only on differences in gray.
        addFilter(new GPUImageGrayscaleFilter());
        addFilter(new GPUImage3x3TextureSamplingFilter(" \n" +
                " \n" +
                "precision mediump float; \n" +
                "\n" +
                "varying vec2 textureCoordinate; \n" +
                "varying vec2 leftTextureCoordinate;\n" +
                "varying vec2 rightTextureCoordinate; \n" +
                "varying vec2 topTextureCoordinate; \n" +
                "varying vec2 topLeftTextureCoordinate; \n" +
                "varying vec2 topRightTextureCoordinate;\n" +
                "varying vec2 bottomTextureCoordinate; \n" +
                "varying vec2 bottomLeftTextureCoordinate; \n" +
                "varying vec2 bottomRightTextureCoordinate; \n" +
                "\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "\n" +
                "mat3 G[9]; \n" +
                "const mat3 g0 = mat3( 0.3535533845424652, 0, -0.3535533845424652, 0.5, 0, -0.5, 0.3535533845424652, 0, -0.3535533845424652 );\n" +
                "const mat3 g1 = mat3( 0.3535533845424652, 0.5, 0.3535533845424652, 0, 0, 0, -0.3535533845424652, -0.5, -0.3535533845424652 );\n" +
                "const mat3 g2 = mat3( 0, 0.3535533845424652, -0.5, -0.3535533845424652, 0, 0.3535533845424652, 0.5, -0.3535533845424652, 0 );\n" +
                "const mat3 g3 = mat3( 0.5, -0.3535533845424652, 0, -0.3535533845424652, 0, 0.3535533845424652, 0, 0.3535533845424652, -0.5 );\n" +
                "const mat3 g4 = mat3( 0, -0.5, 0, 0.5, 0, 0.5, 0, -0.5, 0 );\n" +
                "const mat3 g5 = mat3( -0.5, 0, 0.5, 0, 0, 0, 0.5, 0, -0.5 );\n" +
                "const mat3 g6 = mat3( 0.1666666716337204, -0.3333333432674408, 0.1666666716337204, -0.3333333432674408, 0.6666666865348816, -0.3333333432674408, 0.1666666716337204, -0.3333333432674408, 0.1666666716337204 );\n" +
                "const mat3 g7 = mat3( -0.3333333432674408, 0.1666666716337204, -0.3333333432674408, 0.1666666716337204, 0.6666666865348816, 0.1666666716337204, -0.3333333432674408, 0.1666666716337204, -0.3333333432674408 );\n" +
                "const mat3 g8 = mat3( 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408 );\n" +
                "\n" +
                "void main(void) {\n" +
                "   G[0] = g0,\n" +
                "G[1] = g1,\n" +
                "G[2] = g2,\n" +
                "G[3] = g3,\n" +
                "G[4] = g4,\n" +
                "G[5] = g5,\n" +
                "G[6] = g6,\n" +
                "G[7] = g7,\n" +
                "G[8] = g8; \n" +
                "mat3 I;\n" +
                "float cnv[9]; \n" +
                "float bottomLeftIntensity = length(texture2D(inputImageTexture, bottomLeftTextureCoordinate).rgb); \n" +
                "float topRightIntensity = length(texture2D(inputImageTexture, topRightTextureCoordinate).rgb); \n" +
                "float topLeftIntensity = length(texture2D(inputImageTexture, topLeftTextureCoordinate).rgb); \n" +
                "\n" +
                "float bottomRightIntensity = length(texture2D(inputImageTexture, bottomRightTextureCoordinate).rgb); \n" +
                "float leftIntensity = length(texture2D(inputImageTexture, leftTextureCoordinate).rgb); \n" +
                "float rightIntensity = length(texture2D(inputImageTexture, rightTextureCoordinate).rgb); \n" +
                "\n" +
                "float bottomIntensity = length(texture2D(inputImageTexture, bottomTextureCoordinate).rgb); \n" +
                "float topIntensity = length(texture2D(inputImageTexture, topTextureCoordinate).rgb); \n" +
                "float middleIntensity = length(texture2D(inputImageTexture, textureCoordinate).rgb);  \n" +
                "I[0][0] = topLeftIntensity; \n" +
                "I[0][1] = topIntensity; \n" +
                "I[0][2] = topRightIntensity; \n" +
                "I[1][0] = leftIntensity; \n" +
                "I[1][1] = middleIntensity; \n" +
                "I[1][2] = rightIntensity; \n" +
                "I[2][0] = bottomLeftIntensity; \n" +
                "I[2][1] = bottomIntensity; \n" +
                "I[2][2] = bottomRightIntensity; \n" +
                "\n" +
                "\n" +
                "\n" +
                "/* calculate the convolution values for all the masks */\n" +
                "for (int i=0; i<9; i++) {\n" +
                "float dp3 = dot(G[i][0], I[0]) + dot(G[i][1], I[1]) + dot(G[i][2], I[2]);\n" +
                "cnv[i] = dp3 * dp3;\n" +
                "}\n" +
                "\n" +
                "float M = (cnv[0] + cnv[1]) + (cnv[2] + cnv[3]);\n" +
                "float S = (cnv[4] + cnv[5]) + (cnv[6] + cnv[7]) + (cnv[8] + M);\n" +
                "\n" +
                "gl_FragColor = vec4(vec3(S > 0.0 ? sqrt(M/S) : 0.0), texture2D( inputImageTexture, textureCoordinate).a );\n" +
                "\n" +
                "}"));

    }
}
