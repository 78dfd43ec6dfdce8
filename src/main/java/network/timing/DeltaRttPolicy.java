/*
 * Timeout policy whose estimator reacts to how much successive strong samples differ; weak samples
 * are ignored. Each strong sample goes into a two-slot ring buffer. When the base class reports it
 * is initialized, the timeout becomes 1.75 times the sample. Otherwise it is rebuilt from the
 * relative change since the last sample, a decaying factor, the larger of the last two samples and
 * the buffer maximum.
 */
package network.timing;

import config.TimeoutConfig;

import logging.ClassLogger;
import logging.ClassLoggers;

import timeout.BaseTimeoutPolicy;
import timeout.TimeoutEstimator;

public class DeltaRttPolicy extends BaseTimeoutPolicy {
    private static final ClassLogger LOG = ClassLoggers.forClass(DeltaRttPolicy.class);

    public DeltaRttPolicy(String name, TimeoutConfig config) {
        super(name, config);
    }

    @Override
    protected TimeoutEstimator createEstimator(Object context) {
        return new DeltaRttEstimator(context, TimeoutDefaults.getInitialTimeout(), TimeoutDefaults.getMaxTimeout());
    }

    private static class DeltaRttEstimator extends TimeoutEstimator {
        private float delta;
        private float bFactor;
        private long windowMax;
        private long rttMax;
        private long lastRtt;
        private int sampleIndex;
        /**
         * Zero-filled at first, so until two samples arrive an empty slot of 0 takes part in the
         * maximum.
         */
        private long[] samples;

        /**
         * Writes at sampleIndex and wraps to 0 after the last slot, overwriting the oldest sample.
         */
        private void recordSample(long rtt) {
            synchronized (this.samples) {
                long[] buffer = this.samples;
                int index = this.sampleIndex;
                int next = index + 1;
                this.sampleIndex = next;
                buffer[index] = rtt;
                if (next >= this.samples.length) {
                    this.sampleIndex = 0;
                }
            }
        }

        private long maxSample() {
            long max = -1;
            synchronized (this.samples) {
                for (long sample : this.samples) {
                    max = Math.max(max, sample);
                }
            }
            return max;
        }

        private void updateLinearRtt(long measuredRtt) {
            recordSample(measuredRtt);
            // Example: a 400 ms sample sets the timeout to 700.
            setTimeout((long) (((double) measuredRtt) * 1.75d));
        }

        private void logDelta() {
            DeltaRttPolicy.LOG.debug2("Delta: {}, D: {}, B: {}, RTT_max: {}", Float.valueOf(this.delta), Float.valueOf(0.9583333f), Float.valueOf(this.bFactor), Long.valueOf(this.rttMax));
        }

        private void updateDeltaRtt(long measuredRtt) {
            recordSample(measuredRtt);
            // The change is relative to the new sample, with the divisor floored at 1: last 200
            // and new 300 give 100 / 300 ≈ 0.33.
            this.delta = Math.abs((measuredRtt - this.lastRtt) / (float) Math.max(measuredRtt, 1L));
            // Twice the change or the old factor decayed by 0.9583333, whichever is larger, capped
            // at 1.
            this.bFactor = Math.min(Math.max(this.delta * 2.0f, this.bFactor * 0.9583333f), 1.0f);
            this.rttMax = Math.max(measuredRtt, this.lastRtt);
            this.windowMax = maxSample() + 100;
            // Largest of the decayed old timeout, (1 + B) × rttMax, rttMax + 100 and the buffer
            // max plus 100. Example: B 0.67 and rttMax 300 give 500, which beats 400.
            long estimate = Math.max(Math.max((long) Math.max(getTimeout() * 0.9583333f, (this.bFactor + 1.0f) * this.rttMax), this.rttMax + 100), this.windowMax);
            logDelta();
            // Updated only after use, so the next change is measured against this sample.
            this.lastRtt = measuredRtt;
            setTimeout(estimate);
        }

        @Override
        public synchronized void onSample(TimeoutEstimator.Quality sampleQuality, long timeTakenMillis) {
            if (sampleQuality == TimeoutEstimator.Quality.STRONG) {
                if (isInitialized()) {
                    updateLinearRtt(timeTakenMillis);
                } else {
                    updateDeltaRtt(timeTakenMillis);
                }
            }
        }

        private DeltaRttEstimator(Object context, int defaultTimeout, int maxTimeout) {
            super(context, defaultTimeout, maxTimeout, true);
            this.samples = new long[2];
        }
    }
}
