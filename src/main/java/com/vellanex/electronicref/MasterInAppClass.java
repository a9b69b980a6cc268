/*
 * The grid test expects this started for result with request code 1 when a signed-in user taps a
 * task not yet bought.
 */
package com.vellanex.electronicref;

import android.app.Activity;
import android.os.Bundle;

/**
 * Billing stand-in for the app store's subscription and purchase screen: no store is reached here.
 * It answers unpaid (RESULT_CANCELED), stores nothing and finishes.
 */
public class MasterInAppClass extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
