// Plain stand-in for the operator's billing SDK: bills nothing; answers unpaid unless a test sets billingResult.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * initializeApp does nothing here; exit shows a basic confirm dialog whose Exit button calls
 * onConfirmExit and Cancel calls onCancelExit, and viewMoreGames only shows a toast.
 */
public class GameInterface {
	public static int billingResult = 2;
	public static boolean musicEnabled = true;

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Activity activity, boolean useSms, boolean isRepeated, String billingIndex, String cpParam, IPayCallback callback) {
		callback.onResult(billingResult, billingIndex, null);
	}

	public static void exit(Activity activity, final GameExitCallback callback) {
		DialogInterface.OnClickListener choice = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					callback.onConfirmExit();
				} else {
					callback.onCancelExit();
				}
			}
		};
		new AlertDialog.Builder(activity).setMessage("Exit?").setPositiveButton("Exit", choice).setNegativeButton("Cancel", choice).show();
	}

	public static void viewMoreGames(Activity activity) {
		Toast.makeText(activity, "More games", Toast.LENGTH_SHORT).show();
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	public interface IPayCallback {
		void onResult(int ret, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onCancelExit();

		void onConfirmExit();
	}
}
