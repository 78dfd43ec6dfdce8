/*
 * Connects the security screens to the app's request layer: it submits lock, arming and
 * doorbell-item requests and passes matching responses on to a single listener. As a
 * ModelDelegate, isUpdateRelevant accepts updates that originate from three request types, and
 * handleUpdate picks a handler by the response's runtime type and forwards its lists. setListener
 * must be called before responses arrive, because a handler with no listener drops the response.
 * Every request is built for the application's currently selected customer and handed to its
 * request processor.
 */
package com.lorvirio.alarmmobile.android.util;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.video.doorbell.webservice.request.GetDoorbellAssociatedItemsRequest;
import com.lorvirio.alarmmobile.android.feature.doorbell.webservice.response.GetDoorbellAssociatedItemsResponse;
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import com.lorvirio.alarmmobile.android.feature.locks.webservice.listener.LockUnlockLocksRequestListener;
import feature.locks.LockUnlockLocksRequest;
import feature.locks.GetLocksListRequest;
import arming.ArmingState;
import com.lorvirio.alarmmobile.android.feature.security.webservice.listener.SendArmingCommandForPartitionsRequestListener;
import com.lorvirio.alarmmobile.android.feature.security.webservice.request.SecuritySystemListRequest;
import security.arming.ArmingCommand;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import com.lorvirio.alarmmobile.android.webservice.listener.ModelDelegate;
import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse;

import java.util.ArrayList;

public class SecuritySystemClient implements ModelDelegate {
    private final AlarmApplication mAlarmApplication;
    private SecuritySystemClientListener mListener;

    /**
     * Callbacks receive the lists as the response objects return them; the doorbell callback gets
     * both partitions and locks from one response.
     */
    public interface SecuritySystemClientListener {
        void onDoorbellAssociatedItemsResponse(ArrayList<ArmingStateItem> armingStateItemsList, ArrayList<LockItem> locksList);
        void onLocksListResponse(ArrayList<LockItem> locksList);
        void onSecuritySystemListResponse(ArrayList<ArmingStateItem> armingStateItems);
    }

    public SecuritySystemClient(AlarmApplication alarmApplication) {
        mAlarmApplication = alarmApplication;
    }

    public void setListener(SecuritySystemClientListener listener) {
        mListener = listener;
    }

    /**
     * Compares against canonical class names, so an originating type string counts only if it is
     * the fully qualified name of GetLocksListRequest, SecuritySystemListRequest or
     * GetDoorbellAssociatedItemsRequest.
     */
    @Override
    public boolean isUpdateRelevant(String originatingRequestType) {
        return GetLocksListRequest.class.getCanonicalName().equals(originatingRequestType)
                || SecuritySystemListRequest.class.getCanonicalName().equals(originatingRequestType)
                || GetDoorbellAssociatedItemsRequest.class.getCanonicalName().equals(originatingRequestType);
    }

    /**
     * Dispatches on the response's runtime class and silently ignores any other response type; the
     * extras bundle is not read.
     */
    @Override
    public <T extends BaseMwsResponse> void handleUpdate(T response, Bundle extras) {
        if(response instanceof GetLocksListResponse) {
            handleLocksListResponse((GetLocksListResponse) response);
        } else if(response instanceof GetSecuritySystemListResponse) {
            handleSecuritySystemListResponse((GetSecuritySystemListResponse) response);
        } else if(response instanceof GetDoorbellAssociatedItemsResponse) {
            handleDoorbellAssociatedItemsResponse((GetDoorbellAssociatedItemsResponse) response);
        }
    }

    /**
     * Passes partitions first, then locks, in the order of the listener signature.
     */
    private void handleDoorbellAssociatedItemsResponse(GetDoorbellAssociatedItemsResponse response) {
        if (mListener != null) {
            mListener.onDoorbellAssociatedItemsResponse(response.getArmingStateItemList(), response.getLockItemList());
        }
    }

    private void handleLocksListResponse(GetLocksListResponse response) {
        if (mListener != null) {
            mListener.onLocksListResponse(response.getLocks());
        }
    }

    private void handleSecuritySystemListResponse(GetSecuritySystemListResponse response) {
        if (mListener != null) {
            mListener.onSecuritySystemListResponse(response.getArmingStates());
        }
    }

    @Override
    public void onRetryDialogCanceled(String action) {
        /* Not used */
    }

    @Override
    public void onRetryDialogConfirmed(String action) {
        /* Not used */
    }

    @Override
    public void doRequestFinished(Bundle extras) {
        /* Not used */
    }

    @Override
    public <T extends BaseSessionRequest> void handleNoConnection(T originalRequest) {
        /* Not used */
    }

    @Override
    public void handlePollingStarted(Bundle extras) {
        /* Not used */
    }

    @Override
    public <T extends BaseMwsResponse> void uberPollingSucceeded(T response, Bundle extras) {
        /* Not used */
    }

    @Override
    public <T extends BaseMwsResponse> void uberPollingTimedOut(T response, Bundle extras) {
        /* Not used */
    }

    /**
     * Builds a lock or unlock request for the given ids and command, passing the trailing true
     * through to the request unchanged. Its listener gets the same ids and command plus this
     * class's canonical name, and the request is then queued on the processor, so no result is
     * returned here.
     */
    public void sendLockRequest(ArrayList<Integer> lockIds, int command) {
        LockUnlockLocksRequest lockRequest = new LockUnlockLocksRequest(mAlarmApplication.getSelectedCustomerId(), lockIds, command, true);
        lockRequest.setListener(new LockUnlockLocksRequestListener(
                lockRequest, mAlarmApplication, lockIds, command, SecuritySystemClient.class.getCanonicalName())
        );
        mAlarmApplication.getRequestProcessor().submitRequest(lockRequest);
    }

    /**
     * Follows the same steps as sendLockRequest for arming: the listener gets the partition ids
     * and the target state, plus the fixed "Video" label where sendLockRequest passes a class
     * name.
     */
    public void sendArmingCommand(ArrayList<Integer> partitionIds, ArmingState armingStateEnum) {
        ArmingCommand armingRequest = new ArmingCommand(
                mAlarmApplication.getSelectedCustomerId(), partitionIds, armingStateEnum
        );
        armingRequest.setListener(new SendArmingCommandForPartitionsRequestListener(
                armingRequest, mAlarmApplication, partitionIds, armingStateEnum,
                "Video")
        );

        mAlarmApplication.getRequestProcessor().submitRequest(armingRequest);
    }

    /**
     * Fetches partitions and locks together in one doorbell-associated-items request with a
     * generic model listener. This method stores nothing itself; handleUpdate forwards that
     * response type to onDoorbellAssociatedItemsResponse.
     */
    public void updatePartitionAndLockItems() {
        GetDoorbellAssociatedItemsRequest request = new GetDoorbellAssociatedItemsRequest(
                mAlarmApplication.getSelectedCustomerId()
        );
        request.setListener(new BaseModelRequestListener<GetDoorbellAssociatedItemsResponse>(request, mAlarmApplication));
        mAlarmApplication.getRequestProcessor().submitRequest(request);
    }
}
