package installation

/**
 * Holds the step that the device installation flow has reached, for the whole app.
 */
class InstallationTracker private constructor() {

    var installationStep: Int = 0

    /** Whether the flow's progress bar shows. */
    var isProgressBarVisible: Boolean = false
        private set

    /**
     * Shows or hides the flow's progress bar. Its one caller, the Matter payload step, passes 0 as
     * [step] after setting the step itself ("this only shows the bar"); no file says what another
     * step would do, so it is not read.
     */
    fun setProgressBarVisible(visible: Boolean, @Suppress("UNUSED_PARAMETER") step: Int) {
        isProgressBarVisible = visible
    }

    companion object {
        private val instance = InstallationTracker()

        fun getInstance(): InstallationTracker = instance
    }
}
