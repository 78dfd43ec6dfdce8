package com.lorvirio.alarmmobile.android.videostreamer;

import android.content.Context;

import com.lorvirio.alarmmobile.android.videostreamer.codec.ResolutionParameters;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This is meant to be the StreamProxy subclass for handling force delay.
 * Overridden by {@link com.lorvirio.alarmmobile.android.videostreamer.StreamProxyVpnForcedDelay2wa} to
 * handle force delay with upstream audio support.
 */
public class StreamProxyVpnForcedDelay extends StreamProxy
{
	//
	//	Members
	//
	
	/**
	 * The delay before the vpn stream is played, in milliseconds.
	 */
	private final int								mVpnForcedDelayMs;

	/**
	 * Single claim on starting the VPN stream, shared by the delayed play task, the direct stream
	 * winning in didReceiveParameterSetsAux, and stop(). Whichever flips it from false to true
	 * first decides whether the VPN stream is ever played.
	 */
	private final AtomicBoolean						mVpnStreamStarted; 													// we want to make sure only one of the stream calls play.
	
	private final MainThreadHandler mMainThreadHandler;
	
	
	//
	//	Constructor
	//

	/**
	 * Delayed stream constructor. This is intended to be a superclass of {@link StreamProxyVpnForcedDelay2wa}.
	 *
	 * @param streamType			The StreamEndpointEnum type.
	 * @param vpnForcedDelayMs 	The vpn delay time in milliseconds.
	 * @param mainThreadHandler		Handler used to post the delayed vpn play on the main thread.
	 * @param streamProperties		Reference to StreamProperties implementation to provide credentials.
	 * @param analyticsListener 	Listens for events relating to connection attempts.
	 */
	StreamProxyVpnForcedDelay(StreamEndpointEnum streamType, int vpnForcedDelayMs, MainThreadHandler mainThreadHandler, StreamProperties streamProperties, StreamAnalyticsListener analyticsListener)
	{
		super(streamType, streamProperties, analyticsListener);
		
		mVpnForcedDelayMs = vpnForcedDelayMs;
		mMainThreadHandler = mainThreadHandler;
		
		mVpnStreamStarted = new AtomicBoolean(false); 
	}

	public static Stream createDirectStreamVpnForcedDelay(Context context, final StreamProperties streamProperties, StreamListener streamListener, StreamAdapter streamAdapter, MainThreadHandler mainThreadHandler, StreamAnalyticsListener analyticsListener)
	{
		return createDirectStreamVpnForcedDelay(context, streamProperties, streamListener, streamAdapter, mainThreadHandler, analyticsListener, ResolutionParameters.Default.INSTANCE);
	}

	private static StreamProxyVpnForcedDelay createStreamProxyVpnForcedDelay(Context context, final StreamProperties streamProperties, StreamListener streamListener, StreamAdapter streamAdapter, MainThreadHandler mainThreadHandler, StreamAnalyticsListener analyticsListener, ResolutionParameters resolutionParameters)
	{
		// The proxy reports itself as DIRECT. The VPN start delay comes from the stream
		// properties.
		StreamProxyVpnForcedDelay streamProxyVpnForcedDelay = new StreamProxyVpnForcedDelay(StreamEndpointEnum.DIRECT, streamProperties.getVPNForcedDelay(), mainThreadHandler, streamProperties, analyticsListener);

		streamProxyVpnForcedDelay.setStreamListener(streamListener);
		streamProxyVpnForcedDelay.setStreamAdapter(streamAdapter);
		// This variant carries no upstream audio, so push-to-talk events go to a
		// DummyPushToTalkListener.
		streamProxyVpnForcedDelay.setPushToTalkListener(new DummyPushToTalkListener());
		streamProxyVpnForcedDelay.initGStreamer(context);
		streamProxyVpnForcedDelay.createStream(streamProperties);
		streamProxyVpnForcedDelay.initMediaCodec(resolutionParameters);

		return streamProxyVpnForcedDelay;
	}

