/*
 * Contract for a pay plugin: application and activity lifecycle hooks, exit handling, a channel
 * ID, payment reported through IPayListener, and the more-games and sound settings.
 */
package com.lormenia.common;

import android.app.Activity;
import android.app.Application;

public interface IPayPlugin {
	int getPluginID();
	int getSupportedOperators();
	void onApplicationCreate(Application application);
	boolean onApplicationExit();
	void onActivityCreate(Activity activity);
	String getPayChannelID();
	String getUMengChannelIDCompoundPrefix();
	void pay(String itemId, String isRepeated, String hide, String useChannel, IPayListener listener);
	boolean getSettingMoreGames();
	void showMoreGames();
	boolean getSoundSetting();

	interface IPayListener {
		void onResult(boolean success, int code);
	}
}
