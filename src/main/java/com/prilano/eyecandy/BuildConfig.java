package com.prilano.eyecandy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
