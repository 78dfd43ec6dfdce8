/*
 * Hosts a two-tab billing screen, history and bills, and opens transaction details and PDFs on
 * behalf of a TransactionHistoryPresenter. onCreateView builds a ViewPager2 whose adapter creates
 * one page fragment per group id, 0 or 1. attachPageFragment stores those pages by group id so the
 * view callbacks can reach them. PdfSaveTask writes PDFs into a "PdfCache" folder under the app
 * cache directory, and they open through a FileProvider content Uri. An eight-entry LRU map keeps
 * their local Uris by file name; evicted entries delete their file, and onDestroy empties the
 * whole folder.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LruCache;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding2.TransactionHistoryFragmentBinding;

import com.lorvirio.alarmmobile.android.presenter.billing.TransactionHistoryPresenter;
import com.lorvirio.alarmmobile.android.presenter.billing.TransactionHistoryPresenterImpl;
import com.lorvirio.alarmmobile.android.view.BrandedTabLayout;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.resources2.StringResources;

import app.model4.PaymentProfile;

import dialogs.DialogFactory;

import apps.AppLauncher;

import app.util4.Logger2;

import app.camera.images.ImageFileHelper;

import app.payment.presenter.TransferView;

public class TransactionHistoryFragment extends AlarmMvpFragment<TransferView, TransactionHistoryView, TransactionHistoryPresenter> implements TransactionHistoryView {
    /**
     * Page for group id 0, the history tab; attachPageFragment sets it and registerPageFragment
     * clears it.
     */
    private TransactionHistoryPageFragment firstPage;
    /**
     * Page for group id 1, the bills tab, managed the same way.
     */
    private TransactionHistoryPageFragment secondPage;
    private TabLayoutMediator tabMediator;

    /**
     * Stays null when the context has no cache directory; clearing and deleting then do nothing.
     */
    private File pdfCacheDir;
    /**
     * Maps a file name such as "A123.pdf" to the local file Uri of its saved copy.
     */
    private LruCache<String, Uri> pdfCache;

    /**
     * These static helpers forward to the fragment's cache directory, file deletion and PDF
     * opening; the cache's eviction hook and PdfSaveTask call them.
     */
    static File getCacheDirectory(TransactionHistoryFragment fragment) {
        return fragment.pdfCacheDir;
    }

    static boolean removeCachedFile(TransactionHistoryFragment fragment, File file) {
        return fragment.deleteCachedFile(file);
    }

    static void openPdf(TransactionHistoryFragment fragment, File file, String id, boolean isCacheable) {
        fragment.openPdfFile(file, id, isCacheable);
    }

    @Override
    public int getTitleId() {
        return StringResources.billing_transaction_history_title;
    }

    @Override
    public TransactionHistoryPresenter createPresenter() {
        return new TransactionHistoryPresenterImpl(getAppComponent());
    }

    @Override
    public boolean isBackArrowShown() {
        return true;
    }

    @Override
    public boolean isCompactLayout() {
        return false;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    // region: Presenter Methods

    @Override
    public void loadTransactions(String firstTransactionId, String lastTransactionId, int numScrolls) {
        getPresenter().loadTransactions(getCustomerId(), firstTransactionId, lastTransactionId, numScrolls);
    }

    @Override
    public List<PaymentProfile> getCachedTransactions(int fromIndex) {
        // The cast reaches getTransactions on the presenter, which receives the start index
        // unchanged.
        return ((TransactionHistoryPresenter) getPresenter()).getTransactions(fromIndex);
    }
    // endregion

    // region: Fragment Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Calls getContext in onCreate, so the fragment must already be attached; the folder is
        // set up before any PdfSaveTask writes into it.
        createCacheDirectory();

        // For fast loading of previously downloaded pdfs in this session
        pdfCache = new LruCache<String, Uri>(8) {
            @Override
            protected void entryRemoved(boolean evicted, String key, Uri oldValue, Uri newValue) {
                if (evicted) {
                    File cachedPdf = new File(oldValue.getPath());
                    removeCachedFile(TransactionHistoryFragment.this, cachedPdf);
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        TransactionHistoryFragmentBinding binding = TransactionHistoryFragmentBinding.inflate(inflater, container, false);
        BrandedTabLayout tabLayout = binding.tabLayout;
        ViewPager2 viewPager = binding.viewPager;

        // Each page bundle carries a tab title and a group id; the group id is the value
        // attachPageFragment and registerPageFragment switch on.
        List<Bundle> pages = new ArrayList<>();
        Bundle historyPage = new Bundle();
        historyPage.putString("child_fragment_title", getString(StringResources.billing_history));
        historyPage.putInt("child_fragment_group_id", 0);
        Bundle billsPage = new Bundle();
        billsPage.putString("child_fragment_title", getString(StringResources.billing_bills));
        billsPage.putInt("child_fragment_group_id", 1);
        pages.add(historyPage);
        pages.add(billsPage);

        TransactionHistoryPagerAdapter adapter = new TransactionHistoryPagerAdapter(this, pages);
        viewPager.setAdapter(adapter);
        // Each tab is labelled with the adapter's page title for its position.
        tabMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(adapter.getPageTitle(position)));
        tabMediator.attach();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detaching removes the mediator's listeners from the pager and tab layout before those
        // views are destroyed.
        tabMediator.detach();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Deletes every file in the folder, whether or not pdfCache still lists it.
        clearCache();
        super.onDestroy();
    }
    // endregion

    // region: View Pager Setup
    @Override
    public void attachPageFragment(final TransactionHistoryPageFragment pageFragment, final int groupId) {
        // Group ids other than 0 and 1 are ignored.
        if (groupId == 0) {
            firstPage = pageFragment;
        } else if (groupId == 1) {
            secondPage = pageFragment;
        }
    }

    @Override
    public void registerPageFragment(final TransactionHistoryPageFragment pageFragment, final int groupId) {
        // Clears the stored page for the given group id; the passed fragment is not compared with
        // the stored one.
        if (groupId == 0) {
            firstPage = null;
        } else if (groupId == 1) {
            secondPage = null;
        }
    }
    // endregion

    // region: TransactionHistoryView
    @Override
    public void showLoading() {
        // The next four callbacks each need their page attached, and throw NullPointerException
        // while it is null. showLoading and showTransactions go to the first page, and hideLoading
        // and appendTransactions go to the second.
        firstPage.stopLoadingMore();
    }

    @Override
    public void hideLoading() {
        secondPage.stopLoadingMore();
    }

    @Override
    public void appendTransactions(List<PaymentProfile> transactions) {
        secondPage.updateTransactions(transactions);
    }

    @Override
    public void showTransactions(List<PaymentProfile> upComingTransactions) {
        firstPage.updateTransactions(upComingTransactions);
    }

    @Override
    public void showTransactionDetails(String dateText, String description, String balanceLabel,
                                       String amount, boolean hideAuthNum, String authNum,
                                       boolean hideMethod, String method) {

        // The date text is passed as the details screen's title argument.
        openFragment(TransactionDetailsFragment.newInstance(dateText, description, balanceLabel,
                amount, hideAuthNum, authNum, hideMethod, method), true);
    }

    @Override
    public void refreshTransactions() {
        setBlockingOverlay(true);
    }

    @Override
    public void onEndOfTransactions() {
        showResource(StringResources.billing_generic_error);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        showErrorText(errorMessage);
    }

    @Override
    public void showUnavailable() {
        onFragmentResumed();
    }

    @Override
    public void hideDialog() {
        stopRefreshing();
    }

    @Override
    public void onLoadFailed() {
        showDialog(DialogFactory.createPdfDownloadDialog(this));
    }

    @Override
    public void showTitle(String title) {
        openFragment(LocalUrlWebViewBasicFragment.newInstanceWithOrientation(
                title,
                StringResources.billing_bills,
                StringResources.billing_title,
                false,
                true), true);
    }

    @Override
    public void showDocument(byte[] bytes, String fileName) {
        // Writes the bytes off the main thread, then opens and caches the file under fileName.
        new PdfSaveTask(bytes, fileName).execute();
    }

    @Override
    public void showPaymentDetails(int paymentId, String paymentIdReference) {
        // The file name doubles as the cache key, so reference "A123" gives "A123.pdf". A hit
        // reopens the saved file without caching it again; a miss asks the presenter to download
        // under that name.
        final String fileName = paymentIdReference + ".pdf";
        if (pdfCache.get(fileName) != null) {
            openPdfFile(new File(pdfCache.get(fileName).getPath()), fileName, false);
        } else {
            getPresenter().downloadPdf(getCustomerId(), paymentId, paymentIdReference, fileName);
        }
    }
    // endregion

    // region: Private Methods

    private void clearCache() {
        File cacheDir = pdfCacheDir;
        if (cacheDir != null) {
            // listFiles returns null for a missing or unreadable folder, leaving nothing to
            // delete.
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Returns true once a listed entry equals the given file and delete is called, without
     * checking delete's own result. A null folder or no match gives false.
     */
    private boolean deleteCachedFile(File cachedFile) {
        File cacheDir = pdfCacheDir;
        if (cacheDir != null) {
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.equals(cachedFile)) {
                        file.delete();
                        return true;
                    }
                }
            }
        } else {
            return false;
        }

        return false;
    }

    private void createCacheDirectory() {
        if (getContext().getCacheDir() != null) {
            Logger2.logInfo("SaveFileTask will use application directory");

            // A failed mkdirs is only logged; pdfCacheDir is still set, so a later write there
            // fails and PdfSaveTask yields null.
            pdfCacheDir = new File(getContext().getCacheDir(), "PdfCache");

            if (!pdfCacheDir.exists()) {
                if (pdfCacheDir.mkdirs()) {
                    Logger2.logInfo("Created directory: " + pdfCacheDir.getAbsolutePath());
                } else {
                    Logger2.logInfo("Failed creating directory: " + pdfCacheDir.getAbsolutePath());
                }
            }

        } else {
            Logger2.logDebug("Failed getting cache directories from the system.");
        }
    }

    private void openPdfFile(File pdfFile, String fileName, boolean addToCache) {
        Context ctx = getContext();

        // Without a context the PDF is neither cached nor opened.
        if (ctx == null) {
            return;
        }

        // PdfSaveTask passes null after a failed write, and onEndOfTransactions then shows the
        // generic error.
        if (pdfFile == null) {
            Logger2.logDebug("File does not exist");
            onEndOfTransactions();
            return;
        }

        Uri localUri = Uri.fromFile(pdfFile); // Local file, need Uri

        // The local Uri is cached before the content Uri is built, so the entry stays even when
        // the FileProvider step fails.
        if (addToCache) {
            pdfCache.put(fileName, localUri);
        }

        Uri doneUri;
        try {
            // The viewer gets a content Uri from the app's FileProvider authority rather than the
            // file Uri; any exception, such as a file outside the provider's configured roots,
            // shows the generic error.
            doneUri = FileProvider.getUriForFile(ctx, ImageFileHelper.getFileProviderAuthority(ctx), pdfFile);
        } catch (Exception e) {
            onEndOfTransactions();
            return;
        }

        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(doneUri, "application/pdf");
        // The read grant lets the receiving viewer open the content Uri.
        pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            super.startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            // When no app handles the intent, the error is logged and a fixed reader app package
            // is launched; the PDF is not passed to it.
            Logger2.logErrorThrowable(e, "Failed to find app to open local pdf via intent");
            AppLauncher.launchApp("com.adobe.reader", ctx);
        }
    }

    @Override
    public boolean isTouchEnabled() {
    return false;
    }
    // endregion

    // region: Private Classes

    private class PdfSaveTask extends AsyncTask<Void, Void, File> {
        private final byte[] pdfBytes;
        private final String fileName;

        public PdfSaveTask(final byte[] pdfBytes, final String fileName) {
            this.pdfBytes = pdfBytes;
            this.fileName = fileName;
        }

        private boolean writeFile(byte[] data, File filePath) {
            try {
                // try-with-resources closes the stream even when write throws; any Throwable is
                // printed and turned into false.
                try (FileOutputStream out = new FileOutputStream(filePath)) {
                    out.write(data);
                }
                return true;
            } catch (Throwable t) {
                t.printStackTrace();
                return false;
            }
        }

        @Override
        protected File doInBackground(Void... voids) {
            // Runs on a background thread; when the write fails it returns null, which openPdfFile
            // reports as an error.
            File filePath = new File(getCacheDirectory(TransactionHistoryFragment.this), fileName);

            if (writeFile(pdfBytes, filePath)) {
                return filePath;
            }

            return null;
        }

        @Override
        protected void onPostExecute(File pdfFile) {
            // Runs on the main thread and always asks for caching; openPdfFile handles a null file
            // before anything is cached.
            openPdf(TransactionHistoryFragment.this, pdfFile, fileName, true);
        }
    }
    // endregion

    // region: Private Classes

    private static class TransactionHistoryPagerAdapter extends FragmentStateAdapter {
        private final List<Bundle> pages;

        public TransactionHistoryPagerAdapter(Fragment fragment, List<Bundle> pages) {
            super(fragment);
            this.pages = pages;
        }

        @Override
        public Fragment createFragment(final int position) {
            // Only the group id goes to the new page fragment; the title is used for the tab
            // label.
            Bundle page = pages.get(position);
            return TransactionHistoryPageFragment.newInstance(getGroupId(page));
        }

        @Override
        public int getItemCount() {
            // Equals the number of page bundles, two as built in onCreateView.
            return pages.size();
        }

        public CharSequence getPageTitle(final int position) {
            Bundle page = pages.get(position);
            return getPageTitle(page);
        }

        private String getPageTitle(final Bundle child) {
            return child.getString("child_fragment_title");
        }

        private int getGroupId(final Bundle child) {
            return child.getInt("child_fragment_group_id");
        }
    }

    // endregion

}
