/*
 * Fetches a JSON document on the repository's dispatcher and, only when processItems is true,
 * launches one preload coroutine in the given scope for each image URL and each JSON URL collected
 * from it.
 */
package app.jobs

import ai.nami.sdk_ui_extensions.entry_point.NamiSdkUiExtensionsEntryPoint
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ProcessConfigCall(
    private val repository: NamiRepository,
    private val rawJson: String,
    private val processItems: Boolean,
    private val scope: CoroutineScope,
) {
  suspend operator fun invoke() {
    val url = NamiSdkUiExtensionsEntryPoint.a(rawJson).toString()
    val json: JSONObject = withContext(repository.dispatcher) { repository.getNamiRawJson(url) }

    if (processItems) {
      val (imageUrls, jsonUrls) = collectUrls(json)

      // These coroutines are not awaited, so invoke returns before the preloads finish, and each
      // launch gets its own handler wrapper.
      imageUrls
          .toList()
          .forEach { imageUrl ->
            scope.launch(ImagePreloadExceptionHandler(CoroutineExceptionHandler)) {
              repository.loadResource(imageUrl)
            }
          }

      jsonUrls
          .toList()
          .forEach { jsonUrl ->
            scope.launch(LottieExceptionHandler(CoroutineExceptionHandler)) {
              repository.preloadLottie(jsonUrl)
            }
          }
    }
  }
}
