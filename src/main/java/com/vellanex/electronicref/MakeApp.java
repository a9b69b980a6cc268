/*
 * All the work happens in the constructor: creating an instance starts the module screen at once.
 * The search tests expect the _slab action at the default, non-tablet size.
 */
package com.vellanex.electronicref;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the subject chosen in Global (channel, subject and subject key set by the caller).
 */
public class MakeApp {

	public MakeApp(Context context) {
		GlobalApplicationClass gas = (GlobalApplicationClass) context.getApplicationContext();
		if (gas.isTablet())
			context.startActivity(new Intent("com.vellanex.electronicref.module"));
		else
			context.startActivity(new Intent("com.vellanex.electronicref.module_slab"));
	}
}
