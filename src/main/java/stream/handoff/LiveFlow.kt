package stream.handoff

import app.camera2.StreamRegistry

/** The live flow's stream registry, as its importers name it. */
val liveFlow: StreamRegistry get() = HandoffFlowRegistry.getLiveFlow()
