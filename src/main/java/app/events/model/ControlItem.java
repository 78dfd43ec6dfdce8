/*
 * A base for a UI control that keeps its display data (label, enabled and disabled colours,
 * resource ids, talk-back id and a progress value) and drives an ActionableView once one is bound.
 * bindView stores the view and calls refresh, which re-applies the enabled state by reading it
 * back from the view and sets layout parameters from the progress. Subclasses supply setEnabled to
 * paint the view. Most methods do nothing until bindView has been called, so binding must come
 * before setActionListener, setVisibility and setProgress. A click on the view is wrapped into a
 * call to the listener's onControlClicked with this item.
 */
package app.events.model;

import android.view.View;

import com.lorvirio.alarmmobile.android.view.ActionableView;

import app.listener.Provider2;
public abstract class ControlItem<V extends ActionableView, L extends Provider2> implements ControlItemContract<V, L> {

    private final String mLabel;
    private final int mIconTintEnabled;
    private final int mIconTintDisabled;
    private final int mTextColorEnabled;
    private final int mTextColorDisabled;
    private final int mIconRes;
    private final int mDrawableRes;
    private final int mTalkBackId;
    /**
     * The only display value that can change after construction; all the others are final.
     */
    private float mProgress;
    /**
     * This is null until bindView is called; it is the view that every refresh and state change is
     * written to.
     */
    protected V mView;

    public ControlItem(String label, int iconTintEnabled, int iconTintDisabled,
                       int textColorEnabled, int textColorDisabled, int iconRes, int drawableRes,
                       int talkBackDescriptionId, float progress) {
        mLabel = label;
        mIconTintEnabled = iconTintEnabled;
        mIconTintDisabled = iconTintDisabled;
        mTextColorEnabled = textColorEnabled;
        mTextColorDisabled = textColorDisabled;
        mIconRes = iconRes;
        mDrawableRes = drawableRes;
        mTalkBackId = talkBackDescriptionId;
        mProgress = progress;
    }

    private void dispatchClick(Provider2 listener, View view) {
        listener.onControlClicked(this);
    }

    @Override
    public int getTalkBackId(){
        return mTalkBackId;
    }

    @Override
    public void bindView(V view){
        mView = view;
        refresh();
    }

    @Override
    public void setActionListener(L listener){
        // With no bound view the listener is dropped and is not kept for a later bind.
        if(mView != null){
            mView.setActionListener(createClickListener(listener));
        }
    }

    @Override
    public void setProgress(float progress) {
        // The new progress is stored only while a view is bound, so a call made before bindView
        // leaves the old value in place.
        if(mView != null) {
            mProgress = progress;
            refresh();
        }
    }

    public int getIconTintEnabled() {
        return mIconTintEnabled;
    }

    public int getDrawableRes() {
        return mDrawableRes;
    }

    public int getIconTintDisabled() {
        return mIconTintDisabled;
    }

    public int getIconRes() {
        return mIconRes;
    }

    public float getProgress() {
        return mProgress;
    }

    /**
     * A protected hook, so subclasses can wrap the listener differently; the default lambda passes
     * this item, not the clicked view, to the listener.
     */
    protected View.OnClickListener createClickListener(L listener){
        return view -> dispatchClick(listener, view);
    }

    public String getLabel() {
        return mLabel;
    }

    public int getTextColorEnabled() {
        return mTextColorEnabled;
    }

    public int getTextColorDisabled() {
        return mTextColorDisabled;
    }

    public void setTalkBackDescription(int talkBackDescription) {
        mView.setTalkBackActionDescription(talkBackDescription);
    }

    public void refresh(){
        if(mView != null){
            // The enabled state comes from the view itself, so a refresh repaints colours for
            // whatever state the view already holds.
            setEnabled(isEnabled());
            mView.setLayoutParameters(getProgress());
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if(mView != null){
            mView.setVisibility(visibility);
        }
    }

    @Override
    public boolean isEnabled() {
        return mView != null && mView.isEnabled();
    }
}
