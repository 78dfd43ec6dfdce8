/*
 * Lists four SDM error categories; declaration order fixes each ordinal.
 */
package app.camera.callback

enum class SdmErrorType {
  SDM_ERROR, NO_CONNECTION, AUTHENTICATION_ERROR, UNKNOWN_ERROR
}
