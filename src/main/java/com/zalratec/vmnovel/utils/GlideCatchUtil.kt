/*
 * Reports how much disk space Glide's image cache takes and empties that cache, through one shared
 * instance. To get the size, it walks the cache folder recursively and turns the byte total into
 * short text. Clearing chooses its threads by the caller's looper, because the memory cache and
 * the disk cache have different thread rules.
 */
package com.zalratec.vmnovel.utils

import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import java.io.File
import java.util.Locale

/**
 * Size and clearing of Glide's image cache (the disk cache folder and the memory cache).
 */
class GlideCatchUtil private constructor() {

    companion object {
        private val instance = GlideCatchUtil()

        @JvmStatic
        fun getInstance(): GlideCatchUtil = instance
    }

    /**
     * Size of the disk cache folder as text, e.g. "0.00B", "12.50KB", "3.20MB".
     */
    val cacheSize: String
        get() {
            // When there is no cache folder yet, the size counts as zero bytes and gives "0.00B".
            val dir = Glide.getPhotoCacheDir(Utils.getApp()) ?: return formatSize(0)
            return formatSize(folderSize(dir))
        }

    /**
     * Clears the memory cache (on the main thread) and the disk cache (on a worker thread when
     * called from the main thread, as Glide requires).
     */
    fun clearImageAllCache() {
        val glide = Glide.get(Utils.getApp())
        // Only a call from the main thread clears the memory cache. From any other thread, only
        // the disk cache is cleared, and that happens synchronously on the calling thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory()
            Thread { glide.clearDiskCache() }.start()
        } else {
            glide.clearDiskCache()
        }
    }

    private fun folderSize(file: File): Long {
        if (!file.exists()) return 0
        if (file.isFile) return file.length()
        // A folder whose listing fails (listFiles gives null) counts as 0, the same as a missing
        // file.
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0
    }

    private fun formatSize(size: Long): String {
        // The thresholds go in steps of 1024: 500 bytes gives "500.00B", 1536 gives kb 1.5 and
        // "1.50KB", and 3145728 gives kb 3072 and "3.00MB". Locale.US keeps the decimal mark a dot
        // on every device.
        val kb = size / 1024.0
        return when {
            kb < 1 -> String.format(Locale.US, "%.2fB", size.toDouble())
            kb < 1024 -> String.format(Locale.US, "%.2fKB", kb)
            kb < 1024 * 1024 -> String.format(Locale.US, "%.2fMB", kb / 1024)
            else -> String.format(Locale.US, "%.2fGB", kb / 1024 / 1024)
        }
    }
}
