// Stand-in for a Minecraft server's console: loads ./plugins and plays one action a line from standard input.
package org.bukkit.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import org.bukkit.Material;
import org.bukkit.Server;

/**
 * A real server console runs each line as a command. Here each line instead names a player action
 * to play out, and only "console" lines run commands. A "stop" line or end of input stops the
 * server and exits.
 */
public final class Console {

	private Console() {
	}

	public static void main(String[] args) throws IOException {
		Server server = new Server(new File("."));
		server.loadPlugins();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			String[] w = line.trim().split(" ", 3);
			try {
				run(server, w, line.trim());
			} catch (RuntimeException e) {
				System.out.println("Error: " + e.getMessage());
			}
		}
		server.stop();
		System.exit(0);
	}

	private static void run(Server server, String[] w, String line) {
		String[] a = line.split(" ");
		switch (w[0]) {
		case "" -> { }
		case "join" -> server.join(w[1]);
		case "op" -> server.op(w[1]);
		case "chat" -> server.chat(w[1], w[2]);
		case "console" -> server.console(line.substring("console ".length()));
		case "hold" -> server.hold(w[1], Material.valueOf(w[2].toUpperCase()));
		case "place" -> server.place(a[1], Material.valueOf(a[2].toUpperCase()), Integer.parseInt(a[3]),
				Integer.parseInt(a[4]), Integer.parseInt(a[5]));
		case "break" -> server.breakBlock(a[1], Material.valueOf(a[2].toUpperCase()), Integer.parseInt(a[3]),
				Integer.parseInt(a[4]), Integer.parseInt(a[5]));
		case "level" -> server.level(w[1], Integer.parseInt(w[2]));
		case "die" -> server.die(w[1], w.length > 2 ? w[2] : null);
		case "portal" -> server.portal(w[1]);
		case "advancement" -> server.advancement(w[1], w[2]);
		case "click" -> server.click(w[1], Integer.parseInt(w[2]));
		case "quit" -> server.quit(w[1]);
		default -> System.out.println("Unknown action: " + w[0]);
		}
	}
}
