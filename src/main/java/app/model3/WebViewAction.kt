/*
 * Actions a web view can request, decoded from integer codes; any unrecognized code becomes
 * LOGOUT.
 */
package app.model3

enum class WebViewAction(val value: Int)
{
    LOGOUT(0),
    CLOSE(1),
    CLOSE_REFRESH_CACHES(2),
    RELOAD_WEB_VIEW(3),
    CLOSE_ON_ERROR(4),
    ;

    companion object
    {
        @JvmStatic
        fun fromValue(value: Int): WebViewAction = values().find { it.value == value } ?: LOGOUT
    }
}
