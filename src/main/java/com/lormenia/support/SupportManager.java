/*
 * Holds one process-wide exit listener in a static field; getListener returns null until a
 * listener is set.
 */
package com.lormenia.support;

public class SupportManager {
	private static ISupportListener listener;

	public static void setListener(ISupportListener supportListener) {
		listener = supportListener;
	}

	public static ISupportListener getListener() {
		return listener;
	}

	public interface ISupportListener {
		void onApplicaitonExitConfirm(boolean confirmed);
	}
}
