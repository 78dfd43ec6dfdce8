/*
 * Timeout policy whose estimators smooth samples through two RttEstimators and also resize the
 * timeout as idle time passes. onSample blends a weak sample's estimate in at a quarter weight and
 * a strong one's at half weight. With onlyStrong set, weak samples are ignored. adjust doubles a
 * small timeout or shrinks a large one for each long stretch without an update. The constructor
 * hands onlyStrong both to its own estimators and to the base class.
 */
package network.timing;

import app.concurrent.NanoClock;

import config.TimeoutConfig;

import java.util.concurrent.TimeUnit;

import timeout.BaseTimeoutPolicy;
import timeout.TimeoutEstimator;

public class AdaptiveTimeoutPolicy extends BaseTimeoutPolicy {
    private final boolean onlyStrong;

    public AdaptiveTimeoutPolicy(String name, TimeoutConfig config, boolean onlyStrong) {
        super(name, config);
        this.onlyStrong = onlyStrong;
        setStrongOnly(onlyStrong);
    }

    /**
     * Above 3000 gives 1.5 and below 1000 gives 3.0; from 1000 through 3000 the current value is
     * kept, so 2500 returns current.
     */
    @Override
    protected float computeMultiplier(long timeTaken, float current) {
        if (timeTaken > 3000) {
            return 1.5f;
        }
        if (timeTaken < 1000) {
            return 3.0f;
        }
        return current;
    }

    @Override
    protected TimeoutEstimator createEstimator(Object context) {
        return new AdaptiveTimeoutEstimator(context, TimeoutDefaults.getInitialTimeout(), TimeoutDefaults.getMaxTimeout(), this.onlyStrong);
    }

    private static class AdaptiveTimeoutEstimator extends TimeoutEstimator {
        private final boolean onlyStrong;
        private RttEstimator weakEstimator;
        private RttEstimator strongEstimator;
        /**
         * When the timeout last changed; adjust measures idle time from here.
         */
        private long updateTimeNanos;

        private long nanosToMillisOrSec(TimeUnit to) {
            return to.convert(NanoClock.now() - this.updateTimeNanos, TimeUnit.NANOSECONDS);
        }

        /**
         * Works through the idle time since the last change one step per pass, carrying leftover
         * elapsed time forward while each step resets updateTimeNanos. Example: 500 with 20000 ms
         * idle doubles once, using 8000, to 1000 and stops. 8000 with 40000 idle becomes 5000, and
         * the remaining 8000 is within 4 × 5000, so it stops.
         */
        @Override
        public synchronized void adjust() {
            long elapsedMillis = nanosToMillisOrSec(TimeUnit.MILLISECONDS);
            long timeout = getTimeout();
            while (true) {
                long ms = elapsedMillis;
                // A timeout under 1000 doubles for each 16 timeouts of idle time; from 1000 up it
                // can only shrink, and only above 3000.
                if (timeout >= 1000 || ms <= 16 * timeout) {
                    if (timeout <= 3000) {
                        return;
                    }
                    if (ms <= 4 * timeout) {
                        return;
                    }
                    // shrink a large timeout that has been idle for long
                    elapsedMillis = ms - (4 * timeout);
                    // Repeating this pulls the value toward 2000, and the loop ends once it is
                    // 3000 or less.
                    timeout = timeout / 2 + 1000;
                    setTimeout(timeout);
                    this.updateTimeNanos = NanoClock.now();
                } else {
                    elapsedMillis = ms - (16 * timeout);
                    timeout *= 2;
                    setTimeout(timeout);
                    this.updateTimeNanos = NanoClock.now();
                }
            }
        }

        @Override
        public synchronized void onSample(TimeoutEstimator.Quality sampleQuality, long timeTakenMillis) {
            long estimatedTimeout;
            // Any quality other than WEAK or STRONG returns without change.
            if (!this.onlyStrong || sampleQuality == TimeoutEstimator.Quality.STRONG) {
                double newTimeoutWeight = 0.0d;
                switch (sampleQuality) {
                    case WEAK:
                        estimatedTimeout = this.weakEstimator.estimate(timeTakenMillis);
                        newTimeoutWeight = 0.25d;
                        break;
                    case STRONG:
                        estimatedTimeout = this.strongEstimator.estimate(timeTakenMillis);
                        newTimeoutWeight = 0.5d;
                        break;
                    default:
                        return;
                }
                // Example: current 2000 and a strong estimate of 3000 give 0.5 × 3000 + 0.5 × 2000
                // = 2500.
                setTimeout(Math.round((newTimeoutWeight * ((double) estimatedTimeout)) + ((1.0d - newTimeoutWeight) * ((double) getTimeout()))));
                this.updateTimeNanos = NanoClock.now();
            }
        }

        private AdaptiveTimeoutEstimator(Object context, int defaultTimeout, int maxTimeout, boolean onlyStrong) {
            super(context, defaultTimeout, maxTimeout, true);
            this.onlyStrong = onlyStrong;
            // Weak samples use a variance coefficient of 1 and strong ones 4, so strong estimates
            // keep the wider margin.
            this.weakEstimator = new RttEstimator(1, (long) defaultTimeout);
            this.strongEstimator = new RttEstimator(4, (long) defaultTimeout);
            this.updateTimeNanos = NanoClock.now();
        }
    }
}
