package doorbell;

/**
 * The doorbell side of a live video screen's contract (MultipleLiveVideoView extends it). Its
 * presenter type comes from the screen's own MvpView, so this one names none.
 */
public interface DoorbellView {
    /** Shows the screen's progress indicator (LiveCameraFragment hands it on to its view). */
    void showProgress();

    /** Closes the doorbell dialog that is shown, if any. */
    void dismissDialog();
}
