package app.selmetro

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatusListResponse
import app.bravenex.PelreRelConfiguration

/**
 * Maps a dashboard response to a safety button account status list.
 */
object PelreRelMapper {
  fun GetDashboardResponse.toAccountStatusList(): PelreRelAccountStatusListResponse {
    // A missing button list becomes empty and missing pelreRelConfiguration becomes a default configuration,
    // so neither argument is null.
    val buttons = safetyButtons ?: mutableListOf()
    val config: PelreRelConfiguration = pelreRelConfiguration ?: PelreRelConfiguration()
    return PelreRelAccountStatusListResponse(buttons, config)
  }
}