	/**
	 * Called when a stream delivers its parameter sets. The first stream to do so while no current
	 * stream is set becomes current, and the other is dropped. Later calls change nothing.
	 */
	@Override
	void didReceiveParameterSetsAux(StreamNoDecoder streamNoDecoder)
	{
		StreamEndpointEnum streamType = streamNoDecoder.getStreamType();

		if (AlarmVideoLogger.isDebug()) 	log("didReceiveParameterSets - stream type: " + streamType);
		
		if (streamType == StreamEndpointEnum.DIRECT)
		{
			if (currentStreamIsNotSet())
			{
				if (AlarmVideoLogger.isDebug()) 	log("didReceiveParameterSets dropping vpn stream");
				
				StreamAnalyticsListener analyticsListener = getStreamAnalyticsListener();
				
				if (analyticsListener != null)
				{
					analyticsListener.onVpnForcedDelaySingleStreamSucceeded(StreamEndpointEnum.DIRECT, getIdentifier());
				}
				
				// A true previous value means VPN play was already claimed, so the VPN stream is
				// stopped. A false value means this call has now claimed it. The delayed task will
				// then skip play, and the VPN stream is only marked dropped.
				mCurrentStream.set(mDirectStream);
				
				// AtomicBoolean getAndSet - Atomically sets to the given value and returns the previous value.
				if (mVpnStreamStarted.getAndSet(true)) 				// from false to true
				{
					if (AlarmVideoLogger.isDebug()) 	log("didReceiveParameterSets stopping vpn stream");

					// this is stopping the currently running stream; both stop of an existing stream and stop before play works.
					mVPNStream.stop();	
				}
				else
				{
					// this is to make sure that when play is called, we know that one of the streams was stopped already.
					mVPNStream.setWasStreamDropped();
				}
			}
		}
		else
		{
			if (currentStreamIsNotSet())
			{
				if (AlarmVideoLogger.isDebug()) 	log("dropping direct stream");

				StreamAnalyticsListener analyticsListener = getStreamAnalyticsListener();

				if (analyticsListener != null)
				{
					analyticsListener.onVpnForcedDelaySingleStreamSucceeded(StreamEndpointEnum.VPN, getIdentifier());
				}

				// Any non-DIRECT type lands here. The direct stream was started in play(), so it
				// is stopped rather than marked dropped.
				mCurrentStream.set(mVPNStream);
				mDirectStream.stop();
			}
		}
	}
	
	/**
	 * A connect failure from one stream while no current stream is chosen is absorbed: the other
	 * stream becomes current and the listener is not told. A repeat report for the same stream is
	 * ignored. Once a current stream exists, failures go to the listener.
	 */
	@Override
	public void onStreamFailedToConnect(StreamSource streamSource)
	{
		StreamEndpointEnum streamType = streamSource.getStreamType();
		
		if (AlarmVideoLogger.isDebug()) 	log(String.format(Locale.US, "onStreamFailedToConnect - stream type: %s", streamType));
		
		boolean currentStreamIsNotSet = currentStreamIsNotSet();
		StreamNoDecoder streamNoDecoder = getStreamNoDecoderForType(streamType);
		boolean hasStreamFailedToConnectBeenCalledAlready = streamNoDecoder.hasStreamFailedToConnect();
		
		if (hasStreamFailedToConnectBeenCalledAlready)
		{
			log(String.format(Locale.US, "Stream of type: %s already called onStreamFailedToConnect once, ignoring this subsequent call", streamType));
			return;
		}
		
		if (currentStreamIsNotSet)
		{
			if (AlarmVideoLogger.isDebug()) 	log("onStreamFailedToConnect dropping stream");
			
			if (streamType == StreamEndpointEnum.DIRECT)
			{	 	
				if (AlarmVideoLogger.isDebug()) 	log("onStreamFailedToConnect dropping direct stream");

				StreamAnalyticsListener analyticsListener = getStreamAnalyticsListener();

				if (analyticsListener != null)
				{
					analyticsListener.onVpnForcedDelaySingleStreamFailed(StreamEndpointEnum.DIRECT, getIdentifier());
				}

				// The delayed VPN play stays scheduled and mVpnStreamStarted is untouched, so the
				// VPN stream still starts after the delay.
				mCurrentStream.set(mVPNStream);
				
				return;
			}
			else if (streamType == StreamEndpointEnum.VPN)
			{
				if (AlarmVideoLogger.isDebug()) 	log("onStreamFailedToConnect dropping vpn stream");

				StreamAnalyticsListener analyticsListener = getStreamAnalyticsListener();

				if (analyticsListener != null)
				{
					analyticsListener.onVpnForcedDelaySingleStreamFailed(StreamEndpointEnum.VPN, getIdentifier());
				}

				mCurrentStream.set(mDirectStream);
				
				return;
			}
		}

		getStreamListener().onStreamFailedToConnect(streamSource);
	}
	
