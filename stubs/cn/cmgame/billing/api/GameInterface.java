// Stand-in for the operator's billing SDK: no billing service is reached, calls are logged, and exit asks the player.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class GameInterface {
	private static final String TAG = "GameInterface";
	private static boolean musicEnabled = true;

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void initializeApp(Activity activity) {
		Log.i(TAG, "initializeApp " + activity.getClass().getSimpleName());
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	/** For tests only: the player's music setting. */
	public static void setMusicEnabled(boolean enabled) {
		musicEnabled = enabled;
	}

	public static void viewMoreGames(Context context) {
		Log.i(TAG, "viewMoreGames");
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context)
				.setMessage("Leave the game?")
				.setPositiveButton("Exit", (dialog, which) -> callback.onConfirmExit())
				.setNegativeButton("Cancel", (dialog, which) -> callback.onCancelExit())
				.show();
	}
}
