/*
 * Base for scene list items: keeps the action set and a click behavior supplied at construction,
 * and exposes the action set so subclasses such as ScenePresentable derive their text from it.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable;

import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.Behavior;
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;

public abstract class BaseSceneRecyclableListItemPresentable implements RecyclableListItemPresentable {
    protected ActionSet mActionSet;
    private Behavior mOnClickBehavior;

    public BaseSceneRecyclableListItemPresentable(ActionSet actionSet, Behavior onClickBehavior) {
        mActionSet = actionSet;
        mOnClickBehavior = onClickBehavior;
    }

    public ActionSet getActionSet() {
        return mActionSet;
    }
}
