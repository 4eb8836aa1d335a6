// Stand-in for anchors (com.effective.android:anchors): not served by any registry here; only the members this app calls.
package com.effective.android.anchors.task.project;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.effective.android.anchors.task.Task;
import com.effective.android.anchors.task.TaskCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A named graph of tasks; each task maps to the tasks it depends on. */
public class Project {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private final String name;
    private final Map<Task, List<Task>> graph;
    private final Map<Task, Integer> waiting = new HashMap<>();
    private Handler handler;
    private boolean debuggable;

    Project(String name, Map<Task, List<Task>> graph) {
        this.name = name;
        this.graph = graph;
    }

    public void start(boolean debuggable) {
        this.debuggable = debuggable;
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        List<Task> ready = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Task, List<Task>> e : graph.entrySet()) {
                waiting.put(e.getKey(), e.getValue().size());
                if (e.getValue().isEmpty()) ready.add(e.getKey());
            }
        }
        for (Task t : ready) dispatch(t);
    }

    private void dispatch(Task task) {
        if (task.isAsyncTask()) POOL.execute(() -> execute(task));
        else if (Looper.myLooper() == handler.getLooper()) execute(task);
        else handler.post(() -> execute(task));
    }

    private void execute(Task task) {
        long begin = SystemClock.uptimeMillis();
        task.run();
        if (debuggable) {
            Log.d("Anchors", name + ": task " + task.getId() + " finished in "
                    + (SystemClock.uptimeMillis() - begin) + " ms on " + Thread.currentThread().getName());
        }
        // Tasks whose last pending dependency was this one start now.
        List<Task> ready = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Task, List<Task>> e : graph.entrySet()) {
                if (e.getValue().contains(task) && waiting.merge(e.getKey(), -1, Integer::sum) == 0) ready.add(e.getKey());
            }
        }
        for (Task t : ready) dispatch(t);
        if (debuggable && ready.isEmpty() && allDone()) Log.d("Anchors", name + ": project finished");
    }

    private synchronized boolean allDone() {
        for (Integer n : waiting.values()) if (n > 0) return false;
        return true;
    }

    public static class TaskFactory {
        private final TaskCreator creator;
        private final Map<String, Task> cache = new HashMap<>();

        public TaskFactory(TaskCreator creator) {
            this.creator = creator;
        }

        /** Each name is created once per factory, so dependOn and add refer to the same task. */
        synchronized Task getTask(String taskName) {
            Task task = cache.get(taskName);
            if (task == null) cache.put(taskName, task = creator.createTask(taskName));
            return task;
        }
    }

    public static class Builder {
        private final String name;
        private final TaskFactory factory;
        private final Map<Task, List<Task>> graph = new LinkedHashMap<>();
        private Task last;

        public Builder(String name, TaskFactory factory) {
            this.name = name;
            this.factory = factory;
        }

        public Builder add(String taskName) {
            return add(factory.getTask(taskName));
        }

        public Builder add(Task task) {
            graph.putIfAbsent(task, new ArrayList<>());
            last = task;
            return this;
        }

        /** The task added last waits for these tasks (created through the factory by name). */
        public Builder dependOn(String... taskNames) {
            for (String n : taskNames) {
                Task dep = factory.getTask(n);
                graph.putIfAbsent(dep, new ArrayList<>());
                graph.get(last).add(dep);
            }
            return this;
        }

        public Project build() {
            return new Project(name, graph);
        }
    }
}
