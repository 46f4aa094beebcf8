/*
 * Application class that turns on multidex at startup and keeps one process-wide instance holding
 * a click counter and threshold, reached through getInstance.
 */
package com.bralerex.animalcoloringbookmandaladoodle.activities;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class MyApplication extends MultiDexApplication {
	/**
	 * Held on the application object, so the count outlives single activities but starts again at
	 * 0 in each new process.
	 */
	private int clickCounter = 0;
	private int clickThreshold = 0;
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installing here, before onCreate, lets classes from secondary dex files load.
		MultiDex.install(this);
	}

	/**
	 * Assigned only in onCreate, so getInstance returns null before that point.
	 */
	private static MyApplication mInstance;

	@Override
	public void onCreate() {
		Logger.d("SafeDK|SafeDK: App> Lcom/bralerex/animalcoloringbookmandaladoodle/activities/MyApplication;->onCreate()V");
		DexBridge.appClassOnCreateBefore(this);
		super.onCreate();
		mInstance = this;
	}

	public static synchronized MyApplication getInstance() {
		return mInstance;
	}

	public int getClickCounter() {
		return clickCounter;
	}

	public void setClickCounter(int clickCounter) {
		this.clickCounter = clickCounter;
	}

	public int getClickThreshold() {
		return clickThreshold;
	}
}
