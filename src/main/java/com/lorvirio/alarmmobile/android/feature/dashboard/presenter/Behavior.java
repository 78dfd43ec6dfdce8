package com.lorvirio.alarmmobile.android.feature.dashboard.presenter;

/**
 * A callback that changes a single model item in place.
 */
public interface Behavior<T>
{

    /**
     * This method will provide the logic in order to modify a model item in
     * the list.
     *
     * @param model the model to modify
     */
    void performBehavior(T model);
}
