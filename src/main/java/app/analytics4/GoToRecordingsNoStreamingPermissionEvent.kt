/*
 * Singleton analytics event name for going to recordings without streaming permission.
 */
package app.analytics4

import app.analytics2.EventName

object GoToRecordingsNoStreamingPermissionEvent : EventName("Go To Recordings No Streaming Permission")
