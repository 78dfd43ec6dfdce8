/*
 * Holds a hosting activity, context and view for subclasses, each filled through its own setter.
 * openFragment does nothing unless setActivity was last given a MainActivity. In that case the
 * activity shows the fragment, with flags choosing whether it joins the back stack and whether the
 * keyboard shows.
 */
package network.callbacks;

import android.content.Context;
import android.view.View;

import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

public class BaseFragmentHost {

    protected BaseAlarmFragmentActivity activity;
    protected Context context;
    protected View view;

    public void setContextAndView(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public void openFragment(AlarmFragment fragment, boolean addToBackStack, boolean showKeyboard) {
        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity)activity).showFragmentWithBackStack(fragment, addToBackStack, showKeyboard);
        }
    }

    public void setActivity(BaseAlarmFragmentActivity activity) {
        this.activity = activity;
    }

}
