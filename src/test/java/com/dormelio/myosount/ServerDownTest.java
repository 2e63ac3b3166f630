/*
 * Runs with no class rule that starts AppServer, so requests to the app's server get no answer
 * while Robolectric still reports a network. Opening the vote screen and sending the quiz must
 * each give the network message. The download screen must report failure and not move on.
 */
package com.dormelio.myosount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The phone has a network, but the app's web server does not answer. */
@RunWith(RobolectricTestRunner.class)
public class ServerDownTest {
	@After
	public void unmap() throws Exception {
		Phone.unmap();
	}

	@Test
	public void voteScreenAndQuizSayTheServerFailed() throws Exception {
		MainActivity main = Phone.start();
		((ListView) main.findViewById(R.id.listView1)).performItemClick(null, 4, 0);
		Vote vote = (Vote) Phone.follow(main);
		// Any toast ends the wait; the next line checks that it is the network message.
		Phone.waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Please check your network", ShadowToast.getTextOfLatestToast());

		vote.findViewById(R.id.unagree_).performClick();
		String result = VoteTest.quizResult((Unagree) Phone.follow(vote));
		assertTrue(result, result.contains("Please check your network"));
		// The quiz must report the network error, not a verdict that would need the server's count
		// of right answers.
		assertFalse(result, result.contains("You are not pass"));
	}

	@Test
	public void downloadSaysItFailedAndStays() throws Exception {
		// The DownloadTest helpers are reused here, only without a server.
		DownloadTest.downloadFails(DownloadTest.openDownload());
	}
}
