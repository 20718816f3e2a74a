package com.telderia.app.utils;

import android.app.Application;
import android.content.Context;

import com.orhanobut.hawk.Hawk;

/**
 * The application. Keeps the application context for classes that have no context of their own
 * and sets up Hawk storage once per process.
 */
public class MyAppClass extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        Hawk.init(this).build();
    }

    public static Context getContext() {
        return context;
    }
}
