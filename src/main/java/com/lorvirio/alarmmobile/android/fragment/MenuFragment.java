/*
 * Builds the app's side navigation menu and the customer switcher above it. onCreateView inflates
 * the layout and, when there are two or more stored customer sessions, fills a dropdown of
 * customer rows; it then calls doRefresh. doRefresh rebuilds mMenuItems either as a short fixed
 * list or from integer-array resources filtered through per-feature permission checkers. Each
 * MenuItem owns an inflated row whose click listener starts a feature screen through MainActivity
 * or opens a dialog; dialog outcomes return through onDialogFinished by request code. mMenuList,
 * mMenuItems and mCustomerRows are created in onCreateView, so refresh and selection calls need
 * the view to exist first.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.AlarmMobileSettings;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.tour.TourActivity;
import com.lorvirio.alarmmobile.android.businessobject.CustomerSessionInfo;
import permissions6.Capability;
import permissions6.PermissionsManager;
import com.lorvirio.alarmmobile.android.businessobject.PromptTypeEnum;
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.permission.AccessControlPermissionChecker;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.permission.AccessControlWebViewPermissionChecker;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.view.AccessControlFragment;
import com.lorvirio.alarmmobile.android.feature.audio.permission.AudioPermissionChecker;
import com.lorvirio.alarmmobile.android.feature.audio.util.AudioUtils;
import com.lorvirio.alarmmobile.android.feature.cars.permission.CarsPermissionChecker;
import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.CarsFragment;
import com.lorvirio.alarmmobile.android.feature.velretia.VelreTiaMainFragment;
import com.lorvirio.alarmmobile.android.feature.velretia.permissions.ViewChangeCentralStationInfoPermissionsChecker;
import com.lorvirio.alarmmobile.android.feature.garage.permission.JalnoLioPermissionsChecker;
import com.lorvirio.alarmmobile.android.feature.garage.ui.fragment.JalnoLioFragment;
import com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment.LocationFragmentMvp;
import com.lorvirio.alarmmobile.android.feature.dallelio.permission.DalleLioPermissionsChecker;
import com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment.DalleLioFragmentMvp;
import com.lorvirio.alarmmobile.android.feature.lights.permission.LightsPermissionsChecker;
import com.lorvirio.alarmmobile.android.feature.locks.permission.LocksPermissionsChecker;
import com.lorvirio.alarmmobile.android.feature.locks.ui.fragment.LocksFragment;
import com.lorvirio.alarmmobile.android.feature.logininformation.permission.LoginInformationWebViewPermissionsChecker;
import com.lorvirio.alarmmobile.android.feature.security.permission.ArmingPermissionsChecker;
import com.lorvirio.alarmmobile.android.feature.security.view.SecurityFragment;
import com.lorvirio.alarmmobile.android.feature.usersmanagement.permission.UsersManagementWebViewPermissionsChecker;
import com.lorvirio.alarmmobile.android.feature.zwavescenes.permission.ZWaveScenesPermissionChecker;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.lorvirio.alarmmobile.android.permission.AddEquipmentDealerPortalPermissionChecker;
import com.lorvirio.alarmmobile.android.permission.BillingViewBillingHistoryPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.CCReferAFriendPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.DealerBasedReferAFriendPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.DigitalLockerPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.DoorbellPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.EnergyConsumptionPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.ExecuteActionSetPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.FCMPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.HomeDealerPortalPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.IrrigationPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.MyDealerPortalPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.NoPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.PronetMyAccountPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.ReferAFriendPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.ReportPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.ReviewThisAppPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.RouterLimitsDealerPortalPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.SendFeedbackPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.ShopDealerPortalPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.ThermostatsPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.TwitterPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.UpsellMenuPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.VideoPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.WaterPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.WellnessPermissionsChecker;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.model.shared.AlarmException;
import com.lorvirio.alarmmobile.android.util.AlarmLogger;
import com.lorvirio.alarmmobile.android.util.BrandingUtils;
import com.lorvirio.alarmmobile.android.util.SlidingDropdownAnimationHelper;
import com.lorvirio.alarmmobile.android.util.StringUtils;
import com.lorvirio.alarmmobile.android.util.Utils;
import com.lorvirio.alarmmobile.android.util.VersionUtils;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import app.webservice.request.ReviewAppRequest;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Hosts both the menu list and the customer dropdown. The menu rows are rebuilt from scratch on
 * every doRefresh, while the customer rows are built once per onCreateView.
 */
public class MenuFragment extends AlarmFragment {

    /**
     * Rows of the current menu in display order. doRefresh clears and refills this list, and
     * setSelectedRow searches it and falls back to its first entry.
     */
    protected ArrayList<MenuItem> mMenuItems;
    /**
     * Container the MenuItem rows are added to once the list is complete; it is emptied at the
     * start of each refresh.
     */
    protected LinearLayout mMenuList;

    /**
     * Shows the unit description of the selected customer. It is set from the initial selection
     * and updated when a row for a different customer is tapped.
     */
    private TextView mCustomerAccountName;
    /**
     * Customer id currently highlighted in the dropdown. A row tap whose customer matches it does
     * nothing, so repeated taps do not start another switch.
     */
    private int mSelectedCustomerId;
    /**
     * Every inflated customer row, kept so that a selection change can reset all rows to the
     * unselected colors before highlighting the tapped one.
     */
    private ArrayList<View> mCustomerRows;
    /**
     * Drives the expand and collapse of the customer list together with the shadow overlay, the
     * button and its glyph, and tracks whether the list is showing.
     */
    private SlidingDropdownAnimationHelper mDropdownAnim;
    /**
     * Overlay that toggleEnabled shows and makes clickable when the menu is disabled.
     */
    private View mDisabledView;
    private LinearLayout mCustomerButton;

    /**
     * Chooses between the short fixed menu and the resource-driven menu. It is read from the
     * arguments in onCreateView and replaced by onCustomerChanged.
     */
    private boolean mIsSolarOnlyMenu;
    /**
     * Size of mMenuItems right after the last section header was added, or -1 after a reset.
     * addMenuItem compares it with the current size so that two headers never sit next to each
     * other.
     */
    private int lastMenuSectionCounter = -1;

    /**
     * Stores the solar-only flag in the fragment arguments under EXTRA_IS_SOLAR_ONLY_MENU, where
     * onCreateView reads it back. Because it travels in the arguments, the flag is still there
     * when the system recreates the fragment.
     */
    public static MenuFragment newInstance(final boolean isSolarOnlyMenu) {
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_IS_SOLAR_ONLY_MENU", isSolarOnlyMenu);

        MenuFragment frag = new MenuFragment();
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment adds no entries to the activity's options menu.
        setHasOptionsMenu(false);
    }

