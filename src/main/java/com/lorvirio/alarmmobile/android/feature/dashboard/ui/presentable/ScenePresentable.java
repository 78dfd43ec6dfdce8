/*
 * Presents an action set as a dashboard scene tile. Its name is the primary text, and
 * GlyphConstantsConverter turns its image name into a glyph constant. Its color is resolved
 * against a Context on each call.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable;

import android.content.Context;

import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.Behavior;
import com.lorvirio.alarmmobile.android.util.GlyphConstantsConverter;
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;

/**
 * This class is an implementation of the BaseSceneRecyclableListItemPresentable that represents an Action Set for the Dashboard.
 */
public class ScenePresentable extends BaseSceneRecyclableListItemPresentable {

    public ScenePresentable(ActionSet actionSet, Behavior onClickBehavior) {
        super(actionSet, onClickBehavior);
    }

    @Override
    public String getPrimaryText() {
        return mActionSet.getActionSetName();
    }

    public int getSceneImageId() {
        return GlyphConstantsConverter.GlyphConstantFromName(mActionSet.getActionSetImage());
    }

    public int getSceneColor(Context context) {
        // Nothing is cached; each call asks the action set again with the given context.
        return mActionSet.getActionSetImageColor(context);
    }
}
