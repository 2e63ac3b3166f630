/*
 * Turns a list of page bitmaps into list rows, one image row per bitmap, in list order.
 */
package com.dormelio.myosount;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class Readerapadpter extends BaseAdapter {
	Context context;
	ArrayList<Bitmap> list;

	public Readerapadpter(Context applicationContext, ArrayList<Bitmap> list) {
		context = applicationContext;
		this.list = list;
	}

	@Override
	public int getCount() {
		// The count follows the list given at construction, so every bitmap the reader loaded is
		// shown, null ones included.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each call inflates a fresh row; convertView is ignored.
		View view = factory.inflate(R.layout.image, null);
		ImageView iv = (ImageView) view.findViewById(R.id.abc);
		// The bitmap is wrapped in a BitmapDrawable and set as the ImageView's background rather
		// than its image content.
		Drawable background = new BitmapDrawable(context.getResources(), list.get(position));
		iv.setBackgroundDrawable(background);
		return view;
	}
}
