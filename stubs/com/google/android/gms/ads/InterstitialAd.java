// Stand-in for the ad service's full-screen ad (stubs/, see README): it fetches and shows nothing.
// A load completes on the main thread after its caller returns; a() tells whether one is loaded,
// b() shows it, and the shown ad closes after b() returns, is then no longer loaded, and tells
// the listener set with a(a_2).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private a_2 listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
			}
		});
	}

	public boolean a() {
		return loaded;
	}

	public void b() {
		if (!loaded) {
			return;
		}
		loaded = false;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.c();
				}
			}
		});
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}
}
