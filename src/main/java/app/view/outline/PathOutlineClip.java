/*
 * Clips a view to an arbitrary path. It installs an outline provider that copies the inherited
 * path into the outline when the path is not empty. Outline clipping is switched on only while
 * forceClip is false, and then invalidateOutline makes the provider run again with the current
 * path. When forceClip is set, outline clipping is off and a full redraw is requested.
 */
package app.view.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

class PathOutlineClip extends OutlineClip {

    PathOutlineClip(View view) {
        setupOutlineProvider(view);
    }

    private void setupOutlineProvider(View view) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // With an empty path the outline is left as it was given.
                if (!path.isEmpty()) {
                    outline.setPath(PathOutlineClip.this.path);
                }
            }
        });
    }

    @Override
    void updateClip(View view) {
        view.setClipToOutline(!isClipped());
        if (isClipped()) {
            view.invalidate();
        } else {
            view.invalidateOutline();
        }
    }

    @Override
    boolean isClipped() {
        return forceClip;
    }
}
