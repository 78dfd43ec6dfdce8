/*
 * Timeout policy whose estimator follows the pattern of TCP's retransmission timer: a smoothed
 * RTT, a mean deviation with its peak, and a variance term, with timeout = srtt + 4 × rttvar. Only
 * strong samples count. The base class's initialized flag decides whether a sample seeds the state
 * or updates it.
 */
package network.timing;

import config.TimeoutConfig;

import logging.ClassLogger;
import logging.ClassLoggers;

import timeout.BaseTimeoutPolicy;
import timeout.TimeoutEstimator;

public class SmoothedRttPolicy extends BaseTimeoutPolicy {
    private static final ClassLogger LOG = ClassLoggers.forClass(SmoothedRttPolicy.class);

    public SmoothedRttPolicy(String name, TimeoutConfig config) {
        super(name, config);
    }

    @Override
    protected TimeoutEstimator createEstimator(Object context) {
        return new SmoothedRttEstimator(context, TimeoutDefaults.getInitialTimeout(), TimeoutDefaults.getMaxTimeout());
    }

    private static class SmoothedRttEstimator extends TimeoutEstimator {
        private long srtt;
        private long rttvar;
        private long mdev;
        private long mdevMax;

        /**
         * Example: 200 gives srtt 200, mdev 100, rttvar 100 and timeout 600; 60 gives mdev 30,
         * raised to 50, and timeout 260.
         */
        private void initRtt(long measuredRtt) {
            this.srtt = measuredRtt;
            this.mdev = measuredRtt / 2;
            this.mdevMax = Math.max(this.mdev, 50L);
            this.rttvar = this.mdevMax;
            long rto = this.srtt + (this.rttvar * 4);
            logState();
            setTimeout(rto);
        }

        private void logState() {
            SmoothedRttPolicy.LOG.debug2("SRTT: {}, RTTVAR: {}, mdev: {}, mdev_max: {}", Long.valueOf(this.srtt), Long.valueOf(this.rttvar), Long.valueOf(this.mdev), Long.valueOf(this.mdevMax));
        }

        private void updateRtt(long measuredRtt) {
            // Moves one eighth of the way toward the sample; the checks below use this updated
            // srtt.
            this.srtt += Math.round(((double) (measuredRtt - this.srtt)) * 0.125d);
            // A sample more than mdev below srtt moves mdev with only a 1/32 weight, so a sudden
            // drop barely widens the timeout; otherwise the weight is 1/4.
            if (measuredRtt < this.srtt - this.mdev) {
                this.mdev = Math.round((((double) this.mdev) * 0.96875d) + (((double) Math.abs(measuredRtt - this.srtt)) * 0.03125d));
            } else {
                this.mdev = Math.round(((double) this.mdev) * 0.75d) + Math.round(((double) Math.abs(measuredRtt - this.srtt)) * 0.25d);
            }
            // A new peak deviation raises rttvar at once; otherwise rttvar decays a quarter of the
            // way toward the peak.
            if (this.mdev > this.mdevMax) {
                this.mdevMax = this.mdev;
                if (this.mdevMax > this.rttvar) {
                    this.rttvar = this.mdevMax;
                }
            }
            if (this.mdevMax < this.rttvar) {
                this.rttvar = Math.round((((double) this.rttvar) * 0.75d) + (((double) this.mdevMax) * 0.25d));
            }
            // The peak falls back to 50 after every update, so each sample's peak starts from that
            // floor.
            this.mdevMax = 50;
            // Example after seeding with 200, then a 240 sample: srtt 205, mdev 75 + 9 = 84,
            // rttvar stays 100, timeout 605.
            long rto = this.srtt + (this.rttvar * 4);
            logState();
            setTimeout(rto);
        }

        @Override
        public synchronized void onSample(TimeoutEstimator.Quality sampleQuality, long timeTakenMillis) {
            if (sampleQuality == TimeoutEstimator.Quality.STRONG) {
                if (isInitialized()) {
                    initRtt(timeTakenMillis);
                } else {
                    updateRtt(timeTakenMillis);
                }
            }
        }

        private SmoothedRttEstimator(Object context, int defaultTimeout, int maxTimeout) {
            super(context, defaultTimeout, maxTimeout, true);
        }
    }
}
