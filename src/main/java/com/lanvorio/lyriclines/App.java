/*
 * Initializes the floating-window library when the process starts and keeps the base context in a
 * static field.
 */
package com.lanvorio.lyriclines;

import android.app.Application;
import android.content.Context;

import com.lzf.easyfloat.EasyFloat;

public final class App extends Application {
   public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        EasyFloat.Companion.init(this,true);
        appContext = getBaseContext();
    }
}
