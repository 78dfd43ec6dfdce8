/*
 * Defines the analytics event name for Activity LLM edit actions.
 */
package activity.tags

import app.analytics2.EventName

object ActivityLlmEditCategory : EventName("Activity | LLM Edit")
