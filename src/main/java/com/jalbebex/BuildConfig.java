package com.jalbebex;

public final class BuildConfig {
}
