/*
 * Extends ViewCallbacks with two preset requests keyed by position, one also taking a name.
 */
package pj.view;

import app.controller.ViewCallbacks;

public interface VideoPlayerCommands extends ViewCallbacks {
    void requestNamedPreset(int i, String str);

    void requestPreset(int i);
}
