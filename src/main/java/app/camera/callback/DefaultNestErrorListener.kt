package app.camera.callback

import app.camera2.CameraMember

/**
 * Both overrides only delegate to the interface defaults, so the behaviour matches a listener that
 * overrides nothing.
 */
class DefaultNestErrorListener : NestErrorListener {

    /**
     * Just reuse the base class implementation
     */
    override fun onNestError(camera: CameraMember) {
        super.onNestError(camera)
    }

    /**
     * Just reuse the base class implementation
     */
    override fun onNestErrorReceived(camera: CameraMember, nestErrorHttpCode: Int) {
        super.onNestErrorReceived(camera, nestErrorHttpCode)
    }
}
