package diagnostics

/**
 * The settings that the application gives ActivityLifecycleTracker when it registers it. The
 * application sets no options, so none are held.
 */
class TrackerConfig
