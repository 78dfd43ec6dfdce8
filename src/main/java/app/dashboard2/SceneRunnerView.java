/*
 * Declares the single call for running a scene for a customer and action set.
 */
package app.dashboard2;

import app.controller.ViewCallbacks;

public interface SceneRunnerView extends ViewCallbacks {
    void runScene(int customerId, long actionSetId, int source);
}
