/*
 * Base for navigation actions that show a fragment: apply optionally pops the current fragment,
 * then asks the subclass for a fresh fragment and pushes it through the callback.
 */
package app.navigation.routes;

import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import app.presentation.callbacks.ErrorHandler;

public abstract class FragmentNavigationAction implements NavigationAction {
    protected abstract AlarmFragment getFragmentToPush();

    /**
     * Package-private and false by default; when set, the pop runs before the push.
     */
    boolean popBeforeShow = false;


    @Override
    public void apply(ErrorHandler callback) {
        if(popBeforeShow){
            callback.popFragment(false);
        }
        AlarmFragment alarmFragment = getFragmentToPush();
        callback.pushFragment(alarmFragment , true, true);
    }
}
