/*
 * Runs the home screen. It first makes sure the bundled database has been copied, then lists five
 * titles and routes each tap. Positions 0 to 2 open the image reader when all page files are on
 * the sd card and the download screen otherwise. Position 3 opens the fixed text screen, and 4
 * opens the vote screen only when a network is active. A button opens a page in an external
 * viewer.
 */
package com.dormelio.myosount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class MainActivity extends Activity implements OnItemClickListener {
	ListView lv;
	Typeface font;
	TextView tv, tv2;
	String[] titles = { "udk;uG,f&m bmomul;ajymif;jcif;qdkif&m Oya'", "jrefrm Ak'¨¨bmom0if rdef;rrsm; txl;xdrf;jrm;jcif; qdkif&m Oya'",
			"wpfvifwpfr,m; pepf usifhoHk;jcif;qdkif&m Oya'", "vlOD;a&wdk;yGm;EIef;xdef;ndSjcif;qdkif&musef;rm;a&; apmifha&SmufrIOya'",
			"rsdK;apmifh Oya'udk axmufcHrnf^uefUuGufrnf/" };
	String[] folders = { "Bather", "wedding", "Onebyone" };
	int[] pagecount = { 10, 12, 5 };
	DatabaseMy dbHelper;
	/**
	 * Holds whether every page file was found; each routing decision sets it back to true so that
	 * one miss does not carry over to the next tap.
	 */
	Boolean right = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		dbHelper = new DatabaseMy(getApplicationContext());
		// The copy happens only while the databases directory is still missing, so later starts
		// skip it.
		dbHelper.replace_database_formassert();

		font = Typeface.createFromAsset(getAssets(), "win.TTF");
		tv = (TextView) findViewById(R.id.textView1);
		tv2 = (TextView) findViewById(R.id.textView2);
		tv2.setText("Please Like Our Page");
		tv.setText("rsdK;apmifh Oya'");
		tv.setTypeface(font);
		lv = (ListView) findViewById(R.id.listView1);
		lv.setDividerHeight(0);
		Myadapter ad = new Myadapter(getApplicationContext(), font, titles);
		lv.setAdapter(ad);
		lv.setOnItemClickListener(this);
		Button fb_btn = (Button) findViewById(R.id.fb_btn);
		fb_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Try the Facebook app first, fall back to the browser
				try {
					// startActivity throws when nothing can handle this URI, and that sends
					// control to the web fallback.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000"));
					startActivity(intent);
				} catch (Exception e) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/examplepage")));
				}
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 4) {
			ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo is null when no network is active, so it is checked before
			// isConnected.
			NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isConnected()) {
				Intent i = new Intent(getApplicationContext(), Vote.class);
				startActivity(i);
			} else {
				Toast.makeText(getApplicationContext(), "Please Open your network", Toast.LENGTH_LONG).show();
			}
		} else if (position == 3) {
			Intent i = new Intent(getApplicationContext(), Health.class);
			startActivity(i);
		} else {
			// Open the reader only if every page image is already on the sd card
			for (int i = 1; i < pagecount[position]; i++) {
				// For position 2 the loop checks 1.goal to 4.goal under the Onebyone folder; any
				// missing file clears right.
				String filepath = "/sdcard/Myosount/" + folders[position] + "/" + i + ".goal";
				File img = new File(filepath);
				if (!img.exists()) {
					right = false;
				}
			}
			if (right) {
				right = true;
				Intent i = new Intent(getApplicationContext(), Detail.class);
				// Detail reads this "a" extra to index its titles, folders and page counts.
				i.putExtra("a", position);
				startActivity(i);
			} else {
				right = true;
				Intent i = new Intent(getApplicationContext(), download.class);
				i.putExtra("a", position);
				startActivity(i);
			}
		}

	}
}
