/*
 * Shows one page of billing history as a scrolling list and pages in older entries as the user
 * scrolls. Each page is identified by the "id" integer that newInstance stores. Every lookup, load
 * and registration with the parent goes through getHistoryView(), which requires the parent
 * fragment to implement TransactionHistoryView. The list starts from the parent's cached entries,
 * and onStart asks for a first load when that cache is empty. The scroll listener then asks for
 * more, starting from the last shown item, until stopLoadingMore is called or a date fails to
 * parse, and updateTransactions swaps in a new list.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import compat.ContextColors;
import app.util4.DateUtils2;
import app.util4.Logger2;
import app.util4.StringUtils;
import app.model4.PaymentProfile;
import paging.EndlessScrollListener;
import app.res.ColorRes;
import app.resources2.ColorResources;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.util2.DateTimeUtils;
import app.util2.PaymentUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryPageFragment extends Fragment {
    /**
     * Created in onCreate rather than onCreateView, so it outlives the view and is set on each new
     * RecyclerView when the view is rebuilt.
     */
    private TransactionAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Cleared only by stopLoadingMore, and nothing in this class sets it back to true, so once
     * paging stops it stays stopped for this fragment instance.
     */
    private Boolean canLoadMore = true;

    // Returns the date to continue paging from, or null when the last item's date can't be parsed.
    private String findLastItemDate() {
        PaymentProfile lastItem = this.adapter.getLastItem();

        // An empty list pages from the current time, the same starting point onStart uses for the
        // first load.
        if (lastItem == null) {
            return DateUtils2.getCurrentIsoTimestamp();
        }

        String expirationText = lastItem.getExpirationText();

        // A parse failure is logged and turned into null, which onLoadMore treats as the end of
        // the history instead of retrying.
        try {
            return PaymentUtils.shiftBackOneMillis(expirationText);
        } catch (Exception e) {
            Logger2.logDebugThrowable(e, "Unable to parse date: " + expirationText);

            return null;
        }
    }

    /**
     * Reads from the bundle set by newInstance; Bundle.getInt yields 0 when the key is absent.
     */
    private int getIntArg(String key) {
        return getArguments().getInt(key);
    }

    private void requestTransactions(String date) {
        int historyId = getIntArg("id");
        // The end date is always passed as an empty string; only the start date changes as the
        // user pages.
        this.getHistoryView().loadTransactions(date, "", historyId);
    }

    /**
     * The history id travels in the arguments bundle so it survives the system recreating the
     * fragment through its no-argument constructor.
     */
    public static TransactionHistoryPageFragment newInstance(int historyId) {
        TransactionHistoryPageFragment fragment = new TransactionHistoryPageFragment();

        Bundle args = new Bundle();
        args.putInt("id", historyId);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.adapter = new TransactionAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(LayoutIds.transaction_history_page_fragment, container, false);

        this.recyclerView = view.findViewById(ViewIds.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());

        this.recyclerView.setLayoutManager(layoutManager);
        // The page number handed to onLoadMore is ignored; the next request is keyed by the last
        // item's date instead.
        this.recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager, 40) {
            @Override
            public void onLoadMore(int page) {
                if (!canLoadMore) {
                    return;
                }

                String lastItemDate = findLastItemDate();

                if (lastItemDate == null) {
                    TransactionHistoryPageFragment.this.getHistoryView().onEndOfTransactions();
                } else {
                    Logger2.logInfo("Loading more transactions");
                    requestTransactions(lastItemDate);
                }
            }
        });

        int historyId = this.getIntArg("id");

        // The adapter keeps the list object it is given rather than a copy, so it shows whatever
        // the parent has cached for this id at this moment.
        this.adapter.setTransactions(this.getHistoryView().getCachedTransactions(historyId));

        this.recyclerView.setAdapter(this.adapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        int pageId = getIntArg("id");

        // Hands this page back to the parent under its id when its view goes away; onViewCreated
        // makes the matching attachPageFragment call when a view exists again.
        this.getHistoryView().registerPageFragment(this, pageId);

        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        int pageId = getIntArg("id");
        List<PaymentProfile> pageTransactions = this.getHistoryView().getCachedTransactions(pageId);

        // Only an empty cache triggers a load, so returning to a page that already has entries
        // does not refetch them; because isEmpty is called on the result, getCachedTransactions
        // must not return null.
        if (pageTransactions.isEmpty()) {
            String currentDate = DateUtils2.getCurrentIsoTimestamp();

            this.requestTransactions(currentDate);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int pageId = getIntArg("id");

        this.getHistoryView().attachPageFragment(this, pageId);
    }

    public void stopLoadingMore() {
        this.canLoadMore = false;
    }

    public void updateTransactions(List<PaymentProfile> transactions) {
        // Replaces the adapter's list with the given one and redraws all rows.
        this.adapter.setTransactions(transactions);
        this.adapter.notifyDataSetChanged();
    }

    public TransactionHistoryView getHistoryView() {
        // A parent that does not implement TransactionHistoryView makes this cast throw
        // ClassCastException, and a page without a parent fragment gets null.
        return (TransactionHistoryView) this.getParentFragment();
    }

    /**
     * Renders each entry as a row whose header, description, arrow and colour depend on its status
     * code, and opens a details view through the parent when a row is tapped.
     */
    class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {
        public class TransactionViewHolder extends RecyclerView.ViewHolder {
            public View container;
            public TextView headerText;
            public TextView descriptionText;
            public TextView dateText;
            public TextView amountText;
            public ImageView arrowIcon;

            public TransactionViewHolder(View itemView) {
                super(itemView);

                this.container = itemView;
                this.headerText = itemView.findViewById(ViewIds.header_text);
                this.descriptionText = itemView.findViewById(ViewIds.description_text);
                this.dateText = itemView.findViewById(ViewIds.date_text);
                this.amountText = itemView.findViewById(ViewIds.amount_text);
                this.arrowIcon = itemView.findViewById(ViewIds.item_arrow);
            }
        }

        private final int pastDueColor;
        private final int cardTextColor;
        private List<PaymentProfile> transactions;

        public TransactionAdapter() {
            // requireContext() throws if the fragment is not attached, which is why the adapter is
            // built in onCreate and not earlier.
            this.pastDueColor = ContextColors.getColor(requireContext(), ColorResources.balance_past_due_color);
            this.cardTextColor = ContextColors.getColor(requireContext(), ColorRes.card_text_color);
            this.transactions = new ArrayList<>();
        }

        private String formatDate(String currency, String date) {
            // Any exception from formatCurrency becomes an empty string, so a bad value leaves the
            // row's amount blank instead of failing the bind.
            try {
                return PaymentUtils.formatCurrency(getHistoryView().getViewLocale(), currency, date);
            } catch (Exception ex) {
                return "";
            }
        }

        private String formatAmount(PaymentProfile profile) {
            // Only the default payment method gets card information; any other profile yields an
            // empty string, which openDetails reports through its boolean flag.
            if (!profile.isDefaultMethod()) {
                return "";
            }

            String holderName = profile.getMethod().getCardholderName();
            int type = profile.getMethod().getType();
            String lastFour = "";

            // Type 0 masks the account number and type 1 the card number; any other type leaves
            // the masked part empty, so only the holder name is joined.
            switch (type) {
                case 0:
                    lastFour = PaymentUtils.maskCardNumber(profile.getMethod().getAccountNumber(), false);

                    break;

                case 1:
                    lastFour = PaymentUtils.maskCardNumber(profile.getMethod().getCardNumber(), false);

                    break;
            }

            return PaymentUtils.joinNames(holderName, lastFour);
        }

        private String describeStatus(PaymentProfile profile) {
            // Status 0 shows the item's last-four text as the header; any code not listed gives an
            // empty header.
            switch (profile.getStatus()) {
                case 0:
                    return profile.getLastFour();

                case 1:
                    return getString(StringResources.billing_history_payment_succ);

                case 2:
                    return getString(StringResources.billing_history_payment_fail);

                case 4:
                    return getString(StringResources.billing_history_charge);

                case 3:
                    return getString(StringResources.billing_history_credit);
            }

            return "";
        }

        private void bindItemViews(TransactionViewHolder holder, PaymentProfile profile) {
            String description = describeStatus(profile);

            holder.headerText.setText(description);

            int headerTextColor = this.cardTextColor;

            // Status 2, the failed-payment case, uses the past-due colour; every other status
            // resets to the normal colour, which a recycled row needs.
            if (profile.getStatus() == 2) {
                headerTextColor = this.pastDueColor;
            }

            holder.headerText.setTextColor(headerTextColor);

            // Both branches set visibility explicitly because rows are recycled and would
            // otherwise keep the state of the item bound before. For status 0 the description is
            // hidden because the header already shows the last-four text, and INVISIBLE keeps the
            // arrow's space so rows line up.
            if (profile.getStatus() == 0) {
                holder.descriptionText.setVisibility(View.GONE);

                holder.arrowIcon.setVisibility(
                        profile.isExpired() ? View.VISIBLE : View.INVISIBLE);
            } else {
                holder.descriptionText.setVisibility(View.VISIBLE);
                holder.descriptionText.setText(profile.getLastFour());

                holder.arrowIcon.setVisibility(View.VISIBLE);
            }
        }

        private void openDetails(PaymentProfile profile, String amount) {
            String status = describeStatus(profile);
            String description = profile.getLastFour();
            String cardInformation = this.formatAmount(profile);
            // True when formatAmount produced nothing, for example for a non-default payment
            // method.
            boolean isTransactionAvailable = StringUtils.isNullOrEmpty(cardInformation);

            // Only statuses 0, 1 and 2 open anything; a tap on status 3, 4 or any other code does
            // nothing. Status 0 opens payment details only when the item is expired, matching the
            // arrow shown for it.
            switch (profile.getStatus()) {
                case 0:
                    if (!profile.isExpired()) return;

                    getHistoryView().showPaymentDetails(profile.getStatus(), profile.getBillingName());

                    break;

                case 1: {
                    String paidLabel = getString(StringResources.billing_transaction_details_balance_paid_label);

                    getHistoryView().showTransactionDetails(status, description, paidLabel, amount, false,
                            profile.getBillingName(), isTransactionAvailable, cardInformation);

                    break;
                }

                case 2: {
                    String pastDueLabel = getString(StringResources.billing_transaction_details_balance_charged_label);

                    // Failed payments pass pastDue as true and an empty billing name, unlike
                    // status 1, which passes the billing name.
                    getHistoryView().showTransactionDetails(status, description, pastDueLabel,
                            amount, true, "", isTransactionAvailable,
                            cardInformation);

                    break;
                }
            }
        }

        public PaymentProfile getLastItem() {
            // Returns null for an empty list, which findLastItemDate turns into the current
            // timestamp.
            if (this.transactions.isEmpty()) {
                return null;
            }

            return this.transactions.get(this.transactions.size() - 1);
        }

        @Override
        public void onBindViewHolder(TransactionAdapter.TransactionViewHolder holder, int position) {
            PaymentProfile profile = this.transactions.get(position);
            // Formatted once so the row text and the click handler use the same string.
            String amount = this.formatDate(profile.getZipCode(), profile.getNickname());

            // A new listener is set on every bind so a recycled row opens the item it now shows,
            // not the one it showed before.
            holder.container.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   openDetails(profile, amount);
               }
            });

            bindItemViews(holder, profile);

            // The date comes from the item's expiration date in epoch millis, formatted with the
            // hosting activity.
            String dateText = DateTimeUtils.formatDateTime(getActivity(), profile.getExpirationDate().getTime());

            holder.dateText.setText(dateText);
            holder.amountText.setText(amount);
        }

        @Override
        public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without attaching to the parent, because RecyclerView adds the view itself.
            View payment = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.payment_history_item, parent, false);

            return new TransactionViewHolder(payment);
        }

        public void setTransactions(List<PaymentProfile> transactions) {
            this.transactions = transactions;
        }

        @Override
        public int getItemCount() {
            return this.transactions.size();
        }
    }
}
