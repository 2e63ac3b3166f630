package com.dormelio.myosount;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of a phone under Robolectric: the device paths the app names, and starting its
 * screens as the launcher and the system do.
 */
final class Phone {
	/**
	 * The app names these absolute paths; start links them to Robolectric's folders, so the host
	 * must let the tests create /sdcard and /data/data.
	 */
	static final Path SDCARD = Paths.get("/sdcard");
	static final Path DATA = Paths.get("/data/data/com.dormelio.myosount");

	private Phone() {
	}

	/** Points /sdcard and the app's data folder at Robolectric's, then starts the launcher activity. */
	static MainActivity start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Unmap first: createSymbolicLink throws if a link from an earlier test is still there.
		unmap();
		Files.createSymbolicLink(SDCARD, Environment.getExternalStorageDirectory().toPath());
		Files.createDirectories(DATA.getParent());
		Files.createSymbolicLink(DATA, app.getDataDir().toPath());
		return (MainActivity) open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** Has the web server stand-in up on port 80 while a test class runs. */
	static ExternalResource server() {
		return new ExternalResource() {
			AppServer server;

			@Override
			protected void before() throws Exception {
				server = AppServer.start(80);
			}

			@Override
			protected void after() {
				server.stop();
			}
		};
	}

	static void unmap() throws Exception {
		// Deleting a symbolic link removes only the link, not Robolectric's folder behind it.
		Files.deleteIfExists(SDCARD);
		Files.deleteIfExists(DATA);
	}

	static Activity open(Intent intent) throws ClassNotFoundException {
		// The intent must name its component; an implicit one has none and fails here.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start and resume before returning.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Opens the screen that the given one started last. */
	static Activity follow(Activity from) throws ClassNotFoundException {
		return open(shadowOf(from).getNextStartedActivity());
	}

	/** Runs the main thread until done holds, for the app's AsyncTasks and their server calls. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Gives up without error after 200 rounds of 50 ms, about 10 s; callers assert afterwards
		// to catch a timeout.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			// Idling runs posted main-thread work, such as a finished task's result.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
