/*
 * Names the EventMessage feature by passing that string to FeatureName.
 */
package events

import app.analytics2.FeatureName

object EventMessage : FeatureName("EventMessage")
