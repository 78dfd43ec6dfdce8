/*
 * Static helper that pairs a template id with a ControlButton to make an Android ToggleTemplate.
 */
package app.controls.factory;

import android.service.controls.templates.ControlButton;
import android.service.controls.templates.ToggleTemplate;

public final class ToggleTemplateFactory {
    public static ToggleTemplate createToggleTemplate(String _templateId, ControlButton _button) {
    return new ToggleTemplate(_templateId, _button);
  }
}
