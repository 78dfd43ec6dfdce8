package screen

/**
 * Controls the screen of the device that the main activity runs on. The panel tablet variant of
 * the main activity is the one that may hold one.
 */
interface ScreenController
