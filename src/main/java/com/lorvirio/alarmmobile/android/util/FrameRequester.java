package com.lorvirio.alarmmobile.android.util;

import android.graphics.Bitmap;
import android.os.Bundle;

import app.camera2.CameraMember;
import app.camera2.MjpegStream;
import app.camera2.StreamStateListener;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import com.lorvirio.alarmmobile.android.webservice.listener.ModelDelegate;
import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.android.webservice.request.VideoFrameRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.VideoFrameResponse;

/**
 * Streams by fetching one frame per request. Each VideoFrameResponse re-queues the same request
 * while streaming is on, so frames keep coming until onStop.
 */
public class FrameRequester extends MjpegStream implements ModelDelegate
{

    /**
     * True from startPlayback until onStop. It gates both the start and every re-queue.
     */
    private boolean mMakeRequests;
    /** True while the shared request has been submitted and its response has not yet arrived. */
    private boolean mRequestInFlight;
    private AlarmApplication mAppInstance;
    private VideoFrameRequest mRequest;
    private final String mMacAddress;


    public FrameRequester(AlarmApplication appInstance, StreamStateListener listener,
                          CameraMember item, int faultsToTolerate)
    {
        super(listener, item.toIdentifier(), appInstance);
        mMacAddress = item.getMacAddress();
        mAppInstance = appInstance;
        // This single request object is reused for every frame in the loop.
        mRequest = new VideoFrameRequest(faultsToTolerate, mMacAddress, 1, 1);
        mRequest.setListener(new BaseModelRequestListener<>(mRequest, mAppInstance));
    }

    @Override
    protected void startPlayback()
    {
        // The guard keeps a second play from adding the delegate twice and starting a second
        // request loop.
        if (!mMakeRequests)
        {
            mMakeRequests = true;
            // A request still in flight keeps the delegate registered and continues the loop.
            if (!mRequestInFlight)
            {
                mAppInstance.addModelDelegate(this);
                mRequestInFlight = true;
                mAppInstance.getRequestProcessor().submitRequest(mRequest);
            }
        }

    }

    @Override
    protected void onStop()
    {
        // A request already in flight is not cancelled. Its response ends the stream instead of
        // re-queuing, and the delegate is removed then.
        mMakeRequests = false;
        if (!mRequestInFlight)
        {
            mAppInstance.removeModelDelegate(this);
        }
    }

    @Override
    public boolean isStreaming()
    {
        return mMakeRequests;
    }

    @Override
    public boolean isUpdateRelevant(String requestCanonicalName)
    {
        return requestCanonicalName.equals(VideoFrameRequest.class.getCanonicalName());
    }

    @Override
    public void onRetryDialogConfirmed(String id)
    {

    }

    @Override
    public void onRetryDialogCanceled(String id)
    {

    }

    @Override
    public <T extends BaseSessionRequest> void handleNoConnection(T request)
    {
        // A failed frame request brings no response, so the next play starts the loop again.
        if (request == mRequest)
        {
            mRequestInFlight = false;
            if (!mMakeRequests)
            {
                mAppInstance.removeModelDelegate(this);
            }
        }
    }

    @Override
    public <T extends BaseMwsResponse> void handleUpdate(T response, Bundle time)
    {
        if (response instanceof VideoFrameResponse)
        {
            handleVideoFrameResponse((VideoFrameResponse) response);
        }
    }

    private void handleVideoFrameResponse(VideoFrameResponse response)
    {
        mRequestInFlight = false;
        if(mMakeRequests){
            // 0 means the camera answered the request successfully
            if (response.getCameraRequestStatus() == 0)
            {
                super.notifyConnected("");
                // A null decode drops that frame but still requests the next one.
                Bitmap curFrame = DirectStreamRequester.VideoFrameDecoder.decode(response.getRawBytes());

                if (curFrame != null)
                {
                    super.offerFrame(curFrame);
                }

                mRequest.setMacAddress(mMacAddress);
                mRequestInFlight = true;
                mAppInstance.getRequestProcessor().submitRequest(mRequest);
            }
            else
            {
                // A non-zero status also re-queues, so camera errors keep retrying until the
                // stream is stopped.
                mRequest.setMacAddress(mMacAddress);
                mRequestInFlight = true;
                mAppInstance.getRequestProcessor().submitRequest(mRequest);
            }
        }
        else{
            mAppInstance.removeModelDelegate(this);
            super.notifyStreamEnded();
        }
    }

    @Override
    public void doRequestFinished(Bundle time)
    {
    }

    @Override
    public void handlePollingStarted(Bundle time)
    {
    }

    @Override
    public <T extends BaseMwsResponse> void uberPollingSucceeded(T response, Bundle time)
    {
    }

    @Override
    public <T extends BaseMwsResponse> void uberPollingTimedOut(T response, Bundle time)
    {
    }

}
