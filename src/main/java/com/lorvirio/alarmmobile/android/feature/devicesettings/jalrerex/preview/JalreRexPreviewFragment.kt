/*
 * Previews one document URI and, depending on the mode passed to newInstance, lets the user share,
 * delete or upload it. onViewCreated reads the URI and mode from the arguments, sets which buttons
 * show, then picks an image, text or PDF preview from the URI's MIME type. A delete goes through a
 * dialog whose result returns in onActivityResult and reaches the presenter's confirmDelete. The
 * upload menu item calls saveDocument. Both presenter paths end by calling back
 * onDeletionComplete.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.preview

import android.content.Intent
import android.content.res.Resources
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvirio.alarmmobile.android.databinding.JalreRexPreviewFragmentBinding
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import app.controller.LoginCommandHandler
import app.devicesettings.photos.DocumentPhotoListener
import app.camera.images.ImageFileHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import app.util4.Logger2 as Logger
import app.ambient.data.SystemGroupStoreDelegate
import pdfpreview.PdfPageAdapter
import app.documents.permission.ChangeHomeDocumentsCheck
import app.res.StringRes
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ambient.data2.SessionManager2
import app.util2.getFileName
import app.util2.getMimeType
import com.lorvirio.alarmmobile.android.util.viewBinding

/**
 * Fragment for displaying home document preview
 * Has three varaiations, upload, view and edit
 */

