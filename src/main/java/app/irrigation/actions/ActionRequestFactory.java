/*
 * Contract for building ImageUrl requests for a device action id, either tied to a session or
 * carrying a timed value and value type.
 */
package app.irrigation.actions;

import app.image.ImageUrl;

public interface ActionRequestFactory {

    ImageUrl createActionRequest(final int deviceRequestActionId, final String sessionId, final boolean bypassTellaDor);

    ImageUrl createTimedActionRequest(final int deviceRequestActionId, final long requestValue, final int requestValueType, final boolean bypassTellaDor);
}
