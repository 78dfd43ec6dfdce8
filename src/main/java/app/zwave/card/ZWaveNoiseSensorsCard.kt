package app.zwave.card

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Gate for the Z-Wave noise sensors capability.
 */
class ZWaveNoiseSensorsCard : PermissionGate(Capability.ZWAVE_NOISE_SENSORS) {

}
