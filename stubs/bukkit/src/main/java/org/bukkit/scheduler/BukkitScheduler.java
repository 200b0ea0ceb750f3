// Stand-in for Bukkit's scheduler: repeating tasks timed in ticks (20 a second), all run on one thread.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor(task -> {
		Thread t = new Thread(task, "Server thread tasks");
		t.setDaemon(true);
		return t;
	});
	private final AtomicInteger ids = new AtomicInteger();

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		thread.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS);
		return ids.incrementAndGet();
	}

	public void shutdown() {
		thread.shutdownNow();
	}
}
