/*
 * Robolectric tests of the PayCM plugin. The test class acts as both pay listener and exit
 * listener and records every callback in heard in arrival order. Each test then compares that
 * order with the expected one, steering the billing SDK through its static billingResult and
 * musicEnabled fields.
 */
package com.lormenia.cm;

import static org.junit.Assert.*;

import android.app.*;
import android.os.Bundle;
import cn.cmgame.billing.api.GameInterface;
import com.lormenia.common.IPayPlugin;
import com.lormenia.support.SupportManager;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PayCMTest implements IPayPlugin.IPayListener, SupportManager.ISupportListener {
	private final Application app = RuntimeEnvironment.getApplication();
	private final List<Object> heard = new ArrayList<>();
	private final PayCM plugin = new PayCM();

	@Before
	public void install() {
		// The installer runs first, and missingNativeLibraryIsOnlyLogged checks its log. The
		// plugin then gets the Application, so meta-data reads work, and a fully set-up Activity.
		new PluginInstaller().OnApplicationCreate(app);
		plugin.onApplicationCreate(app);
		plugin.onActivityCreate(Robolectric.buildActivity(Activity.class).setup().get());
	}

	public void onResult(boolean success, int code) {
		// Results are stored as "success code" text, for example "true 1", so one list can hold
		// both kinds of callback.
		heard.add(success + " " + code);
	}

	public void onApplicaitonExitConfirm(boolean confirmed) {
		heard.add(confirmed);
	}

	@Test
	public void missingNativeLibraryIsOnlyLogged() {
		// Passes only if setup finished and left at least one log line under this tag.
		assertFalse(ShadowLog.getLogsForTag("CM-PluginInstaller").isEmpty());
	}

	@Test
	public void payReportsTheBillingResult() {
		// billingResult starts at 2, and the test expects that value to be reported as "false 2".
		// Code 1 should give "true 1" and code 4 "false 4", whatever isRepeated is.
		plugin.pay("1", "false", null, null, this);
		GameInterface.billingResult = 1;
		plugin.pay("1", "true", null, null, this);
		GameInterface.billingResult = 4;
		plugin.pay("1", "false", null, null, this);
		assertEquals(Arrays.asList("false 2", "true 1", "false 4"), heard);
	}

	@Test
	public void exitDialogReportsTheChoice() {
		SupportManager.setListener(this);
		// Each round opens a fresh exit dialog. Idling before the lookup runs any work posted to
		// show it, and idling after the click delivers posted callbacks. Positive is expected to
		// give true, and negative false.
		for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
			assertTrue(plugin.onApplicationExit());
			ShadowLooper.idleMainLooper();
			ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			ShadowLooper.idleMainLooper();
		}
		assertEquals(Arrays.<Object>asList(true, false), heard);
	}

	@Test
	public void channelDecidesMoreGames() {
		// With no CM_CHANNEL meta-data, the default channel enables more games, which shows the
		// SDK's toast.
		assertEquals("10011000000", plugin.getPayChannelID());
		assertTrue(plugin.getSettingMoreGames());
		plugin.showMoreGames();
		assertEquals("More games", ShadowToast.getTextOfLatestToast());
		Bundle metaData = new Bundle();
		metaData.putString("CM_CHANNEL", "X123");
		// The meta-data is changed on the shadow package info. A second plugin is built afterwards
		// and is expected to turn X123 into channel 123, with more games disabled.
		Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
		PayCM other = new PayCM();
		other.onApplicationCreate(app);
		assertEquals("123", other.getPayChannelID());
		assertFalse(other.getSettingMoreGames());
	}

	@Test
	public void soundFollowsTheSdk() {
		// musicEnabled starts true, and the plugin's answer must track it.
		assertTrue(plugin.getSoundSetting());
		GameInterface.musicEnabled = false;
		assertFalse(plugin.getSoundSetting());
	}
}
