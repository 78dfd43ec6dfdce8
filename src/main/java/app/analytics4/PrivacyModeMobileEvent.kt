/*
 * Singleton analytics event name with the label "PrivacyModeMobile".
 */
package app.analytics4

import app.analytics2.EventName

object PrivacyModeMobileEvent : EventName("PrivacyModeMobile")