class JalreRexPreviewFragment :
    AlarmMvpFragment<LoginCommandHandler, JalreRexPreviewView, JalreRexPreviewPresenter>(LayoutIds.home_document_preview_fragment),
    JalreRexPreviewView {

    companion object {
        /**
         * Stores the URI and mode under the keys that onViewCreated, setupActionButtons and
         * inflateMenu read back. Those reads cast to non-null types, so a fragment created without
         * these arguments fails there.
         */
        fun newInstance(uri: Uri, calledFrom: PreviewCalledFrom): JalreRexPreviewFragment {
            val fragment = JalreRexPreviewFragment()
            fragment.arguments = bundleOf(
                "HOME_DOCUMENT_EXTRA_PDF_URI" to uri,
                "HOME_DOCUMENT_EXTRA_CALLED_FROM" to calledFrom
            )
            return fragment
        }
    }

    val binding by viewBinding(JalreRexPreviewFragmentBinding::bind)

    /**
     * Set from the arguments in onViewCreated, and read by the preview, share and upload paths, so
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var uri: Uri

    /**
     * Set from outside and handed to the presenter on a confirmed delete; when null, the presenter
     * skips it and still calls onDeletionComplete.
     */
    var imageDeletionCallback: DocumentPhotoListener? = null

    private fun setupActionButtons() {
        val calledFrom = arguments?.get("HOME_DOCUMENT_EXTRA_CALLED_FROM") as PreviewCalledFrom
        // UPLOAD hides both buttons. VIEW shows only share, and only when the
        // ChangeHomeDocumentsCheck permission check passes. EDIT shows only delete.
        when (calledFrom) {
            PreviewCalledFrom.UPLOAD -> {
                binding.documentPreviewShareButton.visibility = View.GONE
                binding.documentPreviewDeleteButton.visibility = View.GONE
            }
            PreviewCalledFrom.VIEW -> {
                binding.documentPreviewShareButton.visibility = if (checkPermission(ChangeHomeDocumentsCheck())) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.documentPreviewDeleteButton.visibility = View.GONE
            }
            PreviewCalledFrom.EDIT -> {
                binding.documentPreviewShareButton.visibility = View.GONE
                binding.documentPreviewDeleteButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The URI must use the file scheme, since toFile throws IllegalArgumentException otherwise.
     * The file is re-exposed as a FileProvider content URI, and the read grant flag lets the
     * chosen app open it. Nothing is shared when the fragment has no context.
     */
    private fun shareDocument() {

        val context = context ?: return
        val file = FileProvider.getUriForFile(
            context,
            ImageFileHelper.getFileProviderAuthority(context),
            uri.toFile()
        )

        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, file)
            type = uri.getMimeType(
                requireContext()
            )
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        startActivity(Intent.createChooser(intent, getString(StringResources.highlights_share_highlights)))
    }

    private fun setupClickListeners() {
        binding.documentPreviewShareButton.setOnClickListener {
            shareDocument()
        }
        binding.documentPreviewDeleteButton.setOnClickListener {
            showDeleteDialog()
        }
    }

    private fun showImagePreview() {
        binding.pdfView.visibility = View.GONE
        binding.textPreview.visibility = View.GONE
        binding.imagePreview.visibility = View.VISIBLE
        binding.imagePreview.setImageURI(uri)
        binding.photoSettingNoPreview.visibility = View.GONE
    }

    /**
     * The descriptor is opened off the main thread, then the renderer and all view changes run on
     * the main thread. The renderer closes when its block ends, so the adapter is given only the
     * page count, URI and width. A null descriptor skips everything and leaves the views as laid
     * out.
     */
    private fun setupPdfPreview(pageWidth: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val fileDescriptor = requireContext().contentResolver.openFileDescriptor(uri, "r")
                fileDescriptor?.use {
                    withContext(Dispatchers.Main) {
                        PdfRenderer(fileDescriptor).use { renderer ->
                            binding.textPreview.visibility = View.GONE
                            binding.imagePreview.visibility = View.GONE
                            binding.pdfView.visibility = View.VISIBLE
                            binding.pdfView.layoutManager = LinearLayoutManager(requireContext())
                            binding.pdfView.addItemDecoration(
                                DividerItemDecoration(
                                    requireContext(),
                                    DividerItemDecoration.VERTICAL
                                )
                            )
                            binding.pdfView.adapter =
                                PdfPageAdapter(renderer.pageCount, uri, pageWidth)
                            binding.photoSettingNoPreview.visibility = View.GONE

                        }
                    }
                }
            } catch (e: SecurityException) {
                // PdfRenderer throws SecurityException for password-protected files, so these also
                // end with the no preview message.
                Logger.logErrorThrowable(e, "Error creating Password protected PDF preview")
                withContext(Dispatchers.Main) {
                    binding.photoSettingNoPreview.visibility = View.VISIBLE
                }
            } catch (e: IOException) {
                // Missing, unreadable or non-PDF files also show the no preview message.
                Logger.logErrorThrowable(e, "Error creating PDF preview")
                withContext(Dispatchers.Main) {
                    binding.photoSettingNoPreview.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Example: image/png goes to the image view. text/plain goes to the text view, since any type
     * containing "text" qualifies. application/pdf, any other type or a null type falls through to
     * the PDF renderer.
     */
    private fun setupPreview(screenWidth: Int) {
        val mimetype = uri.getMimeType(
            requireContext()
        )
        val isImage = mimetype?.startsWith("image/")
        val isText = mimetype?.contains("text")

        if (isImage == true) {
            showImagePreview()
        } else if (isText == true) {
            showTextPreview()
        } else {
            // displaying the pdf
            setupPdfPreview(pageWidth = screenWidth)
        }
    }

    private fun showTextPreview() {
        binding.pdfView.visibility = View.GONE
        binding.imagePreview.visibility = View.GONE
        binding.textPreview.visibility = View.VISIBLE
        // Loads the URI string and turns on content and file access in the view's settings.
        binding.textPreview.loadUrl(uri.toString())
        binding.textPreview.settings.allowContentAccess = true
        binding.textPreview.settings.allowFileAccess = true
    }

    private fun showDeleteDialog() {
        // Request code 1 here is the code onActivityResult matches.
        showDialog(
            AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 1)
                .setMessageResourceId(StringResources.home_document_preview_delete_dialog_message)
                .setPositiveButtonResourceId(StringResources.home_document_preview_delete_dialog_button)
                .setNeutralButtonResourceId(StringRes.generic_dialog_cancel)
                .setCancelable(false)
                .build()
        )
    }

    override fun onActivityResult(reqCode: Int, resCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resCode, data)

        // Only request code 1 with result code 1 deletes; any other result leaves the document in
        // place.
        if (reqCode == 1 && resCode == 1) {
            presenter.confirmDelete(imageDeletionCallback)
        }
    }

    /**
     * The presenter calls this after both a confirmed delete and an upload save.
     */
    override fun onDeletionComplete() {
        clearFilters()
    }

    override fun createPresenter(): JalreRexPreviewPresenterImpl {
        return JalreRexPreviewPresenterImpl(
            application = alarmApplication,
            msaManager = SystemGroupStoreDelegate(),
            requestProcessor = SessionManager2()
        )
    }

    override fun isTransitionEnabled() = true

    override fun getTitleString(): String {
        return getString(StringResources.home_document_preview_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        uri = arguments?.get("HOME_DOCUMENT_EXTRA_PDF_URI") as Uri
        // Uses the full display width, not the fragment's width, as the PDF page width; on a
        // 1080-pixel-wide screen PdfPageAdapter receives 1080.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        setupActionButtons()
        setupPreview(screenWidth)
        setupClickListeners()
    }

    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        val calledFrom = arguments?.get("HOME_DOCUMENT_EXTRA_CALLED_FROM") as PreviewCalledFrom
        // Only UPLOAD adds the save item. Its listener goes on the item's action view, so a null
        // action view leaves the item without this handler.
        if (calledFrom == PreviewCalledFrom.UPLOAD) {
            val saveTextItem =
                addSimpleTextItem(menu, getString(StringResources.home_document_preview_upload))
            saveTextItem.actionView?.setOnClickListener {
                // An unresolved name becomes an empty string, and the presenter then also uses
                // that as the extension.
                val filename = uri.getFileName(requireContext()).orEmpty()
                presenter.saveDocument(uri, filename)
            }
        }
    }

    enum class PreviewCalledFrom {
        UPLOAD,
        VIEW,
        EDIT
    }
}
