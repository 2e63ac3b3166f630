/*
 * Checks the main screen: its texts, its five rows, the quiz database copy, the like button, and
 * where each tapped row leads. The outcome depends on which page files exist on the card. No
 * server rule runs here, so only paths that stay on the phone are tested. putPages fakes books
 * with empty page files.
 */
package com.dormelio.myosount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@After
	public void unmap() throws Exception {
		Phone.unmap();
	}

	/** Puts pages 1 to count of a book's folder on the sd card. */
	private static void putPages(String folder, int count) throws Exception {
		new File("/sdcard/Myosount/" + folder).mkdirs();
		for (int i = 1; i <= count; i++) {
			Files.write(new File("/sdcard/Myosount/" + folder + "/" + i + ".goal").toPath(), new byte[0]);
		}
	}

	@Test
	public void startShowsHeaderAndTitlesAndCopiesQuizDatabase() throws Exception {
		MainActivity main = Phone.start();
		assertEquals("rsdK;apmifh Oya'", ((TextView) main.findViewById(R.id.textView1)).getText().toString());
		assertEquals("Please Like Our Page", ((TextView) main.findViewById(R.id.textView2)).getText().toString());
		ListView list = (ListView) main.findViewById(R.id.listView1);
		// The rows must match main.titles one for one, in the same order.
		assertEquals(5, list.getAdapter().getCount());
		for (int i = 0; i < 5; i++) {
			TextView row = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txt_row);
			assertEquals(main.titles[i], row.getText().toString());
		}
		File db = new File("/data/data/com.dormelio.myosount/databases/qes.db");
		assertTrue(db.isFile());
		// Comparing canonical paths proves that the /data/data link and getDatabasePath lead to
		// the same copied file.
		assertEquals(main.getDatabasePath("qes.db").getCanonicalPath(), db.getCanonicalPath());
	}

	@Test
	public void likeButtonOpensThePage() throws Exception {
		MainActivity main = Phone.start();
		main.findViewById(R.id.fb_btn).performClick();
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("fb://page/100000000000000", page.getDataString());

		// Without an app for fb://, the page opens in the browser.
		shadowOf(main.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/examplepage"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
		main.findViewById(R.id.fb_btn).performClick();
		assertEquals(web.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void bookOnThePhoneOpensDetailWithItsPages() throws Exception {
		MainActivity main = Phone.start();
		// Pages are written after start but before the tap, so the presence check runs when the
		// row is tapped.
		putPages("Bather", 9);
		((ListView) main.findViewById(R.id.listView1)).performItemClick(null, 0, 0);
		Detail detail = (Detail) Phone.follow(main);
		assertEquals(0, detail.pos);
		assertEquals(detail.titles[0], ((TextView) detail.findViewById(R.id.detail_title)).getText().toString());
		// One list row per page file, so 9 pages give 9 rows.
		assertEquals(9, ((ListView) detail.findViewById(R.id.lv)).getAdapter().getCount());
	}

	@Test
	public void bookWithAPageMissingOpensDownload() throws Exception {
		MainActivity main = Phone.start();
		putPages("wedding", 10);
		ListView list = (ListView) main.findViewById(R.id.listView1);
		// Row 1 still opens download with ten pages in wedding, and row 2 does too; each intent
		// carries its own row in extra a.
		list.performItemClick(null, 1, 0);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(download.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("a", -1));
		list.performItemClick(null, 2, 0);
		assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("a", -1));
	}

	@Test
	public void healthRowShowsTheLawText() throws Exception {
		MainActivity main = Phone.start();
		((ListView) main.findViewById(R.id.listView1)).performItemClick(null, 3, 0);
		// Row 3 opens Health, which needs neither the server nor page files.
		Health health = (Health) Phone.follow(main);
		assertTrue(((TextView) health.findViewById(R.id.txt_health)).getText().toString()
				.startsWith("Population Control Health Care Law"));
	}
}
