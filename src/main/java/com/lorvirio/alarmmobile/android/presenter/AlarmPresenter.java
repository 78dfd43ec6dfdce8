package com.lorvirio.alarmmobile.android.presenter;

/**
 * A presenter that follows its view's lifecycle and talks to the web services through its client.
 */
public interface AlarmPresenter<V extends AlarmView, C extends AlarmClient> {

    void attachView(V alarmView, ViewProperties viewProperties);

    void detachView();

    void onCreate();

    void onViewCreated();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroyView();

    void onDestroy();

    C getClient();
}
