package carmappers

import app.car.PowerState
import app.carstate.CallEvent
import app.carstate.CarTroubleConditionsState
import app.summary.buildIssueText
import app.summary.hasAnyIssues
import app.summary.resolvePrimaryIssue
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem

/** The detail row of the car status screen for [car]. */
fun statusDetailsOf(car: CarItem): CallEvent = CallEvent(
    armingState = car.armingState,
    isArmed = car.supportsArmingState,
    isEngineOn = car.engineState == PowerState.ON,
    engineDate = car.engineStatusDate,
    fuelLevel = car.fuelLevel,
    isFuelEnabled = car.supportsFuelLevel,
)

/** The trouble summary of [car], or null when it has no issues. */
fun statusAlertsOf(car: CarItem): CarTroubleConditionsState? =
    if (hasAnyIssues(car.issuesList, car.documentIssueItems, car.maintenanceDueItems)) {
        CarTroubleConditionsState(
            buildIssueText(car.issuesList, car.documentIssueItems, car.maintenanceDueItems),
            resolvePrimaryIssue(car.issuesList, car.documentIssueItems, car.maintenanceDueItems),
        )
    } else {
        null
    }
