package com.dorbetec.ai.aigc.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object UriUtil {
    /**
     * A file uri gives its path. A content uri is copied under the cache directory with its display
     * name, so the copy keeps the file's name and extension. Null when nothing can be read.
     */
    fun getFilePathFromUri(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path
        }
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: return null
        val target = File(File(context.cacheDir, "share"), File(name).name)
        target.parentFile?.mkdirs()
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { i -> target.outputStream().use { i.copyTo(it) } }
        return target.absolutePath
    }
}
