/*
 * Groups the stores, request client, mode flags, sensor and partition lists and arming option
 * codes for one bypass or arming step into a single value object.
 */
package app.norreza

import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem

/**
 * Only listOfPartitions is reassignable; the generated equals compares armingOptions by array
 * reference, so copies with equal contents still differ.
 */
@StabilityInferred(parameters = 0)
data class BypassSensorsParams(val application: AlarmAppContract,
                          val msaManager: SystemGroupStore,
                          val requestProcessor: RequestClient,
                          val justBypass: Boolean,
                          val isArmStay: Boolean,
                          val listOfSensors: @kotlin.jvm.JvmSuppressWildcards List<SensorStatusItem>,
                          var listOfPartitions: @kotlin.jvm.JvmSuppressWildcards List<ArmingStateItem>,
                          val armingOptions: IntArray)
