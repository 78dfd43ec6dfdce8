/*
 * Static helper that joins an existing ControlButton and RangeTemplate into an Android
 * ToggleRangeTemplate under the given id, so both parts must be built first, for example with the
 * sibling factories.
 */
package app.controls.factory;

import android.service.controls.templates.ControlButton;
import android.service.controls.templates.RangeTemplate;
import android.service.controls.templates.ToggleRangeTemplate;

public final class ToggleRangeTemplateFactory {
    public static ToggleRangeTemplate createToggleRangeTemplate(String _templateId, ControlButton _b, RangeTemplate _rangeTemplate) {
    return new ToggleRangeTemplate(_templateId, _b, _rangeTemplate);
  }
}
