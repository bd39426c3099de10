/*
 * Handles taps in the colour gallery. It stores the tapped position as the selection that
 * SaveColorListener later maps to a colour code, and shows the matching full image decoded at a
 * size scaled toward the screen.
 */
package dordador.livetheme.butterflyinphone;

import android.view.View;
import android.widget.AdapterView;

class ColorItemClickListener implements AdapterView.OnItemClickListener {
	final FlyingColor activity;

	ColorItemClickListener(FlyingColor activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		activity.selectedIndex = position;
		activity.previewImage.setImageBitmap(BitmapLoader.decodeSampledBitmap(activity,
				activity.colorImages[activity.selectedIndex], activity.screenWidth,
				activity.screenHeight));
	}
}
