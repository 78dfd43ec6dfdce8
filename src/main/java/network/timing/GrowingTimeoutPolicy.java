/*
 * Timeout policy whose estimator sets the timeout to one and a half times each sample of any
 * quality, with integer division, so 1001 gives 1501; only the latest sample counts.
 */
package network.timing;

import config.TimeoutConfig;

import timeout.BaseTimeoutPolicy;
import timeout.TimeoutEstimator;

public class GrowingTimeoutPolicy extends BaseTimeoutPolicy {
    public GrowingTimeoutPolicy(String name, TimeoutConfig config) {
        super(name, config);
    }

    @Override
    protected TimeoutEstimator createEstimator(Object context) {
        return new TimeoutEstimator(context, TimeoutDefaults.getInitialTimeout(), TimeoutDefaults.getMaxTimeout(), false) {
            @Override
            public void onSample(Quality quality, long timeTaken) {
                setTimeout(timeTaken + (timeTaken / 2));
            }
        };
    }
}
