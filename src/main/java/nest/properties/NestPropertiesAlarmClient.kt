/*
 * Declares a view-callback client that can be asked for Nest properties.
 */
package nest.properties

import app.controller.ViewCallbacks

interface NestPropertiesAlarmClient : ViewCallbacks {
    fun requestProperties()
}
