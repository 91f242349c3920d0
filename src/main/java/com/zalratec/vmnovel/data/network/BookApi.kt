/*
 * Builds one Retrofit client per base URL and exposes the server's endpoints as Observables that
 * run on the IO scheduler and deliver on the main thread. Every request passes through one OkHttp
 * interceptor that reads BookApi.is_push and UserManager.getToken() at send time, so a login or a
 * change to is_push applies to the next call without rebuilding anything. The companion keeps two
 * cached clients, one for the book server and one for the static host. Each getter re-reads its
 * system property and builds a new client only when the URL has changed.
 */
package com.zalratec.vmnovel.data.network

import com.zalratec.vmnovel.utils.manager.UserManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

/**
 * The app's calls to its book server. Each call answers on the main thread with the raw body, which the
 * caller's HttpObserver parses into its type. The server is a setting: the system property
 * [SERVER_SETTING] (and [STATIC_SERVER_SETTING] for the static host), by default [DEFAULT_SERVER] on this machine.
 * Every request carries the user's token (header "token") and [is_push].
 */
class BookApi private constructor(val baseUrl: String) {

    /** The server's endpoints (paths below the base URL). */
    interface Service {
        /**
         * Each path is relative (no leading slash), so Retrofit resolves it under the base URL's
         * path; a leading slash would resolve it from the host root instead.
         */
        @GET("api/init")
        fun getInitConfig(): Observable<ResponseBody>

        @GET("api/banner/list")
        fun getBannerList(@Query("type_id") typeId: Int): Observable<ResponseBody>

        @FormUrlEncoded
        @POST("api/user/login")
        fun login(@FieldMap map: Map<String, String>): Observable<ResponseBody>

        @FormUrlEncoded
        @POST("api/user/register")
        fun register(@FieldMap map: Map<String, String>): Observable<ResponseBody>

        /**
         * Takes no parameters of its own; the only per-user data on the request is the token
         * header and is_push, both added by the interceptor.
         */
        @GET("api/user/info")
        fun getUserInfo(): Observable<ResponseBody>

        @GET("api/user/free_time")
        fun getFreeTime(): Observable<ResponseBody>

        @GET("api/user/cost_chapters")
        fun getCostChapters(): Observable<ResponseBody>

        @GET("api/user/invite")
        fun getInviteInfo(): Observable<ResponseBody>

        @GET("api/channel/my")
        fun getChannel(): Observable<ResponseBody>

        @FormUrlEncoded
        @POST("api/channel/edit")
        fun editChannel(@Field("channel_ids") channelIds: String): Observable<ResponseBody>

        @GET("api/channel/blocks")
        fun getChannelBlocks(@Query("channel_id") channelId: Int): Observable<ResponseBody>

        /**
         * Query values go out as text; for example, block 5 page 2 gives
         * api/block/books?block_id=5&page=2 before the interceptor appends is_push.
         */
        @GET("api/block/books")
        fun getBookTypeList(@Query("block_id") blockId: Int, @Query("page") page: Int): Observable<ResponseBody>

        @GET("api/rank/list")
        fun getRankBlocks(@Query("gender") gender: Int): Observable<ResponseBody>

        @GET("api/player/books")
        fun getPlayerBooks(@Query("page") page: Int): Observable<ResponseBody>

        @GET("api/category/list")
        fun getCategoryList(@Query("gender") gender: Int): Observable<ResponseBody>

        @GET("api/category/books")
        fun getCategoryBooks(@Query("category_id") categoryId: Int, @Query("page") page: Int): Observable<ResponseBody>

        @GET("api/book/detail")
        fun getNovelDetail(@Query("book_id") bookId: Int): Observable<ResponseBody>

        @GET("api/book/recommend")
        fun getRecommendBooks(@Query("book_id") bookId: Int): Observable<ResponseBody>

        @GET("api/book/chapters")
        fun getChapterList(@Query("book_id") bookId: Int): Observable<ResponseBody>

        @GET("api/book/chapter")
        fun getChapterContent(@Query("book_id") bookId: Int, @Query("chapter_id") chapterId: Int): Observable<ResponseBody>

        @GET("api/book/comments")
        fun getComments(@Query("book_id") bookId: Int, @Query("page") page: Int): Observable<ResponseBody>

