package com.dorsara.imgfx.lib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
