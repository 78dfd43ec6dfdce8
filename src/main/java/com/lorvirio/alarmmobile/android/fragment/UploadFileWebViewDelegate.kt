package com.lorvirio.alarmmobile.android.fragment

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback

class UploadFileWebViewDelegate {
   private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
   private var skipRefresh: Boolean = false

   fun setSkipRefresh(skipRefresh: Boolean) {
      this.skipRefresh = skipRefresh
   }

   fun setFileChooserCallback(fileChooserCallback: ValueCallback<Array<Uri>>?) {
      this.fileChooserCallback = fileChooserCallback
   }

   /**
    * Lets the user pick one or more files of any type that can be opened as a stream.
    */
   fun buildIntent(): Intent {
      val intent: Intent = Intent(Intent.ACTION_GET_CONTENT).apply {
         addCategory(Intent.CATEGORY_OPENABLE)
         putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
         type = "*/*"
      }
      return intent
   }

   /**
    * Multiple selections arrive in clipData and a single one in data. If neither is set, the
    * callback receives an empty array. Without a callback nothing is delivered; with a null
    * intent the callback receives null.
    */
   fun handleActivityResult(data: Intent?) {
      val callback = fileChooserCallback ?: return
      fileChooserCallback = null
      if (data == null) {
         callback.onReceiveValue(null)
         return
      }

      data?.let {
         val clipData = it.clipData
         val uri = it.data

         val uriList = mutableListOf<Uri>()
         if (clipData != null) {
            for (i in 0 until clipData.itemCount) {

               val clipItem: ClipData.Item = clipData.getItemAt(i)
               val clipUri = clipItem.uri
               uriList.add(clipUri)
            }
         } else if (uri != null) {
            uriList.add(uri)
         }

         callback.onReceiveValue(uriList.toTypedArray())
      }
   }

   /**
    * A read-once flag: each call returns the stored value and resets it to false.
    */
   fun shouldSkipRefresh(): Boolean {
      val oldValue = skipRefresh
      this.skipRefresh = false
      return oldValue
   }
}
