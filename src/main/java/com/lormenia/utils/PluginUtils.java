/*
 * Static helpers built around a shared Application: a main-thread Handler and lookup of manifest
 * meta-data strings.
 */
package com.lormenia.utils;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class PluginUtils {
	/**
	 * AbstractPayPlugin.onApplicationCreate sets this; getMetaData dereferences it, so calling
	 * getMetaData before it is set fails.
	 */
	public static Application application;

	public static Handler getHandler() {
		return new Handler(Looper.getMainLooper());
	}

	public static String getMetaData(String key) {
		try {
			Bundle metaData = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// Returns null when the app has no meta-data block or the key is absent.
			return metaData == null ? null : metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
