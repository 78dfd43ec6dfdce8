package jallenix.steps

import app.jallenix.wizard.NotificationType
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps.PostInstallationStepWrapper

/**
 * Takes a list of wrapper objects describing the types of pages for the
 * Camera Post Installation flow, and creates the Post Installation steps from
 * them. It will exclude certain steps, from the list, if they should not
 * be displayed.
 */
object PostInstallationStepFactory {
    /**
     * For the given wrapper, will create the appropriate
     * [PostInstallationStep] from it.
     */
    private fun createStep(
        postInstallationStepWrapper: PostInstallationStepWrapper,
    ): PostInstallationStep {
        // Unlisted types become NoStep, which createSteps drops because it never displays.
        val step: PostInstallationStep = when (postInstallationStepWrapper.installationType) {
            // Web view types take only the web view item from the wrapper; the simple text types
            // read the whole wrapper.
            NotificationType.WebView -> WebViewStep(postInstallationStepWrapper.cameraType)
            NotificationType.PeekIn -> PeekInStep()
            NotificationType.CallOut -> CallOutStep()
            NotificationType.DoorbellNotification -> DoorbellNotificationStep()
            NotificationType.BrireVoBatteryPowered -> BrireVoBatteryPoweredStep()
            NotificationType.RecordingSchedules -> RecordingSchedulesStep()
            NotificationType.ObjectDetection -> ObjectDetectionStep()
            NotificationType.SimpleTextImage -> SimpleTextImageStep(postInstallationStepWrapper)
            NotificationType.SimpleTextImageWithLink -> SimpleTextImageWithLinkStep(
                postInstallationStepWrapper,
            )
            NotificationType.SimpleTextImageWithInstructions -> SimpleTextImageInstructionsStep(
                postInstallationStepWrapper,
            )
            NotificationType.WebViewWithDeviceId -> EmberWebViewStep(
                postInstallationStepWrapper.cameraType,
            )
            NotificationType.SolarPanel -> SolarPanelStep()
            else -> NoStep()
        }
        return step
    }

    /**
     * For each wrapper in the list of wrappers, a [PostInstallationStep] is created and added
     * to the list of steps, if the called [PostInstallationStep.shouldDisplay]
     * returns true.
     *
     * @param postInstallationStepWrapperList The list of wrapper objects.
     * @return The list of steps, filtered based on whether [PostInstallationStep.shouldDisplay]
     * returns true.
     */
    fun createSteps(
        postInstallationStepWrapperList: List<PostInstallationStepWrapper>,
    ): List<PostInstallationStep> {
        // Input order is kept, and an empty input gives an empty list. For example, PeekIn, an
        // unlisted type and SolarPanel give PeekInStep then SolarPanelStep.
        val list = mutableListOf<PostInstallationStep>()
        for (postInstallationStepWrapper in postInstallationStepWrapperList) {
            val step = createStep(postInstallationStepWrapper)
            // Each step is built before it is filtered, so the filter runs on the step's own rule
            // rather than on the wrapper type.
            if (step.shouldDisplay()) {
                list.add(step)
            }
        }
        return list
    }
}
