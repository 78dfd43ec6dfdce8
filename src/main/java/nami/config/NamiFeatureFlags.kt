/*
 * Groups the flags for custom Nami parameters: a parent boolean flag that is off by default, with
 * three nested flags exposed as properties. Two of the nested flags are booleans that are off by
 * default, and one is a string flag for a base URL.
 */
package nami.config

import app.flags.StringFlag
import featureflag.FeatureFlag

object NamiFeatureFlags : FeatureFlag() {

  override fun defaultValue(): Boolean = false
  private val displayName = "Use Custom Nami Parameters"
  private val key = "UseCustomNamiParameters"

  /**
   * Each nested flag is its own anonymous subclass, so it carries a default separate from the
   * parent's.
   */
  val useNamiTestClientId: FeatureFlag = object : FeatureFlag() {
    override fun defaultValue(): Boolean = false
    private val displayName = "Use NAMI_TEST_CLIENT_ID as ClientId"
    private val key = "UseNamiTestClientId"
  }

  val useCustomBaseUrl: FeatureFlag = object : FeatureFlag() {
    override fun defaultValue(): Boolean = false
    private val displayName = "Use Custom Nami BaseUrl"
    private val key = "UseCustomNamiBaseUrl"
  }

  val namiBaseUrl: StringFlag = object : StringFlag() {
    private val displayName = "Custom Nami BaseUrl"
    private val key = "CustomNamiUrl"
    override val defaultValue: String = ""
  }
}
