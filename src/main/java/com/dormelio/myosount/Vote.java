/*
 * Shows three vote tallies fetched from a server and lets the user cast an agree vote from this
 * phone. onCreate sets up the views and listeners, then calls refresh(), which starts a getdata
 * task that runs getalldata off the UI thread and writes the comma-separated reply into three
 * count labels. The agree button checks connectivity and asks for confirmation; only then does a
 * PostVote task send postvote(device, ID, "1") and show the server's reply. The disagree button
 * opens the Unagree activity instead. The views, rotateAnimation, progressDialog, device and ID
 * are fields set once in onCreate and read later by the tasks and listeners.
 */
package com.dormelio.myosount;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class Vote extends Activity {
	TextView agree, unagree,votetitle;

	String device, ID;
	ProgressDialog progressDialog;
	AlertDialog.Builder alertBuilder;
	TextView title1, title2;
	TextView badtitle;
	TextView badtitle_count;

	Typeface font;
	Button refresh;
	Button btn_agg,btn_unagg;
	private static final float ROTATE_FROM = 0.0f;
	private static final float ROTATE_TO = -3600.0f;// ten full turns per cycle
	RotateAnimation rotateAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vote);

		// /////////////Animation ////
		rotateAnimation = new RotateAnimation(ROTATE_TO, ROTATE_FROM,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		// The animation turns 3600 degrees over 10000 ms, which is one full turn per second. The
		// linear interpolator keeps that speed constant, and the infinite repeat keeps it spinning
		// until getdata's onPostExecute cancels it.
		rotateAnimation.setDuration(10000);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setInterpolator(new LinearInterpolator());

		// //// end Animation ///
		alertBuilder = new AlertDialog.Builder(Vote.this);

		// The device model is posted as the "model" field by PostVote.
		device = Build.MODEL;
		font = Typeface.createFromAsset(getAssets(), "win.TTF");
		title1 = (TextView) findViewById(R.id.agree_title);
		title2 = (TextView) findViewById(R.id.unagreetitle);

		refresh = (Button) findViewById(R.id.regresh);
		badtitle = (TextView) findViewById(R.id.badtitle);
		badtitle_count = (TextView) findViewById(R.id.baddisagree);
		agree = (TextView) findViewById(R.id.agree);
		unagree = (TextView) findViewById(R.id.unagree);
		votetitle=(TextView)findViewById(R.id.vote_text);
		progressDialog = new ProgressDialog(Vote.this);
		btn_agg = (Button) findViewById(R.id.agree_);
		btn_unagg=(Button)findViewById(R.id.unagree_);

		/***************************************************************/
		/******************** get Device ID ****************************/
		/***************************************************************/
		TelephonyManager tm = (TelephonyManager) getBaseContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Concatenating with "" turns a null device ID into the text "null". ID is both the
		// identity posted with a vote and the ad test device.
		ID = "" + tm.getDeviceId();

		/***********************************************/
		/************** Advertisement **************/
		/***********************************************/
		// Create the adView
		final AdView adView = new AdView(Vote.this, AdSize.BANNER,
				"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		LinearLayout lm = (LinearLayout) findViewById(R.id.image1);
		lm.addView(adView);
		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest();

		adRequest.addTestDevice(ID);
		adView.loadAd(adRequest);
		votetitle.setText("rsdK;apmifh Oya'");
		title1.setText("rsdK;apmifh Oya' axmufcHol ta&twGuf");
		title2.setText("rsdK;apmifh Oya' uefYuGufol ta&twGuf");
		badtitle.setText("t&nftaoG;rjynfhaom uefYuGufol ta&twGuf");
		
		// These placeholders stay visible until getdata receives a reply with at least three
		// fields.
		agree.setText("Loading .....");
		unagree.setText("Loading .....");
		badtitle_count.setText("Loading .....");

		title1.setTypeface(font);
		title2.setTypeface(font);
		votetitle.setTypeface(font);
		badtitle.setTypeface(font);

		btn_agg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ConnectivityManager cn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo nf = cn.getActiveNetworkInfo();
				// The dialog is offered only when there is an active network that reports itself
				// connected.
				if (nf != null && nf.isConnected() == true) {
					
					////////////////////////////////////////////////////////////////
					/////////////////  use Dailog ///////////////////////////////////
					////////////////////////////////////////////////////////////////
					alertBuilder.setTitle("Warning");

					// alertBuilder is shared across clicks, and each setter overwrites the
					// previous value, so every click builds the same dialog afresh.
					alertBuilder
							.setMessage("Are you sure want to agree ? You can vote  only one time with this phone \n\n \u101e\u1004\u1039 \u1019\u103a\u102d\u1033\u1038\u1031\u1005\u102c\u1004\u1039\u1037 \u1025\u1015\u1031\u1012\u1000\u102d\u102f \u1031\u1011\u102c\u1000\u1039\u1001\u1036 \u1019\u100a\u1039\u1019\u103d\u102c \u1031\u101e\u1001\u103a\u102c\u1015\u102b\u101e\u101c\u102c\u1038 ? \u1024 \u1016\u102f\u1014\u1039\u1038\u103b\u1016\u1004\u1039\u1037 \u101e\u1004\u1039\u1010\u1005\u1039\u107e\u1000\u102d\u1019\u1039 \u101e\u102c \u1031\u1011\u102c\u1000\u1039\u1001\u1036 \u1001\u103c\u1004\u1039\u1037\u101b\u103d\u102d\u1015\u102b\u101e\u100a\u1039\u104b");

					alertBuilder.setPositiveButton("Vote",
							new DialogInterface.OnClickListener(){

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// The network is not checked again here; a failure at this
									// point surfaces as the "No" reply from postvote.
									new PostVote().execute();
								}
								
							}
							
							
							)
							.setNegativeButton("Cancel", null).show();					
	
				} else {
					Toast.makeText(getApplicationContext(), "Please check your network", Toast.LENGTH_LONG).show();
				}
			}
		});

		btn_unagg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The disagree path moves to another screen with no network check here.
				Intent it = new Intent(getApplicationContext(), Unagree.class);
				startActivity(it);
			}
		});

		// for refresh button event //////
		refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap starts a new task, but onPreExecute makes the button unclickable until
				// the result arrives.
				new getdata().execute();
			}
		});

		// Loads the counts once when the screen opens, the same as tapping the refresh button.
		refresh();

	}

	// / for Getting Vote Data /////////////
	public class getdata extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// onPreExecute runs on the UI thread before doInBackground, so the spinner and the
			// disabled button appear before the request starts.
			refresh.startAnimation(rotateAnimation);
			refresh.setClickable(false);
		}

		@Override
		protected String doInBackground(String... arg0) {
			// Returns the first line of the server reply, or "No" if the request threw.
			return getalldata();
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			rotateAnimation.cancel();  
			// The button is re-enabled before the reply is validated, so a failed load can be
			// retried.
			refresh.setClickable(true);
			// The "" + result guards against a null reply, which becomes "null". For example,
			// "120,45,7" splits into three keys and the labels read "120  People", "45  People"
			// and "7  People". "No" splits into one key, so only the toast appears and the old
			// labels remain.
			String[] keys = ("" + result).split(",");
			if (keys.length < 3) {
				Toast.makeText(getApplicationContext(), "Please check your network", Toast.LENGTH_LONG).show();
				return;
			}

			agree.setText(keys[0] + "  People");
			unagree.setText(keys[1] + "  People");
			badtitle_count.setText(keys[2] + "  People");

		}

	}

	// / for Post Vote Data /////////////
	public class PostVote extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog covers the whole post and is dismissed in onPostExecute.
			progressDialog.setMessage("Please Wait ...... ");
			progressDialog.show();
			
		}

		@Override
		protected String doInBackground(String... params) {
			// "1" is the only vote value this class sends.
			return postvote(device, ID, "1");

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			// Shows the raw first line from the server, or "No" when the post failed.
			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();

		}
	}

	// ///// for Refresing the vote Data ///////////////
	private void refresh() {
		new getdata().execute();

	}

	// //// for Posting Data //////////
	public String postvote(String model, String id, String vote) {
		// A new client is created for each call. Its connection manager is shut down after the try
		// block, whether the request succeeded or was caught by one of the two handlers.
		HttpClient httpclient = new DefaultHttpClient();

		HttpPost httppost = new HttpPost("http://www.appserver.example/myo/myovote.php");

		// "No" is returned when either caught exception occurs before the reply is read.
		String reply = "No";
		try {
			// Add your data
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
			nameValuePairs.add(new BasicNameValuePair("model", model));
			nameValuePairs.add(new BasicNameValuePair("id", id));
			nameValuePairs.add(new BasicNameValuePair("vote", vote));

			// The body is form-url-encoded with the fields model, id and vote.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response = httpclient.execute(httppost);

			BufferedReader in = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent()));
			// Only the first line of the body is used; an empty body makes readLine return null,
			// not "No".
			reply = in.readLine();

		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		}
		httpclient.getConnectionManager().shutdown();
		return reply;
	}

	// /// for Geting All Data ///////////////
	public String getalldata() {
		HttpClient httpclient = new DefaultHttpClient();

		HttpPost httppost = new HttpPost("http://www.appserver.example/myo/myocheck.php");

		String reply = "No";
		try {
			// Add your data
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
			// The same fixed id is posted on every call. The reply is expected to be the
			// comma-separated counts that getdata splits.
			nameValuePairs.add(new BasicNameValuePair("id", "ABC"));

			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response = httpclient.execute(httppost);

			BufferedReader in = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent()));
			reply = in.readLine();

		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		}
		httpclient.getConnectionManager().shutdown();
		return reply;
	}

}
