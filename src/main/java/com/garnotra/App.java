/*
 * Keeps the running Application in a static field, set in onCreate, so code without a Context can
 * reach it through getApp, which returns null before then.
 */
package com.garnotra;

import android.app.Application;

/**
 * The application; getApp hands out the running instance.
 */
public class App extends Application {

    private static App app;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
