package RetrofitBase;

import java.util.Map;

import parser.ApiResponse4;
import parser.AppConfig;
import parser.MatriIdFlagResponse;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's REST calls on its main host (ApiClient.getRetrofit). Parameters go as a form built by
 * ApiParamBuilder and Constants.constructApiUrlMap; reqId is "matriid~appversioncode".
 */
public interface BmApiInterface {
    /** Whether login by member id is restricted, and the session-recording flag. */
    @FormUrlEncoded
    @POST("appsapi/matriidflag.php")
    Call<MatriIdFlagResponse> getMatriIdFlag(@FieldMap Map<String, String> params);

    /** Service LoginWithDet (1001): the logged-in member's own details (ids, token, type, stats, preferences). */
    @FormUrlEncoded
    @POST("appsapi/loginwithdet.php")
    Call<AppConfig> loginwithdet(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Service 1118: ends the member's session on the server. */
    @FormUrlEncoded
    @POST("appsapi/logout.php")
    Call<ApiResponse4> getLogoutAPI(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** The ForgotPassword action (DATA0 1 = send the member an OTP); the answer's PAGETYPE names the step. */
    @FormUrlEncoded
    @POST("appsapi/forgotpassword.php")
    Call<AppConfig> appforgotpassword(@Query("reqid") String reqId, @FieldMap Map<String, String> params);
    /** Service ViewPhoneNo (1031): the viewed member's contact details, counted against the viewer's limit. */
    @FormUrlEncoded
    @POST("appsapi/viewphoneno.php")
    Call<parser.ViewPhoneNoResponse> appviewphoneno(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** The paid member's dashboard (1259): phone numbers left, membership validity and renewal date. */
    @FormUrlEncoded
    @POST("appsapi/memberdashboard.php")
    Call<parser.MemberDashboardResponse> memberdashboard(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Unblock or un-ignore a member (1134, 1032 …; parameters from Constants.UnBlockUsers). */
    @FormUrlEncoded
    @POST("appsapi/unblock.php")
    Call<ApiResponse4> unblockfromChat(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Service ShortlistProfile: adds the profile (ApiParamBuilder's SHORTLISTID) to the member's shortlist. */
    @FormUrlEncoded
    @POST("appsapi/shortlist.php")
    Call<ApiResponse4> shortlist(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Service ShortListDelete: removes the profile (ApiParamBuilder's SHORTLISTID) from the shortlist. */
    @FormUrlEncoded
    @POST("appsapi/deleteshortlist.php")
    Call<ApiResponse4> deleteshortlist(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Profile actions of the view-profile service (DAILY6_NO: skip a daily recommendation). */
    @FormUrlEncoded
    @POST("appsapi/viewprofile.php")
    Call<ApiResponse4> appviewprofile(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** The same service on the node host (used when the NodeCallFromApi setting is 1). */
    @FormUrlEncoded
    @POST("nodeapi/viewprofile")
    Call<ApiResponse4> appviewprofileNode(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Service VIEWED_PROFILE: skips a profile of the member's viewed-profiles list. */
    @FormUrlEncoded
    @POST("appsapi/viewedprofile.php")
    Call<ApiResponse4> getViewedProfileAPI(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Service 1395: counts one horoscope view against the member's limit. */
    @FormUrlEncoded
    @POST("appsapi/horoviewcountupdate.php")
    Call<ApiResponse4> apphoroviewcountupdate(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    // regHome: password change from home (ChangePasswordActivity).
    /** The ForgotPassword action's last step (DATA0 3): the new password, with the OTP accepted before. */
    @FormUrlEncoded
    @POST("appsapi/resetpassword.php")
    Call<AppConfig> appresetpassword(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Service 1413: drops the OTP-login key of the member on the server. */
    @FormUrlEncoded
    @POST("appsapi/otploginrediskeydelete.php")
    Call<ApiResponse4> OTPLoginRediskeyDelete(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    // ---- edit profile (editprof) ----
    /** The member's own description (editpproffetch, DATA0 1). */
    @FormUrlEncoded
    @POST("appsapi/appfetchprofile.php")
    Call<parser.AboutMeDescResponse> appfetchprofile_abtme(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** The family description (editpproffetch, DATA0 7). */
    @FormUrlEncoded
    @POST("appsapi/appfetchprofile.php")
    Call<parser.FamilyDescResponse> appfetchprofile_family(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** The partner description (editpproffetch, DATA0 12). */
    @FormUrlEncoded
    @POST("appsapi/appfetchprofile.php")
    Call<parser.PartnerDescResponse> appfetchprofile_desc(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** The family details (editpproffetch, DATA0 6). */
    @FormUrlEncoded
    @POST("appsapi/appfetchprofile.php")
    Call<parser.FamilyProfileResponse> fetchprofilefamily(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Saves one edit form (EDITFORM names it) of the member's profile. */
    @FormUrlEncoded
    @POST("appsapi/editprofileupdate.php")
    Call<parser.EditProfileResponse> editProfileUpdate(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** The member's birth details for the horoscope (OWN_DOB / EDIT_HOROSCOPE). */
    @FormUrlEncoded
    @POST("appsapi/genhoroscopedet.php")
    Call<parser.DobDetails> genhoroscopedet(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Service PhoneVerify: checks the PIN sent to the member's mobile number. */
    @FormUrlEncoded
    @POST("appsapi/phoneverify.php")
    Call<ApiResponse4> getphoneverifyAPI(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Service ResendPin: sends the verification PIN again. */
    @FormUrlEncoded
    @POST("appsapi/resendpin.php")
    Call<parser.ErrorMessageResponse> getResendpinAPI(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Service MissedCallVerification: whether the member's missed call has verified the number. */
    @FormUrlEncoded
    @POST("appsapi/missedcallverify.php")
    Call<parser.OutputResponse> getmissedcallverAPI(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Service EditMobileNumber (DATA0 country code, DATA1 the new number): changes the member's mobile number. */
    @FormUrlEncoded
    @POST("appsapi/updatemobile.php")
    Call<parser.ErrorMessageResponse> updateMobileNumber(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    // regHome: registration (pages 1 to 3, verify page).
    /** RegistrationFirst (page 1) and RegistrationPartial (page 2): the answers so far; PAGE is the page sent. */
    @FormUrlEncoded
    @POST("appsapi/registration.php")
    Call<parser.RegistrationResponse> getRegistrationPartialAPI(@Query("mobiletype") String mobileType, @Query("operator") String operatorName,
            @Query("page") String page, @Query("apptype") int appType, @Query("appversioncode") String versionCode, @FieldMap Map<String, String> params);

    /** RegistrationComplete (page 3): creates the member; the answer carries the member id and session. */
    @FormUrlEncoded
    @POST("appsapi/registrationcomplete.php")
    Call<parser.SessionInfo> getRegcompleteAPI(@Query("network") String networkClass, @Query("operator") String operatorName,
            @Query("appversioncode") String versionCode, @FieldMap Map<String, String> params);

    /** GET_SUBCASTE (1187): the subcastes and gothras of the caste picked. */
    @FormUrlEncoded
    @POST("appsapi/subcaste.php")
    Call<parser.DynamicFilterResponse> getSubcasteGothraAPI(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** RegistrationSecond (1010, cities of the state) and REGISTRATION_OCU_EDU (1225, education and occupation lists). */
    @FormUrlEncoded
    @POST("appsapi/referencedata.php")
    Call<parser.ReferenceDataResponse> getCityEducationAPI(@Query("appversioncode") String versionCode, @FieldMap Map<String, String> params);

    /** DynamicData (1015): the reference lists of the forms, each under the key it is kept by, and their version. */
    @FormUrlEncoded
    @POST("appsapi/referencedata.php")
    Call<parser.DynamicDataResponse> getDynamicData(@Query("appversioncode") String versionCode, @FieldMap Map<String, String> params);

    /** currencyload (1110): the income currencies by country. */
    @FormUrlEncoded
    @POST("appsapi/currency.php")
    Call<parser.ApiResponse> getCurrency(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** 1226: a first paragraph of the about-me text made from the answers. */
    @FormUrlEncoded
    @POST("appsapi/aboutme.php")
    Call<parser.ProfileTagsResponse> getaboutmeAPI(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** 1356: where a registering member left the form. */
    @FormUrlEncoded
    @POST("appsapi/registrationtracking.php")
    Call<parser.TrackingResponse> Registrationtracking(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** GetCountry (1026): the helpline numbers of the member's country. */
    @FormUrlEncoded
    @POST("appsapi/getcountry.php")
    Call<parser.CountryCodeResponse> getcountrycode(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    // util: the common block / ignore / unblock dialogs (Show_Common_Alert_Dialog).
    /** Service 1261: blocks the member DATA1. */
    @FormUrlEncoded
    @POST("appsapi/block.php")
    Call<ApiResponse4> appblock(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** IGNORE_MULTIPLE_DELETE: takes the member DATA0 off the ignore list. */
    @FormUrlEncoded
    @POST("appsapi/deleteignore.php")
    Call<parser.DeleteIgnoreResponse> appdeleteignore(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** IGNORED_PROFILE: ignores the member DATA0. */
    @FormUrlEncoded
    @POST("appsapi/ignore.php")
    Call<ApiResponse4> getIgnoreProfileAPI(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Service 1262: unblocks the member DATA1. */
    @FormUrlEncoded
    @POST("appsapi/unblockprofile.php")
    Call<parser.UnblockResponse> unblockfromVP(@Query("reqid") String reqId, @FieldMap Map<String, String> params);
    /** Service 1400: records that the member contacted the relationship manager on WhatsApp. */
    @FormUrlEncoded
    @POST("appsapi/whatsapprmtrack.php")
    Call<ApiResponse4> whatsappRMtrack(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** discover: 1350, the partner-preference reference data (stars, education) of a state and country. */
    @FormUrlEncoded
    @POST("appsapi/discovermatchesppinfo.php")
    Call<parser.ReferenceDataResponse> getdiscovermatchesppinfo(@Query("reqid") String reqId, @FieldMap Map<String, String> params);
    /** viewProfile: asks the back end to connect a call between the member and the viewed member (call patching). */
    @FormUrlEncoded
    @POST("appsapi/callpatching.php")
    Call<parser.CallIntermediateParser> callPatchingAPI(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    // util: the payment popups (RetryPayment, PaymentCardMain).
    /** PhotoAllow: lets the member DATA0 see the member's protected photo. */
    @FormUrlEncoded
    @POST("appsapi/photoallow.php")
    Call<ApiResponse4> photoallow(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Service 1111: the payment packages and gateways open to the member. */
    @FormUrlEncoded
    @POST("appsapi/paymentpackages.php")
    Call<parser.PaymentPackagesResponse> getpaymentpackagesdet(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Service 1219: records a payment step (retry, exit …) for the member. */
    @FormUrlEncoded
    @POST("appsapi/paymenttrack.php")
    Call<ApiResponse4> paymenttrack(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** The doorstep collection request of the payment options (DoorStepFrag) to the payments host's doorsteppayment.php, the page RetryPayment posts to. */
    @FormUrlEncoded
    @POST
    Call<ApiResponse4> doorstepPayment(@retrofit2.http.Url String url, @FieldMap Map<String, String> params);

    /** Service 1340 (matches): the NRI member's membership continues with auto-renewal; the promotion goes. */
    @FormUrlEncoded
    @POST("appsapi/autorenewalnri.php")
    Call<parser.ApiResponse2> autorenewelNri(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    // webapps: the UPI payment (order 1383, verification 1384) and the reward of a paid package.
    /** Service 1383: a UPI payment order for the package (PACKAGE, addon, gateway label, recurring flag). */
    @FormUrlEncoded
    @POST("appsapi/upiorder.php")
    Call<parser.UpiOrderResponse> generatePayTMChecksum(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Service 1384: verifies a UPI payment (the gateway's payment id or PayU's result fields). */
    @FormUrlEncoded
    @POST("appsapi/upiverify.php")
    Call<ApiResponse4> verifyPayTMChecksum(@FieldMap Map<String, String> params);

    /** Service REWARDS_DETAIL: the reward (UPGRADEREWARDID) that comes with a paid package. */
    @FormUrlEncoded
    @POST("appsapi/rewardsdetail.php")
    Call<parser.RewardsResponse> getRewardDetail(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** trust: service SocialBadge, the social badge of the member's verified account (token, id). */
    @FormUrlEncoded
    @POST("appsapi/socialbadge.php")
    Call<parser.UploadResponse> addSocialBadge(@Query("reqid") String reqId, @FieldMap Map<String, String> params);
}