        @FormUrlEncoded
        @POST("api/book/comment")
        fun addComment(@Field("book_id") bookId: Int, @Field("content") content: String, @Field("score") score: Int): Observable<ResponseBody>

        @GET("api/search")
        fun searchBooks(@Query("keyword") keyword: String, @Query("page") page: Int): Observable<ResponseBody>

        @GET("api/search/hots")
        fun getSearchHots(): Observable<ResponseBody>

        @GET("api/shelf")
        fun getShelf(): Observable<ResponseBody>

        @FormUrlEncoded
        @POST("api/shelf/sync")
        fun syncShelf(@Field("book_ids") bookIds: String): Observable<ResponseBody>

        @FormUrlEncoded
        @POST("api/feedback")
        fun feedback(@FieldMap map: Map<String, String>): Observable<ResponseBody>

        @GET("api/vip/products")
        fun getVipProducts(): Observable<ResponseBody>

        @FormUrlEncoded
        @POST("api/vip/order")
        fun createVipOrder(@Field("product_id") productId: Int, @Field("book_id") bookId: Int): Observable<ResponseBody>

        /**
         * Uses the same path as createVipOrder and differs only in the HTTP method: GET reads an
         * order by id, while POST creates one.
         */
        @GET("api/vip/order")
        fun getVipOrder(@Query("order_id") orderId: String): Observable<ResponseBody>
    }

    private val service: Service = Retrofit.Builder()
        .baseUrl("$baseUrl/")
        .client(OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                // addQueryParameter appends to the query the endpoint already built; for example,
                // api/book/detail?book_id=7 becomes api/book/detail?book_id=7&is_push=0.
                val url = request.url().newBuilder().addQueryParameter("is_push", is_push.toString()).build()
                // header() replaces any token header already set. A null token is sent as an empty
                // string, so the header is always present, and the token is read on each request
                // rather than when the client is built.
                chain.proceed(request.newBuilder().url(url).header("token", UserManager.getToken() ?: "").build())
            }
            .build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(Service::class.java)

    /**
     * Nothing is sent until subscription, and each subscription sends a new request. subscribeOn
     * moves the blocking call onto Schedulers.io(), and observeOn hands onNext, onError and
     * onComplete to the Android main thread. An HTTP error status reaches onError as a retrofit2
     * HttpException.
     */
    private fun <T> main(o: Observable<T>): Observable<T> =
        o.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** init config → SysInitResp */
    fun getInitConfig() = main(service.getInitConfig())

    /** banners of a page type → BannerResp */
    fun getBannerList(type_id: Int) = main(service.getBannerList(type_id))

    /** → RegisterResp (code 1002 on a wrong name or password) */
    fun login(map: HashMap<String, String>) = main(service.login(map))

    /** map: user_name, password, optional invite_code → RegisterResp (code 1001 when the name is taken) */
    fun register(map: HashMap<String, String>) = main(service.register(map))

    /** → UserInfoResp */
    fun getUserInfo() = main(service.getUserInfo())

    /** → FreeTimeResp */
    fun getFreeTime() = main(service.getFreeTime())

    /** chapters the user has bought → ChapterListResp */
    fun getCostChapters() = main(service.getCostChapters())

    /** → InviteResp */
    fun getInviteInfo() = main(service.getInviteInfo())

    /** the user's channels and the ones left to add → MyChannelResp */
    val channel: Observable<ResponseBody>
        get() = main(service.getChannel())

    /** my channels' ids in order, "3,7,9" → BaseBean */
    fun editChannel(channelIds: String) = main(service.editChannel(channelIds))

    /** a channel's blocks, each with its first books → BlockResp */
    fun getChannelBlocks(channelId: Int) = main(service.getChannelBlocks(channelId))

    /** one page (1-based, 10 books) of a block's books (book-city block or rank) → BookTypeResp */
    fun getBookTypeList(block_id: Int, page: Int) = main(service.getBookTypeList(block_id, page))

    /** the ranks of a gender (1 boy, 2 girl) as blocks → BlockResp */
    fun getRankBlocks(gender: Int) = main(service.getRankBlocks(gender))

    /** one page of audio books → MultiBooksResp */
    fun getPlayerBooks(page: Int) = main(service.getPlayerBooks(page))

    /** categories of a gender (0 = all) → CategoryResp */
    fun getCategoryList(gender: Int) = main(service.getCategoryList(gender))

