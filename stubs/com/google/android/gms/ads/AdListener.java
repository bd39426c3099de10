// Stand-in for the ad service's banner listener (stubs/, see README): a() is called once an ad has
// loaded.
package com.google.android.gms.ads;

public class AdListener {
	public void a() {
	}
}
