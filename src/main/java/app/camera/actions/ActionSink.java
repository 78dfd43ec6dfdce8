/*
 * Request-sending operations a view may call, layered on the ViewCallbacks contract shared by
 * controllers.
 */
package app.camera.actions;

import app.controller.ViewCallbacks;

import java.util.List;

public interface ActionSink extends ViewCallbacks {
    void sendIds(List<Integer> list);

    void sendName(String str);

    void sendTitle(String str);

    void sendDescription(String str);
}
