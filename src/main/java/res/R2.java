/*
 * Nests one holder per resource kind, layouts and strings, so callers write
 * R2.LayoutResources.cars_fragment or R2.StringResources.menu_cars. Each field copies its id from
 * the R entry of the same name, so removing that resource stops this class from compiling.
 */
package res;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through R2; each field is the generated R's. Written by tools/genres.py. */
public final class R2 {
    private R2() {}

    /**
     * Shares its simple name with the top-level res.LayoutResources, so a file that uses both must
     * qualify one of them.
     */
    public static final class LayoutResources {
        private LayoutResources() {}
        public static final int cars_fragment = R.layout.cars_fragment;
    }

    /**
     * Shares its simple name with the top-level res.StringResources in the same way.
     */
    public static final class StringResources {
        private StringResources() {}
        public static final int car_settings_save_fail = R.string.car_settings_save_fail;
        public static final int car_settings_save_success = R.string.car_settings_save_success;
        public static final int car_status_tab = R.string.car_status_tab;
        public static final int car_trips_tab = R.string.car_trips_tab;
        public static final int cars_settings = R.string.cars_settings;
        public static final int cars_title = R.string.cars_title;
        public static final int menu_cars = R.string.menu_cars;
    }
}
