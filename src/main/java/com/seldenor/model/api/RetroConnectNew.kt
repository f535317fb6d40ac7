/*
 * Builds and caches the Retrofit clients for the app's backends, enqueues API calls and routes
 * each outcome to a NetRequestListenerNew. In addToEnqueue, the request's URL and body are first
 * captured as one string. Its callback then decides retries by request type and error kind, sends
 * error reports through captureErrorLT, and sorts answers by HTTP code and the ApiResponse3
 * ERRCODE. Token errors lead to doMemTokenProcess, and some codes to unKnownHttpStatus, which
 * opens error or logout screens or sends analytics events. Error reports reach the LT client on a
 * background thread, because that path needs a DNS lookup. Each client field stays null until its
 * getter first builds it; the shared instance comes from Holder through the companion's lazy
 * INSTANCE.
 */
package com.seldenor.model.api

import RetrofitBase.IntegerAdapter
import RetrofitBase.ResponseConverterFactory
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import android.widget.Toast
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.RequestTypeNew
import com.seldenor.home.FeedBack
import com.seldenor.home.LogoutActivity
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.model.api.preference.StoreSharedPrefData
import com.seldenor.revamplogin.LoginViewModel
import com.seldenor.revamplogin.SplashScreenActivity
import com.apollographql.apollo3.api.Optional
import renlenor.renlenor.type.LoginLogInput
import com.seldenor.viewprofile.CommonErrorMsgActivity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.IOException
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import javax.net.ssl.SSLHandshakeException
import okhttp3.OkHttpClient
import okio.Buffer
import parser.ApiResponse3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/*
* cancelAsyncTask -> cancels the calls in the call list that have not been executed yet
* addToEnqueue -> enqueues the API call and passes the response to the listener
* doMemTokenProcess(url,listener,reqType) -> if the member token is invalid we call the memtoken API
* dataConverter -> we can use the response with  specific class type provided by Gson  data to Java Class
* */

class RetroConnectNew {

    /**
     * baseurl feeds retrofit(), nodebaseurl feeds retrofitNode() and graphqlbaseurl feeds
     * retrofitForGraphQl(); each passes through Constants.host first.
     */
    private var baseurl            : String    = Constants.host("https://apps.service.example")
    private var nodebaseurl        : String    = Constants.host("https://ng.service.example")
    private var graphqlbaseurl     : String    = Constants.host("https://oapi.service.example")
    /**
     * Written as a side effect of findIpSeries and read by getAkamaiIpAddress to decide whether to
     * bracket the address.
     */
    private var ipv6               : Boolean           = false
    /**
     * These client fields are cached after their first build. The two search node clients are
     * replaced instead whenever SplashScreenActivity.nodeRetroTimerFlag is 1.
     */
    private var mRetrofit          : Retrofit?         = null
    private var mNodeRetrofit      : Retrofit?         = null
    private var mSearchNodeRetrofit: Retrofit?         = null
    private var mViewedSearchNodeRetrofit: Retrofit?   = null
    private var mLtRetrofit        : Retrofit?         = null
    private var mgraphQlRetrofit   : Retrofit?         = null

    /**
     * Optional hook: every use checks it for null, so while it is unset, failures and handler
     * exceptions reach no tracker.
     */
    internal var exceptionTrack: ExceptionTrack? = null
    /**
     * Holds the last non-200 HTTP code seen in addToEnqueue. unKnownHttpStatus mode 2 puts it in
     * its labels; on the ERRCODE 500/666 path it still holds an earlier response's code, or 0 if
     * there has been none.
     */
    internal var sStatus : Int = 0

    /**
     * Each client gets a RetroConnectInterceptor keyed by an int: 1 for the main and node clients,
     * 2 for LT and GraphQL, 4 for search node and 5 for viewed search node.
     */
    private fun configureSettings(reqType: Int): OkHttpClient {
        val client = OkHttpClient.Builder()

        client.addInterceptor(RetroConnectInterceptor(reqType))
        client.connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(62, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)

        // enableTls12OnPreLollipop returns the builder as given, so the built client carries only
        // the interceptor and these timeouts.
        return enableTls12OnPreLollipop(client).build()
    }

