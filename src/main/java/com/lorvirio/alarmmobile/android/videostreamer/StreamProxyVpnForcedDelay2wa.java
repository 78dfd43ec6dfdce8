/*
 * Extends the forced-delay proxy so two-way audio works: both child streams (direct and VPN)
 * report their push-to-talk callbacks to this proxy, which relays them to the caller's listener.
 * Audio commands from the caller go only to the child held in mCurrentStream, which the parent
 * picks when one path receives parameter sets first or the other fails to connect. The factories
 * build this proxy only when a direct connection can work, otherwise a single ordinary stream. The
 * build order matters: listeners and adapter are set before initGStreamer, createStream and
 * initMediaCodec run.
 */
package com.lorvirio.alarmmobile.android.videostreamer;

import android.content.Context;

import com.lorvirio.alarmmobile.android.videostreamer.codec.ResolutionParameters;

/**
 * Duplicate functionality of {@link com.lorvirio.alarmmobile.android.videostreamer.StreamProxyVpnForcedDelay}
 * except for proxying audio calls to the current stream.
 */

public class StreamProxyVpnForcedDelay2wa extends StreamProxyVpnForcedDelay implements PushToTalkListener
{
	//
	//	Constructor
	//

	/**
	 * Delayed stream constructor with upstream audio support.
	 *
	 * @param streamType			The StreamEndpointEnum type.
	 * @param vpnForcedDelayMs 	The vpn delay time in milliseconds.
	 * @param mainThreadHandler		Handler used to post the delayed vpn play on the main thread.
	 * @param streamProperties		Reference to StreamProperties implementation to provide credentials.
	 * @param analyticsListener 	Listens for events relating to connection attempts.
	 */
	private StreamProxyVpnForcedDelay2wa(StreamEndpointEnum streamType, int vpnForcedDelayMs, MainThreadHandler mainThreadHandler, StreamProperties streamProperties, StreamAnalyticsListener analyticsListener)
	{
		// Passes everything unchanged to the parent; the private constructor means only the
		// factory below creates instances, always with DIRECT as the type.
		super(streamType, vpnForcedDelayMs, mainThreadHandler, streamProperties, analyticsListener);
	}
	
	/**
	 * Overload that falls back to the default resolution parameters.
	 */
	public static Stream createDirectStreamVpnForcedDelay2wa(Context context, final StreamProperties streamProperties, StreamListener streamListener, StreamAdapter streamAdapter, PushToTalkListener pushToTalkListener, MainThreadHandler mainThreadHandler, StreamAnalyticsListener analyticsListener)
	{
		return createDirectStreamVpnForcedDelay2wa(context, streamProperties, streamListener, streamAdapter, pushToTalkListener, mainThreadHandler, analyticsListener, ResolutionParameters.Default.INSTANCE);
	}

	private static StreamProxyVpnForcedDelay2wa createStreamProxyVpnForcedDelay2wa(Context context, final StreamProperties streamProperties, StreamListener streamListener, StreamAdapter streamAdapter, PushToTalkListener pushToTalkListener, MainThreadHandler mainThreadHandler, StreamAnalyticsListener analyticsListener, ResolutionParameters resolutionParameters)
	{
		StreamProxyVpnForcedDelay2wa streamProxyVpnForcedDelay2wa;
		// The delay comes from getVPNForcedDelay(), so when play is called the VPN child starts
		// that many milliseconds after the direct one.
		streamProxyVpnForcedDelay2wa = new StreamProxyVpnForcedDelay2wa(StreamEndpointEnum.DIRECT, streamProperties.getVPNForcedDelay(), mainThreadHandler, streamProperties, analyticsListener);

		streamProxyVpnForcedDelay2wa.setStreamListener(streamListener);
		streamProxyVpnForcedDelay2wa.setStreamAdapter(streamAdapter);
		// Unlike the parent's factory, which installs a DummyPushToTalkListener, the caller's
		// listener is kept so relayed microphone and speaker events have a destination.
		streamProxyVpnForcedDelay2wa.setPushToTalkListener(pushToTalkListener);
		streamProxyVpnForcedDelay2wa.initGStreamer(context);
		// This calls the createStream override below, so both children are wired to this proxy
		// before the media codec is set up.
		streamProxyVpnForcedDelay2wa.createStream(streamProperties);
		streamProxyVpnForcedDelay2wa.initMediaCodec(resolutionParameters);

		return streamProxyVpnForcedDelay2wa;
	}

	@Override
	public void createStream(StreamProperties streamProperties)
	{
		// Must run first: the parent builds mDirectStream and mVPNStream here, and the two lines
		// below need them to exist.
		super.createStream(streamProperties);
		
		// Both children report to this proxy rather than to the caller, so events reach the caller
		// through one place whichever path wins the race.
		mDirectStream.setPushToTalkListener(this);
		mVPNStream.setPushToTalkListener(this);
	}
	
	
	//
	//	PushToTalkListener methods - pipeline
	//
	
