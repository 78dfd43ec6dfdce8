// Stand-in for com.firebase.jobdispatcher.RetryStrategy (firebase-jobdispatcher, which no registry
// serves). The strategy becomes the WorkManager request's backoff criteria.
package com.firebase.jobdispatcher;

import androidx.work.BackoffPolicy;

public final class RetryStrategy {
    /** Exponential backoff starting at 30 seconds. */
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy(BackoffPolicy.EXPONENTIAL, 30);

    private final BackoffPolicy policy;
    private final int initialBackoffSeconds;

    private RetryStrategy(BackoffPolicy policy, int initialBackoffSeconds) {
        this.policy = policy;
        this.initialBackoffSeconds = initialBackoffSeconds;
    }

    BackoffPolicy getPolicy() {
        return policy;
    }

    int getInitialBackoffSeconds() {
        return initialBackoffSeconds;
    }
}
