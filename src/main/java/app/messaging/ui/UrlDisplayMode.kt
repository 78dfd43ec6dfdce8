/*
 * Two link-display choices; UiConfiguration's secondary constructor defaults to InlineBrowser.
 */
package app.messaging.ui

public enum class UrlDisplayMode {
    ExternalBrowser,
    InlineBrowser
}
