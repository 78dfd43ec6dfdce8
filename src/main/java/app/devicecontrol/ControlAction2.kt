package app.devicecontrol

/**
 * A device-controls action in the app's own terms: a switch, a level or a plain command.
 */
interface ControlAction2
