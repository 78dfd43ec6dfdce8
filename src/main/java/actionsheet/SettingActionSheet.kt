/*
 * Names the setting action sheet as an analytics location.
 */
package actionsheet

import app.analytics2.LocationName

object SettingActionSheet : LocationName("Setting Action Sheet")
