/*
 * Exercises MROperator's static helpers and its singleton against a Robolectric-launched
 * AppActivity. Phone identity is steered through the shadow TelephonyManager, and results are read
 * from log tags, started intents and the latest dialog.
 */
package org.cocos2dx.lua;

import static org.cocos2dx.lua.AppActivityTest.lastLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class MROperatorTest {
	private AppActivity activity;
	private ShadowTelephonyManager phone;

	@Before
	public void launch() {
		// setup() runs create, start and resume, so MROperator is initialized with this activity
		// before any test body runs.
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		phone = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
	}

	@Test
	public void logEventSendsValueUnderKey() {
		MROperator.LogEvent("level", "3");
		assertEquals("onEvent level {level=3}", lastLog("TalkingDataGA"));
	}

	@Test
	public void imeiIsDeviceIdOrEmptyWithoutPermission() {
		phone.setDeviceId("861234567890123");
		assertEquals("861234567890123", MROperator.Instance().getIMEI());
		// With read-phone-state permission revoked, getIMEI yields the empty string rather than
		// throwing.
		phone.setReadPhoneStatePermission(false);
		assertEquals("", MROperator.Instance().getIMEI());
	}

	@Test
	public void providersNameFollowsImsiPrefix() {
		// Each pair is an IMSI and its expected name. Prefixes 46000 and 46002 share one name, and
		// 46001 and 46003 each have their own. Any other prefix gives wrongProviders, and an empty
		// or null IMSI gives error.
		String[][] cases = { { "460001234567890", "中国移动" }, { "460021234567890", "中国移动" },
				{ "460011234567890", "中国联通" }, { "460031234567890", "中国电信" },
				{ "310260000000000", "wrongProviders" }, { "", "error" }, { null, "error" } };
		for (String[] c : cases) {
			phone.setSubscriberId(c[0]);
			assertEquals(c[0], c[1], MROperator.Instance().getProvidersName());
		}
		// Without the permission, the answer is empty, which is distinct from the error answer for
		// a missing IMSI.
		phone.setReadPhoneStatePermission(false);
		assertEquals("", MROperator.Instance().getProvidersName());
	}

	@Test
	public void openUrlAddsHttpOnlyWhenMissing() {
		MROperator.Instance().OpenUrl("www.example.com");
		Intent it = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, it.getAction());
		assertEquals("http://www.example.com", it.getDataString());
		MROperator.Instance().OpenUrl("https://example.com/a");
		assertEquals("https://example.com/a", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void operatorEventAnswersPerKey() {
		assertEquals("true", MROperator.OperatorEvent("isMusic", ""));
		GameInterface.setMusicEnabled(false);
		// The finally block restores the static music flag, which would otherwise carry over into
		// later tests.
		try {
			assertEquals("false", MROperator.OperatorEvent("isMusic", ""));
		} finally {
			GameInterface.setMusicEnabled(true);
		}
		// Through OperatorEvent, OpenUrl ignores its argument and opens the more-games view.
		// Unknown keys still answer true.
		assertEquals("true", MROperator.OperatorEvent("OpenUrl", "ignored"));
		assertEquals("viewMoreGames", lastLog("GameInterface"));
		assertEquals("true", MROperator.OperatorEvent("unknown", ""));
	}

	@Test
	public void exitAsksAndCancelKeepsGameRunning() {
		assertEquals("true", MROperator.OperatorEvent("Exit", ""));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs the cancel click's queued work before the dialog and
		// activity state are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}
}
