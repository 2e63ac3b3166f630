/*
 * Feeds the home list one row per title, each showing its text in the given typeface.
 */
package com.dormelio.myosount;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class Myadapter extends BaseAdapter {
	Context context;
	String[] titles;
	Typeface font;

	public Myadapter(Context applicationContext, Typeface font, String[] titles) {
		this.context = applicationContext;
		this.titles = titles;
		this.font = font;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	/**
	 * getItem and getItemId return placeholders, so click handling relies on the position alone.
	 */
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
		// A new row is inflated on every call; convertView is not reused.
		LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = factory.inflate(R.layout.row, null);
		TextView tv = (TextView) view.findViewById(R.id.txt_row);
		tv.setText(titles[position]);
		tv.setTypeface(font);
		return view;
	}
}
