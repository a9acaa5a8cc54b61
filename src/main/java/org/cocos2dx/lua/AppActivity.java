/*
 * Forwards the activity's create, start, pause, resume and destroy callbacks to the single
 * MROperator instance, and initializes it with this activity on create.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MROperator.Instance().init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		MROperator.Instance().onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MROperator.Instance().onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MROperator.Instance().onResume();
	}

	@Override
	protected void onDestroy() {
		// Unlike the other callbacks, MROperator is notified before the superclass tears the
		// activity down.
		MROperator.Instance().onDestory();
		super.onDestroy();
	}
}
