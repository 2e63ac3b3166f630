/*
 * Downloads and unpacks the zip for the item chosen by the "a" intent extra, then opens Detail for
 * the same item. onCreate reads pos and uses it to pick the message from details. The down button
 * runs Network_condition, which starts Download_book with the address of zip_names[pos].
 * Download_book streams the file into folder while updating the ArcProgress, unpacks it through
 * extractzipfile, deletes the zip and returns its path. onPostExecute treats a returned path equal
 * to the expected one as success. extractzipfile resolves every entry through entryFile, which
 * rejects any path that resolves outside the target directory.
 */
package com.dormelio.myosount;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class download extends Activity {
	TextView tv, detail;
	Button down;
	/**
	 * pos indexes details in onCreate, which has four entries, and zip_names when downloading,
	 * which has three. A download therefore needs pos from 0 to 2.
	 */
	int pos;
	String folder;
	ArcProgress circularProgressBar;
	String[] details = { "udk;uG,f&m bmomul;ajymif;jcif;qdkif&m Oya'",
			"jrefrm Ak'\u00a8\u00a8bmom0if rdef;rrsm; txl;xdrf;jrm;jcif; qdkif&m Oya'",
			"wpfvifwpfr,m; pepf usifhoHk;jcif;qdkif&m Oya'",
			"rsdK;apmifh Oya'udk axmufcHrnf^uefUuGufrnf/" };
	String[] zip_names = { "Bathar", "Myawedding", "Onebyone" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.download);

		tv = (TextView) findViewById(R.id.download_title);
		detail = (TextView) findViewById(R.id.download_detail_txt);
		down = (Button) findViewById(R.id.down);
		circularProgressBar = (ArcProgress) findViewById(R.id.arc_progress);
		// Bundle.getInt returns 0 when "a" is absent, but getExtras must not be null.
		pos = getIntent().getExtras().getInt("a");
		tv.setText("rsdK;apmifh Oya'");
		tv.setTypeface(Typeface.createFromAsset(getAssets(), "win.TTF"));
		detail.setText("oifh zkef;xJwGif " + details[pos]
				+ " r&Sdygojzifh  \u00d9\u02dc\u00a0\u2014\u2022\u02dc\u0160\u00d9 vkyf&ygrnf");
		detail.setTypeface(Typeface.createFromAsset(getAssets(), "msp.ttf"));
		// The trailing separator matters because entryFile joins dir and the entry name by plain
		// concatenation.
		folder = "/sdcard/Myosount/";

		down.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Network_condition();
			}
		});

		// /////// advertisment /////////

		TelephonyManager tm = (TelephonyManager) getBaseContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// A null device ID becomes the text "null". ID is used only as the ad test device.
		String ID = "" + tm.getDeviceId();

		/***********************************************/
		/************** Advertisement **************/
		/***********************************************/
		// Create the adView
		final AdView adView = new AdView(download.this, AdSize.BANNER,
				"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		LinearLayout lm = (LinearLayout) findViewById(R.id.image);
		lm.addView(adView);
		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest();

		adRequest.addTestDevice(ID);
		adView.loadAd(adRequest);

		/***********************************************/
		/************** endAdvertisement **************/
		/***********************************************/
		// /////// end advertisment /////////

	}

	private void Network_condition() {
		ConnectivityManager cn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nf = cn.getActiveNetworkInfo();
		if (nf != null && nf.isConnected() == true) {
			Toast.makeText(getApplicationContext(), "Start DownLoading .....",
					Toast.LENGTH_LONG).show();

			new Download_book().execute("www.appserver.example/myosount/"
					+ zip_names[pos] + ".zip");

		} else {
			Toast.makeText(getApplicationContext(),
					"Please Open Your Network", Toast.LENGTH_LONG).show();
		}
	}

	private class Download_book extends AsyncTask<String, String, String> {

		/**
		 * Set in doInBackground and read in onPostExecute to rebuild the expected path.
		 */
		String zip_name;

		@SuppressLint("SdCardPath")
		protected String doInBackground(String... aurl) {
			String fileExtenstion = MimeTypeMap
					.getFileExtensionFromUrl(aurl[0]);
			zip_name = URLUtil.guessFileName(aurl[0], null, fileExtenstion);
			File file = new File(folder);
			String urlpath = "http://" + aurl[0];

			File outputFile = new File(file, zip_name);
			// The success result is the output path. Any exception returns e.toString() instead,
			// which will not equal that path.
			String result = outputFile.toString();

			try {
				URL url = new URL(urlpath);
				HttpURLConnection urlConnection = (HttpURLConnection) url
						.openConnection();
				urlConnection.setRequestMethod("GET");
				urlConnection.setDoOutput(false);
				urlConnection.connect();
				// getContentLength is -1 when the server sends no length; progress is then never
				// published.
				int lenghtOfFile = urlConnection.getContentLength();
				Log.d("Downloading Updates", "Lenght of file: " + lenghtOfFile);
				// The folder is created only after the connection succeeds.
				if (!file.exists()) {
					file.mkdirs();
				}

				FileOutputStream fos = new FileOutputStream(outputFile);

				InputStream is = urlConnection.getInputStream();
				byte[] buffer = new byte[1024];
				int len1 = 0;
				long total = 0;

				while ((len1 = is.read(buffer)) != -1) {
					total += len1;
					if (lenghtOfFile > 0) {
						// total is a long, so total * 100 cannot overflow. For example, 512000 of
						// 1024000 bytes gives 50.
						publishProgress("" + (int) ((total * 100) / lenghtOfFile));
					}
					fos.write(buffer, 0, len1);
				}

				fos.flush();
				fos.close();
				is.close();

				// Extraction reads the closed zip, so it must run before the delete below.
				extractzipfile(folder, zip_name);
			} catch (Exception e) {
				return e.toString();
			}

			// Reached only if download and extraction both succeeded; on an exception the zip is
			// left in place.
			outputFile.delete();
			return result;
		}

		/**
		 * Update the arc progress with the downloaded percentage
		 */

		protected void onProgressUpdate(String... progress) {

			// Every published value is an integer percentage string, so parseInt does not fail.
			circularProgressBar.setProgress(Integer.parseInt(progress[0]));
		}

		@SuppressLint("SdCardPath")
		protected void onPostExecute(String result) {
			if (!new File(folder, zip_name).toString().equals(result)) {
				Toast.makeText(download.this, "Download failed! " + result,
						Toast.LENGTH_SHORT).show();
				return;
			}

			Toast.makeText(download.this, "Download successful!",
					Toast.LENGTH_SHORT).show();
			Intent it = new Intent(getApplicationContext(), Detail.class);
			// Passes the same pos to Detail, and finish removes this screen from the back stack.
			it.putExtra("a", pos);
			startActivity(it);
			finish();

		}
	}

	public void extractzipfile(String dir, String zip_name) throws IOException {
		// folder already ends with a separator, so this path contains a doubled slash.
		InputStream is = new FileInputStream(dir + "/" + zip_name);
		ZipInputStream zis = new ZipInputStream(new BufferedInputStream(is));
		try {
			ZipEntry ze;
			byte[] buffer = new byte[1024];
			int count;

			while ((ze = zis.getNextEntry()) != null) {
				String filename = ze.getName();

				// Need to create directories if not exists, or
				// it will generate an Exception...
				if (ze.isDirectory()) {
					File fmd = entryFile(dir, filename);
					fmd.mkdirs();
					continue;
				}

				// The parent directory must already exist, either as dir itself or from an earlier
				// directory entry. Otherwise FileOutputStream throws and the download task reports
				// failure.
				FileOutputStream fout = new FileOutputStream(entryFile(dir, filename));
				try {
					// read returns -1 at the end of the current entry, not the whole archive.
					while ((count = zis.read(buffer)) != -1) {
						fout.write(buffer, 0, count);
					}
				} finally {
					fout.close();
				}
				zis.closeEntry();
			}
		} finally {
			// Closing the zip stream also closes the wrapped FileInputStream.
			zis.close();
		}
	}

	private static File entryFile(String dir, String filename)
			throws IOException {
		// Canonical paths resolve "." and "..". With dir "/sdcard/Myosount/", the entry "a/b.txt"
		// becomes "/sdcard/Myosount/a/b.txt" and passes, while "../x" becomes "/sdcard/x" and
		// throws.
		String basePath = new File(dir).getCanonicalPath();
		File target = new File(dir + filename).getCanonicalFile();
		String targetPath = target.getPath();
		// Adding the separator stops a sibling such as "/sdcard/Myosount2" from matching the
		// prefix. The equality check allows an entry that names dir itself.
		if (!targetPath.equals(basePath)
				&& !targetPath.startsWith(basePath + File.separator)) {
			throw new IOException("Zip entry outside target directory: "
					+ filename);
		}
		return target;
	}
}
