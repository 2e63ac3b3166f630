package com.dormelio.myosount;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (see README): runs the app under Robolectric as a phone would, with the web server
 * stand-in up, and prints what the main screen shows. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@ClassRule
	public static final ExternalResource SERVER = Phone.server();

	@Test
	public void start() throws Exception {
		// Unmap in finally so the /sdcard and data links don't outlive a failed run.
		try {
			MainActivity main = Phone.start();
			System.out.println(((TextView) main.findViewById(R.id.textView1)).getText());
			ListView list = (ListView) main.findViewById(R.id.listView1);
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				System.out.println("  " + ((TextView) list.getAdapter().getView(i, null, list)).getText());
			}
			System.out.println(((TextView) main.findViewById(R.id.textView2)).getText());
			// Brackets set the button apart from the plain text lines.
			System.out.println("[" + ((Button) main.findViewById(R.id.fb_btn)).getText() + "]");
		} finally {
			Phone.unmap();
		}
	}
}
