/*
 * Empty interface that declares no members, so it gives implementers nothing to implement.
 */
package app.camera.callback

interface CameraCallbacks
