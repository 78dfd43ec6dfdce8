package doorbell;

/**
 * A doorbell's state as a live video screen shows it (MultipleLiveVideoView.showDoorbellState).
 */
public class DoorbellState {
}
