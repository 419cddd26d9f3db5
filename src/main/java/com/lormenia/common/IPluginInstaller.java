/*
 * A single hook that receives the Application when it is created.
 */
package com.lormenia.common;

import android.app.Application;

public interface IPluginInstaller {
	void OnApplicationCreate(Application application);
}
