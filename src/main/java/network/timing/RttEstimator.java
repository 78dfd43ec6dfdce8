/*
 * Turns a series of measured times into a smoothed time plus a variance margin. The first sample
 * seeds the smoothed value, with half of it as variance. Later samples weigh the old smoothed
 * value 3/4 and the new one 1/4. Variance weighs its old value 7/8 and the gap between the old
 * smoothed value and the new sample 1/8. The margin is linearCoefficient × variance, never below
 * 100.
 */
package network.timing;

public class RttEstimator {
    private boolean initialized;
    private final int linearCoefficient;
    private long lastMeasuredTime;
    private long variance;
    private long rttEstimate;

    public RttEstimator(int linearCoefficient, long initialEstimate) {
        this.linearCoefficient = linearCoefficient;
        this.lastMeasuredTime = 0;
        this.variance = 0;
        this.rttEstimate = initialEstimate;
    }

    public long estimate(long measuredTime) {
        long newVariance;
        long smoothedTime;
        long margin;
        if (this.initialized) {
            newVariance = Math.round(((double) this.variance) * 0.875d + ((double) Math.abs(this.lastMeasuredTime - measuredTime)) * 0.125d);
            smoothedTime = Math.round(0.75d * ((double) this.lastMeasuredTime) + ((double) measuredTime) * 0.25d);
        } else {
            this.initialized = true;
            newVariance = measuredTime / 2;
            smoothedTime = measuredTime;
        }
        this.lastMeasuredTime = smoothedTime;
        this.variance = newVariance;
        // Example with a first sample of 80: variance 40; coefficient 4 gives margin 160 and 240,
        // while coefficient 1 gives 40, raised to 100, and 180.
        if (((long) this.linearCoefficient) * newVariance < 100) {
            margin = 100;
        } else {
            margin = ((long) this.linearCoefficient) * newVariance;
        }
        this.rttEstimate = smoothedTime + margin;
        return this.rttEstimate;
    }
}
