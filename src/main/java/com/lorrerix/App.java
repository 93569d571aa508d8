/*
 * Calls AppConfig.init(true) in Application.onCreate, which runs before any activity of the
 * process is created.
 */
package com.lorrerix;

import android.app.Application;

/**
 * The brand's Application. It copies this build's settings into the shared library config before
 * any screen starts; the brand ships its powered-by name and logo, so powered-by is on.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.init(true);
    }
}
