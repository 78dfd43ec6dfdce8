/*
 * Starts preloading for a request on the controller's scope. It launches one coroutine for each
 * image URL and each lottie URL, each with its own exception handler, and then one for each page
 * URL. run returns without waiting for any of these coroutines.
 */
package app.devices

import ai.nami.sdk.common.NamiLog
import app.jobs.ImagePreloadExceptionHandler
import app.jobs.LottieExceptionHandler
import app.jobs.PreloadLottieUrl
import app.jobs.ProcessConfigCall
import app.jobs.ResourceRequestContinuation
import app.registry.PreloadData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

internal class SyncTask(
    val viewModel: PairingController,
    val request: PreloadData,
) {

    fun run() {
        val started = System.currentTimeMillis()
        val controller = viewModel
        val repository = controller.repository
        val scope = controller.scope
        // A null screenUrls becomes an empty list, so no page jobs are launched.
        val pages = request.screenUrls ?: emptyList()
        val imageUrls = request.images
        val lottieUrls = request.lotties
        // This is true when either the image list or the lottie list is null. For example, images
        // present and lotties null gives true, and every page job receives that value.
        val hasOnlyPageUrls = imageUrls == null || lottieUrls == null

        if (imageUrls != null) {
            for (imageUrl in imageUrls) {
                scope.launch(ImagePreloadExceptionHandler(CoroutineExceptionHandler.Key)) {
                    app.jobs.ResourceRequestContinuation(imageUrl)
                }
            }
        }
        if (lottieUrls != null) {
            for (lottieUrl in lottieUrls) {
                scope.launch(LottieExceptionHandler(CoroutineExceptionHandler.Key)) {
                    app.jobs.PreloadLottieUrl(lottieUrl)
                }
            }
        }
        for (pageUrl in pages) {
            scope.launch {
                app.jobs.ProcessConfigCall(pageUrl, hasOnlyPageUrls, scope)
            }
        }
        // The elapsed time covers only launching the coroutines, because launch does not wait for
        // them to finish.
        NamiLog.e("=====> elapse: ${System.currentTimeMillis() - started}")
    }
}
