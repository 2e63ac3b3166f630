/*
 * Runs a three-question multiple-choice quiz drawn at random from a local question store, then
 * posts the chosen answers with the device identity to a remote endpoint and shows the reply as a
 * result dialog. onCreate picks three distinct question numbers, fills the text views and radio
 * buttons, and wires the vote button. The three click-check methods keep the one/two/three answer
 * strings in step with whichever button is checked. Tapping vote with a connected network opens a
 * confirmation dialog whose Vote button starts the exam task, which calls postvote off the main
 * thread and maps its one-line reply to a message. The answer strings, question list, device
 * fields, progress dialog and a single dialog builder are shared between the UI callbacks and that
 * task.
 */
package com.dormelio.myosount;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class Unagree extends Activity{
	TextView q1,q2,q3;
	RadioButton r11,r12,r13,r14;
	RadioButton r21,r22,r23,r24;
	RadioButton r31,r32,r33,r34;
	Button click_v;
	DatabaseMy mdb;
	/**
	 * Holds the three questions in display order: index 0 feeds q1 and r11 to r14, index 1 feeds
	 * q2 and row two, index 2 feeds q3 and row three, and their numbers are sent with the vote.
	 */
	ArrayList<get> list;
	/**
	 * Answer position ("1" to "4") for each question; the "1" defaults match r11, r21 and r31
	 * being checked at start, so an untouched quiz submits all first options.
	 */
	String one="1",two="1",three="1";
	String model,ID;
	ProgressDialog pd;
	Typeface font;
	/**
	 * One builder reused for the confirmation dialog and every result dialog, so buttons set for
	 * one dialog stay on it until overwritten.
	 */
	AlertDialog.Builder ab;
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.disagree);
    	ab=new AlertDialog.Builder(this);
    	pd=new ProgressDialog(this);
    	// The font must be loaded before init_views, which applies it to the questions and radio
    	// buttons.
    	font=Typeface.createFromAsset(getAssets(), "msp.ttf");
    	init_views();
    	mdb=new DatabaseMy(getApplicationContext());
    	Random rand=new Random();
    	// Each draw lies in 1 to 14; only m1, m4 and m5 are used.
    	int m1=rand.nextInt(14)+1;
    	int m2=rand.nextInt(14)+1;
    	int m3=rand.nextInt(14)+1;
    	int m4;
    	// Redraws until m4 differs from m1, e.g. m1=5 and a draw of 5 repeats the loop.
    	do{
    		m4=rand.nextInt(14)+1;
    	}while(m4==m1);
    	int m5;
    	// Redraws until m5 differs from both earlier picks, giving three distinct question
    	// numbers.
    	do{
    		m5=rand.nextInt(14)+1;	
    	}while(m5==m1||m5==m4);
    	// The lookups below assume at least three entries come back, in the order m1, m4, m5.
    	list=mdb.getquestion(m1,m4,m5);
    	q1.setText("(1) "+list.get(0).getQes());
    	q2.setText("(2) "+list.get(1).getQes());
    	q3.setText("(3) "+list.get(2).getQes());
    	r11.setText(list.get(0).getOne());
    	r12.setText(list.get(0).getTwo());
    	r13.setText(list.get(0).getThree());
    	r14.setText(list.get(0).getFour());
    	
    	r21.setText(list.get(1).getOne());
    	r22.setText(list.get(1).getTwo());
    	r23.setText(list.get(1).getThree());
    	r24.setText(list.get(1).getFour());
    	
    	r31.setText(list.get(2).getOne());
    	r32.setText(list.get(2).getTwo());
    	r33.setText(list.get(2).getThree());
    	r34.setText(list.get(2).getFour());
    	
    	TelephonyManager mtelephony = (TelephonyManager)
    	getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
    	// Appending "" turns a null device id into the text "null" rather than leaving the field
    	// null.
    	ID=mtelephony.getDeviceId()+"";
    	model=Build.MODEL;

    	//Ad
		AdView adView =new AdView(this,AdSize.BANNER,"ca-app-pub-0000000000000000/0000000000");
		LinearLayout layout=(LinearLayout)findViewById(R.id.image2);
		layout.addView(adView);
		AdRequest adRequest=new AdRequest();
		// Registers this device id as an ad test device before the banner loads.
		adRequest.addTestDevice(ID);
		adView.loadAd(adRequest);
    	// Voting needs an active connected network; without one only a toast is shown and nothing
    	// is sent.
    	click_v.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ConnectivityManager cn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		        NetworkInfo nf = cn.getActiveNetworkInfo();

		        if(nf != null && nf.isConnected()==true )

		        {
		        	ab.setTitle("Warning");
		        	ab.setMessage("Are you sure want to disagree ? You can vote  only one time with this phone " +
		        			"\n\n \u101e\u1004\u1039 \u1019\u103a\u102d\u1033\u1038\u1031\u1005\u102c\u1004\u1039\u1037\u1025\u1015\u1031\u1012\u1000\u102d\u102f \u1000\u1014\u1039\u1094\u1000\u103c\u1000\u1039 \u1019\u100a\u1039\u1019\u103d\u102c \u1031\u101e\u1001\u103a\u102c\u1015\u102b\u101e\u101c\u102c\u1038 ? \u1024 \u1016\u102f\u1014\u1039\u1038\u103b\u1016\u1004\u1039\u1037 \u101e\u1004\u1039\u1019\u1032\u1010\u1005\u1039\u107e\u1000\u102d\u1019\u1039 \u101e\u102c \u1031\u1015\u1038\u1001\u103c\u1004\u1039\u1037\u101b\u103d\u102d\u1015\u102b\u101e\u100a\u1039\u104b")
		        			.setPositiveButton("Vote", new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// Posting happens only after the user confirms, since the
									// server accepts one vote per phone.
									new exam().execute();
								}
							})
		        			.setNegativeButton("Cancel", null)
		        			.show();
		        	        	
		        }
		        else
		        {
		        	Toast.makeText(getApplicationContext(), "Please check your network", Toast.LENGTH_LONG).show();
		        }
				
			}
		});
	}
	/**
	 * Binds the views, applies the loaded font, and checks the first option of each question so
	 * the display matches the default answers before the listeners are attached.
	 */
	private void init_views() 
	{
		TextView tv=(TextView)findViewById(R.id.info_title);
    	tv.setText("oifonf rsdK;apmifh"+" "+"Oya' uefYuGufvdk\u00ed " +
				"\u00feae&m odkYa&mufvm onf [k uTsefkyf rSwf,lygonf/\n\n" +
				"xdkYaMumifh Ak'\u00a8bmom jrefrmvlrsdK;wdkY \\ cHwyfjzpfaom \u00fe rsdK;apmifh " +
				"Oya'udk uefYuGufvdkaom oifonf rd&dk;zvm Ak'\u00a8bmom vm; ? " +
				"bmomjcm;vm; uGJjym;ap&ef atmufyg ar;cGef;  wdkYudk ajzqdkyg/\n\n" +
				" tu,f\u00ed oifajzqdkonfrSm tm;vHk; rSefuefygu uefUuGufol pm&if;wGif " +
				"( 1 ) wdk;rnfjzpfjyD; rrSefuefygu t&nftcsif;rjynfhrSDaom " +
				"uefUuGufol pm&if;wGif ( 1 ) wdk;oGm;rnfjzpfonf/\n\n" +
				"oifhwGif wpfMudrfom ajzqdkcGifh&rnfjzpfonf/");
    	tv.setTypeface(Typeface.createFromAsset(getAssets(), "msp.ttf"));
		click_v=(Button)findViewById(R.id.click_vote);
		q1=(TextView)findViewById(R.id.q1);
    	q2=(TextView)findViewById(R.id.q2);
    	q3=(TextView)findViewById(R.id.q3);
    	q1.setTypeface(font);
    	q2.setTypeface(font);
    	q3.setTypeface(font);
    	r11=(RadioButton)findViewById(R.id.R11);
    	r12=(RadioButton)findViewById(R.id.R12);
    	r13=(RadioButton)findViewById(R.id.R13);
    	r14=(RadioButton)findViewById(R.id.R14);
    	r11.setTypeface(font);
    	r12.setTypeface(font);
    	r13.setTypeface(font);
    	r14.setTypeface(font);
    	
    	r21=(RadioButton)findViewById(R.id.R21);
    	r22=(RadioButton)findViewById(R.id.R22);
    	r23=(RadioButton)findViewById(R.id.R23);
    	r24=(RadioButton)findViewById(R.id.R24);
    	r21.setTypeface(font);
    	r22.setTypeface(font);
    	r23.setTypeface(font);
    	r24.setTypeface(font);
    	
    	r31=(RadioButton)findViewById(R.id.R31);
    	r32=(RadioButton)findViewById(R.id.R32);
    	r33=(RadioButton)findViewById(R.id.R33);
    	r34=(RadioButton)findViewById(R.id.R34);
    	r31.setTypeface(font);
    	r32.setTypeface(font);
    	r33.setTypeface(font);
    	r34.setTypeface(font);
    	
    	// These initial checks must agree with the "1" defaults in one, two and three.
    	r11.setChecked(true);r21.setChecked(true);r31.setChecked(true);
    	r1click_check();r2click_check();r3click_check();
	}
	/**
	 * Sends the device id, model, three answer positions and three question numbers as a
	 * form-encoded POST and returns the first line of the response body. Must run off the main
	 * thread because it blocks on the network.
	 */
	public String postvote(String ID,String model, String one,String two,String three,String first,String second,String third) {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost("http://www.vote-server.example/myo/myovote_ans.php");
         // Stays "No" if the request throws, which onPostExecute treats like a network failure
         // since it is not all digits.
         String reply="No";
        try {
            // Add your data
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
            nameValuePairs.add(new BasicNameValuePair("model", model));
            nameValuePairs.add(new BasicNameValuePair("id", ID));
            nameValuePairs.add(new BasicNameValuePair("one", one));
            nameValuePairs.add(new BasicNameValuePair("two", two));
            nameValuePairs.add(new BasicNameValuePair("three", three));
            nameValuePairs.add(new BasicNameValuePair("first", first));
            nameValuePairs.add(new BasicNameValuePair("second", second));
            nameValuePairs.add(new BasicNameValuePair("third", third));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            // Execute HTTP Post Request
            HttpResponse response = httpclient.execute(httppost);
            BufferedReader in= new BufferedReader(
    		         new InputStreamReader(
    		          response.getEntity().getContent()));
    		          // Only the first line is read; readLine yields null for an empty body, which
    		          // also falls into the network-failure message.
    		          reply=in.readLine();
        } 
        catch (ClientProtocolException e) {
        } 
        catch (IOException e) {
        }
        // Releases the client's connections whether or not the request succeeded.
        httpclient.getConnectionManager().shutdown();
        return reply;
    }
	/**
	 * Shows a progress dialog, posts the vote in the background, then dismisses it and picks a
	 * result dialog from the reply.
	 */
	public class exam extends AsyncTask<String, String, String>
	{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage("Please Wait ...... ");
			pd.show();
		}
		@Override
		protected String doInBackground(String... arg0) {
			// Reads the shared answer strings and question numbers at the moment the task runs, so
			// later taps do not change what is sent.
			return postvote(ID, model, one, two, three, list.get(0).getNo(),list.get(1).getNo(),list.get(2).getNo());
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pd.dismiss();
			ab.setTitle("Result");
			// Clears the Cancel button left on the shared builder by the confirmation dialog, so
			// result dialogs show only "ok".
			ab.setNegativeButton(null, null);
			// Anything that is not purely digits, e.g. "No" from a failed request or a null line,
			// is reported as a network problem.
			if(result == null || !result.matches("\\d+"))
			{
				ab.setMessage("Sorry " +
        			"\n\n Please check your network");
				ab.setPositiveButton("ok", null);
				ab.show();
			}
			else if("3".equals(result))
			{
				// A reply of "3" means all three answers were accepted.
				ab.setMessage("Congratulation " +
		        			"\n\n You pass all of question " +
		        			"\n\n \u101e\u1004\u1039\u1031\u1019\u1038\u1001\u103c\u1014\u1039\u1038 \u1021\u102c\u1038\u101c\u1036\u102f\u1038\u1000\u102d\u102f \u1019\u103d\u1014\u1039\u1000\u1014\u1039\u1031\u1021\u102c\u1004\u1039\u1031\u103b\u1016\u1006\u102d\u102f\u1014\u102d\u102f\u1004\u1039\u101e\u100a\u1039\u1037\u1021\u1010\u103c\u1000\u1039 \u1002\u102f\u100f\u1039\u101a\u1030\u1015\u102b\u101e\u100a\u1039\u104b" +
		        			"\n\n \u101e\u1004\u1039\u1037\u1031\u107e\u1000\u102c\u1004\u1039\u1037 \u1000\u1014\u1039\u1094\u1000\u103c\u1000\u1039\u1019\u1032 \u1010\u1005\u1039\u1001\u102f\u1010\u102d\u102f\u1038\u101e\u103c\u102c\u1038\u1015\u102b\u103b\u1015\u102e ");
				ab.setPositiveButton("ok", 	null);
				ab.show();
			}
			else if("101".equals(result))
			{
				// A reply of "101" means this phone already voted; it is checked before the
				// generic branch so it is not shown as a score.
				ab.setMessage("Sorry " +
        			"\n\n Your Phone is already Voted");
				ab.setPositiveButton("ok", null);
				ab.show();
			}
			else
			{
				// Any other number is treated as a failing score and shown inside the message,
				// e.g. "2" when two answers were right.
				ab.setMessage("Sorry " +
        			"\n\n You are not pass " +
        			"\n\n \u101e\u1004\u1039\u1031\u1019\u1038\u1001\u103c\u1014\u1039\u1038 \u1021\u102c\u1038\u101c\u1036\u102f\u1038\u1000\u102d\u102f \u1019\u103d\u1014\u1039\u1000\u1014\u1039\u1031\u1021\u102c\u1004\u1039\u1019\u1031\u103b\u1016\u1006\u102d\u102f\u1014\u102d\u102f\u1004\u1039\u1015\u102b\u104b \u101e\u1004\u1039\u104f \u101b\u101c\u1012\u1039\u1019\u103d\u102c "+result+" \u1001\u102f\u1019\u103d\u1014\u1039\u1015\u102b\u101e\u100a\u1039 \u104b" +
        			"\n\n \u101e\u1004\u1039\u1037\u1031\u107e\u1000\u102c\u1004\u1039\u1037 \u1021\u101b\u100a\u1039 \u1021\u1031\u101e\u103c\u1038\u1019\u103b\u1015\u100a\u1039\u1037\u1031\u101e\u102c\u1000\u1014\u1039\u1094\u1000\u103c\u1000\u1039 \u1019\u1032 \u1010\u1005\u1039\u1001\u102f\u1010\u102d\u102f\u1038\u101e\u103c\u102c\u1038\u1015\u102b\u103b\u1015\u102e ");
				ab.setPositiveButton("ok", null);
				ab.show();
			}
		}
		
	}

	/**
	 * Each listener unchecks the other three buttons of question three, checks its own, and stores
	 * its position (1 to 4) in three, so exactly one button stays checked and the stored answer
	 * matches it.
	 */
	private void r3click_check(){
		r31.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				r32.setChecked(false);
				r33.setChecked(false);
				r34.setChecked(false);
				r31.setChecked(true);
				three="1";
			}
		});
		r32.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				r31.setChecked(false);
				r33.setChecked(false);
				r34.setChecked(false);
				r32.setChecked(true);
				three="2";
			}
		});
		r33.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				r32.setChecked(false);
				r31.setChecked(false);
				r34.setChecked(false);
				r33.setChecked(true);
				three="3";
			}
		});
		r34.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				r32.setChecked(false);
				r33.setChecked(false);
				r31.setChecked(false);
				r34.setChecked(true);
				three="4";
			}
		});
	}
	/**
	 * Same scheme as r3click_check for question two, storing the position in two.
	 */
	private void r2click_check(){
		r21.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				r22.setChecked(false);
				r23.setChecked(false);
				r24.setChecked(false);
				r21.setChecked(true);
				two="1";
			}
		});
		r22.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				r21.setChecked(false);
				r23.setChecked(false);
				r24.setChecked(false);
				r22.setChecked(true);
				two="2";
			}
		});
		r23.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				r22.setChecked(false);
				r21.setChecked(false);
				r24.setChecked(false);
				r23.setChecked(true);
				two="3";
			}
		});
		r24.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				r22.setChecked(false);
				r23.setChecked(false);
				r21.setChecked(false);
				r24.setChecked(true);
				two="4";
			}
		});
	}
	/**
	 * Same scheme for question one, storing the position in one.
	 */
	private void r1click_check(){
		r11.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				r12.setChecked(false);
				r13.setChecked(false);
				r14.setChecked(false);
				r11.setChecked(true);
				one="1";
			}
		});
		r12.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				r11.setChecked(false);
				r13.setChecked(false);
				r14.setChecked(false);
				r12.setChecked(true);
				one="2";
			}
		});
		r13.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				r12.setChecked(false);
				r11.setChecked(false);
				r14.setChecked(false);
				r13.setChecked(true);
				one="3";
			}
		});
		r14.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				r12.setChecked(false);
				r13.setChecked(false);
				r11.setChecked(false);
				r14.setChecked(true);
				one="4";
			}
		});
	}
}
