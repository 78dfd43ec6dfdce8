/*
 * Builds a Uri by appending relativePath to the configured base URL, throwing a plain Exception
 * when no config is set.
 */
package app.json2

import android.net.Uri
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.InstallationCommandQueueManager

public fun buildUri(relativePath: String): Uri {
  return Uri.parse(buildString {
    append(
      InstallationCommandQueueManager.config?.baseUrlWithPath
        ?: throw Exception("You must call presentTemplate first.")
    )
    // A slash is added only when missing, so base "b" with "v1/x" or "/v1/x" both give "b/v1/x".
    if (!relativePath.startsWith("/")) {
      append("/")
    }
    append(relativePath)
  })
}
