/*
 * Combines view callbacks, elevator operations and access reader operations into one client type.
 */
package rallarex

import app.accesscontrol.api.AccessReaderApi
import app.controller.ViewCallbacks
import app.elevators3.ElevatorService

interface RallaRexClient
: ViewCallbacks
, ElevatorService
, AccessReaderApi