    /**
     * Blocks on a DNS lookup, so it runs on the report thread started by captureErrorLT. It
     * returns the host address text, bracketed when findIpSeries judges it IPv6, or "" on any
     * exception. For example, "2001:db8:0:0:0:0:0:1" becomes "[2001:db8:0:0:0:0:0:1]".
     */
    private fun getAkamaiIpAddress() : Any {
        try {
            val inetAddress : InetAddress   = InetAddress.getByName("apps.service.example")
            var tempAddress                 = inetAddress.hostAddress

            ipv6 = findIpSeries(tempAddress)
            if(ipv6)
                tempAddress = "[$tempAddress]"

            return tempAddress!!
        }catch (e : Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Builds one "##"-separated report from network class, operator, member id, the encoded URL,
     * the throwable and the time. Any exception while building it is printed and the report is
     * dropped.
     */
    internal fun captureErrorLT(url: String, reqType: Int, e: Throwable) {
        try {
            val dateFormatUTC = SimpleDateFormat("yyyy.MM.dd G 'at' HH:mm:ss z", Locale.getDefault())
            val date = Date()
            dateFormatUTC.timeZone = TimeZone.getTimeZone("IST")
            val currentTime: String = dateFormatUTC.format(date)
            val networkType: String = FeedBack.getNetworkClass(BmAppstate.getInstance().context)
            val telephonyManager: TelephonyManager = BmAppstate.getInstance().context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var operatorName : String = ""
            var sNetworkMsg = ""
            // With an empty operator name, the network part is just the class; otherwise it reads
            // "class@operator".
            if (telephonyManager.networkOperatorName != "") {
                operatorName = telephonyManager.networkOperatorName
                sNetworkMsg = networkType + "@" + operatorName
            }else {
                sNetworkMsg = networkType
            }
            var msg: String = url
            // The three replacements run before URL-encoding. For example, "p?a=b" becomes
            // "p@a%b", which encodes to "p%40a%25b".
            msg = msg.replace("^", "@")
            msg = msg.replace("?", "@")
            msg = msg.replace("=", "%")
            val detailInfo = "Network" + sNetworkMsg + "##Matriid : " + ConstantsNew.getMemberMatriId() + "##APIURL" + URLEncoder.encode(msg, "UTF-8") + "##ERROR:" + e + "##Time:" + currentTime + "##APPTYPE" + Constants.APPTYPE

            // The error report needs a DNS lookup, so it is sent from a background thread
            val threadNew = Thread(androidx.camera.camera2.internal.y(8, this, detailInfo))
            // Started and not joined, so captureErrorLT returns at once and the send finishes in
            // the background.
            threadNew.start()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }

    }

    /**
     * Lazily builds the error-tracking client with interceptor type 2. Its callbacks, such as
     * CaptureErrorCallback, run through mainThreadExecutor.
     */
    private fun retrofitForLT() : Retrofit? {
        if(mLtRetrofit == null){
            val mHttpClient = configureSettings(2)
            mLtRetrofit = Retrofit.Builder()
                    .baseUrl(Constants.host("https://lt.service.example"))
                    .addConverterFactory(GsonConverterFactory.create(gsonMapper()))
                    .client(mHttpClient)
                    .callbackExecutor(mainThreadExecutor)
                    .build()
        }
        return mLtRetrofit
    }

    /**
     * The result comes from the eight-group hex pattern alone, so only full colon forms count as
     * IPv6. "2001:db8::1" gives false and stays unbracketed. On a PatternSyntaxException, the
     * previous ipv6 value is returned.
     */
    private fun findIpSeries(ipAddress: String): Boolean {
        try {
            val PATTERN = Pattern
                    .compile(
                            "(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])",
                            Pattern.CASE_INSENSITIVE)
            val COMPRESSED = Pattern
                    .compile("([0-9a-f]{1,4}:){7}([0-9a-f]){1,4}", Pattern.CASE_INSENSITIVE)
            PATTERN.matcher(ipAddress)
            ipv6 = COMPRESSED.matcher(ipAddress).matches()
        } catch (exec: PatternSyntaxException) {}
        return ipv6
    }

    private fun enableTls12OnPreLollipop(client: OkHttpClient.Builder): OkHttpClient.Builder {
        return client
    }

    /**
     * Calls held for cancelAsyncTask.
     */
    var mCallList: MutableList<Call<*>> = ArrayList()

    /**
     * An empty list is a no-op. Calls that were already executed are left running, but the list is
     * cleared either way, so they can no longer be cancelled from here.
     */
    fun cancelAsyncTask() {
        if (mCallList.size > 0) {
            for (call in mCallList) {
                if (!call.isExecuted) {
                    call.cancel()
                }
            }
            mCallList.clear()
        }
    }

    /**
     * The listeners hear the answers on the main thread, as Retrofit's Android platform delivers
     * them on the device (the JVM host's default would call them on OkHttp's threads).
     */
    private val mainThreadExecutor = java.util.concurrent.Executor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }

    /**
     * The main client (interceptor type 1), built once on baseurl. doMemTokenProcess also uses it,
     * through the shared INSTANCE.
     */
    fun retrofit(): Retrofit? {
        if (mRetrofit == null) {
            val httpClient = configureSettings(1)
            mRetrofit = Retrofit.Builder()
                    .baseUrl(baseurl)
                    .addConverterFactory(GsonConverterFactory.create(gsonMapper()))
                    .client(httpClient)
                    .callbackExecutor(mainThreadExecutor)
                    .build()
        }
        return mRetrofit
    }

    fun retrofitForSearchNode(): Retrofit? {
        // While nodeRetroTimerFlag is 1, every call builds a fresh client and replaces the cached
        // one. ResponseConverterFactory is added before Gson, so Retrofit asks it first for each
        // type, and Gson handles only the types it declines.
        if (mSearchNodeRetrofit == null || SplashScreenActivity.nodeRetroTimerFlag == 1) {
            val httpClient = configureSettings(4)
            mSearchNodeRetrofit = Retrofit.Builder()
                    .baseUrl(Constants.host("https://mg.service.example"))
                    .addConverterFactory(ResponseConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(gsonMapper()))
                    .client(httpClient)
                    .callbackExecutor(mainThreadExecutor)
                    .build()
        }
        return mSearchNodeRetrofit
    }
    fun retrofitForViewedSearchNode(): Retrofit? {
        // Same rebuild rule as retrofitForSearchNode, with interceptor type 5 and its own base
        // URL.
        if (mViewedSearchNodeRetrofit == null || SplashScreenActivity.nodeRetroTimerFlag == 1) {
            val httpClient = configureSettings(5)
            mViewedSearchNodeRetrofit = Retrofit.Builder()
                .baseUrl(Constants.host("https://srch.service.example"))
                .addConverterFactory(ResponseConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gsonMapper()))
                .client(httpClient)
                .callbackExecutor(mainThreadExecutor)
                .build()
        }
        return mViewedSearchNodeRetrofit
    }