    /**
     * Switches the mode and rebuilds the list at once. This needs onCreateView to have run,
     * because doRefresh uses mMenuList and mMenuItems. A later onCreateView reads the flag from
     * the arguments again and overrides the value stored here.
     */
    public void onCustomerChanged(final boolean isSolarOnlyMenu) {
        mIsSolarOnlyMenu = isSolarOnlyMenu;

        doRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Every view lookup below must finish before the doRefresh call at the end, because the
        // rows built there are attached to mMenuList.
        final View view = inflater.inflate(2130969129, container, false);

        mCustomerButton = (LinearLayout) view.findViewById(2131822560);
        // Applied as soon as the button reference exists; refreshCustomerButtonBranding ignores
        // any call made while the reference is still null.
        refreshCustomerButtonBranding();

        mCustomerAccountName = (TextView) view.findViewById(2131822561);
        final ImageView mCustomerButtonGlyph = (ImageView) view.findViewById(2131822562);

        final ScrollView mCustomerListLayout = (ScrollView) view.findViewById(2131822565);

        final LinearLayout mCustomerList = (LinearLayout) view.findViewById(2131822566);
        mMenuList = (LinearLayout) view.findViewById(2131822563);

        final View mShadowOverlay = view.findViewById(2131822564);

        mDisabledView = view.findViewById(2131822567);

        mCustomerRows = new ArrayList<>();
        mMenuItems = new ArrayList<>();

        // Both toggleCustomerList and hideCustomerList work through this helper, which keeps its
        // own showing or hidden state.
        mDropdownAnim = new SlidingDropdownAnimationHelper(mCustomerListLayout, mShadowOverlay, mCustomerButton, mCustomerButtonGlyph);

        // sessions feeds the dropdown rows, and initialSelection decides which row starts
        // highlighted and what the button label reads.
        final CustomerSessionInfo[] sessions = getApplicationInstance().getCustomerPermissionsPreferencesAdapter().getCustomerSessions();
        final CustomerSessionInfo initialSelection = getApplicationInstance().getCustomerPermissionsPreferencesAdapter().getSelectedCustomerSessionInfo();

        // Seeds the guard that the row click handler checks before switching customers.
        mSelectedCustomerId = initialSelection.getCustomerId();

        mCustomerAccountName.setText(initialSelection.getUnitDescription());

        // Arguments are absent when the fragment was created without newInstance. In that case the
        // flag keeps its current value, which is false on a fresh instance.
        if (getArguments() != null) {
            mIsSolarOnlyMenu = getArguments().getBoolean("EXTRA_IS_SOLAR_ONLY_MENU");
        }

        // Sorts in place by the natural ordering of CustomerSessionInfo, and that ordering sets
        // the order of rows in the dropdown.
        Arrays.sort(sessions);

        // Add accounts if there is more than one
        if (sessions.length > 1) {
            // Each row's click handler captures its own rowSess, so it knows which customer it
            // stands for without any lookup.
            for (final CustomerSessionInfo rowSess : sessions) {
                View row = inflater.inflate(2130969131, mCustomerList, false);
                ImageView glyph = (ImageView) row.findViewById(2131822570);
                TextView title = (TextView) row.findViewById(2131822568);

                // Every customer row gets the same glyph; only its tint differs between the
                // selected row and the others.
                glyph.setImageResource(2130837931);
                glyph.setVisibility(View.VISIBLE);

                ((TextView) row.findViewById(2131822568)).setText(rowSess.getUnitDescription());

                // The initially selected customer gets the branding color when one is configured,
                // otherwise the fixed selected text color and the default glyph tint. Every other
                // row gets the unselected text and glyph colors, the same pair that
                // MenuItem.deselect uses.
                if (rowSess.getCustomerId() == initialSelection.getCustomerId()) {
                    if (getApplicationInstance().getBrandingManager().hasCustomBrandingColor()) {
                        int brandingColor = getApplicationInstance().getBrandingManager().getBrandingColor();
                        title.setTextColor(brandingColor);
                        setGlyphTintColor(glyph, brandingColor);
                    } else {
                        title.setTextColor(getResources().getColor(2131689546));
                        setGlyphTintColor(glyph);
                    }
                } else {
                    title.setTextColor(getResources().getColor(2131689754));
                    setGlyphTintColor(glyph, getResources().getColor(2131689753));
                }

                row.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {

                        // The analytics event is logged on every tap, including a tap on the row
                        // that is already selected.
                        ADCAnalyticsUtilsActions.feature("Home", "Menu", "Switch Systems");

                        // Example: with customers 10 and 20 and 10 selected, a tap on 10 stops
                        // here. A tap on 20 runs the switch and sets mSelectedCustomerId to 20, so
                        // a second tap on 20 is then ignored.
                        if (mSelectedCustomerId != rowSess.getCustomerId()) {
                            AlarmLogger.i("Switching units");

                            // The list is collapsed here only in tablet landscape mode.
                            if (getMainActivity().isTabletLandscapeMode()) {
                                toggleCustomerList();
                            }

                            // Updated before the activity is told to switch, so the guard already
                            // reflects the new customer.
                            mSelectedCustomerId = rowSess.getCustomerId();

                            mCustomerAccountName.setText(rowSess.getUnitDescription());

                            // Resets all rows, the tapped one included, to the unselected colors,
                            // so that exactly one row ends up highlighted after the next step.
                            for (View row : mCustomerRows) {
                                ImageView rowGlyph = (ImageView) row.findViewById(2131822570);
                                TextView rowTitle = (TextView) row.findViewById(2131822568);
                                rowTitle.setTextColor(getResources().getColor(2131689754));
                                setGlyphTintColor(rowGlyph, getResources().getColor(2131689753));
                            }

                            // v is the tapped row itself, so its title and glyph are highlighted
                            // by the same branding rule used when the rows were created.
                            if (getApplicationInstance().getBrandingManager().hasCustomBrandingColor()) {
                                int brandingColor = getApplicationInstance().getBrandingManager().getBrandingColor();

                                ((TextView) v.findViewById(2131822568)).setTextColor(brandingColor);
                                setGlyphTintColor((ImageView) v.findViewById(2131822570), brandingColor);

                            } else {

                                ((TextView) v.findViewById(2131822568)).setTextColor(getResources().getColor(2131689546));
                                setGlyphTintColor((ImageView) v.findViewById(2131822570));
                            }

                            // The actual customer switch is left to MainActivity; this handler
                            // only keeps the dropdown's own state and colors in step.
                            getMainActivity().changeSelectedCustomer(rowSess.getCustomerId());
                        }
                    }
                });

                mCustomerList.addView(row);

                mCustomerRows.add(row);
            }

