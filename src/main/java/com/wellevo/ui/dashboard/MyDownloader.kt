/*
 * Downloads an image from downloadURL on a background AsyncTask and then shares it. Creating the
 * object starts the task. onPreExecute shows a progress dialog. doInBackground copies the response
 * into a fixed file on external storage and returns its path, or an empty string on failure.
 * onPostExecute hides the dialog. If selectSocail is true, it opens a photo share dialog with the
 * decoded bitmap. Otherwise it sends an ACTION_SEND image intent to one fixed package. Both
 * sharing paths require context to be an Activity.
 */
package com.wellevo.ui.dashboard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.os.Environment

import androidx.core.content.FileProvider

import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.wellevo.R
import com.wellevo.utils.DialogUtils

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection

class MyDownloader(val context: Context, val downloadURL: String,val selectSocail:Boolean) {

    init {
        // Constructing the object starts the download at once. AsyncTask.execute must be called on
        // the main thread, so the constructor must be called there too.
        DownloadingTask().execute()
    }
    @SuppressLint("StaticFieldLeak")
    private inner class DownloadingTask : AsyncTask<Void, Void, String>() {
        override fun onPreExecute() {
            super.onPreExecute()
            // This runs on the main thread before the background work. doInBackground catches its
            // own exceptions, so onPostExecute always runs afterwards and hides this dialog.
            DialogUtils.showProgressDialog(context, context.resources.getString(R.string.LOADING))
        }

        override fun doInBackground(vararg params: Void?): String {
            try {
                val url = URL(downloadURL)
                val c: URLConnection = url.openConnection()
                val  dis =  DataInputStream( c.getInputStream())
                try {

                // Every download writes to the same file in the storage root. FileOutputStream
                // truncates an existing file, so each run replaces the previous image.
                val path = Environment.getExternalStorageDirectory().toString() + "/soacail_sharing.jpg"
                val file= File(path)
                file.createNewFile()
                val fos =  DataOutputStream( FileOutputStream(file))
                try {
                    // copyTo reads the connection stream in buffered chunks until end of stream
                    // and writes every byte to the file.
                    dis.copyTo(fos)
                    fos.flush()
                } finally {
                    fos.close()
                }
                // Both finally blocks still run before this value is returned, so the file stream
                // and the connection stream are closed first.
                return path
                } finally {
                    dis.close()
                }

            } catch (e: Exception) {
                // Errors here are only logged. An empty result tells onPostExecute not to share.
                e.printStackTrace()
            }
            return ""
        }

        override fun onPostExecute(s: String?) {
            try {
                DialogUtils.hideProgressDialog()
                if (s.isNullOrEmpty()) return
                val path = Environment.getExternalStorageDirectory().toString() + "/soacail_sharing.jpg"
                val file2 = File(path)
                // The authority must match a FileProvider declared for the app. If it doesn't,
                // getUriForFile throws and the generic catch below only logs it.
                val uri = FileProvider.getUriForFile(context, "com.wellevo", file2)
                if(selectSocail) {
                    val myBitmap = BitmapFactory.decodeFile(file2.absolutePath)
                    val photo = SharePhoto.Builder()
                        .setBitmap(myBitmap)
                        .build()
                    val content = SharePhotoContent.Builder()
                        .addPhoto(photo)
                        .build()
                    // The cast needs context to be an Activity. Any other Context throws here, and
                    // the catch below logs the error.
                    ShareDialog(context as Activity).show(content)
                }else{
                    val uri2 = FileProvider.getUriForFile(context, "com.wellevo",File(file2.path) )
                    val share = Intent()
                    share.action = Intent.ACTION_SEND
                    share.putExtra(Intent.EXTRA_STREAM, uri2)
                    share.type = "image/jpeg"
                    // This limits the intent to a single package. If that package isn't installed,
                    // startActivity throws ActivityNotFoundException, which is caught and logged
                    // below.
                    share.setPackage("com.twitter.android")
                    (context as Activity).startActivity(share)
                }
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()

            }catch (e: Exception) {
                e.printStackTrace()
            }
            super.onPostExecute(s)
        }
    }

}
