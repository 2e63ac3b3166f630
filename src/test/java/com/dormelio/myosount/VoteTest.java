/*
 * Exercises voting against AppServer, which the class rule keeps up for the whole class, so votes
 * stay in its memory from one test to the next. For that reason tests use distinct device ids and
 * compare counts before and after, not absolute numbers. openVote sets the phone id, opens Vote
 * from row 4 and waits for the counts. The helpers tap a button, confirm its dialog and wait for
 * the server's toast or Result dialog.
 */
package com.dormelio.myosount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileInputStream;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoteTest {
	@ClassRule
	public static final ExternalResource SERVER = Phone.server();
	/**
	 * Rows are questions 1 to 3 and columns are options 1 to 4, so answer n from the key is
	 * OPTIONS[q][n - 1].
	 */
	static final int[][] OPTIONS = { { R.id.R11, R.id.R12, R.id.R13, R.id.R14 },
			{ R.id.R21, R.id.R22, R.id.R23, R.id.R24 }, { R.id.R31, R.id.R32, R.id.R33, R.id.R34 } };

	@After
	public void unmap() throws Exception {
		Phone.unmap();
	}

	/** Starts the app on the phone with this device id and opens Vote from row 4, its counts loaded. */
	private Vote openVote(String deviceId) throws Exception {
		// The id is set before start so the app reads it as the phone id, and the server lets each
		// id vote once.
		TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
		shadowOf(tm).setDeviceId(deviceId);
		MainActivity main = Phone.start();
		((ListView) main.findViewById(R.id.listView1)).performItemClick(null, 4, 0);
		Vote vote = (Vote) Phone.follow(main);
		// Counts arrive from the server asynchronously; the "People" suffix shows they have
		// loaded.
		Phone.waitFor(() -> vote.agree.getText().toString().endsWith("People"));
		return vote;
	}

	private static int[] counts(Vote vote) {
		int[] counts = new int[3];
		TextView[] views = { vote.agree, vote.unagree, vote.badtitle_count };
		for (int i = 0; i < 3; i++) {
			// Each label reads like "3  People", with two spaces, which parses to 3.
			counts[i] = Integer.parseInt(views[i].getText().toString().replace("  People", ""));
		}
		return counts;
	}

	private static void confirm() {
		// Each vote goes through a confirmation dialog, and only its positive button sends the
		// vote.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	private static void agreeAndWaitFor(Vote vote, String answer) throws Exception {
		vote.findViewById(R.id.agree_).performClick();
		confirm();
		Phone.waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(answer, ShadowToast.getTextOfLatestToast());
	}

	/** Votes in the quiz with the given answers and returns the server's result as the dialog shows it. */
	static String quizResult(Unagree quiz) throws Exception {
		quiz.findViewById(R.id.click_vote).performClick();
		confirm();
		// Only the dialog titled "Result" holds the server's verdict, not the confirmation dialog
		// shown before it.
		Phone.waitFor(() -> "Result".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void agreeIsCountedOncePerPhone() throws Exception {
		Vote vote = openVote("agree-phone");
		int[] before = counts(vote);
		agreeAndWaitFor(vote, "Thank you, your vote is counted");
		vote.findViewById(R.id.regresh).performClick();
		// Refresh reloads the counts, so the wait ends once the agree count is one above the count
		// before voting.
		Phone.waitFor(() -> counts(vote)[0] == before[0] + 1);
		assertEquals(before[0] + 1, counts(vote)[0]);
		// A second agree from the same id is refused even after the first one was counted.
		agreeAndWaitFor(vote, "Sorry, you can vote only one time with this phone");
	}

	@Test
	public void voteNeedsNetwork() throws Exception {
		MainActivity main = Phone.start();
		ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, tapping row 4 must toast and open no screen.
		shadowOf(cm).setActiveNetworkInfo(null);
		((ListView) main.findViewById(R.id.listView1)).performItemClick(null, 4, 0);
		assertEquals("Please Open your network", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void disagreeQuizPassesFailsAndCountsOnce() throws Exception {
		Properties key = new Properties();
		// This is the same answer key AppServer loads, read relative to the project folder.
		try (FileInputStream in = new FileInputStream("stubs/answers.properties")) {
			key.load(in);
		}
		// Opening Vote with quiz-fail casts no vote, so these counts are taken before either phone
		// answers.
		int[] before = counts(openVote("quiz-fail"));

		for (String phone : new String[] { "quiz-pass", "quiz-fail" }) {
			Vote vote = openVote(phone);
			vote.findViewById(R.id.unagree_).performClick();
			Unagree quiz = (Unagree) Phone.follow(vote);
			Set<String> ids = new HashSet<String>();
			for (int q = 0; q < 3; q++) {
				get row = quiz.list.get(q);
				ids.add(row.getNo());
				assertEquals("(" + (q + 1) + ") " + row.getQes(), ((TextView) quiz.findViewById(new int[] { R.id.q1, R.id.q2, R.id.q3 }[q])).getText().toString());
				assertEquals(row.getFour(), ((TextView) quiz.findViewById(OPTIONS[q][3])).getText().toString());
				int right = Integer.parseInt(key.getProperty(row.getNo()));
				// right % 4 + 1 picks the next option and wraps 4 to 1; for example, right 2 gives
				// 3 and right 4 gives 1. This makes quiz-fail miss exactly question 2.
				int chosen = phone.equals("quiz-fail") && q == 1 ? right % 4 + 1 : right;
				quiz.findViewById(OPTIONS[q][chosen - 1]).performClick();
			}
			// The three questions must have distinct ids.
			assertEquals(3, ids.size());
			String result = quizResult(quiz);
			if (phone.equals("quiz-pass")) {
				assertTrue(result, result.startsWith("Congratulation"));
				// A second vote from the same phone gets the already voted message instead of a
				// new verdict.
				assertTrue(quizResult(quiz).contains("already Voted"));
			} else {
				// With one answer wrong, the server scores 2 right, and the dialog shows that
				// count.
				assertTrue(result, result.contains("You are not pass") && result.contains(" 2 "));
			}
		}
		int[] after = counts(openVote("quiz-fail"));
		// The agree count must not change during the quiz.
		assertEquals(before[0], after[0]);
		// The passing phone adds one disagree vote.
		assertEquals(before[1] + 1, after[1]);
		// The failing phone adds one to the bad count.
		assertEquals(before[2] + 1, after[2]);
	}
}
