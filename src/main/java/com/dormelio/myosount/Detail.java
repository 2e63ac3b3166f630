/*
 * Shows one law's pages as a zoomable, scrolling list of images. The caller's "a" extra picks the
 * title and the sd-card folder. getallimage decodes the page files into a bitmap list, and it must
 * run before the adapter is built from that list.
 */
package com.dormelio.myosount;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import pl.polidea.view.ZoomView;

public class Detail extends Activity {

	String[] titles = { "udk;uG,f&m bmomul;ajymif;jcif;qdkif&m Oya'", "jrefrm Ak'¨¨bmom0if rdef;rrsm; txl;xdrf;jrm;jcif; qdkif&m Oya'",
			"wpfvifwpfr,m; pepf usifhoHk;jcif;qdkif&m Oya'", "rsdK;apmifh Oya'udk axmufcHrnf^uefUuGufrnf/" };
	String[] folders = { "Bather", "wedding", "Onebyone" };
	/**
	 * For each folder, this is one more than the number of page files read; folders and pagecount
	 * share indexes.
	 */
	int[] pagecount = { 10, 12, 5 };
	TextView tv;
	ListView lv;
	int pos;
	ArrayList<Bitmap> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		tv = (TextView) findViewById(R.id.detail_title);
		// MainActivity sends only 0, 1 or 2 here, so folders and pagecount stay in range.
		pos = getIntent().getExtras().getInt("a");
		tv.setText(titles[pos]);
		tv.setTypeface(Typeface.createFromAsset(getAssets(), "win.TTF"));
		getallimage();

		LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = factory.inflate(R.layout.reader_row, null, false);
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		lv = (ListView) view.findViewById(R.id.lv);
		// The inflated list is wrapped in a ZoomView so the pages zoom together as one view.
		ZoomView zv = new ZoomView(this);
		zv.addView(view);
		zv.forceLayout();
		LinearLayout main_container = (LinearLayout) findViewById(R.id.aye);
		main_container.addView(zv);
		Readerapadpter ad = new Readerapadpter(getApplicationContext(), list);
		lv.setAdapter(ad);
		lv.setDividerHeight(0);

	}

	private void getallimage() {
		list = new ArrayList<Bitmap>();
		// Starts at 1 and stops before pagecount, so 10 gives files 1.goal to 9.goal.
		for (int i = 1; i < pagecount[pos]; i++) {
			String filepath = "/sdcard/Myosount/" + folders[pos] + "/" + i + ".goal";
			// BitmapFactory returns null for a file it cannot decode, and that null is still added
			// to the list.
			Bitmap bitmap = BitmapFactory.decodeFile(filepath);
			list.add(bitmap);
		}

	}

}
