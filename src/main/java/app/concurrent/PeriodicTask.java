/*
 * Base for a task that runs tick on a fixed-rate schedule and keeps named Metric entries that can
 * be reset together. The full constructor decides whether scheduling can happen: a null executor
 * throws, while a disabled task or a non-positive period leaves the executor null, so start does
 * nothing. start and stop are synchronized and guard a single ScheduledFuture. The running flag
 * stops scheduled runs from calling tick once stop has cleared it.
 */
package app.concurrent;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public abstract class PeriodicTask {
    private final ScheduledExecutorService executor;
    protected final String prefix;
    private final long period;
    private final TimeUnit periodUnit;
    protected final Metric.MetricDefaults holder = new Metric.MetricDefaults();
    private final ConcurrentMap<String, Metric> entries = new ConcurrentHashMap<>();
    private final List<String> keys = new CopyOnWriteArrayList<>();
    private AtomicBoolean running = new AtomicBoolean();
    private AtomicLong lastFlushNanos = new AtomicLong(NanoClock.now());
    private ScheduledFuture<?> refreshTask;

    public abstract boolean isEnabled();

    public abstract void tick();

    protected PeriodicTask(String prefix2, long period2, TimeUnit periodUnit2, ScheduledExecutorService executor2) {
        if (executor2 != null) {
            this.prefix = NameUtil.normalize(prefix2);
            // isEnabled runs inside this constructor, before subclass fields are initialized, so
            // an override must not depend on its own instance state.
            if (isEnabled()) {
                this.period = period2;
                this.periodUnit = periodUnit2;
                this.executor = period2 <= 0 ? null : executor2;
                return;
            }
            this.period = 0;
            this.periodUnit = null;
            this.executor = null;
            return;
        }
        throw new NullPointerException("executor must not be null!");
    }

    /**
     * A task built this way has no executor, so start never schedules it.
     */
    protected PeriodicTask(String prefix2) {
        this.prefix = NameUtil.normalize(prefix2);
        this.period = 0;
        this.periodUnit = null;
        this.executor = null;
    }

    protected void register(Metric a) {
        put(a.getName(), a);
    }

    protected void put(String key, Metric a) {
        // A replaced key is removed first so the key list holds no duplicates and the key moves to
        // the end; for example, putting a, b, then a leaves the order b, a.
        if (this.entries.put(key, a) != null) {
            this.keys.remove(key);
        }
        this.keys.add(key);
    }

    public synchronized void start() {
        if (this.executor != null && this.refreshTask == null) {
            this.running.set(true);
            this.refreshTask = this.executor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // Checked on every run because a run may already be queued when stop clears
                    // the flag.
                    if (PeriodicTask.this.running.get()) {
                        PeriodicTask.this.tick();
                    }
                }
            }, this.period, this.period, this.periodUnit);
        }
    }

    public synchronized boolean stop() {
        if (this.refreshTask == null) {
            return false;
        }
        this.running.set(false);
        // cancel(false) lets a tick already in progress finish instead of interrupting it.
        this.refreshTask.cancel(false);
        this.refreshTask = null;
        return true;
    }

    public void flushAll() {
        for (Metric a : this.entries.values()) {
            a.reset();
        }
        this.lastFlushNanos.set(NanoClock.now());
    }
}
