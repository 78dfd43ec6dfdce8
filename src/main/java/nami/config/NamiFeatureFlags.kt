package nami.config

import app.flags.AbstractErrorResponse
import app.flags.StringFlag

object NamiFeatureFlags : AbstractErrorResponse() {

  /**
   * The parent flag and both nested boolean flags default to false.
   */
  override val defaultValue: Boolean = false
  private val displayName = "Use Custom Nami Parameters"
  private val key = "UseCustomNamiParameters"

  /**
   * Each nested flag keeps its own key, so each is stored apart from the parent flag.
   */
  val useNamiTestClientId: AbstractErrorResponse = object : AbstractErrorResponse() {
    override val defaultValue: Boolean = false
    private val displayName = "Use NAMI_TEST_CLIENT_ID as ClientId"
    private val key = "UseNamiTestClientId"
  }

  val useCustomBaseUrl: AbstractErrorResponse = object : AbstractErrorResponse() {
    override val defaultValue: Boolean = false
    private val displayName = "Use Custom Nami BaseUrl"
    private val key = "UseCustomNamiBaseUrl"
  }

  val namiBaseUrl: StringFlag = object : StringFlag() {
    private val displayName = "Custom Nami BaseUrl"
    private val key = "CustomNamiUrl"
    override val defaultValue: String = ""
  }
}
