/*
 * Preset item whose XML element is built once at construction; lightValue is inserted into the
 * attribute as given.
 */
package lights.webservice

import java.util.Locale

data class LightPresetItem(val deviceId: Int,
                           val lightValue: String,
                           val lightFormat: Int) {
  val itemXml: String = String.format(Locale.US, "<lpi did=\"%d\" lv=\"%s\" lf=\"%d\"/>", deviceId, lightValue, lightFormat)
}
