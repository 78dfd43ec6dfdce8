/*
 * Group dimming command whose XML element is built once, with US-locale number formatting.
 */
package lights.webservice

import java.util.Locale

data class LightGroupCommand(val groupId: Int,
                             val dimmingValue: Int) {
  val commandXml: String = String.format(Locale.US, "<lgcwd gid=\"%d\" dv=\"%d\"/>", groupId, dimmingValue)
}
