/*
 * Static helper that passes the checked state and action description unchanged to the Android
 * ControlButton constructor.
 */
package app.controls.factory;

import android.service.controls.templates.ControlButton;

public final class ControlButtonFactory {
    public static ControlButton createControlButton(boolean _checked, CharSequence _actionDescription) {
    return new ControlButton(_checked, _actionDescription);
  }
}
