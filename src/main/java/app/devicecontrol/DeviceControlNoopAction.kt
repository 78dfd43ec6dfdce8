/*
 * Stateless ControlAction2; equality is identity, since equals is not overridden.
 */
package app.devicecontrol

class DeviceControlNoopAction : ControlAction2
