/*
 * Gathers the app's small persisted values behind typed getters and setters over the SPUtils
 * default file, each value under its own key. Objects and lists go through getJson and putJson.
 * These turn a missing, empty or unparsable entry into null and a null value into a removed key,
 * so callers only ever see a value or nothing. Keys built from a prefix plus an argument, as for
 * red dots and banners, give one entry per type or type id.
 */
package com.zalratec.vmnovel.utils.manager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.data.entity.BannerResp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.ChapterBean
import com.zalratec.vmnovel.data.entity.MultiBooksResp
import com.zalratec.vmnovel.data.entity.MyChannelResp
import com.zalratec.vmnovel.data.entity.SearchHotsResp

/**
 * The app's small stores, all in the default SharedPreferences file: plain values as they are,
 * server answers and lists as Gson JSON, so they are there again after a restart.
 */
object PrefsManager {
    private const val KEY_CATE_SEX = "cateSex"
    private const val KEY_RED_DOT = "redDot_"
    private const val KEY_BANNER = "banner_"
    private const val KEY_SEARCH_HOTS = "searchHots"
    private const val KEY_BOOK_CITY_TITLE = "bookCityTitle"
    private const val KEY_PLAYER_CACHE = "playerCache"
    private const val KEY_FLIP_STYLE = "flipStyle"
    private const val KEY_KEEP_SCREEN_ON = "keepScreenOn"
    private const val KEY_SCREEN_ROTATION_LOCK = "screenRotationLock"
    private const val KEY_AUDIO_HISTORY = "audioHistory"
    private const val KEY_COST_CHAPTERS = "costChapters"

    /**
     * SPUtils is looked up on each use rather than held, so every call uses whatever
     * SPUtils.getInstance() gives at that moment.
     */
    private val sp: SPUtils get() = SPUtils.getInstance()

    /**
     * The Type parameter lets list types such as GsonUtils.getListType(...) through. A parse
     * failure gives null instead of an exception.
     */
    private fun <T> getJson(key: String, type: java.lang.reflect.Type): T? {
        val json = sp.getString(key, "")
        if (json.isEmpty()) return null
        return try {
            GsonUtils.fromJson<T>(json, type)
        } catch (e: Exception) {
            null
        }
    }

    private fun putJson(key: String, value: Any?) {
        // Writing null removes the key, so the matching getter falls back to its default.
        if (value == null) sp.remove(key) else sp.put(key, GsonUtils.toJson(value))
    }

    // ---- reading preference: 0 = not chosen, 1 = boy, 2 = girl

    @JvmStatic
    fun getCateSex(): Int = sp.getInt(KEY_CATE_SEX, 0)

    @JvmStatic
    fun setCateSex(sex: Int) {
        sp.put(KEY_CATE_SEX, sex)
    }

    /**
     * Because 0 is the not-chosen value, any stored 1 or 2 counts as set.
     */
    @JvmStatic
    fun hasSetCateSex(): Boolean = getCateSex() != 0

    // ---- red dots by type ("9" = the mine tab)

    @JvmStatic
    fun getRedDotNotify(type: String): Boolean = sp.getBoolean(KEY_RED_DOT + type, false)

    /**
     * The key is "redDot_" plus the type; for example, type "9" uses "redDot_9". A type that was
     * never set reads as false.
     */
    @JvmStatic
    fun setRedDotNotify(type: String, show: Boolean) {
        sp.put(KEY_RED_DOT + type, show)
    }

    // ---- cached server answers, read when the server cannot be reached

    @JvmStatic
    fun setBanner(resp: BannerResp, typeId: Int) {
        // There is one entry per typeId; for example, typeId 3 is stored under "banner_3". A later
        // call for the same id replaces it.
        putJson(KEY_BANNER + typeId, resp)
    }

    /**
     * Gives null when nothing was stored for this id or the stored entry no longer parses.
     */
    @JvmStatic
    fun getBanner(typeId: Int): BannerResp? = getJson(KEY_BANNER + typeId, BannerResp::class.java)

