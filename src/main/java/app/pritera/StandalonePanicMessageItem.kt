/*
 * Mutable holder for a panic message's command id and text.
 */
package app.pritera

data class StandalonePanicMessageItem(var commandId: Long = 0,
                                      var message: String = ""
)
