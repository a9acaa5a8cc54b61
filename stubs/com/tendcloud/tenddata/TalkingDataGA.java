// Stand-in for the TalkingData game-analytics SDK, whose server can't be had: each call logs what it was handed.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataGA {
	private static final String TAG = "TalkingDataGA";

	public static void init(Context context, String appId, String channel) {
		Log.i(TAG, "init appId=" + appId + " channel=" + channel);
	}

	public static void onEvent(String eventId, Map<String, Object> params) {
		Log.i(TAG, "onEvent " + eventId + " " + params);
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause " + activity.getClass().getSimpleName());
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume " + activity.getClass().getSimpleName());
	}
}
