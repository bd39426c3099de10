/*
 * Button listener that opens the store page for dordador.livetheme.fireflyinphone, starting the
 * view intent from the StartActivity it was built with.
 */
package dordador.livetheme.butterflyinphone;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenFireflyListener implements View.OnClickListener {
	final StartActivity activity;

	OpenFireflyListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dordador.livetheme.fireflyinphone")));
	}
}