            // The button gets a listener only when there is more than one customer, so the
            // dropdown opens only when there is something to switch to.
            mCustomerButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    toggleCustomerList();
                }
            });
        } else {
            // With zero or one session there is no dropdown: the glyph is hidden and the button
            // gets no click listener.
            mCustomerButtonGlyph.setVisibility(View.GONE);
        }

        // Builds the menu rows now that mMenuList, mMenuItems and mIsSolarOnlyMenu are all set.
        doRefresh();

        return view;
    }

    @Override
    public void onDialogFinished(final int requestCode, final int result, final Intent args) {

        switch (requestCode) {
            case 0:
                // Only result 1 logs out; any other result leaves the session as it is.
                if (result == 1) {
                    getMainActivity().logout();
                }
                break;
            case 1:
                // Results 1 and 2 each submit a review response through their helper, while result
                // 0 only records a dismissal event.
                if (result == 1) {
                    reviewPositiveButton();

                } else if (result == 2) {
                    reviewNegativeButton();

                } else if (result == 0) {
                    ADCAnalyticsUtilsActions.feature("Review This App", "Menu", "Dismiss Review This App");
                }
                break;
            case 2:
                // Update to the newly selected locale.
                if (result == 1) {
                    // Only an index comes back from the dialog. It defaults to 0 when the extra is
                    // missing and must lie between 0 and 13 for the table lookup below.
                    int selectedLanguage = args.getIntExtra("selected_single_choice_item", 0);

                    // Each entry is a language and a region joined by a hyphen. The order must
                    // match the choices the dialog showed, since the index is the only link
                    // between the two.
                    final String[] languages = new String[] {
                            "en-US",
                            "es-US",
                            "es-ES",
                            "fr-CA",
                            "fr-FR",
                            "pt-BR",
                            "pt-PT",
                            "tr-TR",
                            "nl-NL",
                            "nb-NO",
                            "sv-SE",
                            "is-IS",
                            "he-IL",
                            "iw-IL"
                    };

                    // Example: index 3 gives fr-CA, which splits into fr and CA; these become the
                    // two arguments of setLocale.
                    String[] split = languages[selectedLanguage].split("-");

                    getApplicationInstance().setLocale(split[0], split[1]);
                    // The restart follows setLocale, so the activity comes back up after the
                    // locale has been changed.
                    getMainActivity().restart();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Records a review response with value 1 for the selected customer, then opens the market URL.
     * If no activity can handle that intent, it opens the app store URL instead.
     */
    private void reviewPositiveButton() {
        try {
            // The request is submitted before any intent is started, so it goes out whether or not
            // the first URL resolves. The catch block does not send it again.
            ReviewAppRequest request = new ReviewAppRequest(getSelectedCustomerId(), 1, PromptTypeEnum.MENU);
            request.setListener(new BaseModelRequestListener<>(request, getApplicationInstance()));
            getApplicationInstance().getRequestProcessor().submitRequest(request);

            // startActivity throws ActivityNotFoundException when no installed app handles
            // ACTION_VIEW for this URI, and that sends control to the catch block.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AlarmMobileSettings.getMarketURL())));

        } catch (ActivityNotFoundException e) {
            AlarmLogger.i("Google Play Store app not installed. Launching in the browser.");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AlarmMobileSettings.getAppStoreURL())));
        }
    }

    /**
     * Records a review response with value 0 for the selected customer, then opens
     * SendFeedbackFragment.
     */
    private void reviewNegativeButton() {
        ReviewAppRequest request = new ReviewAppRequest(getSelectedCustomerId(), 0, PromptTypeEnum.MENU);
        request.setListener(new BaseModelRequestListener<>(request, getApplicationInstance()));
        getApplicationInstance().getRequestProcessor().submitRequest(request);

        // Open the send feedback screen.
        startNewFragment(new SendFeedbackFragment(), true);
    }

    @Override
    public PermissionsChecker getPermissionsChecker() {
        return new NoPermissionsChecker();
    }

    /**
     * Rebuilds the whole menu. Old rows and items are dropped and the section counter is reset to
     * -1, so a header may appear at position 0 again. Rows are attached only after the list is
     * complete, in list order. Selection is not restored, so setSelectedRow must be called again
     * to highlight a row.
     */
    @Override
    public void doRefresh() {
        mMenuList.removeAllViews();
        mMenuItems.clear();
        lastMenuSectionCounter = -1;

        if (mIsSolarOnlyMenu) {
            doRefreshSolarOnlyMenu();
        } else {
            generateMenu();
        }

        for (MenuItem item : mMenuItems) {
            mMenuList.addView(item.getRow());
        }
    }

    /**
     * Fixed menu of five rows with no permission checks and no section headers. Each row uses the
     * same title and glyph ids as a matching entry in addMenuItem, but without the analytics calls
     * those entries make.
     */
    private void doRefreshSolarOnlyMenu() {

        MenuItem home = new MenuItem(2131297321, 2130837931, false, new OnClickListener() {

            @Override
            public void onClick(final View v) {

                // Home only clears the back stack and closes the menu; it starts no fragment.
                getMainActivity().clearBackStack(true);
                getMainActivity().toggleMenu();
            }
        });

        mMenuItems.add(home);

        mMenuItems.add(new MenuItem(2131297338, 2130837918, false, new OnClickListener() {

            @Override
            public void onClick(final View v) {
                getMainActivity().clearBackStack();

                startNewFragment(WebViewBasicFragment.newInstance(WebViewItemEnum.CONTACT_SUPPORT, 2131297338), true);
            }
        }));

        mMenuItems.add(new MenuItem(2131297335, 2130837927, false, new OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Same review dialog as in the full menu; the answer arrives in onDialogFinished
                // with request code 1.
                showFragmentDialog(createReviewDialog());
            }
        }));

        mMenuItems.add(new MenuItem(2131297308, 2130837914, false, new OnClickListener() {

            @Override
            public void onClick(final View v) {

                getMainActivity().clearBackStack();

                startNewFragment(new WebViewAboutFragment(), true);
            }
        }));

        // The six-argument constructor adds a background color and hides the divider. The color
        // also makes this row non-deselectable, so it keeps its styling when another row is
        // selected.
        mMenuItems.add(new MenuItem(2131297329, 2130838004, 2131689827, false, true, new OnClickListener() {

            @Override
            public void onClick(final View v) {
                showFragmentDialog(createLogoutDialog());
            }
        }));
    }

    /**
     * Builds the full menu from integer-array resources. The main array gives the order of
     * built-in ids, and two parallel arrays pair an anchor id with a dealer id to insert after it.
     * Every id passes through addMenuItem, which adds zero or one row.
     */
    private void generateMenu() {
        PermissionsManager perms = getApplicationInstance().getCustomerPermissionsPreferencesAdapter().getSelectedPermissionsManager();

        int[] menuArray = getResources().getIntArray(2131755022);

        // An empty main array leaves the menu without any rows after the warning.
        if (menuArray.length < 1) {
            AlarmLogger.w("Could not find menu_items integer array. This should not ever occur.");
        } else {

            // Partner-specific menu items that are inserted after built-in items
            ArrayList<Integer> dealerMenuItems = Utils.intArrayToIntegerArrayList(getResources().getIntArray(2131755010));
            ArrayList<Integer> menuItemsBeforeDealerMenuItems = Utils.intArrayToIntegerArrayList(getResources().getIntArray(2131755023));

            // Sanity check. They need to be the same size and not empty
            boolean dealerPreferencesExists = (dealerMenuItems.size() > 0) && (menuItemsBeforeDealerMenuItems.size() > 0) && (dealerMenuItems.size() == menuItemsBeforeDealerMenuItems.size());

            // Id of the last entry handed to addMenuItem, whether built-in or dealer; it is -1
            // before the first.
            int previousMenuItem = -1;

            // Insertion happens just before the next built-in entry and only once mMenuItems has a
            // row, so an anchor at the last position of menuArray gets nothing after it. Example:
            // menuArray [A, B], anchors [A], dealer [X]. A is added; at B the anchor A matches, X
            // is added and becomes the previous entry; X is not an anchor, so B follows, giving A,
            // X, B.
            for (int i = 0; i < menuArray.length; i++) {
                // There might be a partner-specific item that needs to be added after the previous menu item
                while (mMenuItems.size() > 0 && previousMenuItem >= 0 && dealerPreferencesExists && menuItemsBeforeDealerMenuItems
                        .contains(previousMenuItem)) {

                    // We found a custom menu item to add. Grab it from the dealer menu items array and add it in.
                    int indexToGetTheDealerMenuItemFrom = menuItemsBeforeDealerMenuItems.indexOf(previousMenuItem);
                    // indexOf finds the first pairing, so a duplicated anchor always inserts the
                    // dealer id from its first position. Because the inserted id becomes the new
                    // previous entry, a dealer id that is itself an anchor chains into a further
                    // insertion.
                    previousMenuItem = dealerMenuItems.get(indexToGetTheDealerMenuItemFrom);

                    addMenuItem(previousMenuItem, perms);
                }

                // Add default menu item
                addMenuItem(menuArray[i], perms);
                // Set after the call, so the next pass looks for dealer items anchored on this id
                // whether or not addMenuItem actually added a row for it.
                previousMenuItem = menuArray[i];
            }
        }
    }

    /**
     * Maps one id from the integer resources to at most one row. Each branch compares id with an
     * integer resource and, where a checker exists, adds the row only if it passes against perms;
     * ids that match no branch add nothing. Most rows that open a screen clear the MainActivity
     * back stack before starting it with true as the second argument.
     */
    private void addMenuItem(int id, final PermissionsManager perms) {

        // The home row has no permission check; it clears the back stack and closes the menu
        // without starting a fragment.
        if (id == getResources().getInteger(2131623968)) {

            mMenuItems.add(new MenuItem(2131297321, 2130837931, false, new OnClickListener() {

                @Override
                public void onClick(final View v) {
                    ADCAnalyticsUtilsActions.feature("Home");

                    getMainActivity().clearBackStack(true);
                    getMainActivity().toggleMenu();
                }
            }));

        } else if (id == getResources().getInteger(2131623984)) {

            // Don't add a section directly after another section.
            if (lastMenuSectionCounter != mMenuItems.size()) {
                // Headers use the text constructor with a null title, so titleResource stays 0 and
                // setSelectedRow never matches them. Example: after three rows a header sets the
                // counter to 4; a second header id arriving before any other row sees size 4 and
                // is skipped.
                mMenuItems.add(new MenuItem(null, true));

                lastMenuSectionCounter = mMenuItems.size();
            }

        } else if (id == getResources().getInteger(2131623983)) {

            // Checker instances are created on every call and tested against perms, the
            // permissions of the customer that was selected when generateMenu ran.
            if (new ExecuteActionSetPermissionsChecker().hasSufficientPermissions(perms)) {

                mMenuItems.add(new MenuItem(2131296406, 2130837942, false, new OnClickListener() {

                    @Override
                    public void onClick(final View view) {
                        getMainActivity().clearBackStack();
                        startNewFragment(ActionSetsFragment.newInstance(), true);
                    }
                }));

            }

        } else if (id == getResources().getInteger(2131623985)) {

            if (new ArmingPermissionsChecker().hasSufficientPermissions(perms)) {

                mMenuItems.add(new MenuItem(2131297336, 2130837945, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {

                        getMainActivity().clearBackStack();
                        startNewFragment(new SecurityFragment(), true);
                    }
                }));
            }

        } else if (id == getResources().getInteger(2131623970)) {

            if (new DalleLioPermissionsChecker().hasSufficientPermissions(perms)) {

                mMenuItems.add(new MenuItem(2131297322, 2130837933, false, new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        getMainActivity().clearBackStack();

                        startNewFragment(new DalleLioFragmentMvp(), true);
                    }
                }));
           }

        } else if (id == getResources().getInteger(2131623950)) {

            final AccessControlPermissionChecker accessControlPermissionChecker = new AccessControlPermissionChecker();

            if (accessControlPermissionChecker.hasSufficientPermissions(perms)) {
                mMenuItems.add(new MenuItem(2131297309, 2130838141, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        getMainActivity().clearBackStack();

                        startNewFragment(new AccessControlFragment(), true);
                    }
                }));
            }

        } else if (id == getResources().getInteger(2131623973)) {

            if (new LocksPermissionsChecker().hasSufficientPermissions(perms)) {

                mMenuItems.add(new MenuItem(2131297327, 2130837936, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {

                        getMainActivity().clearBackStack();
                        startNewFragment(new LocksFragment(), true);
                    }
                }));
            }

        } else if (id == getResources().getInteger(2131623966)) {

            if (new JalnoLioPermissionsChecker().hasSufficientPermissions(perms)) {

                mMenuItems.add(new MenuItem(2131297319, 2130837929, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {

                        getMainActivity().clearBackStack();
                        startNewFragment(new JalnoLioFragment(), true);
                    }
                }));
            }

        } else if (id == getResources().getInteger(2131623963)) {

            if (new DoorbellPermissionsChecker().hasSufficientPermissions(perms)) {

                mMenuItems.add(new MenuItem(2131296931, 2130837925, false,
                        new OnClickListener() {

                            @Override
                            public void onClick(final View v) {

                                getMainActivity().clearBackStack();
                                startNewFragment(new DoorbellTabsFragment(), true);
                            }
                        }));
            }

        } else if (id == getResources().getInteger(2131623991)) {

            if (new VideoPermissionsChecker().hasSufficientPermissions(perms)) {
                mMenuItems.add(new MenuItem(2131297343, 2130837950, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {

                        getMainActivity().clearBackStack();

                        startNewFragment(new VideoFragmentMvp(), true);
                    }

                }));
            }

        } else if (id == getResources().getInteger(2131623972)) {

            if (new LightsPermissionsChecker().hasSufficientPermissions(perms)) {

                // The title depends on write permission for this capability, so the branch can
                // show either of two titles. setSelectedRow matches only the one that was actually
                // used.
                mMenuItems.add(new MenuItem(hasWritePermission(Capability.LUTRON_INTEGRATION) ? 2131297326
                        : 2131297325, 2130837935, false,

                        new OnClickListener() {

                            @Override
                            public void onClick(final View v) {

                                getMainActivity().clearBackStack();

                                // The lights screen to open is chosen by CardLightsFragment when
                                // the row is clicked, not when the menu is built.
                                startNewFragment(new CardLightsFragment().getFragmentToLaunch(), true);
                            }
                        }));
            }

        } else if (id == getResources().getInteger(2131623989)) {

            if (new ThermostatsPermissionsChecker().hasSufficientPermissions(perms)) {
                mMenuItems.add(new MenuItem(2131297339, 2130837946, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {

                        getMainActivity().clearBackStack();

                        startNewFragment(new ThermostatsFragment(), true);
                    }

                }));
            }

        } else if (id == getResources().getInteger(2131623971)) {

            if (new IrrigationPermissionsChecker().hasSufficientPermissions(perms)) {
                mMenuItems.add(new MenuItem(2131297323, 2130837934, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {

                        getMainActivity().clearBackStack();

                        startNewFragment(new IrrigationFragment(), true);
                    }

                }));
            }

        } else if (id == getResources().getInteger(2131623964)) {

            if (new EnergyConsumptionPermissionsChecker().hasSufficientPermissions(perms)) {
                mMenuItems.add(new MenuItem(2131297318, 2130837926, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {

                        getMainActivity().clearBackStack();

                        startNewFragment(new EnergyUsageFragment(), true);
                    }

                }));
            }

        } else if (id == getResources().getInteger(2131623992)) {

            if (new WaterPermissionsChecker().hasSufficientPermissions(perms)) {
                mMenuItems.add(new MenuItem(2131297344, 2130837951, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {

                        getMainActivity().clearBackStack();

                        startNewFragment(new WaterFragment(), true);
                    }

                }));
            }

        } else if (id == getResources().getInteger(2131623993)) {

            if (new WellnessPermissionsChecker().hasSufficientPermissions(perms)) {
                mMenuItems.add(new MenuItem(2131297345, 2130837952, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        getMainActivity().clearBackStack();
                        startNewFragment(new WellnessBehaviorFragment(), true);
                    }

                }));
            }

        } else if (id == getResources().getInteger(2131623954)) {

            final AudioPermissionChecker audioPermissionChecker = new AudioPermissionChecker();

            if (audioPermissionChecker.hasSufficientPermissions(perms)) {

                mMenuItems.add(new MenuItem(2131297313, 2130838087, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {

                        getMainActivity().clearBackStack();

                        // As with lights, AudioUtils picks the audio screen at click time.
                        startNewFragment(AudioUtils.getAudioFragmentToLaunch(getApplicationInstance()), true);
                    }

                }));

            }

        } else if (id == getResources().getInteger(2131623962)) {

            final DigitalLockerPermissionsChecker digitalLockerPermissionsChecker = new DigitalLockerPermissionsChecker();

            if (digitalLockerPermissionsChecker.hasSufficientPermissions(perms)) {

                mMenuItems.add(new MenuItem(2131296903, 2130837924, false,
                        new OnClickListener() {

                    @Override
                    public void onClick(final View v) {

                        getMainActivity().clearBackStack();

                        startNewFragment(new DigitalLockerFragment(), true);
                    }

                }));

            }

        } else if (id == getResources().getInteger(2131623978)) {

            // This branch and a few others fetch the selected permissions manager again rather
            // than using perms; both come from the same adapter call.
            if (new FCMPermissionsChecker().hasSufficientPermissions(getApplicationInstance().getCustomerPermissionsPreferencesAdapter().getSelectedPermissionsManager())) {

                mMenuItems.add(new MenuItem(2131297332, 2130837938, false,
                        new OnClickListener() {
                            @Override public void onClick(final View v) {
                                getMainActivity().clearBackStack();

                                startNewFragment(new PushSettingsFragment(), true);

                            }
                }));
            }

        } else if (id == getResources().getInteger(2131623951)) {

            final AccessControlWebViewPermissionChecker accessControlWebViewPermissionChecker = new AccessControlWebViewPermissionChecker();

            if (accessControlWebViewPermissionChecker.hasSufficientPermissions(perms)) {

                mMenuItems.add(new MenuItem(2131297310, 2130837841, false,
                        new OnClickListener() {

                            @Override
                            public void onClick(final View v) {
                                getMainActivity().clearBackStack();
                                // Web-view rows pass their own title id along with the web-view
                                // item, so the opened page can show the same title as its menu
                                // row.
                                startNewFragment(EmberWebViewFragment.newInstance(WebViewItemEnum.ACCESS_CONTROL_PLANS, 2131297310), true);

                            }
                        }));
            }

        } else if (id == getResources().getInteger(2131623967)) {

            // Shown when VersionUtils.supportsNordeVio passes, not based on a customer permission.
            if (VersionUtils.supportsNordeVio()) {
                mMenuItems.add(new MenuItem(2131297320, 2130837930, false, new OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        getMainActivity().clearBackStack();

                        startNewFragment(new LocationFragmentMvp(), true);
                    }
                }));

            }

        } else if (id == getResources().getInteger(2131623980)) {
            if (new ZWaveScenesPermissionChecker().hasSufficientPermissions(getApplicationInstance().getCustomerPermissionsPreferencesAdapter().getSelectedPermissionsManager())) {
                mMenuItems.add(new MenuItem(2131297334, 2130837943, false, new OnClickListener() {
                    @Override public void onClick(final View v) {

                        getMainActivity().clearBackStack();

                        startNewFragment(EmberWebViewFragment.newInstance(WebViewItemEnum.ZWAVE_SCENE, 2131297334), true);
                    }
                }));
            }

        } else if (id == getResources().getInteger(2131623955)) {

            if (new BillingViewBillingHistoryPermissionsChecker().hasSufficientPermissions(perms)) {
                mMenuItems.add(new MenuItem(2131296650, 2130837915, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {

                        getMainActivity().clearBackStack();

                        // The billing screen starts with an empty Bundle as its arguments.
                        startNewFragment(BillingSummaryFragment.newInstance(new Bundle()), true);
                    }
                }));
            }

        }  else if (id == getResources().getInteger(2131623958)) {
            if (new ViewChangeCentralStationInfoPermissionsChecker().hasSufficientPermissions(getApplicationInstance().getCustomerPermissionsPreferencesAdapter().getSelectedPermissionsManager())) {
                mMenuItems.add(new MenuItem(2131296875, 2130837917, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {

                        // The analytics event is logged before the back stack is cleared and the
                        // new fragment is started.
                        ADCAnalyticsUtilsActions.feature("Home", "Menu", "Open Central Station Settings");
                        getMainActivity().clearBackStack();
                        startNewFragment(new VelreTiaMainFragment(), true);
                    }
                }));
            }
        }

        else if (id == getResources().getInteger(2131623987)) {

            // The settings row is added whenever its id appears in the array, with no permission
            // check.
            mMenuItems.add(new MenuItem(2131297311, 2130837944, false, new OnClickListener() {

                @Override
                public void onClick(final View v) {

                    ADCAnalyticsUtilsActions.feature("Home", "Menu", "Open Settings");

                    getMainActivity().clearBackStack();

                    startNewFragment(new AppSettingsFragment(), true);
                }

            }));

        } else if (id == getResources().getInteger(2131623977)) {

            final PronetMyAccountPermissionsChecker accountPermissionsChecker = new PronetMyAccountPermissionsChecker();

            if (accountPermissionsChecker.hasSufficientPermissions(perms)) {

                mMenuItems.add(new MenuItem(2131297360, 2130837939, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        getMainActivity().clearBackStack();
                        startNewFragment(DealerPageWebViewFragment.newInstance(WebViewItemEnum.PRONET_MY_ACCOUNT, 2131297360), true);
                    }
                }));
            }

        } else if (id == getResources().getInteger(2131623965)) {

            final UpsellMenuPermissionsChecker upsellMenuPermissionsChecker = new UpsellMenuPermissionsChecker();

            if (upsellMenuPermissionsChecker.hasSufficientPermissions(perms)) {

                mMenuItems.add(new MenuItem(2131297341, 2130837948, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        getMainActivity().clearBackStack();
                        startNewFragment(WebViewBasicFragment.newInstance(WebViewItemEnum.UPSELL_OFFERS_DASHBOARD, 2131297341), true);
                    }
                }));
            }

        } else  if (id == getResources().getInteger(2131623994)) {

            // Opens a dialog through MainActivity instead of replacing the fragment, so the back
            // stack is left alone.
            mMenuItems.add(new MenuItem(2131297346, 2130837953, false, new OnClickListener() {

                @Override
                public void onClick(final View v) {
                    ADCAnalyticsUtilsActions.feature("What's New");

                    getMainActivity().showWhatsNewFragmentDialog();
                }

            }));

        } else if (id == getResources().getInteger(2131623953)) {

            // Shown only when StringUtils.isValidTourCulture passes. The tour opens as a separate
            // activity with EXTRA_SHOW_LAST_PAGE set to false.
            if (StringUtils.isValidTourCulture()) {

                mMenuItems.add(new MenuItem(2131297312, 2130837947, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        ADCAnalyticsUtilsActions.feature("App Tour");

                        Bundle extras = new Bundle();
                        extras.putBoolean(TourActivity.EXTRA_SHOW_LAST_PAGE, false);

                        getMainActivity().launchActivity(TourActivity.class, extras);
                    }

                }));

            }

        } else if (id == getResources().getInteger(2131623957)) {

            DealerBasedReferAFriendPermissionsChecker dealerBasedReferAFriendPermissionsChecker = new DealerBasedReferAFriendPermissionsChecker();
            CCReferAFriendPermissionsChecker ccReferAFriendPermissionsChecker = new CCReferAFriendPermissionsChecker();

            // Either checker is enough, and both lead to the same web page.
            if (ccReferAFriendPermissionsChecker.hasSufficientPermissions(perms) || dealerBasedReferAFriendPermissionsChecker
                    .hasSufficientPermissions(perms)) {

                mMenuItems.add(new MenuItem(2131297315, 2130837972, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {

                        getMainActivity().clearBackStack();
                        startNewFragment(WebViewBasicFragment.newInstance(WebViewItemEnum.CC_REFER_A_FRIEND, 2131297315), true);
                    }
                }));
            }

        } else if (id == getResources().getInteger(2131623960)) {

            // Same title, glyph and target as the contact row of the solar-only menu, with an
            // analytics event added.
            mMenuItems.add(new MenuItem(2131297338, 2130837918, false, new OnClickListener() {

                @Override
                public void onClick(final View v) {
                    ADCAnalyticsUtilsActions.feature("Contact Support");

                    getMainActivity().clearBackStack();

                    startNewFragment(WebViewBasicFragment.newInstance(WebViewItemEnum.CONTACT_SUPPORT, 2131297338), true);
                }

            }));

        } else if (id == getResources().getInteger(2131623981)) {

            ReviewThisAppPermissionsChecker reviewThisAppPermissionsChecker = new ReviewThisAppPermissionsChecker();

            if (reviewThisAppPermissionsChecker.hasSufficientPermissions(perms)) {

                mMenuItems.add(new MenuItem(2131297335, 2130837927, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        ADCAnalyticsUtilsActions.feature("Review This App");

                        // The result comes back through onDialogFinished with request code 1.
                        showFragmentDialog(createReviewDialog());
                    }

                }));
            }

        } else if (id == getResources().getInteger(2131623986)) {

            // This menu id adds no menu item.

        } else if (id == getResources().getInteger(2131623979)) {

            ReferAFriendPermissionsChecker referAFriendPermissionsChecker = new ReferAFriendPermissionsChecker();

            if (referAFriendPermissionsChecker.hasSufficientPermissions(perms)) {

                mMenuItems.add(new MenuItem(2131297333, 2130837940, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        getMainActivity().clearBackStack();
                        startNewFragment(new ReferAFriendFragment(), true);
                    }
                }));
            }

        } else if (id == getResources().getInteger(2131623949)) {

            mMenuItems.add(new MenuItem(2131297308, 2130837914, false, new OnClickListener() {

                @Override
                public void onClick(final View v) {
                    ADCAnalyticsUtilsActions.feature("Privacy & Terms");

                    getMainActivity().clearBackStack();

                    startNewFragment(new WebViewAboutFragment(), true);
                }
            }));

        } else if (id == getResources().getInteger(2131623961)) {

            TwitterPermissionsChecker twitterPermissionsChecker = new TwitterPermissionsChecker();

            if (twitterPermissionsChecker.hasSufficientPermissions(perms)) {

                mMenuItems.add(new MenuItem(2131297340, 2130837919, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        ADCAnalyticsUtilsActions.feature("Dealer News");

                        getMainActivity().clearBackStack();

                        startNewFragment(new WebViewTwitterFragment(), true);
                    }

                }));
            }

        } else if (id == getResources().getInteger(2131623988)) {
            ShopDealerPortalPermissionsChecker shopDealerPortalPermissionsChecker = new ShopDealerPortalPermissionsChecker();

            if (shopDealerPortalPermissionsChecker.hasSufficientPermissions(perms)) {

                mMenuItems.add(new MenuItem(2131297739, 2130837923, false, new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        getMainActivity().clearBackStack();
                        startNewFragment(DealerPageWebViewFragment.newInstance(WebViewItemEnum.SHOP_DEALER_PORTAL, 2131297739), true);
                    }
                }));
            }

        } else if (id == getResources().getInteger(2131623976)) {

            MyDealerPortalPermissionsChecker myDealerPortalPermissionsChecker = new MyDealerPortalPermissionsChecker();

            if (myDealerPortalPermissionsChecker.hasSufficientPermissions(perms)) {
                mMenuItems.add(new MenuItem(2131297364, 2130837922, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        getMainActivity().clearBackStack();
                        startNewFragment(WebViewBasicFragment.newInstance(WebViewItemEnum.MY_DEALER_PORTAL, 2131297364), true);
                    }
                }));
            }

        } else if (id == getResources().getInteger(2131623969)) {

            HomeDealerPortalPermissionsChecker myDealerPortalPermissionsChecker = new HomeDealerPortalPermissionsChecker();

            if (myDealerPortalPermissionsChecker.hasSufficientPermissions(perms)) {
                // Shares its title id and web-view item with the branch above, but uses a
                // different glyph and opens through DealerPageWebViewFragment. If both rows are
                // present, setSelectedRow highlights both.
                mMenuItems.add(new MenuItem(2131297364, 2130837921, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        getMainActivity().clearBackStack();
                        startNewFragment(DealerPageWebViewFragment.newInstance(WebViewItemEnum.MY_DEALER_PORTAL, 2131297364), true);
                    }
                }));
            }
        }  else if (id == getResources().getInteger(2131623952)) {

            AddEquipmentDealerPortalPermissionChecker addEquipmentDealerPortalPermissionChecker = new AddEquipmentDealerPortalPermissionChecker();

            if (addEquipmentDealerPortalPermissionChecker.hasSufficientPermissions(perms)) {

                mMenuItems.add(new MenuItem(2131296414, 2130837920, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        getMainActivity().clearBackStack();
                        startNewFragment(DealerPageWebViewFragment.newInstance(WebViewItemEnum.ADD_EQUIPMENT_DEALER_PORTAL, 2131296414), true);
                    }
                }));
            }

        } else if (id == getResources().getInteger(2131623982)) {

            if (new RouterLimitsDealerPortalPermissionsChecker().hasSufficientPermissions(perms)) {

                mMenuItems.add(new MenuItem(2131297121, 2130837928, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        getMainActivity().clearBackStack();
                        startNewFragment(DealerPageWebViewFragment.newInstance(WebViewItemEnum.ROUTER_LIMITS, 2131297121), true);
                    }
                }));
            }

        } else if (id == getResources().getInteger(2131623974)) {
            // The row only shows a confirmation dialog; logout itself happens in onDialogFinished
            // on request code 0 with result 1.
            mMenuItems.add(new MenuItem(2131297329, 2130838004, false, new OnClickListener() {

                @Override
                public void onClick(final View v) {
                    ADCAnalyticsUtilsActions.feature("Authentication", "Menu", "Logout");

                    showFragmentDialog(createLogoutDialog());
                }
            }));

        } else if (id == getResources().getInteger(2131623959)) {

            if (new ReportPermissionsChecker().hasSufficientPermissions(perms)) {
                mMenuItems.add(new MenuItem(2131297316, 2130837941, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        getMainActivity().clearBackStack();
                        startNewFragment(EmberWebViewFragment.newInstance(WebViewItemEnum.REPORT, 2131297316), true);
                    }
                }));
            }

        } else if (id == getResources().getInteger(2131623990)) {

            if (new UsersManagementWebViewPermissionsChecker().hasSufficientPermissions(perms)) {
                mMenuItems.add(new MenuItem(2131297342, 2130837949, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        getMainActivity().clearBackStack();
                        startNewFragment(EmberWebViewFragment.newInstance(WebViewItemEnum.USERS_MANAGEMENT, 2131297342), true);
                    }
                }));
            }

        } else if (id == getResources().getInteger(2131623975)) {

            if (new LoginInformationWebViewPermissionsChecker().hasSufficientPermissions(perms)) {
                mMenuItems.add(new MenuItem(2131297328, 2130837937, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        getMainActivity().clearBackStack();
                        startNewFragment(EmberWebViewFragment.newInstance(WebViewItemEnum.LOGIN_INFORMATION, 2131297328), true);
                    }
                }));
            }

        } else if (id == getResources().getInteger(2131623956)) {
            if (new CarsPermissionChecker().hasSufficientPermissions(perms)) {
                mMenuItems.add(new MenuItem(2131297314, 2130837916, false, new OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        // Clears the back stack through getAlarmActivity, where the other branches
                        // use getMainActivity.
                        getAlarmActivity().clearBackStack();
                        startNewFragment(new CarsFragment(), true);
                    }
                }));
            }
        }
    }

    @Override
    protected boolean shouldUpdateForProperties() {
        // Overrides of base-class flags: this fragment does not update on property changes and
        // does use the loading bar.
        return false;
    }

    @Override
    protected boolean usesLoadingBar() {
        return true;
    }

    @Override
    public boolean isUpdateRelevant(final String requestClass) {
        // Only ReviewAppRequest counts as a relevant update for this fragment, matched by its
        // canonical class name.
        return ReviewAppRequest.class.getCanonicalName().equals(requestClass);
    }

    /**
     * Does nothing when the dropdown is closed. With animate, performAnimation toggles the list,
     * which collapses it here because the list is known to be showing; otherwise hide closes it at
     * once.
     */
    public void hideCustomerList(boolean animate) {
        if (mDropdownAnim.isDropdownShowing()) {
            if (animate) {
                mDropdownAnim.performAnimation();
            } else {
                mDropdownAnim.hide();
            }
        }
    }

    public MainActivity getMainActivity() {
        // The cast assumes the hosting activity is a MainActivity, and most menu actions rely on
        // it.
        return (MainActivity) getActivity();
    }

    /**
     * Triggers sliding animation, expanding/collapsing account list.
     */
    private void toggleCustomerList() {
        mDropdownAnim.performAnimation();
    }

    /**
     * Highlights every row whose title resource equals titleResourceId and deselects the rest;
     * headers and rows with a background color ignore deselect. When the id is 0 or negative, or
     * nothing matches, the first row is selected. With a non-positive id the loop is skipped, so
     * rows selected earlier stay highlighted alongside row 0.
     */
    public void setSelectedRow(final int titleResourceId) {

        boolean selected = false;

        if (titleResourceId > 0) {
            for (MenuItem item : mMenuItems) {
                if (item.getTitleResource() == titleResourceId) {
                    item.select();

                    selected = true;
                } else {
                    item.deselect();
                }
            }
        }

        // No match, select the first item
        if (!selected) {
            // Requires at least one row in the menu, so call this only after a refresh has
            // produced one.
            mMenuItems.get(0).select();
        }
    }

    /**
     * Disabling shows the overlay and makes it clickable so that it takes the taps; enabling hides
     * it and clears its clickable flag.
     */
    public void toggleEnabled(boolean enabled) {
        mDisabledView.setVisibility(enabled ? View.GONE : View.VISIBLE);
        mDisabledView.setClickable(!enabled);
    }

    /**
     * Paints the customer button with the toolbar color. It can be called at any time and does
     * nothing until onCreateView has found the button.
     */
    public void refreshCustomerButtonBranding() {
        if (mCustomerButton != null) {
            mCustomerButton.setBackgroundColor(AlarmMobile.getApplicationInstance().getBrandingManager().getToolbarColor());
        }
    }

    /**
     * Review dialog with request code 1. The neutral button is added only when the selected
     * customer passes SendFeedbackPermissionsChecker.
     */
    AlarmDialogFragmentNew createReviewDialog() {
        final AlarmDialogFragmentNew.AlarmDialogFragmentBuilder builder = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 1).message(
                2131297728).positiveButton(2131297721).negativeButton(
                2131297720).title(2131297335);

        final SendFeedbackPermissionsChecker sendFeedbackPermissionsChecker = new SendFeedbackPermissionsChecker();

        if (sendFeedbackPermissionsChecker.hasSufficientPermissions(getApplicationInstance().getCustomerPermissionsPreferencesAdapter()
                .getSelectedPermissionsManager())) {

            builder.neutralButton(2131297198);
        }

        return builder.build();
    }

    AlarmDialogFragmentNew createLogoutDialog() {
        boolean passcodeEnabled = false;

        try {
            // A non-empty group id sets passcodeEnabled; if reading it throws AlarmException, the
            // flag stays false and the other message is used.
            passcodeEnabled = ((getApplicationInstance().getSessionInfoAdapter().getGroupId().length() != 0) ? true : false);
        } catch (AlarmException e) {
            // Assume no passcode is set if it can't be read.
        }
        final int messageId = passcodeEnabled ? 2131297299 : 2131297298;
        // Request code 0 routes the answer to the logout case of onDialogFinished.
        final AlarmDialogFragmentNew.AlarmDialogFragmentBuilder builder = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 0).message(
                messageId).positiveButton(2131297297).negativeButton(2131297296);

        return builder.build();
    }

    /**
     * One row in the menu list. It holds its inflated view, the title resource that setSelectedRow
     * uses to find it, and whether deselect may restyle it.
     */
    class MenuItem {

        /**
         * False for headers and for rows with a background color; deselect does nothing for those
         * rows.
         */
        private boolean deselectable;
        /**
         * Stays 0 for rows built with the String constructor, which the positive-id check in
         * setSelectedRow never matches.
         */
        private int titleResource;
        private View row;

        /**
         * Plain row with no background color and the divider kept.
         */
        public MenuItem(final int titleResource, final int glyph, final boolean isHeader, final OnClickListener listener) {
            this(titleResource, glyph, 0, isHeader, false, listener);
        }

        /**
         * A fully customizable menu item.
         * @param titleResource The stringId resource for the title.
         * @param glyph The imageResource for the glyph.
         * @param backgroundColorResId The solid color to apply as the background.
         * @param isHeader If this should be treated like a header.
         * @param hideDivider If the bottom divider should be hidden.
         * @param listener The click listener to call when the user clicks the entire row.
         */
        public MenuItem(final int titleResource, final int glyph, final int backgroundColorResId, final boolean isHeader, final boolean hideDivider, final OnClickListener listener) {
            this.titleResource = titleResource;

            deselectable = !isHeader;

            // Inflated with a null parent and no attach, so the row gets its layout params later
            // from mMenuList.addView. The context comes from getMainActivity, so the fragment must
            // be attached to its activity.
            row = LayoutInflater.from(getMainActivity()).inflate(isHeader ? 2130969130 : 2130969131, null, false);

            TextView titleView = (TextView) row.findViewById(2131822568);
            ImageView glyphView = (ImageView) row.findViewById(2131822570);

            titleView.setText(titleResource);

            // Any glyph id other than the one compared here is made visible and given the
            // unselected tint; for that id the glyph view keeps its layout default.
            if (glyph != 2130837754) {
                glyphView.setVisibility(View.VISIBLE);
                glyphView.setImageResource(glyph);
                BrandingUtils.setImageViewTint(glyphView, getColor(2131689753));
            }

            // A nonzero background color pins the row: it becomes non-deselectable, so its colors
            // survive later calls to setSelectedRow.
            if (backgroundColorResId != 0) {
                deselectable = false;
                setBackgroundColor(getResources().getColor(backgroundColorResId));
            }

            if (hideDivider) {
                row.findViewById(2131822571).setVisibility(View.GONE);
            }

            // A null listener leaves the row without a click handler.
            if (listener != null) {
                row.setOnClickListener(listener);
            }
        }

        /**
         * Creates a menu row with a text title, used for section headers.
         * @param title The title of the row.
         */
        public MenuItem(final String title, final boolean isHeader) {

            // In this code it is used only for section headers, always with a null title. The
            // glyph is left untouched and no click listener is set.
            deselectable = !isHeader;

            row = LayoutInflater.from(getMainActivity()).inflate(isHeader ? 2130969130 : 2130969131, null, false);

            TextView titleView = (TextView) row.findViewById(2131822568);

            titleView.setText(title);
        }

        /**
         * Shows the selection marker and applies the branding color when one is configured,
         * otherwise the fixed selected color and the default glyph tint. It does not check
         * deselectable, so headers and pinned rows can still be selected.
         */
        public void select() {

            row.findViewById(2131822569).setVisibility(View.VISIBLE);

            TextView title = (TextView) row.findViewById(2131822568);
            ImageView glyph = (ImageView) row.findViewById(2131822570);

            if (getApplicationInstance().getBrandingManager().hasCustomBrandingColor()) {
                int brandingColor = getApplicationInstance().getBrandingManager().getBrandingColor();

                title.setTextColor(brandingColor);
                setGlyphTintColor(glyph, brandingColor);
            } else {
                title.setTextColor(getResources().getColor(2131689546));
                setGlyphTintColor(glyph);
            }
        }

        /**
         * Reverses select only for deselectable rows. It uses the same unselected text and glyph
         * colors as the customer rows.
         */
        public void deselect() {
            if (deselectable) {
                row.findViewById(2131822569).setVisibility(View.GONE);

                final TextView title = (TextView) row.findViewById(2131822568);
                final ImageView glyph = (ImageView) row.findViewById(2131822570);

                title.setTextColor(getResources().getColor(2131689754));
                setGlyphTintColor(glyph, getResources().getColor(2131689753));
            }
        }

        public void setBackgroundColor(int color) {
            row.setBackgroundColor(color);
        }

        public int getTitleResource() {
            return titleResource;
        }

        public View getRow() {
            return row;
        }

    }

}
