/*
 * Makes the banner ad visible only after an ad has loaded, so a failed request leaves the view's
 * visibility as the layout set it.
 */
package dordador.livetheme.butterflyinphone;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class FlyingColorAdListener extends AdListener {
	final FlyingColor activity;

	FlyingColorAdListener(FlyingColor activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		activity.adView.setVisibility(View.VISIBLE);
	}
}
