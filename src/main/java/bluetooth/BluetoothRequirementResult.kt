package bluetooth

/**
 * Request Bluetooth requirement result
 */
sealed class BluetoothRequirementResult {
  val isSatisfied: Boolean
    /**
     * Checks if all requirements are satisfied.
     */
    get() {
      // Every result except an Unsatisfied subtype counts as satisfied.
      return this !is Unsatisfied
    }

  /**
   * Object to be used when all requirements are satisfied.
   */
  object Satisfied : BluetoothRequirementResult()
}
