/*
 * Singleton holding one mutable handler reference, null until assigned.
 */
package app.session5

import login4.TellaDorHandler

object SessionHolder {

    var state: TellaDorHandler? = null
}
