/*
 * Defines the analytics event name for the Activity LLM mic button.
 */
package activity.tags

import app.analytics2.EventName

object ActivityLlmMicCategory : EventName("Activity | LLM Mic Button")
