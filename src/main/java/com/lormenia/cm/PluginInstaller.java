/*
 * Loads a native library when the application is created.
 */
package com.lormenia.cm;

import android.app.Application;

import com.lormenia.common.IPluginInstaller;
import com.lormenia.utils.LogUtils;

public class PluginInstaller implements IPluginInstaller {
	private static final String TAG = "CM-PluginInstaller";

	@Override
	public void OnApplicationCreate(Application application) {
        // Load failures are caught and logged at debug level, so startup continues without the
        // library.
        try {
        	System.loadLibrary("megjb");
        } catch (Throwable e) {
        	LogUtils.d(TAG, e.getMessage());
        }
	}

}
