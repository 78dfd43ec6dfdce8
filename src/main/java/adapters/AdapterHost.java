package adapters;

import android.view.View;

/**
 * A view that shows what its adapter gives it: the adapter is handed in through setAdapter and the
 * view draws it on bindDevice.
 */
public interface AdapterHost<A> {

    void setAdapter(A adapter);

    void bindDevice();

    View getView();
}
