// Stand-in for the app's AI back end, which can't be had here: the generation queue. Each task's work
// runs on a small worker pool; its pictures stay in memory (the last MAX_TASKS tasks) and are served
// under /results/{TaskId}/{n}.jpg.
package standin.server;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class TaskQueue {
    static final int MAX_TASKS = 200;

    static final class Task {
        final String id, kind, deviceId;
        final long created = System.currentTimeMillis();
        /** Extra facts a task keeps for its replies (third-party input_spec, enhance Flag...). */
        final Map<String, Object> info = Collections.synchronizedMap(new LinkedHashMap<>());
        volatile boolean started, done;
        volatile String error;
        volatile List<byte[]> results = List.of();
        volatile long finished;
        int polls;

        Task(String kind, String deviceId) {
            this.id = kind + "-" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            this.kind = kind;
            this.deviceId = deviceId;
        }

        synchronized int poll() {
            return ++polls;
        }
    }

    private final Map<String, Task> tasks = Collections.synchronizedMap(new LinkedHashMap<>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Task> eldest) {
            return size() > MAX_TASKS;
        }
    });
    private final ExecutorService workers = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "standin-ai-worker");
        t.setDaemon(true);
        return t;
    });

    /** Queues work; its pictures become the task's results as JPEG. */
    Task submit(String kind, String deviceId, Callable<List<BufferedImage>> work) {
        Task task = new Task(kind, deviceId);
        tasks.put(task.id, task);
        workers.execute(() -> {
            task.started = true;
            try {
                List<byte[]> out = new ArrayList<>();
                for (BufferedImage img : work.call()) out.add(Painter.encode(img, "jpg"));
                task.results = out;
            } catch (Throwable e) {
                task.error = e.getClass().getSimpleName() + ": " + e.getMessage();
            }
            task.finished = System.currentTimeMillis();
            task.done = true;
        });
        return task;
    }

    Task get(String id) {
        return tasks.get(id);
    }

    void shutdown() {
        workers.shutdownNow();
    }
}
