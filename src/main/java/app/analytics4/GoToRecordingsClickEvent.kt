/*
 * Singleton analytics event name with the label "Go To Recordings Click".
 */
package app.analytics4

import app.analytics2.EventName

object GoToRecordingsClickEvent : EventName("Go To Recordings Click")
