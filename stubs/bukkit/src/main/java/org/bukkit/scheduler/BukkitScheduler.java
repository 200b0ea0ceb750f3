// Stand-in for Bukkit's scheduler: tasks timed in ticks (20 a second) run on one thread, asynchronous ones on others.
package org.bukkit.scheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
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
	private final ExecutorService async = Executors.newCachedThreadPool(task -> {
		Thread t = new Thread(task, "Asynchronous task");
		t.setDaemon(true);
		return t;
	});
	private final AtomicInteger ids = new AtomicInteger();
	private final List<Future<?>> tasks = new CopyOnWriteArrayList<>();

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		// A tick is a fixed 50 ms here, on a thread of its own, whereas Bukkit runs such tasks on
		// the main server thread as it ticks.
		tasks.add(thread.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS));
		return ids.incrementAndGet();
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(thread.schedule(task, delay * 50, TimeUnit.MILLISECONDS));
		return ids.incrementAndGet();
	}

	public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
		tasks.add(async.submit(task));
	}

	/** The tasks that have not run to their end yet; a repeating task stays here. */
	public List<Future<?>> getPendingTasks() {
		tasks.removeIf(Future::isDone);
		return List.copyOf(tasks);
	}

	public void shutdown() {
		thread.shutdownNow();
		async.shutdownNow();
	}
}
