package perf.di;

import tracker.PerformanceTracker;

/**
 * Exposes the PerformanceTracker built by the injection component.
 */
public interface PerformanceComponent {
  PerformanceTracker getPerformanceTracker();
}
