/*
 * Reconnect screen that tracks whether a network connection is up. onCreate stores the current
 * state and registers a connectivity broadcast receiver. Each broadcast recomputes the state and
 * passes it to switchMobileData, which acts only on a change; on gaining a connection it shows a
 * toast and may show the rating prompt. reconnect() clears the flag, so the next connected
 * broadcast counts as a change.
 */
package com.quasara.netconrecov.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.app.ui.ReconnectActivity;
import common.mediation.AdBannerLoader;

public class MainActivity extends ReconnectActivity {

	private BroadcastReceiver receiver;
	private boolean connected = false;

	private void switchMobileData(final boolean connected) {
		// The parameter shadows the field; e.g. with the field true, a broadcast reporting true
		// returns here, so no second toast appears.
		if (connected == this.connected) {
			return;
		}
		this.connected = connected;
		if (connected) {
			Toast.makeText(this, R.string.finish_reconnect, Toast.LENGTH_SHORT).show();
			getRatingPrompt().maybeShow();
		}
	}

	@Override
	protected void reconnect() {
		connected = false;
		super.reconnect();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A null active network counts as disconnected.
		connected = !(info == null) && info.isConnected();
		receiver = new ConnectivityReceiver(this);
		registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		AdBannerLoader adLoader = new AdBannerLoader(this);
		adLoader.addToLayout((LinearLayout) findViewById(R.id.mediation_container));
	}

	@Override
	protected void onDestroy() {
		// Undoes the receiver registration made in onCreate.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	private static class ConnectivityReceiver extends BroadcastReceiver {

		private final MainActivity activity;

		public ConnectivityReceiver(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobNetInfo = cm.getActiveNetworkInfo();
			boolean on = mobNetInfo != null && mobNetInfo.isConnected();
			activity.switchMobileData(on);
		}
	}
}