	@Override
	public void pause()
	{
		mCurrentStream.get().pause();
	}
	
	/**
	 * Direct starts now, and the VPN start is posted mVpnForcedDelayMs later on the main thread.
	 * The posted task is never removed. It plays nothing only if the direct stream or stop() has
	 * already claimed mVpnStreamStarted. With a 2000 ms delay, a direct stream that delivers
	 * parameter sets at 800 ms means the VPN stream never plays.
	 */
	@Override
	public void play()
	{
		// play now on direct
		// schedule runnable for delayed stream == vpn if stream hasn't started
		
		if (AlarmVideoLogger.isDebug()) 		log("playing direct stream");
		
		if (getStreamListener() != null)
		{
			getStreamListener().onStreamStartLoad(this);
		}
		
		mDirectStream.play();
		
		mMainThreadHandler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				if (mVpnStreamStarted.compareAndSet(false, true)) 				// from false to true; if failed, direct beat it to it.
				{
					if (AlarmVideoLogger.isDebug()) 	log("playing vpn stream - delay: " + mVpnForcedDelayMs);

					mVPNStream.play();
				}
			}
		}, mVpnForcedDelayMs);
	}
	
	@Override
	public void resume()
	{
		mCurrentStream.get().resume();
	}
	
	@Override
	public void setPlaybackRate(float playbackRate, long curTimeMicroSeconds)
	{
		mCurrentStream.get().setPlaybackRate(playbackRate, curTimeMicroSeconds);
	}

	@Override
	public void stop()
	{
		// Claiming the flag also keeps a still-pending delayed task from playing the VPN stream
		// after stop. A false previous value means the VPN stream was never played, so it is not
		// stopped.
		if (AlarmVideoLogger.isDebug()) 	log("stop");
		
		// set vpnPlayed flag to true and return old value to check if the stream was ever played to make sure we stop it.
		boolean vpnWasPlayed = mVpnStreamStarted.getAndSet(true);
		
		// Make sure we stop a stream that was played and not already dropped before
		if (vpnWasPlayed && !mVPNStream.wasStreamDropped())
		{
			mVPNStream.stop();
		}
		
		if (!mDirectStream.wasStreamDropped())
		{
			mDirectStream.stop();
		}
		
		// if all streams were dropped, ensure media codec be torn down
		if (mVPNStream.wasStreamDropped() && mDirectStream.wasStreamDropped())
		{
			super.stopAndReleaseMediaCodec();
		}
	}


	//
	//	Implementation
	//
	
	public static Stream createDirectStreamVpnForcedDelay(Context context, final StreamProperties streamProperties, StreamListener streamListener, StreamAdapter streamAdapter, MainThreadHandler mainThreadHandler, StreamAnalyticsListener analyticsListener, ResolutionParameters resolutionParameters)
	{
		Stream streamProxyVpnForcedDelay;

		// When a direct connection cannot work, a plain Stream from Stream.createStream is
		// returned with no delayed second stream. This is why the return type is Stream rather
		// than the proxy.
		if (streamProperties.canDirectConnectionWork())
		{
			streamProxyVpnForcedDelay = createStreamProxyVpnForcedDelay(context, streamProperties, streamListener, streamAdapter, mainThreadHandler, analyticsListener, resolutionParameters);
		}
		else
		{
			streamProxyVpnForcedDelay = Stream.createStream(context, streamProperties, streamListener, streamAdapter, new DummyPushToTalkListener(), analyticsListener, resolutionParameters);
		}

		return streamProxyVpnForcedDelay;
	}
}
