/*
 * Classifies the active network as absent, Wi-Fi or other. It returns the message and also records
 * it on GlobalApplicationClass, so getNetworkStatus() gives the last check.
 */
package com.vellanex.electronicref;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStatus {

	public String getConnectivityStatusString(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		String status;
		// A missing network and a present-but-unconnected one both count as offline.
		// Fixtures.offline() drives the first case.
		if (activeNetwork == null || !activeNetwork.isConnected()) {
			status = "Not connected to Internet";
		} else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
			status = "Wifi enabled";
		} else {
			status = "Mobile data enabled";
		}
		((GlobalApplicationClass) context.getApplicationContext()).setNetworkStatus(status);
		return status;
	}
}
