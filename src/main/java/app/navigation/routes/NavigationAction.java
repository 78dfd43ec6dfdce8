/*
 * Contract for one navigation step carried out through an ErrorHandler callback.
 */
package app.navigation.routes;

import app.presentation.callbacks.ErrorHandler;

public interface NavigationAction {
    public void apply(ErrorHandler callback);
}
