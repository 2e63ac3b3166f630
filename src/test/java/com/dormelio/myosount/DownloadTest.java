/*
 * Exercises the download screen under Robolectric, with the local server that the class rule
 * starts for the whole class. Each test reaches download from row 0 of the main screen and taps
 * its button. The success test waits for Detail to start, then checks the unpacked pages and the
 * deleted archive. The failure tests either block the unpack folder with a plain file or remove
 * the network. The After method drops the /sdcard and data links after each test so the next
 * Phone.start links afresh.
 */
package com.dormelio.myosount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import java.io.File;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	@ClassRule
	public static final ExternalResource SERVER = Phone.server();

	@After
	public void unmap() throws Exception {
		Phone.unmap();
	}

	/**
	 * The cast throws ClassCastException if row 0 starts any screen other than download, so this
	 * helper also checks which screen row 0 opened.
	 */
	static download openDownload() throws Exception {
		MainActivity main = Phone.start();
		((ListView) main.findViewById(R.id.listView1)).performItemClick(null, 0, 0);
		return (download) Phone.follow(main);
	}

	/** Taps the download button and checks that the screen says the download failed and stays. */
	static void downloadFails(download screen) throws Exception {
		screen.findViewById(R.id.down).performClick();
		// Phone.waitFor gives up after 200 rounds of 50 ms without failing, so the assert on the
		// next line is what fails the test; waiting on the prefix "Download" lets that assert show
		// the real text.
		Phone.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Download"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Download failed"));
		// No activity was started, so the user stays on the download screen after a failure.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void downloadFetchesAndUnpacksTheBookThenOpensDetail() throws Exception {
		download screen = openDownload();
		screen.findViewById(R.id.down).performClick();
		Phone.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(Detail.class.getName(), next.getComponent().getClassName());
		// Extra "a" carries the list position (0 here), and -1 shows the extra was missing.
		assertEquals(0, next.getIntExtra("a", -1));
		assertEquals(100, screen.circularProgressBar.getProgress());
		for (int i = 1; i <= 9; i++) {
			assertTrue(new File("/sdcard/Myosount/Bather/" + i + ".goal").isFile());
		}
		// The archive must be gone once its pages are unpacked.
		assertFalse(new File("/sdcard/Myosount/Bathar.zip").exists());
	}

	@Test
	public void downloadThatCannotUnpackSaysItFailed() throws Exception {
		download screen = openDownload();
		new File("/sdcard/Myosount").mkdirs();
		// A plain file where the Bather folder would go makes unpacking fail after the fetch.
		new File("/sdcard/Myosount/Bather").createNewFile();
		downloadFails(screen);
	}

	@Test
	public void downloadWithoutNetworkSaysSo() throws Exception {
		download screen = openDownload();
		ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active NetworkInfo the app treats the phone as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		screen.findViewById(R.id.down).performClick();
		assertEquals("Please Open Your Network", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
		// Nothing may be created on the card before the network check refuses the download.
		assertFalse(new File("/sdcard/Myosount").exists());
	}
}
