/*
 * Supplies gallery cells that each show one thumbnail resource from the given FlyingColor's
 * colorThumbnails array, framed by a fixed border drawable. The count, the items and the views all
 * index that same array.
 */
package dordador.livetheme.butterflyinphone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Gallery adapter with one cell per entry in colors.colorThumbnails; the position doubles as the
 * item id.
 */
public class ImageAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
	final FlyingColor colors;

    ImageAdapter(FlyingColor colors, Context context) {
        this.colors = colors;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
    	return colors.colorThumbnails.length;
    }

    @Override
    public Object getItem(int position) {
        // This is the boxed drawable resource id, not a loaded image.
        return colors.colorThumbnails[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        // Only a null convertView inflates a new item_layout; a recycled view is reused. Both
        // image views are bound again below either way, so a reused cell never keeps its old
        // thumbnail.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_layout, null);
        } else {
            view = convertView;
        }

        ImageView picture = (ImageView)view.findViewById(R.id.image);
        ImageView image_border = (ImageView)view.findViewById(R.id.image_border);

        picture.setImageResource(colors.colorThumbnails[position]);
        image_border.setImageResource(R.drawable.border);

        return view;
    }
}
