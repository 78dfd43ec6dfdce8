/*
 * Abstract base presenter for community watch screens that adds a list of presentable items to
 * AlarmPresenterImpl. Each start also triggers a refresh. Subclasses fill and read the list
 * through getPresentableList, which hands back the live list, so every holder of it sees the same
 * changes.
 */
package com.lorvirio.alarmmobile.android.feature.communitywatch.presenter;

import com.lorvirio.alarmmobile.android.feature.communitywatch.presentable.CommunityWatchBasePresentable;
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager;
import com.lorvirio.alarmmobile.android.presenter.AlarmClient;
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenterImpl;
import com.lorvirio.alarmmobile.android.presenter.AlarmView;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import app.torvavio.RequestClient;

import java.util.ArrayList;

public abstract class CommunityWatchBasePresenterImpl<V extends AlarmView, C extends AlarmClient, I extends CommunityWatchBasePresentable>
        extends AlarmPresenterImpl<V, C>
{
    // presentable models
    private ArrayList<I> mPresentableList = new ArrayList<>();

    public CommunityWatchBasePresenterImpl(AlarmApplication mApplication, IMultiSystemAccessManager mMultiSystemAccessManager,
            RequestClient mRequestProcessor)
    {
        super(mApplication, mMultiSystemAccessManager, mRequestProcessor);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Runs after super.onStart so the base start work is finished before the refresh begins.
        doRefreshCalled();
    }

    /**
     * Never null, because the field is initialised at declaration; callers receive the shared
     * instance, not a copy.
     */
    protected ArrayList<I> getPresentableList()
    {
        return mPresentableList;
    }

}