    fun retrofitForGraphQl(): Retrofit? {
        if(mgraphQlRetrofit == null){
            // This local shadows the field baseurl, so the GraphQL client uses graphqlbaseurl.
            val baseurl = graphqlbaseurl
            val mHttpClient = configureSettings(2)
            mgraphQlRetrofit = Retrofit.Builder()
                    .baseUrl(baseurl)
                    .addConverterFactory(GsonConverterFactory.create(gsonMapper()))
                    .client(mHttpClient)
                    .callbackExecutor(mainThreadExecutor)
                    .build()
        }
        return mgraphQlRetrofit
    }

    /**
     * Same interceptor type as retrofit(), but on nodebaseurl, and cached in its own field.
     */
    fun retrofitNode() : Retrofit? {
        val baseurl = nodebaseurl
        if (mNodeRetrofit == null) {
            val httpClient = configureSettings(1)
            mNodeRetrofit = Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create(gsonMapper()))
                .client(httpClient)
                .callbackExecutor(mainThreadExecutor)
                .build()
        }
        return mNodeRetrofit
    }

    /**
     * Holder's INSTANCE is created on first access to Holder; the companion's lazy INSTANCE reads
     * it, so both refer to one shared object.
     */
    object Holder { val INSTANCE = RetroConnectNew() }

    companion object {
        /** The error report's send, run on its own thread (androidx.camera.camera2.internal.y case 8). */
        @JvmStatic
        fun captureErrorLTAsync(retro: RetroConnectNew, detailInfo: String) = with(retro) {
            val mAkamaiIpAddress = getAkamaiIpAddress()
            val mRetrofit = retrofitForLT()
            val mApiInterface = mRetrofit?.create(ApiInterface::class.java)
            val mCall1: Call<ApiResponse3>
            // The parameter is prefixed with "AKAMAIIP:<address>##", where the address may be ""
            // if the lookup failed. If getAPIParam returns null or no client exists, the report is
            // dropped silently.
            val mApiParam = UrlparserNew().getAPIParam(RequestTypeNew.ERROR_TRACKING, "AKAMAIIP:" + mAkamaiIpAddress + "##" + detailInfo)
            if (mApiParam != null && mApiInterface != null) {
                // The first argument reads "<member id>~<member id>~<version code>", the same form
                // doMemTokenProcess sends.
                mCall1 = mApiInterface.LtErrorCapture(ConstantsNew.getMemberMatriId() + "~" + ConstantsNew.getMemberMatriId() + "~" + Constants.APPVERSIONCODE, mApiParam)
                mCall1.enqueue(CaptureErrorCallback())
            }
        }

        /**
         * Lazy, so Holder is touched only on the first read of INSTANCE.
         */
        val INSTANCE: RetroConnectNew by lazy { Holder.INSTANCE }
    }

    /**
     * Returns a client without the interceptor and without a write timeout. The timeout is 60
     * seconds unless retroTimerFlag is 1; then it comes from the stored RETROFIT_TIMER value
     * (default 60), and the Int cast throws if another type is stored.
     */
    fun getGlideTlsOverride() : OkHttpClient {
        var timeOut :Int = 60
        if(SplashScreenActivity.retroTimerFlag == 1)
            timeOut = StoreSharedPrefData.INSTANCE.getPref("RETROFIT_TIMER", 60, BmAppstate.getInstance().context) as Int
        var client = OkHttpClient.Builder()
                .connectTimeout(timeOut.toLong(), TimeUnit.SECONDS)
                .readTimeout(timeOut.toLong(), TimeUnit.SECONDS)
        return enableTls12OnPreLollipop(client).build()
    }

    /**
     * Each call creates a new Gson, so every client build and every dataConverter call gets its
     * own instance. Lenient mode accepts loose JSON such as unquoted names.
     */
    fun gsonMapper() : Gson {
        //need to add the gson converter typeAdapter to convert the String to int or vice-versa
        var gsonBuilder = GsonBuilder()
        gsonBuilder.setLenient()
        gsonBuilder.registerTypeAdapter(Int::class.java, IntegerAdapter())
        gsonBuilder.registerTypeAdapter(Int::class.java, IntegerAdapter())
        return gsonBuilder.create()
    }

    /**
     * The below method will enqueue the response to the async task and the response methods are handled here
     * T - is any type of data give my Type variable
     * T -> APIparam is the APInterface function which we used
     * listener is the activity callback
     * reqType is the user actual request
     */
    fun <T : Any?> addToEnqueue(baseCall: Call<T>, listener: NetRequestListenerNew, reqType: Int) {
        // Becomes URL + "&" + body text. For example, a URL ending "p?a=1" with body "b=2" gives
        // "...p?a=1&b=2". Without a body it ends in "&"; if reading fails it stays "".
        var mApiCall = ""
        try {
            var buffer = Buffer()
            baseCall.request().body?.writeTo(buffer)
            mApiCall = baseCall.request().url.toString() + "&" + buffer.readUtf8()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val apiSendCall = mApiCall

        // The same callback object handles the original call and every clone enqueued from it.
        baseCall.enqueue(object : Callback<T> {
            // The retries made so far for this call (its clones share this callback).
            var retries = 0

            override fun onFailure(call: Call<T>, t: Throwable) {
                t.toString()
                try {
                    // Defaults to 0, so with nothing stored the counted retry branch below never
                    // applies.
                    val retro = StoreSharedPrefData.INSTANCE.getPref("RETRORETRYATTEMPT", 0, BmAppstate.getInstance().context)
                    // A failure is retried only while the call's retries are fewer than the stored
                    // RETRORETRYATTEMPT value (an Int) and either the request type is in this list
                    // or the failure is a DNS, timeout or TLS handshake error. Request types 1346,
                    // 1348 and 1356 then return without a retry and without calling the listener.
                    if (retro is Int && retro as Int > retries && (reqType == 1001 || reqType == 1237 || reqType == 1014 || reqType == 1013 || reqType == 1345 || reqType == 1360 || reqType == 1125 || reqType == 1126 || t is UnknownHostException || t is SocketTimeoutException || t is SSLHandshakeException)) {
                        if (reqType != 1346 && reqType != 1348 && reqType != 1356) {
                            Toast.makeText(BmAppstate.getInstance().context, "Unable to connect. Trying to reconnect now.", Toast.LENGTH_SHORT).show()
                            if (exceptionTrack != null) {
                                exceptionTrack!!.TrackFailure(false, t, reqType.toString(), mApiCall)
                            }
                            captureErrorLT(mApiCall, reqType, t)

                            // A Retrofit Call can be executed only once, so the retry runs on a
                            // clone. Passing this means the same rules apply again to the clone's
                            // failure, with this retry counted.
                            val retryCall = call.clone()
                            retries++
                            retryCall.enqueue(this)
                        }
                        return
                    }
                    // These five types retry on DNS, timeout or TLS errors through a clone without
                    // touching retries, so such failures keep re-enqueuing. Other failures of
                    // these types end here without calling the listener.
                    if (reqType == 1186 || reqType == 1006 || reqType == 1007 || reqType == 1010 || reqType == 1009) {
                        if (t is UnknownHostException || t is SocketTimeoutException || t is SSLHandshakeException) {
                            Toast.makeText(BmAppstate.getInstance().context, "Unable to connect. Trying to reconnect now.", Toast.LENGTH_SHORT).show()
                            if (exceptionTrack != null) {
                                exceptionTrack!!.TrackFailure(false, t, reqType.toString(), mApiCall)
                            }
                            captureErrorLT(mApiCall, reqType, t)

                            val retryCall = call.clone()
                            retryCall.enqueue(this)
                        }
                    } else {
                        // All remaining types end here: a network-type failure is reported unless
                        // the type is excluded, and then the listener always gets "1".
                        if (reqType != 1346 && reqType != 1348 && reqType != 1356 && (t is UnknownHostException || t is SocketTimeoutException || t is SSLHandshakeException)) {
                            captureErrorLT(mApiCall, reqType, t)
                        }
                        // Error codes passed in this callback: "1" for a failure, "2" for an HTTP
                        // or session error, "3" for an empty successful body.
                        listener.onReceiveError(reqType, "1", apiSendCall)
                        call.cancel()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                try {
                    // The "" check can only match a String body. A 2xx with null or empty body
                    // gives "3"; a non-empty 2xx other than 200 falls to the last branch and is
                    // treated as error "2".
                    if (response.isSuccessful && (response.body() == null || response.body() == "")) {
                        listener.onReceiveError(reqType, "3", apiSendCall)
                        ConstantsNew.reportNetworkProblem(reqType)
                        call.cancel()

                    } else if (response.code() == 200) {
                        // Every 200 body is checked as ApiResponse3. A body of another type is
                        // passed to the listener as a result.
                        val apiResponse3 = response.body() as? ApiResponse3
                        // For ERRCODE 61 or 70, a stored member id and token lead to a token
                        // refresh carrying the original request string, and the listener is not
                        // called here. Without both values, the listener gets "2".
                        if (apiResponse3 != null && apiResponse3.ERRCODE == 61 || apiResponse3 != null && apiResponse3.ERRCODE == 70) {
                            if (AppState.getInstance().getMemberMatriID() != "" && AppState.getInstance().getMemberTokenID() != "") {
                                doMemTokenProcess(mApiCall, listener, reqType)
                            } else {
                                listener.onReceiveError(reqType, "2", apiSendCall)
                            }
                        } else if (apiResponse3 != null && apiResponse3.ERRCODE == 500) {
                            // ERRCODE 500 and 666 map to analytics mode 2 and 501 to mode 3; for
                            // these codes, the listener is not called.
                            unKnownHttpStatus(mApiCall, reqType, 2)
                        } else if (apiResponse3 != null && apiResponse3.ERRCODE == 501) {
                            unKnownHttpStatus(mApiCall, reqType, 3)
                        }else if (apiResponse3 != null && apiResponse3.ERRCODE == 666) {
                            unKnownHttpStatus(mApiCall, reqType, 2)
                        } else {
                            listener.onReceiveResult(reqType, response, apiSendCall)
                            // Only a passed-through result for 1032 saves the shortlist date.
                            if (reqType == 1032)
                                Config.getInstance().saveShortList2EIDate()
                        }
                    } else {
                        // For non-200 codes, analytics always receives the fixed 500 label; the
                        // real code survives only in sStatus.
                        sStatus = response.code()
                        AnalyticsManager.sendErrorCode(500, " - " + Constants.strApiurl + " - " + reqType, "API Error")
                        listener.onReceiveError(reqType, "2", apiSendCall)
                        // Only these four types also open the common error screen (mode 1).
                        if (reqType == 1001 || reqType == 1014 || reqType == 1030 || reqType == 1270)
                            unKnownHttpStatus(mApiCall, reqType, 1)
                        call.cancel()
                    }
                } catch (e: Exception) {
                    // Exceptions from the listener or the branches above are swallowed; they are
                    // logged only when exceptionTrack is set.
                    if (exceptionTrack != null)
                        exceptionTrack!!.TrackLog(e, reqType)
                }
            }
        })
    }

    /**
     * i selects the action: 1 opens the error screen, 2 and 3 send analytics events, and 4 logs
     * and forces a logout. The !! on the parsed path throws if the string yields no path.
     */
    internal fun unKnownHttpStatus(mApiCall: String, reqType: Int, i: Int) {
        var mApiName = Uri.parse(mApiCall).path!!
        when (i) {
            1 -> {
                // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is
                // required to start an activity from it.
                val intent = Intent(BmAppstate.getInstance().context, CommonErrorMsgActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("NOCONNECTIVITY", "1")
                intent.putExtra("COMMON_ERROR_MSG", BmAppstate.getInstance().context.getString(R.string.common_error_msg))
                intent.putExtra("SERVER_PROB", "SERVER_PROB")
                BmAppstate.getInstance().context.startActivity(intent)
            }

            // The member id is added to the label only for loginwithdet.php, found in either the
            // path or the full string.
            2 ->

                if (mApiName.contains("loginwithdet.php") || mApiCall.contains("loginwithdet.php")) {
                    AnalyticsManager.sendEvent("ERRORS", "ERRORCODE 500", ConstantsNew.getMemberMatriId() + "-" + sStatus + "-" + mApiName)
                } else {
                    AnalyticsManager.sendEvent("ERRORS", "ERRORCODE 500", sStatus.toString() + " - " + mApiName)
                }

            3 ->

                if (mApiName.contains("loginwithdet.php")) {
                    AnalyticsManager.sendEvent("ERRORS", "ERRORCODE 1002", ConstantsNew.getMemberMatriId()+" - " + mApiName)
                } else {
                    AnalyticsManager.sendEvent("ERRORS", "ERRORCODE 1002", mApiName)
                }

            4 -> {
                // An invalid logout: logged (AddToLoginLog), whose answer empties the tokens (InvalidLogoutObserver).
                AppState.getInstance().invalidlogout = true
                // Logs the request string, a fixed "ERRCODE 61" response, the path as operation
                // name, and reqType as status.
                LoginViewModel.addToLoginLog(LoginLogInput(requestValue = Optional.present(mApiCall),
                    responseValue = Optional.present("ERRCODE 61"), operationName = Optional.present(mApiName), status = Optional.present(reqType)))
                val intent = Intent(BmAppstate.getInstance().context, LogoutActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                BmAppstate.getInstance().context.startActivity(intent)
            }
        }
    }

    /**
     * Uses the shared INSTANCE's main client, not this object's. The original url, the listener
     * and reqType go to MemTokenCallback. If no parameter or interface is available, nothing
     * happens and the listener is never told.
     */
    internal fun doMemTokenProcess(url: String, nrln: NetRequestListenerNew, reqType: Int) {
        val mRetrofit = INSTANCE.retrofit()
        val mApiInterface = mRetrofit?.create(ApiInterface::class.java)
        var mCall: Call<ApiResponse3>
        val mApiParam = UrlparserNew().getAPIParam(RequestTypeNew.REFRESH_TOKEN, "")
        if(mApiParam!=null && mApiInterface!=null) {
            mCall = mApiInterface.getMemTokenAPI(ConstantsNew.getMemberMatriId() + "~" + ConstantsNew.getMemberMatriId() + "~" + Constants.APPVERSIONCODE, mApiParam)
            mCall.enqueue(MemTokenCallback(url, mApiInterface, nrln, reqType))
        }
    }

    @Throws(IOException::class)
    fun <T> dataConverter(response: Response<*>, cls: Class<T>): T {
        var data = if (response.body() is String) {
            gsonMapper().fromJson(response.body()!!.toString(), cls)
        } else {
            response.body()
        }
        return data as T
    }
}
