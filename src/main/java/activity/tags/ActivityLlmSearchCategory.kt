/*
 * Defines the analytics event name for Activity LLM search actions.
 */
package activity.tags

import app.analytics2.EventName

object ActivityLlmSearchCategory : EventName("Activity | LLM Search")
