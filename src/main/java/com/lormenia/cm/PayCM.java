/*
 * Connects the game's generic payment-plugin interface to GameInterface. onActivityCreate
 * initializes the library and builds one shared callback. pay stores the caller's listener and
 * starts billing with that callback. The callback turns each result code into a success flag for
 * that listener. Exit confirmation, more-games, sound and channel queries are passed on to
 * GameInterface or worked out from the channel ID.
 */
package com.lormenia.cm;

import android.app.Activity;
import android.app.Application;

import cn.cmgame.billing.api.GameInterface;

import com.lormenia.common.AbstractPayPlugin;
import com.lormenia.common.IPayPlugin;
import com.lormenia.support.SupportManager;
import com.lormenia.utils.PluginUtils;

public class PayCM extends AbstractPayPlugin {
    private static final String TAG = "PayCM";

    private static final String CHANNEL_KEY = "CM_CHANNEL"; 
    private static final String CM_CHANNEL = "10011000000";
    private static final String UMENG_CHANNEL_PREFIX = "CM_";
    private static final String UMENG_CHANNEL_COMPOUND_PREFIX = "A";
    
    /**
     * Static and built only in onActivityCreate, so pay depends on that having run first; until
     * then it is null.
     */
    private static GameInterface.IPayCallback payCallback;
	
    @Override
    public int getPluginID() {
        return 8;
    }
    
    @Override
    public int getSupportedOperators() {
        return 1;
    }
    
    @Override
    public void onApplicationCreate(Application application) {
    	super.onApplicationCreate(application);
    }
    
    @Override
    public boolean onApplicationExit() {
    	// The exit dialog is posted to the handler and true is returned at once, so the user's
    	// choice arrives later through onApplicaitonExitConfirm.
    	PluginUtils.getHandler().post(new Runnable() {
			
			@Override
			public void run() {
				GameInterface.exit(mActivity, new GameInterface.GameExitCallback() {

					@Override
					public void onCancelExit() {
						SupportManager.getListener().onApplicaitonExitConfirm(false);
					}

					@Override
					public void onConfirmExit() {
						SupportManager.getListener().onApplicaitonExitConfirm(true);
					}
				});
			}
		});
		return true;
    	
    }
    
    
    
    @Override
    public void onActivityCreate(Activity activity) {
    	super.onActivityCreate(activity);
    	
    	GameInterface.initializeApp(mActivity);

    	payCallback = new GameInterface.IPayCallback() {

			@Override
			public void onResult(int ret, String billingIndex, Object obj) {
				String result = "";

				// 1 = success, 2 = failure, anything else = cancelled
				switch (ret)
				{
				// Code 1 reports true; codes 2 and any other value, for example 3, report false
				// but keep the raw code.
				case 1:
					result = "购买道具：[" + billingIndex + "] 成功！";
					payListener.onResult(true, ret);
					break;
				case 2:
					result = "购买道具：[" + billingIndex + "] 失败！";
					payListener.onResult(false, ret);
					break;
				default:
					result = "购买道具：[" + billingIndex + "] 取消！";
					payListener.onResult(false, ret);
					break;
				}
			}
    		
    	};
    }
    
    
	@Override
	public String getPayChannelID() {
		// Computed once and cached; meta-data "X123" is stored as "123", while missing or empty
		// meta-data falls back to CM_CHANNEL.
		if (payChannelID == null) {
			payChannelID = PluginUtils.getMetaData(CHANNEL_KEY);
			if (payChannelID == null || "".equals(payChannelID)) {
				payChannelID = CM_CHANNEL;
			} else {
				payChannelID = payChannelID.substring(1);
			}
		}
		return payChannelID;
	}

		
	@Override
	protected String getUMengChannelPrefix() {
		return UMENG_CHANNEL_PREFIX;
	}
	
	@Override
	public String getUMengChannelIDCompoundPrefix() {
		return UMENG_CHANNEL_COMPOUND_PREFIX;
	}
	
	@Override
	public void pay(String itemId, String isRepeated, String hide, String useChannel, final IPayPlugin.IPayListener listener) {
		// Replaced on every call, so the shared callback always reports to the most recent caller.
		payListener = listener;
		// Only the exact text "true" enables repeat billing; a null isRepeated throws
		// NullPointerException.
		GameInterface.doBilling(mActivity, true, isRepeated.equals("true"), itemId, null,  payCallback);
		
	}
	
	@Override
	public boolean getSettingMoreGames() {
		// True only when no channel meta-data overrides the default.
		return getPayChannelID().equals(CM_CHANNEL);
	}
	
	@Override
	public void showMoreGames() {
		GameInterface.viewMoreGames(mActivity);
	}
	
	@Override
	public boolean getSoundSetting() {
		return GameInterface.isMusicEnabled();
	}

}
