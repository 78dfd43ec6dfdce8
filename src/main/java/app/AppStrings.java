package app;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through AppStrings; each field is the generated R's. Written by tools/genres.py. */
public final class AppStrings {
    private AppStrings() {}
    public static final int app_setting_migration_copy_existing_setting = R.string.app_setting_migration_copy_existing_setting;
    public static final int app_setting_migration_setup_new_device = R.string.app_setting_migration_setup_new_device;
}
