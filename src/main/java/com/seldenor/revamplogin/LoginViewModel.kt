package com.seldenor.revamplogin

import RetrofitBase.ApiClient
import RetrofitBase.BmApiInterface
import RetrofitBase.ResponseListener

import android.os.Build

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.google.firebase.messaging.FirebaseMessaging
import com.seldenor.AppState
import com.seldenor.BuildConfig
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.qltest.ApiRequestListener
import com.seldenor.qltest.GraphqlApiConnect

import parser.AppConfig
import parser.MatchUrlBuilder
import parser.MatriIdFlagResponse

import renlenor.renlenor.AddToLoginLogMutation
import renlenor.renlenor.ChangePasswordMutation
import renlenor.renlenor.GetRegistrationFlowQuery
import renlenor.renlenor.LoginWithPasswordMutation
import renlenor.renlenor.type.AppType
import renlenor.renlenor.type.CommonInput
import renlenor.renlenor.type.Country
import renlenor.renlenor.type.DeviceInfo
import renlenor.renlenor.type.LoginInput
import renlenor.renlenor.type.LoginLogInput
import renlenor.renlenor.type.LoginResponseCode
import renlenor.renlenor.type.LoginSource
import renlenor.renlenor.type.OTPType
import renlenor.renlenor.type.UserId
import renlenor.renlenor.type.UserIdType

import retrofit2.Response

import storage.PreferenceStore

import webservice.ApiParamBuilder

/**
 * The login screens' model: the push token, the member-id login restriction, login with member id,
 * e-mail or phone number and a password (or an OTP) through loginWithPassword, the member's details
 * after it, and the password change.
 */
class LoginViewModel : ViewModel(), ApiRequestListener, ResponseListener {

    val deviceToken = MutableLiveData<String>()
    val loginUserName = MutableLiveData<String>()
    val userId = MutableLiveData<UserId>()
    var userIdType: UserIdType = UserIdType.MATRIID
    var country: Country = Country.INDIA
    val countrySelectedVal = MutableLiveData<String>()
    val countrySelectedkey = MutableLiveData<String>()
    val matriIdRestrictDataList = MutableLiveData<MatriIdFlagResponse>()
    val matriIdRestriction = MutableLiveData(false)
    val loginData = MutableLiveData<Data>()
    val changePasswordData = MutableLiveData<ChangePasswordMutation.ChangePasswordData>()
    /** Where registration runs (web-apps pages or the app's own forms); null once handled. */
    val registrationFlow = MutableLiveData<GetRegistrationFlowQuery.GetRegistrationFlow?>()
    /** A new version of the reference data (the lists of the forms, each under its key) and its catalogue version. */
    val dynamicDataList = MutableLiveData<parser.DynamicDataResponse>()
    var catalogVersion = ""
    /** A face-liveness session the web-apps page asked for (LoginObserver hands it to WebAppsFragment). */
    val awsSessionIdData = MutableLiveData<renlenor.renlenor.GetAwsSessionIdQuery.Data>()
    var loginInput: LoginInput? = null

