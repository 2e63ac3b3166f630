/*
 * Stand-in for the app's web server, www.appserver.example and www.vote-server.example (stubs/hosts
 * points both names at this machine). It serves the law books from stubs/www and keeps the votes in
 * memory: each phone id votes once, agree, disagree (passed the quiz) or bad (failed it).
 * Start it from the project folder: java stubs/server/appserver/AppServer.java [port, 80 unless given]
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class AppServer {
	private final Map<String, String> votes = new HashMap<String, String>();
	private final Properties key = new Properties();
	private final HttpServer server;

	public static AppServer start(int port) throws IOException {
		return new AppServer(port);
	}

	private AppServer(int port) throws IOException {
		try (FileInputStream in = new FileInputStream("stubs/answers.properties")) {
			key.load(in);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/myosount/", this::book);
		server.createContext("/myo/myocheck.php", ex -> reply(ex, 200, counts()));
		server.createContext("/myo/myovote.php", ex -> reply(ex, 200, agree(form(ex))));
		server.createContext("/myo/myovote_ans.php", ex -> reply(ex, 200, answer(form(ex))));
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void book(HttpExchange ex) throws IOException {
		Path file = Paths.get("stubs/www").resolve(ex.getRequestURI().getPath().substring(1)).normalize();
		if (!file.startsWith(Paths.get("stubs/www")) || !Files.isRegularFile(file)) {
			reply(ex, 404, "Not found");
			return;
		}
		ex.sendResponseHeaders(200, Files.size(file));
		try (OutputStream out = ex.getResponseBody()) {
			Files.copy(file, out);
		}
	}

	synchronized String counts() {
		return Collections.frequency(votes.values(), "agree") + "," + Collections.frequency(votes.values(), "disagree")
				+ "," + Collections.frequency(votes.values(), "bad");
	}

	synchronized String agree(Map<String, String> form) {
		if (votes.containsKey(form.get("id"))) {
			return "Sorry, you can vote only one time with this phone";
		}
		votes.put(form.get("id"), "agree");
		return "Thank you, your vote is counted";
	}

	synchronized String answer(Map<String, String> form) {
		if (votes.containsKey(form.get("id"))) {
			return "101";
		}
		int right = 0;
		String[][] pairs = { { "first", "one" }, { "second", "two" }, { "third", "three" } };
		for (String[] pair : pairs) {
			String correct = key.getProperty(String.valueOf(form.get(pair[0])));
			if (correct != null && correct.equals(form.get(pair[1]))) {
				right++;
			}
		}
		votes.put(form.get("id"), right == 3 ? "disagree" : "bad");
		return String.valueOf(right);
	}

	private static Map<String, String> form(HttpExchange ex) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String field : body.split("&")) {
			String[] kv = field.split("=", 2);
			if (kv.length == 2) {
				form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
			}
		}
		return form;
	}

	private static void reply(HttpExchange ex, int status, String line) throws IOException {
		byte[] body = (line + "\n").getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
		System.out.println("App server stand-in on port " + (args.length > 0 ? args[0] : "80"));
	}
}
