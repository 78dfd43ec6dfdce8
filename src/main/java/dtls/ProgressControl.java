package dtls;

/**
 * Control for a progress element with level, delay and priority settings.
 */
public interface ProgressControl {
    void setLevel(int level);
    void reset();
    void setDelay(int delay);
    void setPriority(int priority);
}