    /** Asks the push service for this device's token; it lands in deviceToken. */
    fun generateToken(from: String) {
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token -> deviceToken.value = token }
            .addOnFailureListener { e -> handleFailure(e) }
    }

    /** Whether login by member id is restricted (and the session-recording flag): request 918. */
    fun MatriIdRestrictionFlagApiCall() {
        val api = ApiClient.getInstance().getRetrofit().create(BmApiInterface::class.java)
        val call = api.getMatriIdFlag(Constants.constructApiUrlMap(ApiParamBuilder().buildParams("Matriidflag")))
        ApiClient.getInstance().enqueueCall(call, this, 918)
    }

    /** The device and app part of a login, sent with every login. */
    fun constructloginInput() {
        loginInput = LoginInput(
            appVersionCode = Optional.present(BuildConfig.VERSION_CODE),
            appVersion = Optional.present(BuildConfig.VERSION_NAME.toDouble()),
            device = Optional.present(DeviceInfo(
                brand = Optional.present(Build.BRAND), model = Optional.present(Build.MODEL),
                os = Optional.present("Android"), release = Optional.present(Build.VERSION.RELEASE))),
            deviceToken = Optional.presentIfNotNull(deviceToken.value),
            source = Optional.present(LoginSource.DIRECT),
            sourceType = Optional.Absent,
            sessionFlag = Optional.Absent,
            pushNotificationSetting = Optional.Absent,
            authType = Optional.Absent,
            deeplinkdata = Optional.Absent,
            notificationChannel = Optional.Absent,
            networkInfo = Optional.Absent,
            installedOn = Optional.Absent,
            loginCount = Optional.Absent,
            userType = userIdType,
        )
    }

    /** Logs in the member in userId with the password; the answer lands in loginData. */
    fun loginWithPassword(password: String) = login(CommonInput(userId.value!!, AppType.MOBILE, password = Optional.present(password)))

    /** Logs in the member in userId with the OTP sent to them. */
    fun loginWithOtp(otp: String) = login(CommonInput(userId.value!!, AppType.MOBILE, otp = Optional.present(otp), otpType = Optional.present(OTPType.LOGIN)))

    private fun login(credential: CommonInput) {
        if (loginInput == null) constructloginInput()
        val input = loginInput!!.copy(userType = userIdType, deviceToken = Optional.presentIfNotNull(deviceToken.value),
            credential = Optional.present(credential))
        GraphqlApiConnect.addToEnqueue(LoginWithPasswordMutation(input), this, KEY_LOGIN)
    }

    /** Sets the logged-in member's password; the code lands in changePasswordData. */
    fun changePassword(password: String) {
        GraphqlApiConnect.addToEnqueue(ChangePasswordMutation(password), this, KEY_CHANGE_PASSWORD)
    }

    /** Downloads the reference lists (religions, castes, countries …); the answer lands in dynamicDataList. */
    fun getDynamicData() {
        val api = ApiClient.getInstance().getRetrofit().create(BmApiInterface::class.java)
        val call = api.getDynamicData("" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(ApiParamBuilder().buildParams("DynamicData")))
        ApiClient.getInstance().enqueueCall(call, this, 1015)
    }

    /** Asks the server where registration runs; the answer lands in registrationFlow. */
    fun getRegistrationFlow() {
        GraphqlApiConnect.addToEnqueueGET(GetRegistrationFlowQuery(), this, KEY_REGISTRATION_FLOW)
    }

    /** Asks the server for a face-liveness session; the answer lands in awsSessionIdData. */
    fun getAwsSessionId() {
        GraphqlApiConnect.addToEnqueueGET(renlenor.renlenor.GetAwsSessionIdQuery(), this, KEY_AWS_SESSION_ID)
    }

    override fun <D : Operation.Data> onReceiveResult(keyId: Int, response: ApolloResponse<D>) {
        when (keyId) {
            KEY_LOGIN -> {
                val data = response.data as Data?
                val answer = data?.loginWithPassword
                if (answer == null || response.hasErrors()) {
                    loginData.value = Data().apply { loginWithPassword = LoginWithPassword().apply {
                        responseCode = response.errors?.firstOrNull()?.message ?: LoginResponseCode.INVALID_CREDENTIALS.rawValue } }
                } else if (answer.responseCode == LoginResponseCode.SUCCESS.rawValue) {
                    storeSession(answer)
                    loadMemberDetails(data)
                } else {
                    loginData.value = data
                }
            }
            KEY_CHANGE_PASSWORD -> changePasswordData.value = (response.data as ChangePasswordMutation.ChangePasswordData?)
                ?: ChangePasswordMutation.ChangePasswordData(codeOf(response.errors?.firstOrNull()?.message))
            KEY_REGISTRATION_FLOW -> registrationFlow.value = (response.data as GetRegistrationFlowQuery.Data?)?.getRegistrationFlow
                ?: GetRegistrationFlowQuery.GetRegistrationFlow(null, null, null, null)
            KEY_AWS_SESSION_ID -> awsSessionIdData.value = response.data as renlenor.renlenor.GetAwsSessionIdQuery.Data?
        }
    }

    override fun onReceiveError(keyId: Int, Error: ApolloException) {
        ExceptionTrack.getInstance().TrackLog(Error)
        when (keyId) {
            KEY_LOGIN -> loginData.value = Data().apply {
                loginWithPassword = LoginWithPassword().apply { responseCode = LoginResponseCode.CONNECTION_ERROR.rawValue }
            }
            KEY_CHANGE_PASSWORD -> changePasswordData.value = ChangePasswordMutation.ChangePasswordData(LoginResponseCode.CONNECTION_ERROR)
            KEY_REGISTRATION_FLOW -> registrationFlow.value = GetRegistrationFlowQuery.GetRegistrationFlow(null, null, null, null)
        }
    }

    /** Keeps the new session: the tokens (SplashScreenActivity.updateTokenValues) and the member's ids from the answer. */
    private fun storeSession(answer: LoginWithPassword) {
        SplashScreenActivity.accessToken = answer.tokenInfo?.accessToken ?: ""
        SplashScreenActivity.refreshToken = answer.tokenInfo?.refreshToken ?: ""
        SplashScreenActivity.tokenExpiresIn = answer.tokenInfo?.expiresIn ?: 0
        SplashScreenActivity.updateTokenValues()
        AppState.getInstance().setMemberMatriID(answer.userInfo?.matriId ?: "")
        AppState.getInstance().setencId(answer.userInfo?.encId ?: "")
    }

    /** The login's data, handed on (loginData) once the member's details are loaded. */
    private var pendingLogin: Data? = null

    /**
     * The logged-in (or newly registered, or started with a stored session) member's own details
     * (loginwithdet, request 1001): an AppConfig reply. Sent through RetroConnectNew, which renews an
     * expired member token, or logs the member out when the session has ended (ERRCODE 61); its
     * answers come on its own thread and are handed on here on the main thread.
     */
    fun loadMemberDetails(data: Data?) {
        pendingLogin = data
        val api = ApiClient.getInstance().getRetrofit().create(BmApiInterface::class.java)
        val call = api.loginwithdet(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
            Constants.constructApiUrlMap(ApiParamBuilder().buildParams("LoginWithDet")))
        val main = android.os.Handler(android.os.Looper.getMainLooper())
        RetroConnectNew.INSTANCE.addToEnqueue(call, object : NetRequestListenerNew {
            override fun onReceiveResult(request: Int, result: Response<*>, apiurl: String) {
                main.post { this@LoginViewModel.onReceiveResult(request, result, apiurl) }
            }

            override fun onReceiveError(request: Int, errorMessage: String, apiurl: String) {
                main.post { this@LoginViewModel.onReceiveError(request, errorMessage) }
            }
        }, 1001)
    }

    /**
     * Keeps the member's details under the names their readers use: the REST token (TOKENID),
     * gender, member type, chat setting, own photo protection, country and state, mobile number and its country code,
     * trust badges' state, web-apps base URL, stats and photo host, and the
     * partner preference (MatchUrlBuilder.constructNodePPUrl).
     */
    private fun storeMemberDetails(config: AppConfig) {
        val state = AppState.getInstance()
        state.setMemberTokenID(config.TOKENID ?: "")
        state.TOKENID = config.TOKENID ?: ""
        state.setMemberGender(config.GENDER ?: "")
        PreferenceStore.putPreference(AppState.KEY_MEMBERTYPE, config.MEMBERTYPE ?: "")
        PreferenceStore.putPreference(AppState.KEY_CHAT_ENABLE, config.CHATENABLE)
        PreferenceStore.putPreference("Mem_Photo_protected", config.MEMBERSTATSPHOTO?.PHOTOPROTECTED ?: "N")
        PreferenceStore.putPreference("PI_country_key", config.COUNTRY_ID ?: "")
        PreferenceStore.putPreference("PI_state_key", config.STATE_ID ?: "")
        state.setWebAppsBaseUrl(config.WEBVIEW?.WEBVIEWBASEURL ?: "")
        state.membershipname = config.MEMBERSHIPNAME ?: ""
        state.MOBILENO = config.MOBILENO ?: ""
        state.COUNTYCODE = config.COUNTRYCODE?.toIntOrNull() ?: 0
        // The member's country, which picks the payment options: India (98, or none given) as "IN", the code they check; else its id.
        state.CN = if (config.COUNTRY_ID.isNullOrEmpty() || config.COUNTRY_ID == "98") "IN" else config.COUNTRY_ID
        request_type.RequestParams.countryCode = state.CN
        state.memberStats.clear()
        config.MEMBERSTATS?.let { stats ->
            state.photoDomain = stats.PHOTODOMAIN ?: ""
            mapOf("PHOTOAVAILABLE" to stats.PHOTOAVAILABLE, "PHOTODOMAIN" to stats.PHOTODOMAIN, "PHOTOTHUMB" to stats.PHOTOTHUMB,
                "NOOFPHOTOS" to stats.NOOFPHOTOS.toString(), "PARTNERPREFSET" to stats.PARTNERPREFSET,
                "HOBBIESINTERESTAVAILABLE" to stats.HOBBIESINTERESTAVAILABLE).forEach { (k, v) -> if (v != null) state.memberStats[k] = v }
            PreferenceStore.putPreference("Photo_available", stats.PHOTOAVAILABLE ?: "N")
        }
        // The trust badges' state, read by the profile's trust strip.
        config.TRUSTBADGE?.let { badges ->
            PreferenceStore.putPreference("TrustBadgeStatus", badges.TRUSTBADGEFLAG ?: "0")
            PreferenceStore.putPreference("TrustBadgeVerified", badges.TRUSTBADGEVERIFIED ?: "0")
            PreferenceStore.putPreference("IdentityBadgeVerified", badges.IDENTITYBADGE ?: "0")
        }
        config.MEMBERPREF?.let {
            MatchUrlBuilder.constructNodePPUrl(it)
            // discover and search read the preference as Member_PP_Url and its countries and states.
            state.memberNodePPUrl = PreferenceStore.getValue("", "NodeMatchesPPUrl") as String
            state.Member_PP_Url = state.memberNodePPUrl
        }
        // A preference that names no country or state keeps 0 ("any"), as discover and search read the first entry.
        state.Member_PP_country = ArrayList((config.MEMBERPREF?.COUNTRY?.takeIf { it.isNotEmpty() } ?: listOf("0")).map(String::toInt))
        state.Member_PP_state = ArrayList((config.MEMBERPREF?.RESIDINGSTATE?.takeIf { it.isNotEmpty() } ?: listOf("0")).map(String::toInt))
    }

    override fun onReceiveResult(serviceMethodId: Int, response: Response<*>?, url: String?) {
        if (serviceMethodId == 1001) {
            try {
                val config = ApiClient.parseResponse(response, AppConfig::class.java) as AppConfig
                if (config.RESPONSECODE == 1) storeMemberDetails(config)
            } catch (e: Exception) {
                ExceptionTrack.getInstance().TrackLog(e)
            }
            loginData.value = pendingLogin
        } else if (serviceMethodId == 1015 && response != null) {
            try {
                val data = ApiClient.parseResponse(response, parser.DynamicDataResponse::class.java) as parser.DynamicDataResponse
                catalogVersion = data.VERSION ?: ""
                dynamicDataList.value = data
            } catch (e: Exception) {
                ExceptionTrack.getInstance().TrackLog(e)
            }
        } else if (serviceMethodId == 918 && response != null) {
            try {
                val flags = ApiClient.parseResponse(response, MatriIdFlagResponse::class.java) as MatriIdFlagResponse
                if (flags.ERRORCODE == 0 && flags.RESPONSECODE == 1) matriIdRestrictDataList.value = flags
            } catch (e: Exception) {
                ExceptionTrack.getInstance().TrackLog(e)
            }
        }
    }

    override fun onReceiveError(serviceMethodId: Int, error: String?) {
        if (serviceMethodId == 1001) loginData.value = pendingLogin
    }

    companion object {
        const val KEY_LOGIN = 101
        const val KEY_CHANGE_PASSWORD = 102
        const val KEY_REGISTRATION_FLOW = 103
        const val KEY_AWS_SESSION_ID = 104
        const val KEY_LOGIN_LOG = 105

        /** The answers of AddToLoginLog; InvalidLogoutObserver empties the tokens after an invalid logout. */
        @JvmField
        val loginLogData = MutableLiveData<AddToLoginLogMutation.AddToLoginLogData?>()

        /** Sends an entry of the login log (an operation's request, response, name, header and status). */
        @JvmStatic
        fun addToLoginLog(input: LoginLogInput) {
            if (!loginLogData.hasObservers()) loginLogData.observeForever(InvalidLogoutObserver)
            GraphqlApiConnect.addToEnqueue(AddToLoginLogMutation(input = Optional.present(input)), object : ApiRequestListener {
                override fun <D : Operation.Data> onReceiveResult(keyId: Int, response: ApolloResponse<D>) {
                    loginLogData.value = response.data as AddToLoginLogMutation.AddToLoginLogData?
                }

                override fun onReceiveError(keyId: Int, Error: ApolloException) = ExceptionTrack.getInstance().TrackLog(Error)
            }, KEY_LOGIN_LOG)
        }

        private fun codeOf(message: String?): LoginResponseCode =
            LoginResponseCode.values().firstOrNull { it.rawValue == message } ?: LoginResponseCode.UNKNOWN__

        /** The push token could not be had: logged, the login goes on without one. */
        @JvmStatic
        fun handleFailure(exception: Exception) {
            ExceptionTrack.getInstance().TrackLog(exception)
        }
    }
}
