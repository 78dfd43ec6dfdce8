/*
 * Backend choice; SdkClient persists its ordinal, and EndpointUrls maps each entry to hosts.
 */
package app.auth2

enum class Environment2 {
    PROD, STAGING, SANDBOX
}
