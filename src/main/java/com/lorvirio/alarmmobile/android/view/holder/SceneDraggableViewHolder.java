/*
 * Draggable row for a scene showing its icon and name. The container and drag-handle ids returned
 * here are read by the base constructor before mSceneIcon and mSceneName are set.
 */
package com.lorvirio.alarmmobile.android.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;

public class SceneDraggableViewHolder extends AlarmBaseDraggableItemViewHolder {
    public ImageView mSceneIcon;
    public TextView mSceneName;
    public SceneDraggableViewHolder(View v) {
        super(v);
        mSceneIcon = (ImageView) v.findViewById(R.id.scene_image);
        mSceneName = (TextView)v.findViewById(R.id.scene_name);
    }

    @Override
    protected int getContainerResourceId(){
        return R.id.container;
    }

    @Override
    protected int getDragHandleResourceId(){
        return R.id.drag_handle;
    }

}
