/*
 * Login handler whose title, resume and pause callbacks do nothing.
 */
package app.controller

class NoOpCommandHandler : LoginCommandHandler {
    override fun setTitle(location: String?) = Unit

    override fun onResume() = Unit

    override fun onPause() = Unit
}
