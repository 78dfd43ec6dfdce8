package app.util2;

/**
 * The digital zoom of a live view as its last touch left it: the zoom centre (x, y) and the scale
 * factor. The presenter hands it on with a digital zoom reset.
 */
public final class ZoomController {

    private float x;
    private float y;
    private float scaleFactor;

    public void update(float x, float y, float scaleFactor) {
        this.x = x;
        this.y = y;
        this.scaleFactor = scaleFactor;
    }
}
