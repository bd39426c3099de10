// Stand-in for the ad service's listener (stubs/, see README): onAdLoaded() is called once a
// banner has loaded, onAdClosed() once a shown full-screen ad has closed.
package com.google.android.gms.ads;

/**
 * Only two callbacks exist in this stub; the library's listener also has others, such as
 * onAdFailedToLoad.
 */
public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
