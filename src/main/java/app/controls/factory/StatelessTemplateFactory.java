/*
 * Static helper that builds an Android StatelessTemplate from its template id alone.
 */
package app.controls.factory;

import android.service.controls.templates.StatelessTemplate;

public final class StatelessTemplateFactory {
    public static StatelessTemplate createStatelessTemplate(String _templateId) {
    return new StatelessTemplate(_templateId);
  }
}
