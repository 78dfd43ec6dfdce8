/*
 * Static helper that hands its id, minimum, maximum, current value, step and format string
 * straight to the Android RangeTemplate constructor.
 */
package app.controls.factory;

import android.service.controls.templates.RangeTemplate;

public final class RangeTemplateFactory {
    public static RangeTemplate createRangeTemplate(String _templateId, float _minValue, float _maxValue, float _currentValue, float _step, CharSequence _formatString) {
    return new RangeTemplate(_templateId, _minValue, _maxValue, _currentValue, _step, _formatString);
  }
}
