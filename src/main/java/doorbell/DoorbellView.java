package doorbell;

/**
 * The doorbell side of a live video screen's contract (MultipleLiveVideoView extends it). Its
 * presenter type comes from the screen's own MvpView, so this one names none.
 */
public interface DoorbellView {
}
