// Stand-in for the ad service's interstitial listener (stubs/, see README): c() is called once a
// shown ad has closed.
package com.google.android.gms.ads;

public class a_2 {
	public void c() {
	}
}
