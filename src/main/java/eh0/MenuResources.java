package eh0;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through MenuResources; each field is the generated R's. Written by tools/genres.py. */
public final class MenuResources {
    private MenuResources() {}
    public static final int menu_cart = R.menu.menu_cart;
    public static final int settings_menu_item = R.menu.settings_menu_item;
}
