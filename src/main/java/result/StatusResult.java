package result;

import com.google.android.gms.common.api.Status;

/**
 * A result that carries the Play services call's status.
 */
public interface StatusResult {
    Status getStatus();
}
