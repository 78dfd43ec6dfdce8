/*
 * Operations on an overlay: highlight, check, lock, show a timed message at a position, and hide.
 */
package dtls;

public interface OverlayControl {
    void setHighlighted(boolean highlight);
    void setChecked(boolean checked);
    boolean isEnabled();
    void setLocked(boolean locked);
    void showMessage(String message, int x, int y, int durationMs);
    void hide();
}
