/*
 * Starts a URI load through the view model's loader, then emits CreatedEvent once load returns.
 */
package app.lifecycle2

import android.net.Uri
import app.devices.LoadOptions
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any>.collectUriLoad(
  viewModel: RemoteTemplateViewModel,
  uri: Uri,
  options: LoadOptions,
) {
  viewModel.uriLoader.load(uri, options)
  emit(CreatedEvent)
}
