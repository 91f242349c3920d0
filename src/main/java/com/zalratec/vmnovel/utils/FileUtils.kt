package com.zalratec.vmnovel.utils

import android.content.Context
import android.os.Environment
import java.io.File

object FileUtils {

    /**
     * The app's own external files folder (no storage permission needed), or its internal files
     * folder when no external storage is mounted. The folder exists on return.
     */
    @JvmStatic
    fun createRootPath(context: Context): String {
        val dir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            context.getExternalFilesDir(null) ?: context.filesDir
        } else {
            context.filesDir
        }
        dir.mkdirs()
        return dir.absolutePath
    }

    /**
     * The app's cache folder: where files were kept before [createRootPath], read to carry old
     * downloads over. The folder exists on return.
     */
    @JvmStatic
    fun createOldRootPath(context: Context): String {
        val dir: File = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            context.externalCacheDir ?: context.cacheDir
        } else {
            context.cacheDir
        }
        dir.mkdirs()
        return dir.absolutePath
    }
}
