/*
 * Singleton analytics event name with the label "Record Now Clip Click".
 */
package app.analytics4

import app.analytics2.EventName

object RecordNowClipClickEvent : EventName("Record Now Clip Click")
