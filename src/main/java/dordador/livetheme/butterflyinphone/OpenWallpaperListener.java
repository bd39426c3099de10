/*
 * Button listener that opens the store page for dordador.livewallpaper.flowers, starting the view
 * intent from the StartActivity it was built with.
 */
package dordador.livetheme.butterflyinphone;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenWallpaperListener implements View.OnClickListener {
	final StartActivity activity;

	OpenWallpaperListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dordador.livewallpaper.flowers")));
	}
}
