/*
 * Two action kinds, each with a numeric code: MAIN is 0 and ACTION is 1.
 */
package app.events.model

enum class ActionKind(public val value: Int) {
    MAIN(0),
    ACTION(1),
    ;

    companion object
}
