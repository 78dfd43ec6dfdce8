/*
 * Turns wrapper records that describe post-installation steps into step objects, keeping only the
 * steps that report support. createPostInstallationStep picks a concrete step class by the
 * wrapper's step type and passes it only the wrapper fields that type uses.
 * generatePostInstallationStepList applies this to each wrapper in order and then drops
 * unsupported steps, so the result can be shorter than the input but keeps its order.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PostInstallationStepTypeEnum

object PostInstallationStepFactory {

    private fun createPostInstallationStep(wrapper: PostInstallationStepWrapper): PostInstallationStep {
        return when (wrapper.postInstallationStepType) {
            PostInstallationStepTypeEnum.WebView -> PostInstallationStepWebView(wrapper.webViewItem)
            PostInstallationStepTypeEnum.PeekIn -> PostInstallationStepPeekIn()
            PostInstallationStepTypeEnum.CallOut -> PostInstallationStepCallOut()
            PostInstallationStepTypeEnum.DoorbellNotification -> PostInstallationStepDoorbellNotification()
            PostInstallationStepTypeEnum.BrireVoBatteryPowered -> PostInstallationStepBrireVoBatteryPowered()
            PostInstallationStepTypeEnum.RecordingSchedules -> PostInstallationStepRecordingSchedule()
            PostInstallationStepTypeEnum.ObjectDetection -> PostInstallationStepObjectDetection()
            // Argument order follows each constructor: image, text, title here, but title first
            // for the link variant below.
            PostInstallationStepTypeEnum.SimpleTextImage -> PostInstallationStepSimpleTextImage(
                wrapper.imageLocation,
                wrapper.text,
                wrapper.title,
            )
            PostInstallationStepTypeEnum.SimpleTextImageWithLink -> PostInstallationStepSimpleTextImageWithLink(
                wrapper.title,
                wrapper.text,
                wrapper.secondaryText,
                wrapper.imageLocation,
                wrapper.linkText,
                wrapper.webViewItem
            )
            PostInstallationStepTypeEnum.SimpleTextImageWithInstructions -> PostInstallationStepSimpleTextImageWithInstructions(
                wrapper.imageLocation,
                wrapper.text,
                wrapper.title,
                wrapper.instructionsHeader,
                wrapper.instructions,
                wrapper.buttonTitle,
                wrapper.buttonAction,
            )
            PostInstallationStepTypeEnum.WebViewWithDeviceId -> PostInstallationStepWebViewWithDeviceId(wrapper.webViewItem)

            else -> PostInstallationStepUnknown()
        }
    }

    /**
     * Example: for three wrappers where only the second builds an unsupported step, the result
     * holds the first and third steps in that order.
     */
    fun generatePostInstallationStepList(postInstallationStepWrapperList: List<PostInstallationStepWrapper>): List<PostInstallationStep> {
        return postInstallationStepWrapperList
            .map { createPostInstallationStep(it) }
            .filter { it.isSupported }
    }

}
