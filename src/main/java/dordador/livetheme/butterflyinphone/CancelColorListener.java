/*
 * Closes the colour picker without saving, so no preference or refresh flag changes.
 */
package dordador.livetheme.butterflyinphone;

import android.view.View;

class CancelColorListener implements View.OnClickListener {
	final FlyingColor activity;

	CancelColorListener(FlyingColor activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