	@Override
	public boolean hasFullDuplexStarted()
	{
		if (AlarmVideoLogger.isDebug()) 	log("hasFullDuplexStarted");
		
		// Queries read only the current child, so the answer reflects the winning connection and
		// never the dropped one.
		return mCurrentStream.get().hasFullDuplexStarted();
	}
	
	@Override
	public boolean isMicrophoneEnabled()
	{
		if (AlarmVideoLogger.isDebug()) 	log("isMicrophoneEnabled");
		
		return mCurrentStream.get().isMicrophoneEnabled();
	}
	
	@Override
	public boolean isSpeakerEnabled()
	{
		if (AlarmVideoLogger.isDebug()) 	log("isSpeakerEnabled");
		
		return mCurrentStream.get().isSpeakerEnabled();
	}
	
	@Override
	public void onMicrophoneEnabled(boolean microphoneEnabled)
	{
		// Child callbacks are relayed only when a listener is set; with none, the event is dropped
		// before logging.
		PushToTalkListener pttListener = getPttListener();
		
		if (pttListener == null)
		{
			return;
		}
		
		if (AlarmVideoLogger.isDebug()) 	log("onMicrophoneEnabled");
		
		pttListener.onMicrophoneEnabled(microphoneEnabled);
	}
	
	@Override
	public void onSpeakerEnabled(boolean speakerEnabled)
	{
		// Same rule as onMicrophoneEnabled: no listener means the event is ignored.
		PushToTalkListener pttListener = getPttListener();
		
		if (pttListener == null)
		{
			return;
		}
		
		if (AlarmVideoLogger.isDebug()) 	log("onSpeakerEnabled");
		
		pttListener.onSpeakerEnabled(speakerEnabled);
	}
	
	@Override
	public void pauseAudioPipelines()
	{
		if (AlarmVideoLogger.isDebug()) 	log("pauseAudioPipelines");
		
		// Like pause and resume in the parent, audio pipeline commands act on the current child
		// only; the dropped child is left alone.
		mCurrentStream.get().pauseAudioPipelines();
	}
	
	@Override
	public void playBack()
	{
		if (AlarmVideoLogger.isDebug()) 	log("playBack");
		
		mCurrentStream.get().playBack();
	}

	@Override
	public void record()
	{
		if (AlarmVideoLogger.isDebug()) 	log("record");
		
		mCurrentStream.get().record();
	}
	
	@Override
	public void resumeAudioPipelines()
	{
		if (AlarmVideoLogger.isDebug()) 	log("resumeAudioPipelines");
		
		mCurrentStream.get().resumeAudioPipelines();
	}
	
	@Override
	public void setMicrophoneEnabled(boolean microphoneEnabled)
	{
		if (AlarmVideoLogger.isDebug()) 	log("setMicrophoneEnabled");
		
		mCurrentStream.get().setMicrophoneEnabled(microphoneEnabled);
	}
	
	@Override
	public void setMicrophoneVolume(float level)
	{
		if (AlarmVideoLogger.isDebug()) 	log("setMicrophoneVolume volume: " + level);

		// The level is passed through as is; no range is checked here.
		mCurrentStream.get().setMicrophoneVolume(level);
	}
	
	@Override
	public void setSpeakerEnabled(boolean speakerEnabled)
	{
		if (AlarmVideoLogger.isDebug()) 	log("setSpeakerEnabled");
		
		mCurrentStream.get().setSpeakerEnabled(speakerEnabled);
	}


	//
	//	Implementation
	//

	public static Stream createDirectStreamVpnForcedDelay2wa(Context context, final StreamProperties streamProperties, StreamListener streamListener, StreamAdapter streamAdapter, PushToTalkListener pushToTalkListener, MainThreadHandler mainThreadHandler, StreamAnalyticsListener analyticsListener, ResolutionParameters resolutionParameters)
	{
		Stream streamProxyVpnForcedDelay2wa;

		// When a direct connection cannot work there is no race to set up, so one ordinary stream
		// is built that still keeps the caller's push-to-talk listener.
		if (streamProperties.canDirectConnectionWork())
		{
			streamProxyVpnForcedDelay2wa = createStreamProxyVpnForcedDelay2wa(context, streamProperties, streamListener, streamAdapter, pushToTalkListener, mainThreadHandler, analyticsListener, resolutionParameters);
		}
		else
		{
			streamProxyVpnForcedDelay2wa = Stream.createStream(context, streamProperties, streamListener, streamAdapter, pushToTalkListener, analyticsListener, resolutionParameters);
		}

		return streamProxyVpnForcedDelay2wa;
	}
}
