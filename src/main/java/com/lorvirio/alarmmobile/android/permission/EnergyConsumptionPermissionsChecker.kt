package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to VIEW_ENERGY_CONSUMPTION.
 */
class EnergyConsumptionPermissionsChecker : ReadPermissionsChecker(Capability.VIEW_ENERGY_CONSUMPTION)
