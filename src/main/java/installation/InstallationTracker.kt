package installation

/**
 * Holds the step that the device installation flow has reached, for the whole app.
 */
class InstallationTracker private constructor() {

    var installationStep: Int = 0

    companion object {
        private val instance = InstallationTracker()

        fun getInstance(): InstallationTracker = instance
    }
}
