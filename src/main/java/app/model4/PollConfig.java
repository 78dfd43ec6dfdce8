/*
 * Holds polling settings: a token, an interval, a timeout, a priority and a list of sensor ids.
 * Only the interval and the priority can be read back through this class; the other three are
 * set-only.
 */
package app.model4;

import java.util.ArrayList;

public class PollConfig {
    private String token;
    private int pollInterval;
    private int timeout;
    private int priority;
    private ArrayList<Integer> sensorIds;

    public int getPollInterval() {
        return this.pollInterval;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPollInterval(int pollInterval) {
        this.pollInterval = pollInterval;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes to that list show
     * through.
     */
    public void setSensorIds(ArrayList<Integer> sensorIds) {
        this.sensorIds = sensorIds;
    }
}
