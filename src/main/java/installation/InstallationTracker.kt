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
     * Shows or hides the flow's progress bar; a [step] above 0 also moves it there (the Matter
     * payload step passes 0 after setting the step itself: "this only shows the bar").
     */
    fun setProgressBarVisible(visible: Boolean, step: Int) {
        isProgressBarVisible = visible
        if (step > 0) installationStep = step
    }

    companion object {
        private val instance = InstallationTracker()

        fun getInstance(): InstallationTracker = instance
    }
}
