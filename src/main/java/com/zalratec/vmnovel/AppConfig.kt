/*
 * Holds app-wide constants: string codes, two fixed key strings, storage directory paths and
 * protocol page URLs. The paths are computed from XsApp.getContext() when the object is first
 * accessed, so that context must be available by then.
 */
package com.zalratec.vmnovel

import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.utils.FileUtils
import com.zalratec.vmnovel.utils.FunUtils

object AppConfig {


    const val INNER = "1"
    const val CSJ = "2"
    const val GDT = "3"
    const val JL = "4"
    const val DM = "5"
    const val ADAPI = "6"
    const val JuHe = "8"
    const val KS = "9"
    const val TaoDou = "10"
    const val WX = "11"

    const val chapter_encrypt = "aopljsdflkansdfh"
    const val data_key = "ZKYm5vSUhvcG9IbXNZTG1pb2"

    @JvmField
    val PATH_BOOK = FileUtils.createRootPath(XsApp.getContext()) + "/xdata"
    /**
     * Subfolder paths end with a slash so file names can be appended directly.
     */
    @JvmField
    val PATH_DATA = PATH_BOOK + "/data/"
    @JvmField
    val PATH_BASE = PATH_BOOK + "/bookCityBaseFg/"
    @JvmField
    val PATH_FONT = PATH_BOOK + "/font/"
    @JvmField
    val PATH_BD_DAT = PATH_BOOK + "/baiduTTS/"
    @JvmField
    val PATH_APK = PATH_BOOK + "/apk/"

    /**
     * A separate /xdata folder under the root returned by createOldRootPath, independent of
     * PATH_BOOK.
     */
    @JvmField
    val PATH_OLD_BASE = FileUtils.createOldRootPath(XsApp.getContext()) + "/xdata"

    /**
     * These are var, so they can be reassigned at runtime; each joins the static base URL, the app
     * ID from FunUtils and a page name.
     */
    var protocol_user = BookApi.BASE_URL_STATIC + "/static/agree/"+FunUtils.getAppID()+"/loginProtocol.html"
    var protocol_private = BookApi.BASE_URL_STATIC + "/static/agree/"+FunUtils.getAppID()+"/private.html"
    var protocol_vip = BookApi.BASE_URL_STATIC + "/static/agree/"+FunUtils.getAppID()+"/member.html"
}
