// Stand-in for Discord's webhook endpoint and other https pages: answers https URLs in-process, as no network is reachable.
package org.bukkit.standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class Web extends URLStreamHandler {

	/** A POST that reached the stand-in Discord: its URL and JSON body. */
	public record Post(String url, String json) {
	}

	private static final List<Post> POSTS = new CopyOnWriteArrayList<>();
	private static File folder;
	private static boolean installed;

	/** Answers https from here on, for the whole JVM; web/ pages are read from the given server folder. */
	public static synchronized void install(File serverFolder) {
		folder = serverFolder;
		if (!installed) {
			URL.setURLStreamHandlerFactory(protocol -> protocol.equals("https") ? new Web() : null);
			installed = true;
		}
	}

	/** Every webhook POST so far, oldest first. */
	public static List<Post> posts() {
		return Collections.unmodifiableList(POSTS);
	}

	public static void clear() {
		POSTS.clear();
	}

	@Override
	protected URLConnection openConnection(URL url) {
		return new Connection(url);
	}

	private static final class Connection extends HttpURLConnection {

		private final ByteArrayOutputStream body = new ByteArrayOutputStream();
		private byte[] answer;

		Connection(URL url) {
			super(url);
		}

		@Override
		public void connect() {
			connected = true;
		}

		@Override
		public OutputStream getOutputStream() {
			// Writes are accepted even when doOutput is false, whereas the JDK's HttpURLConnection
			// throws a ProtocolException.
			return body;
		}

		@Override
		public int getResponseCode() throws IOException {
			if (answer == null) {
				answer = new byte[0];
				String address = url.toString();
				// Any webhook path is accepted and only an empty message is refused. Real Discord
				// also answers 404 for an unknown webhook, 429 when rate limited and 400 for
				// content over 2000 characters.
				if (method.equals("POST") && address.startsWith("https://discord.com/api/webhooks/")) {
					String json = body.toString(StandardCharsets.UTF_8);
					POSTS.add(new Post(address, json));
					System.out.println("[Discord] " + address + " " + json);
					responseCode = carriesMessage(json) ? 204 : 400;
				} else {
					File page = new File(folder, "web/" + url.getHost() + url.getPath());
					responseCode = page.isFile() ? 200 : 404;
					if (page.isFile()) {
						answer = Files.readAllBytes(page.toPath());
					}
				}
			}
			return responseCode;
		}

		private static boolean carriesMessage(String json) {
			JsonObject message = JsonParser.parseString(json).getAsJsonObject();
			JsonElement content = message.get("content");
			JsonElement embeds = message.get("embeds");
			return (content != null && !content.getAsString().isEmpty())
					|| (embeds != null && !embeds.getAsJsonArray().isEmpty());
		}

		@Override
		public InputStream getInputStream() throws IOException {
			if (getResponseCode() >= 400) {
				throw new FileNotFoundException(url.toString());
			}
			return new ByteArrayInputStream(answer);
		}

		@Override
		public void disconnect() {
		}

		@Override
		public boolean usingProxy() {
			return false;
		}
	}
}
