/*
 * A web view client that adds a flag, false by default, which disableApplicationCache sets to
 * true; nothing here clears it again.
 */
package com.lorvirio.alarmmobile.android.feature.webviews.businessobject;

import android.widget.ProgressBar;

import com.lorvirio.alarmmobile.android.fragment.AlarmWebViewFragment;
import app.util2.AlarmWebViewClient;

public class EmberWebViewClient extends AlarmWebViewClient
{

    private boolean mDisableApplicationCache = false;

    public EmberWebViewClient(AlarmWebViewFragment fragment,
                              ProgressBar progressBar)
    {
        super(fragment, progressBar);
    }

    public void disableApplicationCache()
    {
        mDisableApplicationCache = true;
    }
}