    /**
     * Only the last answer is kept; each call overwrites the one before.
     */
    @JvmStatic
    fun setSearchHots(resp: SearchHotsResp) {
        putJson(KEY_SEARCH_HOTS, resp)
    }

    @JvmStatic
    fun getSearchHots(): SearchHotsResp? = getJson(KEY_SEARCH_HOTS, SearchHotsResp::class.java)

    @JvmStatic
    fun setBookCityTitleCache(resp: MyChannelResp) {
        putJson(KEY_BOOK_CITY_TITLE, resp)
    }

    @JvmStatic
    fun getBookCityTitleCache(): MyChannelResp? = getJson(KEY_BOOK_CITY_TITLE, MyChannelResp::class.java)

    @JvmStatic
    fun setPlayerCache(resp: MultiBooksResp) {
        putJson(KEY_PLAYER_CACHE, resp)
    }

    @JvmStatic
    fun getPlayerCache(): MultiBooksResp? = getJson(KEY_PLAYER_CACHE, MultiBooksResp::class.java)

    /**
     * The chapters the user has bought (FunUtils.apiGetCostChapters stores them after a login).
     */
    @JvmStatic
    fun setCostChapters(chapters: List<ChapterBean>?) {
        // A null list removes the entry, and getCostChapters then reads it as empty.
        putJson(KEY_COST_CHAPTERS, chapters)
    }

    /**
     * Missing or unparsable data gives an empty list, never null.
     */
    @JvmStatic
    fun getCostChapters(): List<ChapterBean> =
            getJson<List<ChapterBean>>(KEY_COST_CHAPTERS, GsonUtils.getListType(ChapterBean::class.java)) ?: emptyList()

    // ---- reader

    /**
     * 1 newspaper, 2 simulation, 3 scroll, 4 vertical page, 0 no animation; 2 until chosen.
     */
    @JvmStatic
    fun getFlipStyle(): Int = sp.getInt(KEY_FLIP_STYLE, 2)

    @JvmStatic
    fun setFlipStyle(style: Int) {
        sp.put(KEY_FLIP_STYLE, style)
    }

    /**
     * The switch is off until it is set.
     */
    @JvmStatic
    fun isKeepScreenOn(): Boolean = sp.getBoolean(KEY_KEEP_SCREEN_ON, false)

    @JvmStatic
    fun setKeepScreenOn(on: Boolean) {
        sp.put(KEY_KEEP_SCREEN_ON, on)
    }

    @JvmStatic
    fun isScreenRotationLock(): Boolean = sp.getBoolean(KEY_SCREEN_ROTATION_LOCK, false)

    @JvmStatic
    fun setScreenRotationLock(lock: Boolean) {
        sp.put(KEY_SCREEN_ROTATION_LOCK, lock)
    }

    // ---- books listened to, newest first, one entry per book

    @JvmStatic
    fun getAudioHistory(): List<Books.Book> =
            getJson<List<Books.Book>>(KEY_AUDIO_HISTORY, GsonUtils.getListType(Books.Book::class.java)) ?: emptyList()

    @JvmStatic
    fun addAudioHistory(book: Books.Book) {
        // Dropping any entry with the same book_id first keeps one entry per book. For example,
        // adding B to [A, B, C] gives [B, A, C].
        val list = getAudioHistory().filter { it.book_id != book.book_id }.toMutableList()
        list.add(0, book)
        putJson(KEY_AUDIO_HISTORY, list)
    }

    @JvmStatic
    fun deleteAudioHistory(book: Books.Book) {
        // Removes every entry with this book_id. An id that is not in the list leaves it
        // unchanged, but the list is still written back.
        putJson(KEY_AUDIO_HISTORY, getAudioHistory().filter { it.book_id != book.book_id })
    }

    @JvmStatic
    fun clearAudioHistory() {
        // Once the key is removed, getAudioHistory returns an empty list.
        sp.remove(KEY_AUDIO_HISTORY)
    }
}
