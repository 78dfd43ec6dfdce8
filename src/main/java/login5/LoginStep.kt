/*
 * Lists the stages of a login flow, from not started to a redirect launch.
 */
package login5

enum class LoginStep {
    NOT_STARTED,

    ENTER_USERNAME,

    REQUEST_IN_PROGRESS,

    ENTER_PASSWORD,

    LAUNCH_REDIRECT;
}
