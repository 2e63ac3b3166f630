/*
 * Shows a fixed law text. The title is set directly, and the body is read from a raw resource into
 * a TextView wrapped in a ZoomView. readTextFile loads the whole stream into memory before the
 * text is shown.
 */
package com.dormelio.myosount;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import pl.polidea.view.ZoomView;

public class Health extends Activity {
	TextView tv, health;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		tv = (TextView) findViewById(R.id.detail_title);
		tv.setText("vlOD;a&wdk;yGm;EIef;xdef;ndSjcif;qdkif&musef;rm;a&;apmifha&SmufrIOya'");
		tv.setTypeface(Typeface.createFromAsset(getAssets(), "win.TTF"));

		LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = factory.inflate(R.layout.health_row, null, false);
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		health = (TextView) view.findViewById(R.id.txt_health);
		ZoomView zv = new ZoomView(this);
		zv.addView(view);
		zv.forceLayout();
		LinearLayout main_container = (LinearLayout) findViewById(R.id.aye);
		main_container.addView(zv);
		InputStream inputStream = getApplicationContext().getResources().openRawResource(R.raw.health);
		String text = readTextFile(inputStream);
		health.setText(text);
		// The body uses a different font asset from the title.
		health.setTypeface(Typeface.createFromAsset(getAssets(), "msp.ttf"));

	}

	/**
	 * Reads the stream fully in 1024-byte chunks and decodes the bytes with the platform default
	 * charset. On an IOException the error is dropped and whatever was read so far is returned,
	 * which may be an empty string.
	 */
	public String readTextFile(InputStream inputStream) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte buf[] = new byte[1024];
		int len;
		try {
			while ((len = inputStream.read(buf)) != -1) {
				outputStream.write(buf, 0, len);
			}
			outputStream.close();
			inputStream.close();
		} catch (IOException e) {
		}
		return outputStream.toString();
	}
}
