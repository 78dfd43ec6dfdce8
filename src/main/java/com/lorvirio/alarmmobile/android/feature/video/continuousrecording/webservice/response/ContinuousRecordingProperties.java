package com.lorvirio.alarmmobile.android.feature.video.continuousrecording.webservice.response;

/**
 * Base of the recording-properties responses of the continuous-recording screens
 * ({@link SDCardRecordingProperties}); no file gives it members of its own.
 */
public abstract class ContinuousRecordingProperties
{
}
