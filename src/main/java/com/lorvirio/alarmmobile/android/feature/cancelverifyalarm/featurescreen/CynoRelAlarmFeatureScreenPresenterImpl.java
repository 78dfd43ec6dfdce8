/*
 * Drives the cancel/verify alarm screen: responses arrive through onGetResponse and
 * showResultWithState, which pick an outcome, record it in closeType and push the alarm title,
 * cancellable flag and signalSent to the view through showAlarmDetails. setSignalState can set
 * closeType and signalSent directly, and nothing else changes signalSent. onActionSelected redraws
 * from the GetCynoRelAlarmResponse the host holds and passes only the first selection, with the
 * current closeType, to the model.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.featurescreen;

import app.ambient.data2.SessionManager2;
import app.core2.AlarmAppContract;
import featurescreen.FeatureScreenModel;
import featurescreen.FeatureScreenModelImpl;
import app.util4.StringUtils;
import app.webservice.coroutine.ResponseBase;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CynoRelAlarm;
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response.BaseCynoRelResponse;
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response.CynoRelAlarmResponse;
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response.GetCynoRelAlarmResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import alarm.verification.AlarmVerifyOutcome;

/**
 * CynoRelAlarmFeatureScreen presenter.
 */

public class CynoRelAlarmFeatureScreenPresenterImpl extends AlarmPresenterImpl<CynoRelAlarmFeatureScreenView, FeatureScreenModel> implements CynoRelAlarmFeatureScreenPresenter {
    /**
     * Outcome given to the view and to the model; null until a response or setSignalState sets it.
     */
    private AlarmVerifyOutcome closeType;
    /**
     * Cleared once the model has received a selection, so later selections only redraw the screen.
     */
    private boolean firstActionPending = true;
    private boolean signalSent = false;

    public CynoRelAlarmFeatureScreenPresenterImpl(AlarmAppContract context) {
        super(context);
    }

    @Override
    protected FeatureScreenModel createComponent() {
        return new FeatureScreenModelImpl(host, new SessionManager2(), this);
    }

    /**
     * closeType is replaced only when firstIsPending is true; otherwise the view gets the outcome
     * already stored. The view is drawn only while one is attached.
     */
    private void updateFeatureScreen(boolean firstIsPending, AlarmVerifyOutcome selection, String title, boolean isCancellable){
        if(firstIsPending){
            closeType = selection;
        }

        if (getView() != null) {
            getView().showAlarmDetails(title, closeType, isCancellable, signalSent);
        }
    }

    @Override
    public void setSignalState(AlarmVerifyOutcome selection, boolean nonCancelPendingSignal) {
        closeType = selection;
        signalSent = nonCancelPendingSignal;
    }

    @Override
    public <T extends ResponseBase> void onGetResponse(T response, Bundle storedState) {
        if (response instanceof GetCynoRelAlarmResponse) {
            // A fetched alarm always maps to FAILURE_SIGNAL_NOT_SENT and always replaces
            // closeType, since true is passed as firstIsPending.
            AlarmVerifyOutcome selection = AlarmVerifyOutcome.FAILURE_SIGNAL_NOT_SENT;
            CynoRelAlarm cav = ((BaseCynoRelResponse) response).getVerifyInfo();
            updateFeatureScreen(true, selection, cav.getTitle(), ((BaseCynoRelResponse) response).getVerifyInfo().isCancellable());
        }
    }

    @Override
    public void onActionSelected(int selection) {
        if (getView() != null) {
            //Redraw the screen from the cached response, or show an error if it has no title.
            GetCynoRelAlarmResponse cynoRelResponse = (GetCynoRelAlarmResponse)host.getResponse(GetCynoRelAlarmResponse.class);
            if(cynoRelResponse != null && cynoRelResponse.getVerifyInfo() != null && !StringUtils.isNullOrEmpty(cynoRelResponse.getVerifyInfo().getTitle())){
                getView().showAlarmDetails(cynoRelResponse.getVerifyInfo().getTitle(),closeType, cynoRelResponse.getVerifyInfo().isCancellable(), signalSent);
            }
            else {
                getView().showError();
            }
        }

        // If no model is present the flag stays set, so the next selection tries again.
        if (firstActionPending && getModel() != null) {
            getModel().selectOption(selection, closeType);
            firstActionPending = false;
        }
    }

    @Override
    public <T extends ResponseBase> void showResultWithState(T response, Bundle storedState) {
        // These defaults serve the fetch case; a cancel/verify result switches the outcome to
        // FAILURE_SIGNAL_ALREADY_SENT. For example, a CynoRelAlarmResponse with isAlreadySent
        // false gives isPending true, so closeType becomes FAILURE_SIGNAL_ALREADY_SENT; with true,
        // closeType keeps its previous value but the view still redraws.
        AlarmVerifyOutcome selection = AlarmVerifyOutcome.FAILURE_SIGNAL_NOT_SENT;
        boolean isPending = false;
        CynoRelAlarm cav = null;
        if (response instanceof GetCynoRelAlarmResponse) {
            cav = ((GetCynoRelAlarmResponse) response).getVerifyInfo();
            // closeType is replaced only when the fetched alarm's isPending is false.
            isPending = !cav.isPending();
        } else if (response instanceof CynoRelAlarmResponse) {
            cav = ((BaseCynoRelResponse)response).getVerifyInfo();
            isPending = !((CynoRelAlarmResponse) response).isAlreadySent();
            selection = AlarmVerifyOutcome.FAILURE_SIGNAL_ALREADY_SENT;
        }
        else {
            // Any other response type leaves both the state and the view untouched.
            return;
        }
        updateFeatureScreen(isPending, selection, cav.getTitle(), cav.isCancellable());
    }
}
