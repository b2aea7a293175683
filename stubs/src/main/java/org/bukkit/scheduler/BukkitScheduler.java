// Stand-in for the Bukkit API, not Bukkit: runs tasks off the main thread.
package org.bukkit.scheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<Thread> running = new CopyOnWriteArrayList<>();

    /**
     * No BukkitTask is returned here, unlike Bukkit.
     */
    public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
        Thread thread = new Thread(task, plugin.getDescription().getName() + " task");
        running.add(thread);
        thread.start();
    }

    // Stand-in only: waits until every task started so far is done
    public void join() throws InterruptedException {
        for (Thread thread : running) {
            thread.join();
            running.remove(thread);
        }
    }
}
