/*
 * Base class for pay plugins. Creating the application publishes the Application to PluginUtils,
 * so it must run before any meta-data lookup; creating the activity stores it in mActivity for
 * subclasses.
 */
package com.lormenia.common;

import android.app.Activity;
import android.app.Application;

import com.lormenia.utils.PluginUtils;

public abstract class AbstractPayPlugin implements IPayPlugin {
	protected Activity mActivity;
	protected IPayListener payListener;
	protected String payChannelID;

	@Override
	public void onApplicationCreate(Application application) {
		PluginUtils.application = application;
	}

	@Override
	public void onActivityCreate(Activity activity) {
		mActivity = activity;
	}

	protected abstract String getUMengChannelPrefix();
}
