package com.seldenor.model.api.entity;

import java.util.Map;

import okhttp3.ResponseBody;
import parser.ApiResponse3;
import parser.ApiResponse4;
import parser.CallHistoryResponse;
import parser.DeviceListResponse;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The REST calls of RetroConnectNew; reqId is "matriid~matriid~appversioncode".
 */
public interface ApiInterface {
    /** An error report (connection failures with the network and request), on the LT host. */
    @FormUrlEncoded
    @POST("appsapi/lterrorcapture.php")
    Call<ApiResponse3> LtErrorCapture(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Renews the member's token after the server refused it (ERRCODE 61/70). */
    @FormUrlEncoded
    @POST("appsapi/memtoken.php")
    Call<ApiResponse3> getMemTokenAPI(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** The member's devices that can receive video calls; with EDIT=1, REGISTERID/REQAPPTYPE becomes the receiving one. */
    @FormUrlEncoded
    @POST("appsapi/videocalldevices.php")
    Call<DeviceListResponse> getDeviceList(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appsapi/videocalldevices.php")
    Call<ApiResponse4> upDateDeviceCall(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** A page (START, NOOFREC) of the member's video call log. */
    @FormUrlEncoded
    @POST("appsapi/videocallhistory.php")
    Call<CallHistoryResponse> getCallHistory(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** The member's saved notes (DATA0 start, DATA1 prodetails, DATA2 SELECT, DATA3 id), or with DATA0 DELETE the notes of the ids in DATA1 ("A~B") deleted. */
    @FormUrlEncoded
    @POST("appsapi/savednotes.php")
    Call<NotesParser> getNotes(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** A page (DATA1 start) of one mailbox tab (DATA0: PENDING/ACCEPTED/SENT/DECLINED unified request type). */
    @FormUrlEncoded
    @POST("appsapi/mailbox.php")
    Call<MailBoxParser> getMailBox(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** A mailbox action (DATA0 communication id, DATA1 action id: accept, decline, …) on a row of a tab. */
    @FormUrlEncoded
    @POST("appsapi/mailboxaction.php")
    Call<parser.MailBoxActionResponse> mailBoxAction(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** A page (DATA1 start) of a matches list (DATA0 its request type, NODE_*_MATCHES). */
    @FormUrlEncoded
    @POST("appsapi/matches.php")
    Call<MatchesParser> getMatches(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** The same page as a search result (TOTALREC, SEARCHRES), as the profile screen reads a list's next page. */
    @FormUrlEncoded
    @POST("appsapi/matches.php")
    Call<parser.SearchResultParser> getMatchesPage(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Sends an interest to the member of DATA0. */
    @FormUrlEncoded
    @POST("appsapi/sendinterest.php")
    Call<parser.ApiResponse4> sendInterest(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Service DAILY6_NO: skips the profile DATA0 (a matches card or a daily recommendation). */
    @FormUrlEncoded
    @POST("appsapi/viewprofile.php")
    Call<parser.StatusResponse> skipProfile(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** The member's chats (MyChatActivity). */
    @FormUrlEncoded
    @POST("appsapi/mychats.php")
    Call<parser.MyChatResponse> getMyChats(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** The member's daily recommendations, the matches yet to be viewed (DailySwipe). */
    @FormUrlEncoded
    @POST("appsapi/dailyrecommendations.php")
    Call<parser.YetToBeViewedResponse> getDailyRecommendations(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Service ShortlistProfile: adds the profile SHORTLISTID to the member's shortlist. */
    @FormUrlEncoded
    @POST("appsapi/shortlist.php")
    Call<parser.ApiResponse4> shortlist(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Sends a request again by its full text ("request&body"). */
    @GET
    Call<ResponseBody> resend(@Url String url);
    // ---- viewProfile: the profile view and its actions (DATA0 = the viewed member's id) ----

    /** The viewed member's profile (DATA0 id, DATA1 the list type it was opened from). */
    @FormUrlEncoded
    @POST("appsapi/profiledetail.php")
    Call<ViewprofileParserNew> appviewprofile(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Removes the member from the shortlist. */
    @FormUrlEncoded
    @POST("appsapi/deleteshortlist.php")
    Call<ApiResponse4> deleteshortlist(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Sends the member an interest (free members). */
    @FormUrlEncoded
    @POST("appsapi/expressinterest.php")
    Call<parser.CommunicationResponse> sendinterest(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Sends the member a message (paid members; DATA1 the message). */
    @FormUrlEncoded
    @POST("appsapi/sendmail.php")
    Call<parser.CommunicationResponse> sendmail(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Asks the member for a hidden detail (DATA1 the request type). */
    @FormUrlEncoded
    @POST("appsapi/inforequest.php")
    Call<parser.CommunicationResponse> sendrequest(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Blocks the member (DATA0 "blocked_profile", DATA1 id). */
    @FormUrlEncoded
    @POST("appsapi/block.php")
    Call<ApiResponse4> appblock(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Unblocks the member (DATA0 "unblock_profile", DATA1 id). */
    @FormUrlEncoded
    @POST("appsapi/unblockprofile.php")
    Call<parser.UnblockProfileParser> unblockfromVP(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Ignores the member. */
    @FormUrlEncoded
    @POST("appsapi/ignore.php")
    Call<ApiResponse4> getIgnoreProfileAPI(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Lets the member see this member's protected photo. */
    @FormUrlEncoded
    @POST("appsapi/photoaccess.php")
    Call<parser.PhotoAccessParser> grantphotoaccess(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Removes the member from the ignore list. */
    @FormUrlEncoded
    @POST("appsapi/deleteignore.php")
    Call<parser.IgnoreDeleteParser> appdeleteignore(@Query("reqid") String reqId, @FieldMap Map<String, String> params);
    // ---- vpDialogs: the profile view's common services (VpCommonDetNew.callVPService) ----

    /** Accepts the member's personal message (UNIFIED_INBOX_PMACCEPT); the profile screen reads the answer as PmAcceptParser (its records). */
    @FormUrlEncoded
    @POST("appsapi/pmaccept.php")
    Call<parser.PmAcceptParser> apppmaccept(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** Takes back the interest just sent (EI_SEND_UNDO). */
    @FormUrlEncoded
    @POST("appsapi/eisendundo.php")
    Call<ApiResponse4> appeisendundofromVP(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** The horoscope match with the viewed member (HOROMATCH). */
    @FormUrlEncoded
    @POST("appsapi/horomatch.php")
    Call<parser.HoroscopePercentageResponse> apphoromatch(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** 1291: asks the relationship manager to call back about the member. */
    @FormUrlEncoded
    @POST("appsapi/assistedpopup.php")
    Call<ApiResponse4> appsassistedpopup(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** 1292: takes back the call-back request. */
    @FormUrlEncoded
    @POST("appsapi/assistedcancel.php")
    Call<ApiResponse4> appsassistedcancel(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** 22: gives the member the password of the member's protected photos. */
    @FormUrlEncoded
    @POST("appsapi/photopassapprove.php")
    Call<parser.PhotoRequestParser> appPhotoPassApprove(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** 1036: the relationship manager's details for the viewed member. */
    @FormUrlEncoded
    @POST("appsapi/rmdetails.php")
    Call<parser.RmDetailsParser> getrmdetails(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** viewProfile: profiles similar to the viewed one (DATA0 the profile, DATA1 the start). */
    @FormUrlEncoded
    @POST("appsapi/viewsimilarprofiles.php")
    Call<parser.SimilarProfilesResponse> viewsimilar(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** viewProfile: what the members who viewed the profile DATA0 also viewed. */
    @FormUrlEncoded
    @POST("appsapi/peoplealsoviewed.php")
    Call<parser.MemberAlsoViewedResponse> peoplealsoviewed(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** viewProfile: a report about the member DATA0 (DATA1 the reason, DATA2 the member's comment). */
    @FormUrlEncoded
    @POST("appsapi/reportabuse.php")
    Call<ApiResponse4> reportabuse(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** discover: the lists behind the Discover chips (cities, occupation and education categories, stars). */
    @FormUrlEncoded
    @POST("appsapi/discovermatchesppinfo.php")
    Call<com.seldenor.ui.discover.models.ResDiscoverModel> getDiscoverMatchesAppInfo(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** discover: one page of the online members (ChatBuddyListSLACPM), filtered by the chosen chip. */
    @FormUrlEncoded
    @POST("appsapi/appbuddylistsphinx_sub.php")
    Call<parser.OnlineUsersResponse> appbuddylistsphinx_sub(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** discover: the member's contact filter settings. */
    @FormUrlEncoded
    @POST("appsapi/contactfilter.php")
    Call<ApiResponse4> selectcontactfilterinfo(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** discover: saves the contact filter (option, education ids, subcaste). */
    @FormUrlEncoded
    @POST("appsapi/updatecontactfilter.php")
    Call<ApiResponse4> updatecontactfilterinfo(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** discover: the cities of the looked-up states (contact filter). */
    @FormUrlEncoded
    @POST("appsapi/registerfieldsdet.php")
    Call<parser.ReferenceDataResponse> getregisterfieldsdet(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** discover: subcastes and gothras of the chosen religion and castes (contact filter). */
    @FormUrlEncoded
    @POST("appsapi/referencedata.php")
    Call<parser.ReferenceDataResponse> getCityEducationAPI(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** discover: an edit request of the profile details (hobbies: requestupdate "5"). */
    @FormUrlEncoded
    @POST("appsapi/editrequest.php")
    Call<ApiResponse4> editrequestcall(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** discover: the caste clusters of a religion and mother tongues (GetCasteCluster, contact filter). */
    @FormUrlEncoded
    @POST("appsapi/castecluster.php")
    Call<parser.ReferenceDataResponse> getCasteCluster(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** trust: the member's trust badges and the liveness settings of the selfie badge. */
    @FormUrlEncoded
    @POST("appsapi/trustbadge.php")
    Call<TrustBadgeParserNew> getTrustBadgeStatus(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** discover: the home screen's discover sections (DISCOVERMATCHES), each with its first members. */
    @FormUrlEncoded
    @POST("appsapi/discovermatches.php")
    Call<parser.SearchParser> getDiscoverSections(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** viewProfile: the same discover sections (DISCOVERMATCHES) with all their members (DISCOVERLISTALL), for the profile page's strip. */
    @FormUrlEncoded
    @POST("appsapi/discovermatches.php")
    Call<parser.DiscoverMatchesParser> getDiscoverMatches(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** privacy: one privacy setting of the member (DATA0 its name); MESSAGE "Y" when it is kept private. */
    @FormUrlEncoded
    @POST("appsapi/privacysettings.php")
    Call<ApiResponse4> getPrivacySetting(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** privacy: changes a privacy setting (DATA0 its name, DATA1 "Y" or "N"). */
    @FormUrlEncoded
    @POST("appsapi/updateprivacysettings.php")
    Call<ApiResponse4> updatePrivacySetting(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** search: saves a search (DATA0 its name, DATA1 its criteria); the reply lists the member's saved searches. */
    @FormUrlEncoded
    @POST("appsapi/savesearch.php")
    Call<parser.SavedSearchResponse> saveSearch(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** search: the member's saved searches, each with its criteria (HomeScreen's menu). */
    @FormUrlEncoded
    @POST("appsapi/savedsearches.php")
    Call<parser.SavedSearchResponse> savedSearches(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** strict filter: the member's strict filter (MESSAGE the option). */
    @FormUrlEncoded
    @POST("appsapi/strictfilter.php")
    Call<parser.StrictFilterResponse> getStrictFilter(@Query("reqid") String reqId, @FieldMap Map<String, String> params);

    /** strict filter: saves it (DATA0 the option). */
    @FormUrlEncoded
    @POST("appsapi/updatestrictfilter.php")
    Call<ApiResponse4> updateStrictFilter(@Query("reqid") String reqId, @FieldMap Map<String, String> params);
}
