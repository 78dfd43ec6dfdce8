// Stand-in for com.firebase.jobdispatcher.JobParameters (firebase-jobdispatcher, which no registry
// serves): what a JobService is started with.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {
    String getTag();

    Bundle getExtras();
}
