/*
 * Single-light dimming and color command serialized once into one XML element; Locale.US keeps the
 * digits ASCII, and a null hexColorCode is written as the text null.
 */
package lights.webservice

import java.util.Locale

data class SingleLightCommandWithDimming(val lightId: Int,
                                         val dimmingValue: Int,
                                         val isColorCommandSet: Boolean,
                                         val hexColorCode: String?,
                                         val colorFormat: Int,
                                         val kelvinPercentage: Int) {
  val commandXml: String = String.format(Locale.US, "<slcwd lid=\"%d\" dv=\"%d\" lccs=\"%b\" hex=\"%s\" format=\"%d\" kp=\"%d\"/>", lightId, dimmingValue, isColorCommandSet, hexColorCode, colorFormat, kelvinPercentage)
}
