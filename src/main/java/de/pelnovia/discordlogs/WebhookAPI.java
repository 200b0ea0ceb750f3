/*
 * Builds a Discord webhook message and posts it. Callers set the content and tts, add EmbedObjects
 * built with chained setters, and then call execute. execute turns these into one JSON body, with
 * each embed serialised by its toJson, and sends it in a single POST. The private put helper is
 * shared with EmbedObject, so null or empty strings never appear as keys.
 */
package de.pelnovia.discordlogs;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Posts one message to a Discord webhook: content, tts and embeds, as JSON that Discord's webhook API takes.
 */
public class WebhookAPI {

	private final String url;
	private String content;
	private boolean tts;
	/**
	 * Kept in insertion order, which is the order the embeds appear in the message.
	 */
	private final List<EmbedObject> embeds = new ArrayList<>();

	public WebhookAPI(String url) {
		this.url = url;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTts(boolean tts) {
		this.tts = tts;
	}

	public void addEmbed(EmbedObject embed) {
		embeds.add(embed);
	}

	/** Sends the message; an answer other than 2xx is an IOException. */
	public void execute() throws IOException {
		JsonObject json = new JsonObject();
		put(json, "content", content);
		// tts is always sent, as false unless it was set.
		json.addProperty("tts", tts);
		// The embeds key appears only when at least one embed was added.
		if (!embeds.isEmpty()) {
			JsonArray array = new JsonArray();
			for (EmbedObject embed : embeds) {
				array.add(embed.toJson());
			}
			json.add("embeds", array);
		}

		// Each call opens a new connection, so execute can be repeated with the same message.
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/json");
		connection.setRequestProperty("User-Agent", "Discord-Logs");
		connection.setDoOutput(true);
		// The body is written and the stream closed before the response code is read.
		// getResponseCode is what completes the request.
		try (OutputStream out = connection.getOutputStream()) {
			out.write(json.toString().getBytes(StandardCharsets.UTF_8));
		}
		int code = connection.getResponseCode();
		connection.disconnect();
		// Any code outside 200 to 299 fails. For example, 404 yields "Discord answered 404 to the
		// webhook" followed by the URL.
		if (code < 200 || code > 299) {
			throw new IOException("Discord answered " + code + " to the webhook " + url);
		}
	}

	/** Adds the value unless it is null or empty. */
	private static void put(JsonObject json, String key, String value) {
		// An empty string is treated like null, so for example an empty footer text leaves out the
		// text key.
		if (value != null && !value.isEmpty()) {
			json.addProperty(key, value);
		}
	}

	/**
	 * One embed of the message. Its setters return this so calls can be chained, and execute calls
	 * toJson for each embed.
	 */
	public static class EmbedObject {

		private String title;
		private String description;
		private Color color;
		private String footerText;
		private String footerIcon;
		private String thumbnail;
		/**
		 * Each field is stored already as JSON, in the order addField was called.
		 */
		private final List<JsonObject> fields = new ArrayList<>();

		public EmbedObject setTitle(String title) {
			this.title = title;
			return this;
		}

		public EmbedObject setDescription(String description) {
			this.description = description;
			return this;
		}

		public EmbedObject setColor(Color color) {
			this.color = color;
			return this;
		}

		public EmbedObject setFooter(String text, String icon) {
			this.footerText = text;
			this.footerIcon = icon;
			return this;
		}

		public EmbedObject setThumbnail(String url) {
			this.thumbnail = url;
			return this;
		}

		/**
		 * An empty name or value leaves that key out, while inline is always written.
		 */
		public EmbedObject addField(String name, String value, boolean inline) {
			JsonObject field = new JsonObject();
			put(field, "name", name);
			put(field, "value", value);
			field.addProperty("inline", inline);
			fields.add(field);
			return this;
		}

		JsonObject toJson() {
			JsonObject json = new JsonObject();
			put(json, "title", title);
			put(json, "description", description);
			if (color != null) {
				// getRGB carries alpha in the top byte, and the mask drops it. Color.RED gives
				// 0xFFFF0000, which is sent as 0xFF0000.
				json.addProperty("color", color.getRGB() & 0xFFFFFF);
			}
			JsonObject footer = new JsonObject();
			put(footer, "text", footerText);
			put(footer, "icon_url", footerIcon);
			// The footer is added only when its text or its icon survived put.
			if (footer.size() > 0) {
				json.add("footer", footer);
			}
			// Discord expects the thumbnail as an object holding url, not as a plain string.
			if (thumbnail != null && !thumbnail.isEmpty()) {
				JsonObject image = new JsonObject();
				image.addProperty("url", thumbnail);
				json.add("thumbnail", image);
			}
			if (!fields.isEmpty()) {
				JsonArray array = new JsonArray();
				fields.forEach(array::add);
				json.add("fields", array);
			}
			return json;
		}
	}
}
