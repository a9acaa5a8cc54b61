/*
 * Launches AppActivity under Robolectric and checks that analytics and billing initialization
 * happen on create, and that resume and pause reach the analytics log. Each check reads the newest
 * log line recorded for a tag.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	/**
	 * Returns the newest message logged under the tag. If nothing was logged, index -1 is read and
	 * an IndexOutOfBoundsException is thrown.
	 */
	static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void launchInitsAnalyticsAndHandsOnPauseAndResume() {
		ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).create();
		assertEquals("init appId=YOUR_TALKINGDATA_APP_ID channel=CMCC", lastLog("TalkingDataGA"));
		assertEquals("initializeApp AppActivity", lastLog("GameInterface"));
		app.start().resume();
		assertEquals("onResume AppActivity", lastLog("TalkingDataGA"));
		app.pause();
		assertEquals("onPause AppActivity", lastLog("TalkingDataGA"));
	}
}