    /** one page of a category's books → MultiBooksResp */
    fun getCategoryBooks(categoryId: Int, page: Int) = main(service.getCategoryBooks(categoryId, page))

    /** → BookResp (code 404 and no result for an unknown id) */
    fun getNovelDetail(bookId: Int) = main(service.getNovelDetail(bookId))

    /** books like this one → MultiBooksResp */
    fun getRecommendBooks(bookId: Int) = main(service.getRecommendBooks(bookId))

    /** → ChapterListResp */
    fun getChapterList(bookId: Int) = main(service.getChapterList(bookId))

    /** → ChapterResp (code 402 and no content for a paid chapter the user may not read) */
    fun getChapterContent(bookId: Int, chapterId: Int) = main(service.getChapterContent(bookId, chapterId))

    /** newest first, 10 a page → CommentListResp */
    fun getComments(bookId: Int, page: Int) = main(service.getComments(bookId, page))

    /** → CommentResp (code 401 when not logged in) */
    fun addComment(bookId: Int, content: String, score: Int) = main(service.addComment(bookId, content, score))

    /** books whose name or author holds the keyword → MultiBooksResp */
    fun searchBooks(keyword: String, page: Int) = main(service.searchBooks(keyword, page))

    /** → SearchHotsResp */
    fun getSearchHots() = main(service.getSearchHots())

    /** the user's shelf on the server → MultiBooksResp */
    fun getShelf() = main(service.getShelf())

    /** stores the shelf "id1,id2" for the user; answers its books with has_new → MultiBooksResp */
    fun syncShelf(bookIds: String) = main(service.syncShelf(bookIds))

    /** map: content, contact → BaseBean */
    fun feedback(map: HashMap<String, String>) = main(service.feedback(map))

    /** → VipProductResp */
    fun getVipProducts() = main(service.getVipProducts())

    /** → OrderResp (unpaid, with its pay_url) */
    fun createVipOrder(productId: Int, bookId: Int) = main(service.createVipOrder(productId, bookId))

    /** → OrderResp */
    fun getVipOrder(orderId: String) = main(service.getVipOrder(orderId))

    companion object {
        /** system property naming the book server, e.g. http://127.0.0.1:8086 */
        const val SERVER_SETTING = "vmnovel.server"
        /** system property naming the static host (agreement pages, covers); defaults to the book server */
        const val STATIC_SERVER_SETTING = "vmnovel.server.static"
        const val DEFAULT_SERVER = "http://127.0.0.1:8086"

        // Set from the property when the class loads and overwritten by every getInstance() call,
        // so it holds the URL last used; a value assigned from outside lasts only until the next
        // getInstance().
        @JvmField
        var BASE_URL: String = server()
        @JvmField
        var BASE_URL_STATIC: String = staticServer()

        /** 1 when the user lets the app notify, sent with every request */
        @JvmField
        var is_push = 0

        // Null until the first getter call. When the URL changes it is replaced, not mutated, so a
        // caller still holding the old client keeps talking to the old server.
        private var instance: BookApi? = null
        private var instanceStatic: BookApi? = null

        private fun server() = System.getProperty(SERVER_SETTING, DEFAULT_SERVER).trimEnd('/')

        // Falls back to the current server() value, so when only SERVER_SETTING is set both
        // clients point at the same host.
        private fun staticServer() = System.getProperty(STATIC_SERVER_SETTING, server()).trimEnd('/')

        @JvmStatic
        @Synchronized
        fun getInstance(): BookApi {
            BASE_URL = server()
            // The return inside let leaves getInstance() with the cached client when its URL
            // matches. Otherwise execution falls through and a new client is built, which also
            // covers the first call, when instance is null.
            instance.let { if (it != null && it.baseUrl == BASE_URL) return it }
            return BookApi(BASE_URL).also { instance = it }
        }

        @JvmStatic
        @Synchronized
        fun getInstanceStatic(): BookApi {
            BASE_URL_STATIC = staticServer()
            // Applies the same reuse rule against the static host's URL; the two caches are
            // separate fields, so they never share a client, even when both URLs are equal.
            instanceStatic.let { if (it != null && it.baseUrl == BASE_URL_STATIC) return it }
            return BookApi(BASE_URL_STATIC).also { instanceStatic = it }
        }
    }
}
