/*
 * Picks one flag value at class load: PendingIntent.FLAG_MUTABLE on API 31 and later, zero on
 * older versions.
 */
package pendingintent;

import android.app.PendingIntent;
import android.os.Build;

public final class PendingIntentFlags
{
    public static final int MUTABLE_FLAG;
    
    static
    {
        if (Build.VERSION.SDK_INT >= 31)
        {
            MUTABLE_FLAG = PendingIntent.FLAG_MUTABLE;
        }
        else
        {
            MUTABLE_FLAG = 0;
        }
    }
}
