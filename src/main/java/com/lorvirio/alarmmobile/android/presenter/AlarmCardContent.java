package com.lorvirio.alarmmobile.android.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

/**
 * A subset of the ADC AlarmCard.  This designed to be AlarmCard agnostic so you could use it as a overlay, or as a subsection.
 */
public class AlarmCardContent implements AlarmCard.Content {

    protected View mView;
    protected Context mContext;
    protected BaseAlarmFragmentActivity mActivity;
    
    public AlarmCardContent() {
    }

    @Override
    public void setup(Context context, LayoutInflater inflater, ViewGroup container) {
        // The view is inflated only once, and later setup calls reuse it. attachToRoot is false
        // because the caller adds the view to the container itself.
        if (mView == null) {
            mView = inflater.inflate(getContentLayoutResource(), container, false);
        }
       
        // Both setup paths end in setup(Context, View), so subclass initialization placed there
        // runs either way.
        setup(context, mView);
    }

    /**
     * Lets a caller supply a prebuilt view in place of inflating one. Any earlier view reference
     * is replaced.
     */
    public void setup(Context context, View contentView) {
        mContext = context;
        mView = contentView;
    }

    /**
     * Destroy's the view and tears down any data so that it cannot be referenced.
     * @param parent
     */
    @Override
    public void tearDown(ViewGroup parent) {
        // A null parent is allowed. In that case the view reference is just dropped.
        if (parent != null) {
            parent.removeView(mView);
        }
        // After this, getView returns null, so AlarmCard.update skips this content until setup
        // runs again.
        mView = null;
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public void attachClickListener(View.OnClickListener listener) {
        // setup must have run first. Otherwise mView is null here.
        mView.setOnClickListener(listener);
    }

    /**
     * Updates the content data
     */
    @Override
    public void update() {
        
    }

    @Override
    public void handleClick() {
        // Do nothing by default
    }

    /**
     * Starts a new fragment.  This method is responsible for determining the type of host activity and then delegates it to be done.
     * @param fragment
     * @param addToBackStack
     * @param finishCurrent
     */
    public void startNewFragment(AlarmFragment fragment, boolean addToBackStack, boolean finishCurrent) {
        // Only a MainActivity host starts the fragment. With no activity set, or any other host,
        // the call does nothing.
        if (mActivity != null) {
            if (mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).attachFragment(fragment, addToBackStack, finishCurrent);
            }
        }
    }
    
    /**
     * setup never assigns the activity, so startNewFragment depends on this being called
     * separately.
     */
    public void setActivity(BaseAlarmFragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public boolean hasOverlay() {
        return false;
    }

    @Override
    public AlarmCard.Content getOverlay() {
        return null;
    }
    
    /**
     * Returns the resource id of the layout file that should be used for the content.  If no override
     * is defined then the default will be used.
     * @return
     */
    public int getContentLayoutResource() {
        return R.layout.dashboard_card_content;
    }
}
