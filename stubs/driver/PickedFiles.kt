// The device's document provider for the start driver's `pick <path>`: serves a local file to the
// app under a content URI, with its display name, size and type.
package stubs.driver

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.net.URLConnection

class PickedFiles : ContentProvider() {
    override fun onCreate() = true

    private fun file(uri: Uri) = File(uri.path!!)

    override fun getType(uri: Uri): String =
        URLConnection.guessContentTypeFromName(file(uri).name) ?: "application/octet-stream"

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
        MatrixCursor(arrayOf("_display_name", "_size")).apply { addRow(arrayOf<Any>(file(uri).name, file(uri).length())) }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "stubs.driver.files"

        fun uriFor(file: File): Uri = Uri.Builder().scheme("content").authority(AUTHORITY).path(file.path).build()
    }
}
