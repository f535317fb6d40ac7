/*
 * Builds the generated data-binding object that belongs to an inflated layout of this app, and
 * answers the reverse lookups the data-binding runtime asks a DataBinderMapper for. A layout
 * resource id is first turned into a dense internal number from 1 to 191 through
 * INTERNAL_LAYOUT_ID_LOOKUP. That number picks one of four switch methods, each covering a block
 * of 50 numbers. The chosen method checks the root view's tag against the tag string expected for
 * that layout before constructing the matching BindingImpl. Two nested static tables serve the
 * other lookups: InnerLayoutIdLookup turns a tag string back into a resource id, and InnerBrLookup
 * turns a binding variable id into its name. Every table is static and filled once by a static
 * initializer, so no setup call is needed before any method is used.
 */
package com.seldenor;

import Util.Helpers;
import Util.SharedHelpers;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.databinding.ActivityAddDetailPopupBindingImpl;
import com.seldenor.databinding.ActivityBadgeFullScreenImageBindingImpl;
import com.seldenor.databinding.ActivityCallHistoryLogBindingImpl;
import com.seldenor.databinding.ActivityChangepasswordBindingImpl;
import com.seldenor.databinding.ActivityContactfilterNewBindingImpl;
import com.seldenor.databinding.ActivityContextualPromoBindingImpl;
import com.seldenor.databinding.ActivityDeleteProfileBindingImpl;
import com.seldenor.databinding.ActivityEditProfilePopupBindingImpl;
import com.seldenor.databinding.ActivityEducationFilterBindingImpl;
import com.seldenor.databinding.ActivityEnableMoreAlertsBindingImpl;
import com.seldenor.databinding.ActivityEnlargePhotoBindingImpl;
import com.seldenor.databinding.ActivityEqualityIntermediateBindingImpl;
import com.seldenor.databinding.ActivityFeedBackBindingImpl;
import com.seldenor.databinding.ActivityFullScreenImageBindingImpl;
import com.seldenor.databinding.ActivityIdentityBadgeLayBindingImpl;
import com.seldenor.databinding.ActivityImagePickBindingImpl;
import com.seldenor.databinding.ActivityNotesBindingImpl;
import com.seldenor.databinding.ActivityNotificationSettingsBindingImpl;
import com.seldenor.databinding.ActivityPaymentOptionsBindingImpl;
import com.seldenor.databinding.ActivityPaymentWebviewBindingImpl;
import com.seldenor.databinding.ActivityPdfBindingImpl;
import com.seldenor.databinding.ActivityPhonePermissionBindingImpl;
import com.seldenor.databinding.ActivityPrivacyTabBindingImpl;
import com.seldenor.databinding.ActivityRateUsReviewBindingImpl;
import com.seldenor.databinding.ActivityRatingBarDialogBindingImpl;
import com.seldenor.databinding.ActivityRegistrationWebBindingImpl;
import com.seldenor.databinding.ActivitySearchBindingImpl;
import com.seldenor.databinding.ActivitySplashScreenBindingImpl;
import com.seldenor.databinding.ActivityStrictfilterNewBindingImpl;
import com.seldenor.databinding.ActivityTrustBadgeGalleryBindingImpl;
import com.seldenor.databinding.ActivityTrustBadgeInputBindingImpl;
import com.seldenor.databinding.ActivityTrustBadgeScreenBindingImpl;
import com.seldenor.databinding.ActivityTrustBadgeSingleAlbumBindingImpl;
import com.seldenor.databinding.ActivityTrustbadgeTabsBindingImpl;
import com.seldenor.databinding.ActivityUnifiedSearchBindingImpl;
import com.seldenor.databinding.ActivityUpiWebviewBindingImpl;
import com.seldenor.databinding.ActivityVideoCallImtermedaiteBindingImpl;
import com.seldenor.databinding.ActivityVideoCallNotificationBindingImpl;
import com.seldenor.databinding.ActivityViewProfileNewBindingImpl;
import com.seldenor.databinding.ActivityWebAppsBindingImpl;
import com.seldenor.databinding.ActivityWhatsappNotificationBindingImpl;
import com.seldenor.databinding.AdapIdentityNotificationBannerBindingImpl;
import com.seldenor.databinding.AdapMailboxIdentityBadgeBindingImpl;
import com.seldenor.databinding.AdapMailboxRowBindingImpl;
import com.seldenor.databinding.AdapMbPendingHeaderBindingImpl;
import com.seldenor.databinding.AdapterNotesItemBindingImpl;
import com.seldenor.databinding.AwreplyAddphotoBindingImpl;
import com.seldenor.databinding.BadgeLoaderViewBindingImpl;
import com.seldenor.databinding.BadgeNextSetBindingImpl;
import com.seldenor.databinding.BadgePendingViewBindingImpl;
import com.seldenor.databinding.BadgeRejectedViewBindingImpl;
import com.seldenor.databinding.BadgeVerifiedViewBindingImpl;
import com.seldenor.databinding.BottomSheetGalleryBindingImpl;
import com.seldenor.databinding.CallHistoryLogItemBindingImpl;
import com.seldenor.databinding.CameraViewBindingImpl;
import com.seldenor.databinding.CbsBannerLayoutBindingImpl;
import com.seldenor.databinding.ConfirmeiPopupBindingImpl;
import com.seldenor.databinding.ContentAddcontextualpromoBindingImpl;
import com.seldenor.databinding.ContextualPromoBindingImpl;
import com.seldenor.databinding.ContextualPromoPopupBindingImpl;
import com.seldenor.databinding.CustomPopupAssistedBindingImpl;
import com.seldenor.databinding.DailyswipecardNewBindingImpl;
import com.seldenor.databinding.DashAdapterDailyRecommendsBindingImpl;
import com.seldenor.databinding.DashAdapterLoadingBindingImpl;
import com.seldenor.databinding.DashDrawerHeaderBindingImpl;
import com.seldenor.databinding.DashEmptySlotBindingImpl;
import com.seldenor.databinding.DashSlot07BindingImpl;
import com.seldenor.databinding.DashSlot0BindingImpl;
import com.seldenor.databinding.DashSlot3BindingImpl;
import com.seldenor.databinding.DashViewedMyProfileBindingImpl;
import com.seldenor.databinding.DashboardMenuHeaderBindingImpl;
import com.seldenor.databinding.DeleteProfileToolbarBindingImpl;
import com.seldenor.databinding.DialogConfirmNewVideoBindingImpl;
import com.seldenor.databinding.DialogRecordVideoBindingImpl;
import com.seldenor.databinding.DoorstepCollectionStep1BindingImpl;
import com.seldenor.databinding.EiAcceptUndoBindingImpl;
import com.seldenor.databinding.EnEiAcceptUndoBindingImpl;
import com.seldenor.databinding.EnlargePhotoItemBindingImpl;
import com.seldenor.databinding.FbViewProfileLayBindingImpl;
import com.seldenor.databinding.FemaleSafetyBannerLayoutBindingImpl;
import com.seldenor.databinding.FragmentCameraV19BindingImpl;
import com.seldenor.databinding.FragmentCameraV21BindingImpl;
import com.seldenor.databinding.FragmentChooseElitePackagesBindingImpl;
import com.seldenor.databinding.FragmentChooseOneMonthBindingImpl;
import com.seldenor.databinding.FragmentDashboardBindingImpl;
import com.seldenor.databinding.FragmentEducationBadgeBindingImpl;
import com.seldenor.databinding.FragmentForgotPasswordBindingImpl;
import com.seldenor.databinding.FragmentIdBadgeBindingImpl;
import com.seldenor.databinding.FragmentLoginBindingImpl;
import com.seldenor.databinding.FragmentLoginViaOtpBindingImpl;
import com.seldenor.databinding.FragmentMobileBadgeBindingImpl;
import com.seldenor.databinding.FragmentNotificationBindingImpl;
import com.seldenor.databinding.FragmentNotificationFooterBindingImpl;
import com.seldenor.databinding.FragmentPhotoBadgeBindingImpl;
import com.seldenor.databinding.FragmentSalaryBadgeBindingImpl;
import com.seldenor.databinding.FragmentSocialBadgeBindingImpl;
import com.seldenor.databinding.FragmentViewprofileBindingImpl;
import com.seldenor.databinding.FragmentWebAppsBindingImpl;
import com.seldenor.databinding.HeaderListItemBindingImpl;
import com.seldenor.databinding.HobbiesIntermedaiteBindingImpl;
import com.seldenor.databinding.HobbiesIntermediatepageNewBindingImpl;
import com.seldenor.databinding.HorizontalListviewItemBindingImpl;
import com.seldenor.databinding.InboxDeclinedAssistPromoBindingImpl;
import com.seldenor.databinding.InboxDeclinedPromoBindingImpl;
import com.seldenor.databinding.ListItemBindingImpl;
import com.seldenor.databinding.LoadMoreFooterBindingImpl;
import com.seldenor.databinding.LvMatchesTryAgainBindingImpl;
import com.seldenor.databinding.LvNoProfileEditPpBindingImpl;
import com.seldenor.databinding.MatchesCommUndoBindingImpl;
import com.seldenor.databinding.MatchesFragmentBindingImpl;
import com.seldenor.databinding.MatchesTabFragmentBindingImpl;
import com.seldenor.databinding.MobileverifyPopupBindingImpl;
import com.seldenor.databinding.MyToolbarNewBindingImpl;
import com.seldenor.databinding.NotificationPromoCardBindingImpl;
import com.seldenor.databinding.OnlineUserListItemBindingImpl;
import com.seldenor.databinding.PayProStickyBindingImpl;
import com.seldenor.databinding.PaymentAssistanceBindingImpl;
import com.seldenor.databinding.PaymentAssistanceRegBindingImpl;
import com.seldenor.databinding.PdfItemBindingImpl;
import com.seldenor.databinding.PrivacyHowItWorksBindingImpl;
import com.seldenor.databinding.PrivacyRowViewBindingImpl;
import com.seldenor.databinding.PrivacyTabFragmentBindingImpl;
import com.seldenor.databinding.ProgressBarBindingImpl;
import com.seldenor.databinding.ReceiveVideoCallEditLayoutBindingImpl;
import com.seldenor.databinding.RegistrationFirstBindingImpl;
import com.seldenor.databinding.RegistrationFourthBindingImpl;
import com.seldenor.databinding.RegistrationLocationdetBindingImpl;
import com.seldenor.databinding.RegistrationSecondBindingImpl;
import com.seldenor.databinding.RegistrationThirdBindingImpl;
import com.seldenor.databinding.ResetPasswordFormBindingImpl;
import com.seldenor.databinding.RowAllMatchesViewBindingImpl;
import com.seldenor.databinding.RowIdProofBindingImpl;
import com.seldenor.databinding.SlotExploreBindingImpl;
import com.seldenor.databinding.SuccessBindingImpl;
import com.seldenor.databinding.TemDashboardHeaderBindingImpl;
import com.seldenor.databinding.TemplateDahboardBindingImpl;
import com.seldenor.databinding.TemplateMatchesBindingImpl;
import com.seldenor.databinding.TemplatePaymentBindingImpl;
import com.seldenor.databinding.TemplateViewProfileBindingImpl;
import com.seldenor.databinding.TemplatesearchBindingImpl;
import com.seldenor.databinding.ToolbarDashboardBindingImpl;
import com.seldenor.databinding.ToolbarPromoDashboardBindingImpl;
import com.seldenor.databinding.TrustBadgeNotVerifiedLayBindingImpl;
import com.seldenor.databinding.TrustBadgeTabViewBindingImpl;
import com.seldenor.databinding.TryAgainScreenBindingImpl;
import com.seldenor.databinding.TryAgainScreenNewBindingImpl;
import com.seldenor.databinding.UiAddHoroMatchLayBindingImpl;
import com.seldenor.databinding.UiBottomSheetBindingImpl;
import com.seldenor.databinding.UiFragMailboxRefreshLayBindingImpl;
import com.seldenor.databinding.UiFragTabMailboxLayBindingImpl;
import com.seldenor.databinding.UnifiedBasicThreadviewNewBindingImpl;
import com.seldenor.databinding.UploadCoupleListItemBindingImpl;
import com.seldenor.databinding.VhEducationFilterBindingImpl;
import com.seldenor.databinding.VhEqualityQuestionsBindingImpl;
import com.seldenor.databinding.VhMailEndOfResultsBindingImpl;
import com.seldenor.databinding.VhMatchesFooterBindingImpl;
import com.seldenor.databinding.VhMatchesListBindingImpl;
import com.seldenor.databinding.VhMatchesTabBindingImpl;
import com.seldenor.databinding.VhMatchesTitleBindingImpl;
import com.seldenor.databinding.VhMatchesTitleContentBindingImpl;
import com.seldenor.databinding.VhMutualMatchBindingImpl;
import com.seldenor.databinding.VhNextSetBadgeBindingImpl;
import com.seldenor.databinding.VhOccupationMultiSelectBindingImpl;
import com.seldenor.databinding.VhPpawarenessBannerBindingImpl;
import com.seldenor.databinding.VhSimilarProfilesBindingImpl;
import com.seldenor.databinding.VhTrustBadgeAlbumBindingImpl;
import com.seldenor.databinding.VhTrustGalleryBindingImpl;
import com.seldenor.databinding.VhTrustGalleryGridBindingImpl;
import com.seldenor.databinding.VhTrustGalleryHorizontalBindingImpl;
import com.seldenor.databinding.VhUnifiedSearchBindingImpl;
import com.seldenor.databinding.VideoEiAcceptUndoBindingImpl;
import com.seldenor.databinding.ViewProfileBindingImpl;
import com.seldenor.databinding.ViewprofilePromoBindingImpl;
import com.seldenor.databinding.VpBannerLayoutBindingImpl;
import com.seldenor.databinding.VpDicsoverLayoutBindingImpl;
import com.seldenor.databinding.VpEqualityItemBindingImpl;
import com.seldenor.databinding.VpHeaderNewBindingImpl;
import com.seldenor.databinding.VpMavLayoutBindingImpl;
import com.seldenor.databinding.VpPhotoHeaderBindingImpl;
import com.seldenor.databinding.VpPhotoItemBindingImpl;
import com.seldenor.databinding.VpPiInfoBindingImpl;
import com.seldenor.databinding.VpPpHeaderBindingImpl;
import com.seldenor.databinding.VpPpInfoNewBindingImpl;
import com.seldenor.databinding.VpPrfmaylikeLayoutBindingImpl;
import com.seldenor.databinding.VpSecsubiconsBindingImpl;
import com.seldenor.databinding.VpSimilarprfLayoutBindingImpl;
import com.seldenor.databinding.VpSupEipmLayBindingImpl;
import com.seldenor.databinding.VpSupUnblkLayBindingImpl;
import com.seldenor.databinding.VpTrustbadgeItemBindingImpl;
import com.seldenor.databinding.WebappsTemplateBindingImpl;
import com.seldenor.databinding.WebviewTryAgainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances carry no state of their own; every table they read is static. A layout added, removed
 * or renumbered needs matching edits in four places: its LAYOUT_ constant, its put in the static
 * block, its case in the switch method whose block its number falls into, and its tag entry in
 * InnerLayoutIdLookup. If the case is missing, getDataBinder returns null for that layout. If the
 * tag entry is missing, getLayoutId returns 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbering starts at 1, not 0, because SparseIntArray.get returns 0 for an absent key
   * and getDataBinder treats only values above 0 as known layouts. A constant of 0 could not be
   * told apart from an unknown resource id.
   */
  private static final int LAYOUT_ACTIVITYADDDETAILPOPUP = 1;

  private static final int LAYOUT_ACTIVITYBADGEFULLSCREENIMAGE = 2;

  private static final int LAYOUT_ACTIVITYCALLHISTORYLOG = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYCONTACTFILTERNEW = 5;

  private static final int LAYOUT_ACTIVITYCONTEXTUALPROMO = 6;

  private static final int LAYOUT_ACTIVITYDELETEPROFILE = 7;

  private static final int LAYOUT_ACTIVITYEDITPROFILEPOPUP = 8;

  private static final int LAYOUT_ACTIVITYEDUCATIONFILTER = 9;

  private static final int LAYOUT_ACTIVITYENABLEMOREALERTS = 10;

  private static final int LAYOUT_ACTIVITYENLARGEPHOTO = 11;

  private static final int LAYOUT_ACTIVITYEQUALITYINTERMEDIATE = 12;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 13;

  private static final int LAYOUT_ACTIVITYFULLSCREENIMAGE = 14;

  private static final int LAYOUT_ACTIVITYIDENTITYBADGELAY = 15;

  private static final int LAYOUT_ACTIVITYIMAGEPICK = 16;

  private static final int LAYOUT_ACTIVITYNOTES = 17;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTINGS = 18;

  private static final int LAYOUT_ACTIVITYPAYMENTOPTIONS = 19;

  private static final int LAYOUT_ACTIVITYPAYMENTWEBVIEW = 20;

  private static final int LAYOUT_ACTIVITYPDF = 21;

  private static final int LAYOUT_ACTIVITYPHONEPERMISSION = 22;

  private static final int LAYOUT_ACTIVITYPRIVACYTAB = 23;

  private static final int LAYOUT_ACTIVITYRATEUSREVIEW = 24;

  private static final int LAYOUT_ACTIVITYRATINGBARDIALOG = 25;

  private static final int LAYOUT_ACTIVITYREGISTRATIONWEB = 26;

  private static final int LAYOUT_ACTIVITYSEARCH = 27;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 28;

  private static final int LAYOUT_ACTIVITYSTRICTFILTERNEW = 29;

  private static final int LAYOUT_ACTIVITYTRUSTBADGEGALLERY = 30;

  private static final int LAYOUT_ACTIVITYTRUSTBADGEINPUT = 31;

  private static final int LAYOUT_ACTIVITYTRUSTBADGESCREEN = 32;

  private static final int LAYOUT_ACTIVITYTRUSTBADGESINGLEALBUM = 33;

  private static final int LAYOUT_ACTIVITYTRUSTBADGETABS = 34;

  private static final int LAYOUT_ACTIVITYUNIFIEDSEARCH = 35;

  private static final int LAYOUT_ACTIVITYUPIWEBVIEW = 36;

  private static final int LAYOUT_ACTIVITYVIDEOCALLIMTERMEDAITE = 37;

  private static final int LAYOUT_ACTIVITYVIDEOCALLNOTIFICATION = 38;

  private static final int LAYOUT_ACTIVITYVIEWPROFILENEW = 39;

  private static final int LAYOUT_ACTIVITYWEBAPPS = 40;

  private static final int LAYOUT_ACTIVITYWHATSAPPNOTIFICATION = 41;

  private static final int LAYOUT_ADAPIDENTITYNOTIFICATIONBANNER = 42;

  private static final int LAYOUT_ADAPMAILBOXIDENTITYBADGE = 43;

  private static final int LAYOUT_ADAPMAILBOXROW = 44;

  private static final int LAYOUT_ADAPMBPENDINGHEADER = 45;

  private static final int LAYOUT_ADAPTERNOTESITEM = 46;

  private static final int LAYOUT_AWREPLYADDPHOTO = 47;

  private static final int LAYOUT_BADGELOADERVIEW = 48;

  private static final int LAYOUT_BADGENEXTSET = 49;

  /**
   * Value 50 is the last number of the first block: (50 - 1) / 50 = 0, so this layout is handled
   * by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_BADGEPENDINGVIEW = 50;

  /**
   * Value 51 opens the second block: (51 - 1) / 50 = 1 sends it to internalGetViewDataBinding1.
   * For that reason its case sits there and not beside badge_pending_view, even though the two
   * names are neighbours.
   */
  private static final int LAYOUT_BADGEREJECTEDVIEW = 51;

  private static final int LAYOUT_BADGEVERIFIEDVIEW = 52;

  private static final int LAYOUT_BOTTOMSHEETGALLERY = 53;

  private static final int LAYOUT_CALLHISTORYLOGITEM = 54;

  private static final int LAYOUT_CAMERAVIEW = 55;

  private static final int LAYOUT_CBSBANNERLAYOUT = 56;

  private static final int LAYOUT_CONFIRMEIPOPUP = 57;

  private static final int LAYOUT_CONTENTADDCONTEXTUALPROMO = 58;

  private static final int LAYOUT_CONTEXTUALPROMO = 59;

  private static final int LAYOUT_CONTEXTUALPROMOPOPUP = 60;

  private static final int LAYOUT_CUSTOMPOPUPASSISTED = 61;

  private static final int LAYOUT_DAILYSWIPECARDNEW = 62;

  private static final int LAYOUT_DASHADAPTERDAILYRECOMMENDS = 63;

  private static final int LAYOUT_DASHADAPTERLOADING = 64;

  private static final int LAYOUT_DASHDRAWERHEADER = 65;

  private static final int LAYOUT_DASHEMPTYSLOT = 66;

  private static final int LAYOUT_DASHSLOT0 = 67;

  private static final int LAYOUT_DASHSLOT07 = 68;

  private static final int LAYOUT_DASHSLOT3 = 69;

  private static final int LAYOUT_DASHVIEWEDMYPROFILE = 70;

  /**
   * In this stretch the numbering follows the order of the layout file names.
   * dash_viewed_my_profile at 70 comes before dashboard_menu_header at 71 because the underscore
   * sorts before the letter b.
   */
  private static final int LAYOUT_DASHBOARDMENUHEADER = 71;

  private static final int LAYOUT_DELETEPROFILETOOLBAR = 72;

  private static final int LAYOUT_DIALOGCONFIRMNEWVIDEO = 73;

  private static final int LAYOUT_DIALOGRECORDVIDEO = 74;

  private static final int LAYOUT_DOORSTEPCOLLECTIONSTEP1 = 75;

  private static final int LAYOUT_EIACCEPTUNDO = 76;

  private static final int LAYOUT_ENEIACCEPTUNDO = 77;

  private static final int LAYOUT_ENLARGEPHOTOITEM = 78;

  private static final int LAYOUT_FBVIEWPROFILELAY = 79;

  private static final int LAYOUT_FEMALESAFETYBANNERLAYOUT = 80;

  private static final int LAYOUT_FRAGMENTCAMERAV19 = 81;

  private static final int LAYOUT_FRAGMENTCAMERAV21 = 82;

  private static final int LAYOUT_FRAGMENTCHOOSEELITEPACKAGES = 83;

  private static final int LAYOUT_FRAGMENTCHOOSEONEMONTH = 84;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 85;

  private static final int LAYOUT_FRAGMENTEDUCATIONBADGE = 86;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 87;

  private static final int LAYOUT_FRAGMENTIDBADGE = 88;

  private static final int LAYOUT_FRAGMENTLOGIN = 89;

  private static final int LAYOUT_FRAGMENTLOGINVIAOTP = 90;

  private static final int LAYOUT_FRAGMENTMOBILEBADGE = 91;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 92;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONFOOTER = 93;

  private static final int LAYOUT_FRAGMENTPHOTOBADGE = 94;

  private static final int LAYOUT_FRAGMENTSALARYBADGE = 95;

  private static final int LAYOUT_FRAGMENTSOCIALBADGE = 96;

  private static final int LAYOUT_FRAGMENTVIEWPROFILE = 97;

  private static final int LAYOUT_FRAGMENTWEBAPPS = 98;

  private static final int LAYOUT_HEADERLISTITEM = 99;

  /**
   * Value 100 closes the second block: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_HOBBIESINTERMEDAITE = 100;

  /**
   * Value 101 opens the third block: (101 - 1) / 50 = 2, handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_HOBBIESINTERMEDIATEPAGENEW = 101;

  private static final int LAYOUT_HORIZONTALLISTVIEWITEM = 102;

  private static final int LAYOUT_INBOXDECLINEDASSISTPROMO = 103;

  private static final int LAYOUT_INBOXDECLINEDPROMO = 104;

  private static final int LAYOUT_LISTITEM = 105;

  private static final int LAYOUT_LOADMOREFOOTER = 106;

  private static final int LAYOUT_LVMATCHESTRYAGAIN = 107;

  private static final int LAYOUT_LVNOPROFILEEDITPP = 108;

  private static final int LAYOUT_MATCHESCOMMUNDO = 109;

  private static final int LAYOUT_MATCHESFRAGMENT = 110;

  private static final int LAYOUT_MATCHESTABFRAGMENT = 111;

  private static final int LAYOUT_MOBILEVERIFYPOPUP = 112;

  private static final int LAYOUT_MYTOOLBARNEW = 113;

  private static final int LAYOUT_NOTIFICATIONPROMOCARD = 114;

  private static final int LAYOUT_ONLINEUSERLISTITEM = 115;

  private static final int LAYOUT_PAYPROSTICKY = 116;

  private static final int LAYOUT_PAYMENTASSISTANCE = 117;

  private static final int LAYOUT_PAYMENTASSISTANCEREG = 118;

  private static final int LAYOUT_PDFITEM = 119;

  private static final int LAYOUT_PRIVACYHOWITWORKS = 120;

  private static final int LAYOUT_PRIVACYROWVIEW = 121;

  private static final int LAYOUT_PRIVACYTABFRAGMENT = 122;

  private static final int LAYOUT_PROGRESSBAR = 123;

  private static final int LAYOUT_RECEIVEVIDEOCALLEDITLAYOUT = 124;

  private static final int LAYOUT_REGISTRATIONFIRST = 125;

  private static final int LAYOUT_REGISTRATIONFOURTH = 126;

  private static final int LAYOUT_REGISTRATIONLOCATIONDET = 127;

  private static final int LAYOUT_REGISTRATIONSECOND = 128;

  private static final int LAYOUT_REGISTRATIONTHIRD = 129;

  private static final int LAYOUT_RESETPASSWORDFORM = 130;

  private static final int LAYOUT_ROWALLMATCHESVIEW = 131;

  private static final int LAYOUT_ROWIDPROOF = 132;

  private static final int LAYOUT_SLOTEXPLORE = 133;

  private static final int LAYOUT_SUCCESS = 134;

  private static final int LAYOUT_TEMDASHBOARDHEADER = 135;

  private static final int LAYOUT_TEMPLATEDAHBOARD = 136;

  private static final int LAYOUT_TEMPLATEMATCHES = 137;

  private static final int LAYOUT_TEMPLATEPAYMENT = 138;

  private static final int LAYOUT_TEMPLATEVIEWPROFILE = 139;

  private static final int LAYOUT_TEMPLATESEARCH = 140;

  private static final int LAYOUT_TOOLBARDASHBOARD = 141;

  private static final int LAYOUT_TOOLBARPROMODASHBOARD = 142;

  private static final int LAYOUT_TRUSTBADGENOTVERIFIEDLAY = 143;

  private static final int LAYOUT_TRUSTBADGETABVIEW = 144;

  private static final int LAYOUT_TRYAGAINSCREEN = 145;

  private static final int LAYOUT_TRYAGAINSCREENNEW = 146;

  private static final int LAYOUT_UIADDHOROMATCHLAY = 147;

  private static final int LAYOUT_UIBOTTOMSHEET = 148;

  private static final int LAYOUT_UIFRAGMAILBOXREFRESHLAY = 149;

  /**
   * Value 150 closes the third block: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_UIFRAGTABMAILBOXLAY = 150;

  /**
   * Value 151 opens the fourth block: (151 - 1) / 50 = 3, handled by internalGetViewDataBinding3.
   */
  private static final int LAYOUT_UNIFIEDBASICTHREADVIEWNEW = 151;

  private static final int LAYOUT_UPLOADCOUPLELISTITEM = 152;

  private static final int LAYOUT_VHEDUCATIONFILTER = 153;

  private static final int LAYOUT_VHEQUALITYQUESTIONS = 154;

  private static final int LAYOUT_VHMAILENDOFRESULTS = 155;

  private static final int LAYOUT_VHMATCHESFOOTER = 156;

  private static final int LAYOUT_VHMATCHESLIST = 157;

  private static final int LAYOUT_VHMATCHESTAB = 158;

  private static final int LAYOUT_VHMATCHESTITLE = 159;

  private static final int LAYOUT_VHMATCHESTITLECONTENT = 160;

  private static final int LAYOUT_VHMUTUALMATCH = 161;

  private static final int LAYOUT_VHNEXTSETBADGE = 162;

  private static final int LAYOUT_VHOCCUPATIONMULTISELECT = 163;

  private static final int LAYOUT_VHPPAWARENESSBANNER = 164;

  private static final int LAYOUT_VHSIMILARPROFILES = 165;

  private static final int LAYOUT_VHTRUSTBADGEALBUM = 166;

  private static final int LAYOUT_VHTRUSTGALLERY = 167;

  private static final int LAYOUT_VHTRUSTGALLERYGRID = 168;

  private static final int LAYOUT_VHTRUSTGALLERYHORIZONTAL = 169;

  private static final int LAYOUT_VHUNIFIEDSEARCH = 170;

  private static final int LAYOUT_VIDEOEIACCEPTUNDO = 171;

  private static final int LAYOUT_VIEWPROFILE = 172;

  private static final int LAYOUT_VIEWPROFILEPROMO = 173;

  private static final int LAYOUT_VPBANNERLAYOUT = 174;

  private static final int LAYOUT_VPDICSOVERLAYOUT = 175;

  private static final int LAYOUT_VPEQUALITYITEM = 176;

  private static final int LAYOUT_VPHEADERNEW = 177;

  private static final int LAYOUT_VPMAVLAYOUT = 178;

  private static final int LAYOUT_VPPHOTOHEADER = 179;

  private static final int LAYOUT_VPPHOTOITEM = 180;

  private static final int LAYOUT_VPPIINFO = 181;

  private static final int LAYOUT_VPPPHEADER = 182;

  private static final int LAYOUT_VPPPINFONEW = 183;

  private static final int LAYOUT_VPPRFMAYLIKELAYOUT = 184;

  private static final int LAYOUT_VPSECSUBICONS = 185;

  private static final int LAYOUT_VPSIMILARPRFLAYOUT = 186;

  private static final int LAYOUT_VPSUPEIPMLAY = 187;

  private static final int LAYOUT_VPSUPUNBLKLAY = 188;

  private static final int LAYOUT_VPTRUSTBADGEITEM = 189;

  private static final int LAYOUT_WEBAPPSTEMPLATE = 190;

  /**
   * The highest number, 191, which matches the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to
   * InnerLayoutIdLookup. A new layout numbered 192 to 200 would still fall in block 3. Number 201
   * would give 200 / 50 = 4, and the switch in getDataBinder has no case for 4, so it would return
   * null.
   */
  private static final int LAYOUT_WEBVIEWTRYAGAIN = 191;

  /**
   * Keys are R.layout resource ids and values are the internal numbers declared above. The table
   * is sized for 191 entries, one per LAYOUT_ constant. It is filled once in the static block
   * below and afterwards only read, by both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(191);

  static {
    // Each put pairs a resource id with its internal number. The switch methods only ever see
    // these values, never the resource ids, so a resource id that changes from one build to the
    // next needs no edit to any case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_add_detail_popup, LAYOUT_ACTIVITYADDDETAILPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_badge_full_screen_image, LAYOUT_ACTIVITYBADGEFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_call_history_log, LAYOUT_ACTIVITYCALLHISTORYLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_changepassword, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_contactfilter_new, LAYOUT_ACTIVITYCONTACTFILTERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_contextual_promo, LAYOUT_ACTIVITYCONTEXTUALPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_delete_profile, LAYOUT_ACTIVITYDELETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_edit_profile_popup, LAYOUT_ACTIVITYEDITPROFILEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_education_filter, LAYOUT_ACTIVITYEDUCATIONFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_enable_more_alerts, LAYOUT_ACTIVITYENABLEMOREALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_enlarge_photo, LAYOUT_ACTIVITYENLARGEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_equality_intermediate, LAYOUT_ACTIVITYEQUALITYINTERMEDIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_full_screen_image, LAYOUT_ACTIVITYFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_identity_badge_lay, LAYOUT_ACTIVITYIDENTITYBADGELAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_image_pick, LAYOUT_ACTIVITYIMAGEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_notes, LAYOUT_ACTIVITYNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_notification_settings, LAYOUT_ACTIVITYNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_payment_options, LAYOUT_ACTIVITYPAYMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_payment_webview, LAYOUT_ACTIVITYPAYMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_phone_permission, LAYOUT_ACTIVITYPHONEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_privacy_tab, LAYOUT_ACTIVITYPRIVACYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_rate_us_review, LAYOUT_ACTIVITYRATEUSREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_rating_bar_dialog, LAYOUT_ACTIVITYRATINGBARDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_registration_web, LAYOUT_ACTIVITYREGISTRATIONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_strictfilter_new, LAYOUT_ACTIVITYSTRICTFILTERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_trust_badge_gallery, LAYOUT_ACTIVITYTRUSTBADGEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_trust_badge_input, LAYOUT_ACTIVITYTRUSTBADGEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_trust_badge_screen, LAYOUT_ACTIVITYTRUSTBADGESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_trust_badge_single_album, LAYOUT_ACTIVITYTRUSTBADGESINGLEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_trustbadge_tabs, LAYOUT_ACTIVITYTRUSTBADGETABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_unified_search, LAYOUT_ACTIVITYUNIFIEDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_upi_webview, LAYOUT_ACTIVITYUPIWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_video_call_imtermedaite, LAYOUT_ACTIVITYVIDEOCALLIMTERMEDAITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_video_call_notification, LAYOUT_ACTIVITYVIDEOCALLNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_view_profile_new, LAYOUT_ACTIVITYVIEWPROFILENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_web_apps, LAYOUT_ACTIVITYWEBAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.activity_whatsapp_notification, LAYOUT_ACTIVITYWHATSAPPNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.adap_identity_notification_banner, LAYOUT_ADAPIDENTITYNOTIFICATIONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.adap_mailbox_identity_badge, LAYOUT_ADAPMAILBOXIDENTITYBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.adap_mailbox_row, LAYOUT_ADAPMAILBOXROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.adap_mb_pending_header, LAYOUT_ADAPMBPENDINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.adapter_notes_item, LAYOUT_ADAPTERNOTESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.awreply_addphoto, LAYOUT_AWREPLYADDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.badge_loader_view, LAYOUT_BADGELOADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.badge_next_set, LAYOUT_BADGENEXTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.badge_pending_view, LAYOUT_BADGEPENDINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.badge_rejected_view, LAYOUT_BADGEREJECTEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.badge_verified_view, LAYOUT_BADGEVERIFIEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.bottom_sheet_gallery, LAYOUT_BOTTOMSHEETGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.call_history_log_item, LAYOUT_CALLHISTORYLOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.camera_view, LAYOUT_CAMERAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.cbs_banner_layout, LAYOUT_CBSBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.confirmei_popup, LAYOUT_CONFIRMEIPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.content_addcontextualpromo, LAYOUT_CONTENTADDCONTEXTUALPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.contextual_promo, LAYOUT_CONTEXTUALPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.contextual_promo_popup, LAYOUT_CONTEXTUALPROMOPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.custom_popup_assisted, LAYOUT_CUSTOMPOPUPASSISTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.dailyswipecard_new, LAYOUT_DAILYSWIPECARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.dash_adapter_daily_recommends, LAYOUT_DASHADAPTERDAILYRECOMMENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.dash_adapter_loading, LAYOUT_DASHADAPTERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.dash_drawer_header, LAYOUT_DASHDRAWERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.dash_empty_slot, LAYOUT_DASHEMPTYSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.dash_slot0, LAYOUT_DASHSLOT0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.dash_slot07, LAYOUT_DASHSLOT07);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.dash_slot3, LAYOUT_DASHSLOT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.dash_viewed_my_profile, LAYOUT_DASHVIEWEDMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.dashboard_menu_header, LAYOUT_DASHBOARDMENUHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.delete_profile_toolbar, LAYOUT_DELETEPROFILETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.dialog_confirm_new_video, LAYOUT_DIALOGCONFIRMNEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.dialog_record_video, LAYOUT_DIALOGRECORDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.doorstep_collection_step1, LAYOUT_DOORSTEPCOLLECTIONSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.ei_accept_undo, LAYOUT_EIACCEPTUNDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.en_ei_accept_undo, LAYOUT_ENEIACCEPTUNDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.enlarge_photo_item, LAYOUT_ENLARGEPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.fb_view_profile_lay, LAYOUT_FBVIEWPROFILELAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.female_safety_banner_layout, LAYOUT_FEMALESAFETYBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.fragment_camera_v19, LAYOUT_FRAGMENTCAMERAV19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.fragment_camera_v21, LAYOUT_FRAGMENTCAMERAV21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.fragment_choose_elite_packages, LAYOUT_FRAGMENTCHOOSEELITEPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.fragment_choose_one_month, LAYOUT_FRAGMENTCHOOSEONEMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.fragment_education_badge, LAYOUT_FRAGMENTEDUCATIONBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.fragment_id_badge, LAYOUT_FRAGMENTIDBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.fragment_login_via_otp, LAYOUT_FRAGMENTLOGINVIAOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.fragment_mobile_badge, LAYOUT_FRAGMENTMOBILEBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.fragment_notification_footer, LAYOUT_FRAGMENTNOTIFICATIONFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.fragment_photo_badge, LAYOUT_FRAGMENTPHOTOBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.fragment_salary_badge, LAYOUT_FRAGMENTSALARYBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.fragment_social_badge, LAYOUT_FRAGMENTSOCIALBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.fragment_viewprofile, LAYOUT_FRAGMENTVIEWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.fragment_web_apps, LAYOUT_FRAGMENTWEBAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.header_list_item, LAYOUT_HEADERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.hobbies_intermedaite, LAYOUT_HOBBIESINTERMEDAITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.hobbies_intermediatepage_new, LAYOUT_HOBBIESINTERMEDIATEPAGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.horizontal_listview_item, LAYOUT_HORIZONTALLISTVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.inbox_declined_assist_promo, LAYOUT_INBOXDECLINEDASSISTPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.inbox_declined_promo, LAYOUT_INBOXDECLINEDPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.list_item, LAYOUT_LISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.load_more_footer, LAYOUT_LOADMOREFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.lv_matches_try_again, LAYOUT_LVMATCHESTRYAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.lv_no_profile_edit_pp, LAYOUT_LVNOPROFILEEDITPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.matches_comm_undo, LAYOUT_MATCHESCOMMUNDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.matches_fragment, LAYOUT_MATCHESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.matches_tab_fragment, LAYOUT_MATCHESTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.mobileverify_popup, LAYOUT_MOBILEVERIFYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.my_toolbar_new, LAYOUT_MYTOOLBARNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.notification_promo_card, LAYOUT_NOTIFICATIONPROMOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.online_user_list_item, LAYOUT_ONLINEUSERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.pay_pro_sticky, LAYOUT_PAYPROSTICKY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.payment_assistance, LAYOUT_PAYMENTASSISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.payment_assistance_reg, LAYOUT_PAYMENTASSISTANCEREG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.pdf_item, LAYOUT_PDFITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.privacy_how_it_works, LAYOUT_PRIVACYHOWITWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.privacy_row_view, LAYOUT_PRIVACYROWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.privacy_tab_fragment, LAYOUT_PRIVACYTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.progress_bar, LAYOUT_PROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.receive_video_call_edit_layout, LAYOUT_RECEIVEVIDEOCALLEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.registration_first, LAYOUT_REGISTRATIONFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.registration_fourth, LAYOUT_REGISTRATIONFOURTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.registration_locationdet, LAYOUT_REGISTRATIONLOCATIONDET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.registration_second, LAYOUT_REGISTRATIONSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.registration_third, LAYOUT_REGISTRATIONTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.reset_password_form, LAYOUT_RESETPASSWORDFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.row_all_matches_view, LAYOUT_ROWALLMATCHESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.row_id_proof, LAYOUT_ROWIDPROOF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.slot_explore, LAYOUT_SLOTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.success, LAYOUT_SUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.tem_dashboard_header, LAYOUT_TEMDASHBOARDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.template_dahboard, LAYOUT_TEMPLATEDAHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.template_matches, LAYOUT_TEMPLATEMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.template_payment, LAYOUT_TEMPLATEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.template_view_profile, LAYOUT_TEMPLATEVIEWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.templatesearch, LAYOUT_TEMPLATESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.toolbar_dashboard, LAYOUT_TOOLBARDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.toolbar_promo_dashboard, LAYOUT_TOOLBARPROMODASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.trust_badge_not_verified_lay, LAYOUT_TRUSTBADGENOTVERIFIEDLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.trust_badge_tab_view, LAYOUT_TRUSTBADGETABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.try_again_screen, LAYOUT_TRYAGAINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.try_again_screen_new, LAYOUT_TRYAGAINSCREENNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.ui_add_horo_match_lay, LAYOUT_UIADDHOROMATCHLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.ui_bottom_sheet, LAYOUT_UIBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.ui_frag_mailbox_refresh_lay, LAYOUT_UIFRAGMAILBOXREFRESHLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.ui_frag_tab_mailbox_lay, LAYOUT_UIFRAGTABMAILBOXLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.unified_basic_threadview_new, LAYOUT_UNIFIEDBASICTHREADVIEWNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.upload_couple_list_item, LAYOUT_UPLOADCOUPLELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vh_education_filter, LAYOUT_VHEDUCATIONFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vh_equality_questions, LAYOUT_VHEQUALITYQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vh_mail_end_of_results, LAYOUT_VHMAILENDOFRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vh_matches_footer, LAYOUT_VHMATCHESFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vh_matches_list, LAYOUT_VHMATCHESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vh_matches_tab, LAYOUT_VHMATCHESTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vh_matches_title, LAYOUT_VHMATCHESTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vh_matches_title_content, LAYOUT_VHMATCHESTITLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vh_mutual_match, LAYOUT_VHMUTUALMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vh_next_set_badge, LAYOUT_VHNEXTSETBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vh_occupation_multi_select, LAYOUT_VHOCCUPATIONMULTISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vh_ppawareness_banner, LAYOUT_VHPPAWARENESSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vh_similar_profiles, LAYOUT_VHSIMILARPROFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vh_trust_badge_album, LAYOUT_VHTRUSTBADGEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vh_trust_gallery, LAYOUT_VHTRUSTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vh_trust_gallery_grid, LAYOUT_VHTRUSTGALLERYGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vh_trust_gallery_horizontal, LAYOUT_VHTRUSTGALLERYHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vh_unified_search, LAYOUT_VHUNIFIEDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.video_ei_accept_undo, LAYOUT_VIDEOEIACCEPTUNDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.view_profile, LAYOUT_VIEWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.viewprofile_promo, LAYOUT_VIEWPROFILEPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vp_banner_layout, LAYOUT_VPBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vp_dicsover_layout, LAYOUT_VPDICSOVERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vp_equality_item, LAYOUT_VPEQUALITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vp_header_new, LAYOUT_VPHEADERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vp_mav_layout, LAYOUT_VPMAVLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vp_photo_header, LAYOUT_VPPHOTOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vp_photo_item, LAYOUT_VPPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vp_pi_info, LAYOUT_VPPIINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vp_pp_header, LAYOUT_VPPPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vp_pp_info_new, LAYOUT_VPPPINFONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vp_prfmaylike_layout, LAYOUT_VPPRFMAYLIKELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vp_secsubicons, LAYOUT_VPSECSUBICONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vp_similarprf_layout, LAYOUT_VPSIMILARPRFLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vp_sup_eipm_lay, LAYOUT_VPSUPEIPMLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vp_sup_unblk_lay, LAYOUT_VPSUPUNBLKLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.vp_trustbadge_item, LAYOUT_VPTRUSTBADGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.webapps_template, LAYOUT_WEBAPPSTEMPLATE);
    // This is the last of 191 puts. A layout left out of this block maps to 0, and getDataBinder
    // then returns null for it instead of building a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenor.R.layout.webview_try_again, LAYOUT_WEBVIEWTRYAGAIN);
  }

  /**
   * Handles internal numbers 1 to 50. Each case compares the view's tag with its layout's tag
   * literal. On a match it constructs the binding; otherwise it throws IllegalArgumentException. A
   * number outside 1 to 50 matches no case and falls through to return null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal id 1, the lowest: (1 - 1) / 50 = 0 lands here. Only this layout's exact tag
      // yields ActivityAddDetailPopupBindingImpl; a tag belonging to any other layout throws
      // below.
      case LAYOUT_ACTIVITYADDDETAILPOPUP: {
        if ("layout/activity_add_detail_popup_0".equals(tag)) {
          return new ActivityAddDetailPopupBindingImpl(component, view);
        }
        // Reached only when the tag differs. The message text handed to Helpers.appendObject with
        // the received tag names activity_add_detail_popup, so the failing layout can be
        // identified.
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_add_detail_popup is invalid. Received: "));
      }
      // Id 2 gives (2 - 1) / 50 = 0. A view whose tag belongs to another layout, for instance
      // activity_full_screen_image, fails the equals and throws instead of being bound with the
      // wrong class.
      case LAYOUT_ACTIVITYBADGEFULLSCREENIMAGE: {
        if ("layout/activity_badge_full_screen_image_0".equals(tag)) {
          return new ActivityBadgeFullScreenImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_badge_full_screen_image is invalid. Received: "));
      }
      // Id 3 gives 2 / 50 = 0. String.equals is case-sensitive, so a tag that differs only in
      // letter case is rejected.
      case LAYOUT_ACTIVITYCALLHISTORYLOG: {
        if ("layout/activity_call_history_log_0".equals(tag)) {
          return new ActivityCallHistoryLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_call_history_log is invalid. Received: "));
      }
      // Id 4 gives 3 / 50 = 0. The name activity_changepassword has no underscore between change
      // and password, and the tag literal must keep that spelling for the match to succeed.
      case LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_changepassword_0".equals(tag)) {
          return new ActivityChangepasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_changepassword is invalid. Received: "));
      }
      // Id 5 gives 4 / 50 = 0. Each matching call returns a freshly constructed
      // ActivityContactfilterNewBindingImpl; nothing is cached between calls.
      case LAYOUT_ACTIVITYCONTACTFILTERNEW: {
        if ("layout/activity_contactfilter_new_0".equals(tag)) {
          return new ActivityContactfilterNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_contactfilter_new is invalid. Received: "));
      }
      // Id 6 gives 5 / 50 = 0. This activity_contextual_promo case and the contextual_promo case
      // at id 59 compare against different tags, so neither view can be bound with the other's
      // class.
      case LAYOUT_ACTIVITYCONTEXTUALPROMO: {
        if ("layout/activity_contextual_promo_0".equals(tag)) {
          return new ActivityContextualPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_contextual_promo is invalid. Received: "));
      }
      // Id 7 gives 6 / 50 = 0. A non-String tag, such as an Integer set on the view elsewhere,
      // never equals the literal and also ends in the exception below.
      case LAYOUT_ACTIVITYDELETEPROFILE: {
        if ("layout/activity_delete_profile_0".equals(tag)) {
          return new ActivityDeleteProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_delete_profile is invalid. Received: "));
      }
      // Id 8 gives 7 / 50 = 0. The component argument is passed unchanged to the binding
      // constructor; this mapper never reads it itself.
      case LAYOUT_ACTIVITYEDITPROFILEPOPUP: {
        if ("layout/activity_edit_profile_popup_0".equals(tag)) {
          return new ActivityEditProfilePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_edit_profile_popup is invalid. Received: "));
      }
      // Id 9 gives 8 / 50 = 0. It shares its name stem with vh_education_filter, which is id 153
      // in block 3 and has its own tag.
      case LAYOUT_ACTIVITYEDUCATIONFILTER: {
        if ("layout/activity_education_filter_0".equals(tag)) {
          return new ActivityEducationFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_education_filter is invalid. Received: "));
      }
      // Id 10 gives 9 / 50 = 0. On a mismatch the exception names activity_enable_more_alerts,
      // which points a stack trace at this case.
      case LAYOUT_ACTIVITYENABLEMOREALERTS: {
        if ("layout/activity_enable_more_alerts_0".equals(tag)) {
          return new ActivityEnableMoreAlertsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_enable_more_alerts is invalid. Received: "));
      }
      // Id 11 gives 10 / 50 = 0. It is distinct from enlarge_photo_item at id 78 in block 1; each
      // layout needs its own tag and binding class.
      case LAYOUT_ACTIVITYENLARGEPHOTO: {
        if ("layout/activity_enlarge_photo_0".equals(tag)) {
          return new ActivityEnlargePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_enlarge_photo is invalid. Received: "));
      }
      // Id 12 gives 11 / 50 = 0. Only this case constructs
      // ActivityEqualityIntermediateBindingImpl, and it hands the view and component straight to
      // its constructor.
      case LAYOUT_ACTIVITYEQUALITYINTERMEDIATE: {
        if ("layout/activity_equality_intermediate_0".equals(tag)) {
          return new ActivityEqualityIntermediateBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_equality_intermediate is invalid. Received: "));
      }
      // Id 13 gives 12 / 50 = 0. The layout is named activity_feed_back, with an underscore inside
      // feedback, and the tag compared here keeps that underscore.
      case LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feed_back_0".equals(tag)) {
          return new ActivityFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_feed_back is invalid. Received: "));
      }
      // Id 14 gives 13 / 50 = 0. activity_badge_full_screen_image at id 2 also ends in
      // full_screen_image, but the two tags differ at the start and equals keeps them apart.
      case LAYOUT_ACTIVITYFULLSCREENIMAGE: {
        if ("layout/activity_full_screen_image_0".equals(tag)) {
          return new ActivityFullScreenImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_full_screen_image is invalid. Received: "));
      }
      // Id 15 gives 14 / 50 = 0. On a mismatch the throw happens before any constructor call, so
      // no binding object is created.
      case LAYOUT_ACTIVITYIDENTITYBADGELAY: {
        if ("layout/activity_identity_badge_lay_0".equals(tag)) {
          return new ActivityIdentityBadgeLayBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_identity_badge_lay is invalid. Received: "));
      }
      // Id 16 gives 15 / 50 = 0. The if has no else, so a failed match falls straight to the throw
      // and never reaches the method's final return null.
      case LAYOUT_ACTIVITYIMAGEPICK: {
        if ("layout/activity_image_pick_0".equals(tag)) {
          return new ActivityImagePickBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_image_pick is invalid. Received: "));
      }
      // Id 17 gives 16 / 50 = 0. Even a short name like activity_notes must appear in the full
      // layout/<name>_0 form for equals to succeed.
      case LAYOUT_ACTIVITYNOTES: {
        if ("layout/activity_notes_0".equals(tag)) {
          return new ActivityNotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_notes is invalid. Received: "));
      }
      // Id 18 gives 17 / 50 = 0. A matching tag builds ActivityNotificationSettingsBindingImpl
      // from the given view.
      case LAYOUT_ACTIVITYNOTIFICATIONSETTINGS: {
        if ("layout/activity_notification_settings_0".equals(tag)) {
          return new ActivityNotificationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_notification_settings is invalid. Received: "));
      }
      // Id 19 gives 18 / 50 = 0. activity_payment_webview sits next to it at id 20, and a view
      // carrying that webview tag would throw here.
      case LAYOUT_ACTIVITYPAYMENTOPTIONS: {
        if ("layout/activity_payment_options_0".equals(tag)) {
          return new ActivityPaymentOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_payment_options is invalid. Received: "));
      }
      // Id 20 gives 19 / 50 = 0. It is separate from activity_upi_webview at id 36 and
      // activity_registration_web at id 26, each of which has its own case.
      case LAYOUT_ACTIVITYPAYMENTWEBVIEW: {
        if ("layout/activity_payment_webview_0".equals(tag)) {
          return new ActivityPaymentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_payment_webview is invalid. Received: "));
      }
      // Id 21 gives 20 / 50 = 0. Its tag differs from layout/pdf_item_0, which is used by id 119
      // in block 2.
      case LAYOUT_ACTIVITYPDF: {
        if ("layout/activity_pdf_0".equals(tag)) {
          return new ActivityPdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_pdf is invalid. Received: "));
      }
      // Id 22 gives 21 / 50 = 0. A null tag never reaches this case, because getDataBinder throws
      // for null before dispatching.
      case LAYOUT_ACTIVITYPHONEPERMISSION: {
        if ("layout/activity_phone_permission_0".equals(tag)) {
          return new ActivityPhonePermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_phone_permission is invalid. Received: "));
      }
      // Id 23 gives 22 / 50 = 0. activity_privacy_tab here and privacy_tab_fragment at id 122 are
      // two layouts with two separate cases.
      case LAYOUT_ACTIVITYPRIVACYTAB: {
        if ("layout/activity_privacy_tab_0".equals(tag)) {
          return new ActivityPrivacyTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_privacy_tab is invalid. Received: "));
      }
      // Id 24 gives 23 / 50 = 0. The next id, 25, belongs to activity_rating_bar_dialog, a
      // different layout with a different tag.
      case LAYOUT_ACTIVITYRATEUSREVIEW: {
        if ("layout/activity_rate_us_review_0".equals(tag)) {
          return new ActivityRateUsReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_rate_us_review is invalid. Received: "));
      }
      // Id 25 gives 24 / 50 = 0. Any tag other than this layout's own, including its _0 suffix,
      // throws.
      case LAYOUT_ACTIVITYRATINGBARDIALOG: {
        if ("layout/activity_rating_bar_dialog_0".equals(tag)) {
          return new ActivityRatingBarDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_rating_bar_dialog is invalid. Received: "));
      }
      // Id 26 gives 25 / 50 = 0, halfway through the first block. The numbered registration
      // layouts, ids 125 to 129, are handled in block 2.
      case LAYOUT_ACTIVITYREGISTRATIONWEB: {
        if ("layout/activity_registration_web_0".equals(tag)) {
          return new ActivityRegistrationWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_registration_web is invalid. Received: "));
      }
      // Id 27 gives 26 / 50 = 0. activity_search and activity_unified_search at id 35 compare
      // against different tags, so a unified-search view cannot be bound here.
      case LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_search is invalid. Received: "));
      }
      // Id 28 gives 27 / 50 = 0. Every matching call returns a new
      // ActivitySplashScreenBindingImpl.
      case LAYOUT_ACTIVITYSPLASHSCREEN: {
        if ("layout/activity_splash_screen_0".equals(tag)) {
          return new ActivitySplashScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_splash_screen is invalid. Received: "));
      }
      // Id 29 gives 28 / 50 = 0. The name keeps the joined form strictfilter, so a tag spelled
      // strict_filter would not match.
      case LAYOUT_ACTIVITYSTRICTFILTERNEW: {
        if ("layout/activity_strictfilter_new_0".equals(tag)) {
          return new ActivityStrictfilterNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_strictfilter_new is invalid. Received: "));
      }
      // Id 30 gives 29 / 50 = 0. It is the first of five trust-badge activity layouts, ids 30 to
      // 34, all resolved in this block.
      case LAYOUT_ACTIVITYTRUSTBADGEGALLERY: {
        if ("layout/activity_trust_badge_gallery_0".equals(tag)) {
          return new ActivityTrustBadgeGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_trust_badge_gallery is invalid. Received: "));
      }
      // Id 31 gives 30 / 50 = 0. The neighbouring activity_trust_badge_screen tag would throw
      // here; only this layout's own tag is accepted.
      case LAYOUT_ACTIVITYTRUSTBADGEINPUT: {
        if ("layout/activity_trust_badge_input_0".equals(tag)) {
          return new ActivityTrustBadgeInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_trust_badge_input is invalid. Received: "));
      }
      // Id 32 gives 31 / 50 = 0. A match constructs ActivityTrustBadgeScreenBindingImpl with the
      // component and view unchanged.
      case LAYOUT_ACTIVITYTRUSTBADGESCREEN: {
        if ("layout/activity_trust_badge_screen_0".equals(tag)) {
          return new ActivityTrustBadgeScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_trust_badge_screen is invalid. Received: "));
      }
      // Id 33 gives 32 / 50 = 0. The tag must match in full, so a truncated tag or one with a
      // different suffix fails equals.
      case LAYOUT_ACTIVITYTRUSTBADGESINGLEALBUM: {
        if ("layout/activity_trust_badge_single_album_0".equals(tag)) {
          return new ActivityTrustBadgeSingleAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_trust_badge_single_album is invalid. Received: "));
      }
      // Id 34 gives 33 / 50 = 0. This name writes trustbadge as one word, unlike ids 30 to 33, and
      // the tag literal follows that spelling.
      case  LAYOUT_ACTIVITYTRUSTBADGETABS: {
        if ("layout/activity_trustbadge_tabs_0".equals(tag)) {
          return new ActivityTrustbadgeTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_trustbadge_tabs is invalid. Received: "));
      }
      // Id 35 gives 34 / 50 = 0. The related layout vh_unified_search is id 170 and is handled in
      // block 3.
      case  LAYOUT_ACTIVITYUNIFIEDSEARCH: {
        if ("layout/activity_unified_search_0".equals(tag)) {
          return new ActivityUnifiedSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_unified_search is invalid. Received: "));
      }
      // Id 36 gives 35 / 50 = 0. The exception below names activity_upi_webview, so a wrong tag
      // can be traced to this layout.
      case  LAYOUT_ACTIVITYUPIWEBVIEW: {
        if ("layout/activity_upi_webview_0".equals(tag)) {
          return new ActivityUpiWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_upi_webview is invalid. Received: "));
      }
      // Id 37 gives 36 / 50 = 0. The name is spelled imtermedaite, and the constant, tag and
      // binding class all use that same spelling, which must stay consistent for the match to
      // succeed.
      case  LAYOUT_ACTIVITYVIDEOCALLIMTERMEDAITE: {
        if ("layout/activity_video_call_imtermedaite_0".equals(tag)) {
          return new ActivityVideoCallImtermedaiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_video_call_imtermedaite is invalid. Received: "));
      }
      // Id 38 gives 37 / 50 = 0. A tag match builds ActivityVideoCallNotificationBindingImpl.
      case  LAYOUT_ACTIVITYVIDEOCALLNOTIFICATION: {
        if ("layout/activity_video_call_notification_0".equals(tag)) {
          return new ActivityVideoCallNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_video_call_notification is invalid. Received: "));
      }
      // Id 39 gives 38 / 50 = 0. Several view-profile layouts exist, at ids 39, 97, 139 and 172,
      // and each has its own tag, so their bindings cannot be swapped.
      case  LAYOUT_ACTIVITYVIEWPROFILENEW: {
        if ("layout/activity_view_profile_new_0".equals(tag)) {
          return new ActivityViewProfileNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_view_profile_new is invalid. Received: "));
      }
      // Id 40 gives 39 / 50 = 0. activity_web_apps and fragment_web_apps at id 98 differ only in
      // their prefix, which the tag comparison distinguishes.
      case  LAYOUT_ACTIVITYWEBAPPS: {
        if ("layout/activity_web_apps_0".equals(tag)) {
          return new ActivityWebAppsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_web_apps is invalid. Received: "));
      }
      // Id 41 gives 40 / 50 = 0. This is the last activity_ layout; the numbering then continues
      // with the adap_ names.
      case  LAYOUT_ACTIVITYWHATSAPPNOTIFICATION: {
        if ("layout/activity_whatsapp_notification_0".equals(tag)) {
          return new ActivityWhatsappNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for activity_whatsapp_notification is invalid. Received: "));
      }
      // Id 42 gives 41 / 50 = 0. It is the first adap_ layout, and its binding class name starts
      // with Adap, not Adapter.
      case  LAYOUT_ADAPIDENTITYNOTIFICATIONBANNER: {
        if ("layout/adap_identity_notification_banner_0".equals(tag)) {
          return new AdapIdentityNotificationBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for adap_identity_notification_banner is invalid. Received: "));
      }
      // Id 43 gives 42 / 50 = 0. A tag mismatch throws with adap_mailbox_identity_badge in the
      // message.
      case  LAYOUT_ADAPMAILBOXIDENTITYBADGE: {
        if ("layout/adap_mailbox_identity_badge_0".equals(tag)) {
          return new AdapMailboxIdentityBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for adap_mailbox_identity_badge is invalid. Received: "));
      }
      // Id 44 gives 43 / 50 = 0. A matching tag constructs AdapMailboxRowBindingImpl.
      case  LAYOUT_ADAPMAILBOXROW: {
        if ("layout/adap_mailbox_row_0".equals(tag)) {
          return new AdapMailboxRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for adap_mailbox_row is invalid. Received: "));
      }
      // Id 45 gives 44 / 50 = 0. The short form mb in the name is kept as written in both the tag
      // and the class name.
      case  LAYOUT_ADAPMBPENDINGHEADER: {
        if ("layout/adap_mb_pending_header_0".equals(tag)) {
          return new AdapMbPendingHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for adap_mb_pending_header is invalid. Received: "));
      }
      // Id 46 gives 45 / 50 = 0. This layout uses the adapter_ prefix rather than adap_, and its
      // tag reflects that.
      case  LAYOUT_ADAPTERNOTESITEM: {
        if ("layout/adapter_notes_item_0".equals(tag)) {
          return new AdapterNotesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for adapter_notes_item is invalid. Received: "));
      }
      // Id 47 gives 46 / 50 = 0. The name awreply_addphoto is matched exactly as written.
      case  LAYOUT_AWREPLYADDPHOTO: {
        if ("layout/awreply_addphoto_0".equals(tag)) {
          return new AwreplyAddphotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for awreply_addphoto is invalid. Received: "));
      }
      // Id 48 gives 47 / 50 = 0. It is the first of the badge_ state views, which continue into
      // block 1 at id 51.
      case  LAYOUT_BADGELOADERVIEW: {
        if ("layout/badge_loader_view_0".equals(tag)) {
          return new BadgeLoaderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for badge_loader_view is invalid. Received: "));
      }
      // Id 49 gives 48 / 50 = 0. badge_next_set here and vh_next_set_badge at id 162 are separate
      // layouts with separate tags.
      case  LAYOUT_BADGENEXTSET: {
        if ("layout/badge_next_set_0".equals(tag)) {
          return new BadgeNextSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for badge_next_set is invalid. Received: "));
      }
      // Id 50 is the final case of this block, since 49 / 50 = 0. The next id, 51, already gives 1
      // and is handled in internalGetViewDataBinding1.
      case  LAYOUT_BADGEPENDINGVIEW: {
        if ("layout/badge_pending_view_0".equals(tag)) {
          return new BadgePendingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for badge_pending_view is invalid. Received: "));
      }
    }
    // Reached only for a number this block has no case for. getDataBinder never sends one here,
    // because it picks the block from the same number.
    return null;
  }

  /**
   * Handles internal numbers 51 to 100, following the same compare-then-construct-or-throw pattern
   * as the first block. A number outside that range returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51 opens block 1, since (51 - 1) / 50 = 1. It continues the badge_ views begun in block
      // 0.
      case  LAYOUT_BADGEREJECTEDVIEW: {
        if ("layout/badge_rejected_view_0".equals(tag)) {
          return new BadgeRejectedViewBindingImpl(component, view);
        }
        // The tag already passed the null check in getDataBinder, so reaching this line means a
        // non-null tag that is not this layout's.
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for badge_rejected_view is invalid. Received: "));
      }
      // Id 52 gives 51 / 50 = 1. A view tagged for badge_rejected_view that reaches this case
      // throws rather than receiving a verified-view binding.
      case  LAYOUT_BADGEVERIFIEDVIEW: {
        if ("layout/badge_verified_view_0".equals(tag)) {
          return new BadgeVerifiedViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for badge_verified_view is invalid. Received: "));
      }
      // Id 53 gives 52 / 50 = 1. ui_bottom_sheet at id 148 is a different layout with its own tag.
      case  LAYOUT_BOTTOMSHEETGALLERY: {
        if ("layout/bottom_sheet_gallery_0".equals(tag)) {
          return new BottomSheetGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for bottom_sheet_gallery is invalid. Received: "));
      }
      // Id 54 gives 53 / 50 = 1. This is the row layout for the call history log; the activity
      // layout for it is id 3 in block 0.
      case  LAYOUT_CALLHISTORYLOGITEM: {
        if ("layout/call_history_log_item_0".equals(tag)) {
          return new CallHistoryLogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for call_history_log_item is invalid. Received: "));
      }
      // Id 55 gives 54 / 50 = 1. It is distinct from fragment_camera_v19 and fragment_camera_v21
      // at ids 81 and 82.
      case  LAYOUT_CAMERAVIEW: {
        if ("layout/camera_view_0".equals(tag)) {
          return new CameraViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for camera_view is invalid. Received: "));
      }
      // Id 56 gives 55 / 50 = 1. The prefix cbs is used as written in both the tag and the class
      // name.
      case  LAYOUT_CBSBANNERLAYOUT: {
        if ("layout/cbs_banner_layout_0".equals(tag)) {
          return new CbsBannerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for cbs_banner_layout is invalid. Received: "));
      }
      // Id 57 gives 56 / 50 = 1. confirmei is spelled as one word, so a tag containing confirm_ei
      // would not match.
      case  LAYOUT_CONFIRMEIPOPUP: {
        if ("layout/confirmei_popup_0".equals(tag)) {
          return new ConfirmeiPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for confirmei_popup is invalid. Received: "));
      }
      // Id 58 gives 57 / 50 = 1. The name joins addcontextualpromo without separators, and the tag
      // keeps it that way.
      case  LAYOUT_CONTENTADDCONTEXTUALPROMO: {
        if ("layout/content_addcontextualpromo_0".equals(tag)) {
          return new ContentAddcontextualpromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for content_addcontextualpromo is invalid. Received: "));
      }
      // Id 59 gives 58 / 50 = 1. It shares a stem with ids 6 and 60, but only its own tag is
      // accepted.
      case  LAYOUT_CONTEXTUALPROMO: {
        if ("layout/contextual_promo_0".equals(tag)) {
          return new ContextualPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for contextual_promo is invalid. Received: "));
      }
      // Id 60 gives 59 / 50 = 1. The popup variant's tag carries a _popup segment before the _0
      // suffix, which separates it from id 59.
      case  LAYOUT_CONTEXTUALPROMOPOPUP: {
        if ("layout/contextual_promo_popup_0".equals(tag)) {
          return new ContextualPromoPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for contextual_promo_popup is invalid. Received: "));
      }
      // Id 61 gives 60 / 50 = 1. A match constructs CustomPopupAssistedBindingImpl.
      case  LAYOUT_CUSTOMPOPUPASSISTED: {
        if ("layout/custom_popup_assisted_0".equals(tag)) {
          return new CustomPopupAssistedBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for custom_popup_assisted is invalid. Received: "));
      }
      // Id 62 gives 61 / 50 = 1. dailyswipecard is one word in the name, the tag and the class
      // alike.
      case  LAYOUT_DAILYSWIPECARDNEW: {
        if ("layout/dailyswipecard_new_0".equals(tag)) {
          return new DailyswipecardNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for dailyswipecard_new is invalid. Received: "));
      }
      // Id 63 gives 62 / 50 = 1. It is the first of the dash_ layouts, which run through id 70.
      case  LAYOUT_DASHADAPTERDAILYRECOMMENDS: {
        if ("layout/dash_adapter_daily_recommends_0".equals(tag)) {
          return new DashAdapterDailyRecommendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for dash_adapter_daily_recommends is invalid. Received: "));
      }
      // Id 64 gives 63 / 50 = 1. A mismatched tag throws with dash_adapter_loading in the message.
      case  LAYOUT_DASHADAPTERLOADING: {
        if ("layout/dash_adapter_loading_0".equals(tag)) {
          return new DashAdapterLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for dash_adapter_loading is invalid. Received: "));
      }
      // Id 65 gives 64 / 50 = 1. It is separate from dashboard_menu_header at id 71; the two
      // headers have different tags.
      case  LAYOUT_DASHDRAWERHEADER: {
        if ("layout/dash_drawer_header_0".equals(tag)) {
          return new DashDrawerHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for dash_drawer_header is invalid. Received: "));
      }
      // Id 66 gives 65 / 50 = 1. DashEmptySlotBindingImpl is returned only for this layout's own
      // tag.
      case  LAYOUT_DASHEMPTYSLOT: {
        if ("layout/dash_empty_slot_0".equals(tag)) {
          return new DashEmptySlotBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for dash_empty_slot is invalid. Received: "));
      }
      // Id 67 gives 66 / 50 = 1. Its tag is layout/dash_slot0_0: the layout name ends in 0 and the
      // _0 suffix is added after it, so the string contains two zeros.
      case  LAYOUT_DASHSLOT0: {
        if ("layout/dash_slot0_0".equals(tag)) {
          return new DashSlot0BindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for dash_slot0 is invalid. Received: "));
      }
      // Id 68 gives 67 / 50 = 1. dash_slot07 differs from dash_slot0 only by a trailing 7, and
      // equals still tells the two apart.
      case  LAYOUT_DASHSLOT07: {
        if ("layout/dash_slot07_0".equals(tag)) {
          return new DashSlot07BindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for dash_slot07 is invalid. Received: "));
      }
      // Id 69 gives 68 / 50 = 1. This is the third slot layout; ids 67 to 69 are all in this
      // block.
      case  LAYOUT_DASHSLOT3: {
        if ("layout/dash_slot3_0".equals(tag)) {
          return new DashSlot3BindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for dash_slot3 is invalid. Received: "));
      }
      // Id 70 gives 69 / 50 = 1. A matching tag builds DashViewedMyProfileBindingImpl.
      case  LAYOUT_DASHVIEWEDMYPROFILE: {
        if ("layout/dash_viewed_my_profile_0".equals(tag)) {
          return new DashViewedMyProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for dash_viewed_my_profile is invalid. Received: "));
      }
      // Id 71 gives 70 / 50 = 1. The dashboard_ names follow the dash_ ones in the numbering,
      // ahead of delete_profile_toolbar at 72.
      case  LAYOUT_DASHBOARDMENUHEADER: {
        if ("layout/dashboard_menu_header_0".equals(tag)) {
          return new DashboardMenuHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for dashboard_menu_header is invalid. Received: "));
      }
      // Id 72 gives 71 / 50 = 1. This toolbar layout is separate from activity_delete_profile at
      // id 7.
      case  LAYOUT_DELETEPROFILETOOLBAR: {
        if ("layout/delete_profile_toolbar_0".equals(tag)) {
          return new DeleteProfileToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for delete_profile_toolbar is invalid. Received: "));
      }
      // Id 73 gives 72 / 50 = 1. It is one of two video dialogs; dialog_record_video is id 74.
      case  LAYOUT_DIALOGCONFIRMNEWVIDEO: {
        if ("layout/dialog_confirm_new_video_0".equals(tag)) {
          return new DialogConfirmNewVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for dialog_confirm_new_video is invalid. Received: "));
      }
      // Id 74 gives 73 / 50 = 1. A tag for dialog_confirm_new_video that reaches this case fails
      // and throws.
      case  LAYOUT_DIALOGRECORDVIDEO: {
        if ("layout/dialog_record_video_0".equals(tag)) {
          return new DialogRecordVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for dialog_record_video is invalid. Received: "));
      }
      // Id 75 gives 74 / 50 = 1. The name ends in step1, so the tag reads
      // doorstep_collection_step1_0.
      case  LAYOUT_DOORSTEPCOLLECTIONSTEP1: {
        if ("layout/doorstep_collection_step1_0".equals(tag)) {
          return new DoorstepCollectionStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for doorstep_collection_step1 is invalid. Received: "));
      }
      // Id 76 gives 75 / 50 = 1. ei_accept_undo, en_ei_accept_undo at 77 and video_ei_accept_undo
      // at 171 are three separate layouts, each matched only by its own tag.
      case  LAYOUT_EIACCEPTUNDO: {
        if ("layout/ei_accept_undo_0".equals(tag)) {
          return new EiAcceptUndoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for ei_accept_undo is invalid. Received: "));
      }
      // Id 77 gives 76 / 50 = 1. The en_ prefix is part of the name, so layout/ei_accept_undo_0
      // does not match here.
      case  LAYOUT_ENEIACCEPTUNDO: {
        if ("layout/en_ei_accept_undo_0".equals(tag)) {
          return new EnEiAcceptUndoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for en_ei_accept_undo is invalid. Received: "));
      }
      // Id 78 gives 77 / 50 = 1. This item layout has the same photo stem as
      // activity_enlarge_photo at id 11, but the two have different tags.
      case  LAYOUT_ENLARGEPHOTOITEM: {
        if ("layout/enlarge_photo_item_0".equals(tag)) {
          return new EnlargePhotoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for enlarge_photo_item is invalid. Received: "));
      }
      // Id 79 gives 78 / 50 = 1. A match constructs FbViewProfileLayBindingImpl.
      case  LAYOUT_FBVIEWPROFILELAY: {
        if ("layout/fb_view_profile_lay_0".equals(tag)) {
          return new FbViewProfileLayBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for fb_view_profile_lay is invalid. Received: "));
      }
      // Id 80 gives 79 / 50 = 1. On a mismatch the message names female_safety_banner_layout.
      case  LAYOUT_FEMALESAFETYBANNERLAYOUT: {
        if ("layout/female_safety_banner_layout_0".equals(tag)) {
          return new FemaleSafetyBannerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for female_safety_banner_layout is invalid. Received: "));
      }
      // Id 81 gives 80 / 50 = 1. The v19 and v21 camera fragments are two layouts with two binding
      // classes, and the tag decides which one is built.
      case  LAYOUT_FRAGMENTCAMERAV19: {
        if ("layout/fragment_camera_v19_0".equals(tag)) {
          return new FragmentCameraV19BindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for fragment_camera_v19 is invalid. Received: "));
      }
      // Id 82 gives 81 / 50 = 1. Only the v21 tag is accepted here; a v19 tag throws.
      case  LAYOUT_FRAGMENTCAMERAV21: {
        if ("layout/fragment_camera_v21_0".equals(tag)) {
          return new FragmentCameraV21BindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for fragment_camera_v21 is invalid. Received: "));
      }
      // Id 83 gives 82 / 50 = 1. It is the first fragment_ layout after the camera pair; the
      // fragment_ names run to id 98.
      case  LAYOUT_FRAGMENTCHOOSEELITEPACKAGES: {
        if ("layout/fragment_choose_elite_packages_0".equals(tag)) {
          return new FragmentChooseElitePackagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for fragment_choose_elite_packages is invalid. Received: "));
      }
      // Id 84 gives 83 / 50 = 1. FragmentChooseOneMonthBindingImpl is built only for this layout's
      // own tag.
      case  LAYOUT_FRAGMENTCHOOSEONEMONTH: {
        if ("layout/fragment_choose_one_month_0".equals(tag)) {
          return new FragmentChooseOneMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for fragment_choose_one_month is invalid. Received: "));
      }
      // Id 85 gives 84 / 50 = 1. It is not the same layout as template_dahboard at id 136 or
      // toolbar_dashboard at id 141.
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for fragment_dashboard is invalid. Received: "));
      }
      // Id 86 gives 85 / 50 = 1. It is the first of six badge fragments, at ids 86, 88, 91, 94, 95
      // and 96, all resolved in this block.
      case  LAYOUT_FRAGMENTEDUCATIONBADGE: {
        if ("layout/fragment_education_badge_0".equals(tag)) {
          return new FragmentEducationBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for fragment_education_badge is invalid. Received: "));
      }
      // Id 87 gives 86 / 50 = 1. reset_password_form at id 130 is a separate layout, handled in
      // block 2.
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for fragment_forgot_password is invalid. Received: "));
      }
      // Id 88 gives 87 / 50 = 1. The short id_badge name is matched exactly.
      case  LAYOUT_FRAGMENTIDBADGE: {
        if ("layout/fragment_id_badge_0".equals(tag)) {
          return new FragmentIdBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for fragment_id_badge is invalid. Received: "));
      }
      // Id 89 gives 88 / 50 = 1. fragment_login and fragment_login_via_otp at id 90 share a
      // prefix, but equals compares whole strings, so neither tag matches the other.
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for fragment_login is invalid. Received: "));
      }
      // Id 90 gives 89 / 50 = 1. A match constructs FragmentLoginViaOtpBindingImpl.
      case  LAYOUT_FRAGMENTLOGINVIAOTP: {
        if ("layout/fragment_login_via_otp_0".equals(tag)) {
          return new FragmentLoginViaOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for fragment_login_via_otp is invalid. Received: "));
      }
      // Id 91 gives 90 / 50 = 1. A tag mismatch throws with fragment_mobile_badge in the message.
      case  LAYOUT_FRAGMENTMOBILEBADGE: {
        if ("layout/fragment_mobile_badge_0".equals(tag)) {
          return new FragmentMobileBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for fragment_mobile_badge is invalid. Received: "));
      }
      // Id 92 gives 91 / 50 = 1. It is separate from the footer layout at id 93.
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for fragment_notification is invalid. Received: "));
      }
      // Id 93 gives 92 / 50 = 1. The footer's tag adds _footer before the _0 suffix, which keeps
      // it apart from id 92.
      case  LAYOUT_FRAGMENTNOTIFICATIONFOOTER: {
        if ("layout/fragment_notification_footer_0".equals(tag)) {
          return new FragmentNotificationFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for fragment_notification_footer is invalid. Received: "));
      }
      // Id 94 gives 93 / 50 = 1. A match builds FragmentPhotoBadgeBindingImpl.
      case  LAYOUT_FRAGMENTPHOTOBADGE: {
        if ("layout/fragment_photo_badge_0".equals(tag)) {
          return new FragmentPhotoBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for fragment_photo_badge is invalid. Received: "));
      }
      // Id 95 gives 94 / 50 = 1. Only this layout's own tag is accepted.
      case  LAYOUT_FRAGMENTSALARYBADGE: {
        if ("layout/fragment_salary_badge_0".equals(tag)) {
          return new FragmentSalaryBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for fragment_salary_badge is invalid. Received: "));
      }
      // Id 96 gives 95 / 50 = 1. This is the last of the badge fragments in this block.
      case  LAYOUT_FRAGMENTSOCIALBADGE: {
        if ("layout/fragment_social_badge_0".equals(tag)) {
          return new FragmentSocialBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for fragment_social_badge is invalid. Received: "));
      }
      // Id 97 gives 96 / 50 = 1. viewprofile is written as one word here, unlike
      // activity_view_profile_new at id 39.
      case  LAYOUT_FRAGMENTVIEWPROFILE: {
        if ("layout/fragment_viewprofile_0".equals(tag)) {
          return new FragmentViewprofileBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for fragment_viewprofile is invalid. Received: "));
      }
      // Id 98 gives 97 / 50 = 1. It shares its name with activity_web_apps at id 40 and
      // webapps_template at id 190, yet each of the three has a different tag.
      case  LAYOUT_FRAGMENTWEBAPPS: {
        if ("layout/fragment_web_apps_0".equals(tag)) {
          return new FragmentWebAppsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for fragment_web_apps is invalid. Received: "));
      }
      // Id 99 gives 98 / 50 = 1. list_item is a separate layout, id 105 in block 2.
      case  LAYOUT_HEADERLISTITEM: {
        if ("layout/header_list_item_0".equals(tag)) {
          return new HeaderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for header_list_item is invalid. Received: "));
      }
      // Id 100 is the final case of block 1, since 99 / 50 = 1. The name is spelled intermedaite;
      // hobbies_intermediatepage_new, spelled differently, is id 101 in block 2.
      case  LAYOUT_HOBBIESINTERMEDAITE: {
        if ("layout/hobbies_intermedaite_0".equals(tag)) {
          return new HobbiesIntermedaiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for hobbies_intermedaite is invalid. Received: "));
      }
    }
    // Reached only for a number outside 51 to 100, which getDataBinder's block choice rules out.
    return null;
  }

  /**
   * Handles internal numbers 101 to 150 in the same way as the other blocks. An unmatched number
   * returns null, and a mismatched tag throws.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 101 opens block 2, since (101 - 1) / 50 = 2. It is spelled intermediatepage, unlike
      // hobbies_intermedaite at id 100.
      case  LAYOUT_HOBBIESINTERMEDIATEPAGENEW: {
        if ("layout/hobbies_intermediatepage_new_0".equals(tag)) {
          return new HobbiesIntermediatepageNewBindingImpl(component, view);
        }
        // The exception type matches the other blocks, so callers see the same
        // IllegalArgumentException whichever block rejected the tag.
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for hobbies_intermediatepage_new is invalid. Received: "));
      }
      // Id 102 gives 101 / 50 = 2. listview is one word in the tag.
      case  LAYOUT_HORIZONTALLISTVIEWITEM: {
        if ("layout/horizontal_listview_item_0".equals(tag)) {
          return new HorizontalListviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for horizontal_listview_item is invalid. Received: "));
      }
      // Id 103 gives 102 / 50 = 2. inbox_declined_promo at 104 has a shorter tag, which does not
      // match here.
      case  LAYOUT_INBOXDECLINEDASSISTPROMO: {
        if ("layout/inbox_declined_assist_promo_0".equals(tag)) {
          return new InboxDeclinedAssistPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for inbox_declined_assist_promo is invalid. Received: "));
      }
      // Id 104 gives 103 / 50 = 2. A tag for the assist variant at id 103 would throw here.
      case  LAYOUT_INBOXDECLINEDPROMO: {
        if ("layout/inbox_declined_promo_0".equals(tag)) {
          return new InboxDeclinedPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for inbox_declined_promo is invalid. Received: "));
      }
      // Id 105 gives 104 / 50 = 2. A header_list_item tag, from id 99, would throw here.
      case  LAYOUT_LISTITEM: {
        if ("layout/list_item_0".equals(tag)) {
          return new ListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for list_item is invalid. Received: "));
      }
      // Id 106 gives 105 / 50 = 2. A matching tag constructs LoadMoreFooterBindingImpl.
      case  LAYOUT_LOADMOREFOOTER: {
        if ("layout/load_more_footer_0".equals(tag)) {
          return new LoadMoreFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for load_more_footer is invalid. Received: "));
      }
      // Id 107 gives 106 / 50 = 2. The lv_ prefix is kept in the tag; try_again_screen at 145 and
      // webview_try_again at 191 are other layouts.
      case  LAYOUT_LVMATCHESTRYAGAIN: {
        if ("layout/lv_matches_try_again_0".equals(tag)) {
          return new LvMatchesTryAgainBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for lv_matches_try_again is invalid. Received: "));
      }
      // Id 108 gives 107 / 50 = 2. The pp in the name is matched literally.
      case  LAYOUT_LVNOPROFILEEDITPP: {
        if ("layout/lv_no_profile_edit_pp_0".equals(tag)) {
          return new LvNoProfileEditPpBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for lv_no_profile_edit_pp is invalid. Received: "));
      }
      // Id 109 gives 108 / 50 = 2. matches_comm_undo is a separate layout from the ei accept-undo
      // ones at 76, 77 and 171.
      case  LAYOUT_MATCHESCOMMUNDO: {
        if ("layout/matches_comm_undo_0".equals(tag)) {
          return new MatchesCommUndoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for matches_comm_undo is invalid. Received: "));
      }
      // Id 110 gives 109 / 50 = 2. A match builds MatchesFragmentBindingImpl.
      case  LAYOUT_MATCHESFRAGMENT: {
        if ("layout/matches_fragment_0".equals(tag)) {
          return new MatchesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for matches_fragment is invalid. Received: "));
      }
      // Id 111 gives 110 / 50 = 2. It differs from matches_fragment at 110 by the _tab segment,
      // which equals catches.
      case  LAYOUT_MATCHESTABFRAGMENT: {
        if ("layout/matches_tab_fragment_0".equals(tag)) {
          return new MatchesTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for matches_tab_fragment is invalid. Received: "));
      }
      // Id 112 gives 111 / 50 = 2. mobileverify is one word; fragment_mobile_badge at 91 is
      // another layout.
      case  LAYOUT_MOBILEVERIFYPOPUP: {
        if ("layout/mobileverify_popup_0".equals(tag)) {
          return new MobileverifyPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for mobileverify_popup is invalid. Received: "));
      }
      // Id 113 gives 112 / 50 = 2. A match constructs MyToolbarNewBindingImpl.
      case  LAYOUT_MYTOOLBARNEW: {
        if ("layout/my_toolbar_new_0".equals(tag)) {
          return new MyToolbarNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for my_toolbar_new is invalid. Received: "));
      }
      // Id 114 gives 113 / 50 = 2. A mismatch throws with notification_promo_card in the message.
      case  LAYOUT_NOTIFICATIONPROMOCARD: {
        if ("layout/notification_promo_card_0".equals(tag)) {
          return new NotificationPromoCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for notification_promo_card is invalid. Received: "));
      }
      // Id 115 gives 114 / 50 = 2. Each matching call returns a new OnlineUserListItemBindingImpl.
      case  LAYOUT_ONLINEUSERLISTITEM: {
        if ("layout/online_user_list_item_0".equals(tag)) {
          return new OnlineUserListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for online_user_list_item is invalid. Received: "));
      }
      // Id 116 gives 115 / 50 = 2. It is numbered before payment_assistance at 117 because pay_
      // sorts ahead of payment_, the underscore preceding the letter m.
      case  LAYOUT_PAYPROSTICKY: {
        if ("layout/pay_pro_sticky_0".equals(tag)) {
          return new PayProStickyBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for pay_pro_sticky is invalid. Received: "));
      }
      // Id 117 gives 116 / 50 = 2. payment_assistance_reg at 118 has a longer tag, so the two
      // never match each other.
      case  LAYOUT_PAYMENTASSISTANCE: {
        if ("layout/payment_assistance_0".equals(tag)) {
          return new PaymentAssistanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for payment_assistance is invalid. Received: "));
      }
      // Id 118 gives 117 / 50 = 2. A match builds PaymentAssistanceRegBindingImpl.
      case  LAYOUT_PAYMENTASSISTANCEREG: {
        if ("layout/payment_assistance_reg_0".equals(tag)) {
          return new PaymentAssistanceRegBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for payment_assistance_reg is invalid. Received: "));
      }
      // Id 119 gives 118 / 50 = 2. This is pdf_item, not activity_pdf at id 21; their tags differ.
      case  LAYOUT_PDFITEM: {
        if ("layout/pdf_item_0".equals(tag)) {
          return new PdfItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for pdf_item is invalid. Received: "));
      }
      // Id 120 gives 119 / 50 = 2. It is the first of three privacy_ layouts, ids 120 to 122.
      case  LAYOUT_PRIVACYHOWITWORKS: {
        if ("layout/privacy_how_it_works_0".equals(tag)) {
          return new PrivacyHowItWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for privacy_how_it_works is invalid. Received: "));
      }
      // Id 121 gives 120 / 50 = 2. A match constructs PrivacyRowViewBindingImpl.
      case  LAYOUT_PRIVACYROWVIEW: {
        if ("layout/privacy_row_view_0".equals(tag)) {
          return new PrivacyRowViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for privacy_row_view is invalid. Received: "));
      }
      // Id 122 gives 121 / 50 = 2. activity_privacy_tab at id 23 is handled in block 0 with its
      // own tag.
      case  LAYOUT_PRIVACYTABFRAGMENT: {
        if ("layout/privacy_tab_fragment_0".equals(tag)) {
          return new PrivacyTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for privacy_tab_fragment is invalid. Received: "));
      }
      // Id 123 gives 122 / 50 = 2. A badge_loader_view tag, from id 48, would throw here.
      case  LAYOUT_PROGRESSBAR: {
        if ("layout/progress_bar_0".equals(tag)) {
          return new ProgressBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for progress_bar is invalid. Received: "));
      }
      // Id 124 gives 123 / 50 = 2. A match builds ReceiveVideoCallEditLayoutBindingImpl.
      case  LAYOUT_RECEIVEVIDEOCALLEDITLAYOUT: {
        if ("layout/receive_video_call_edit_layout_0".equals(tag)) {
          return new ReceiveVideoCallEditLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for receive_video_call_edit_layout is invalid. Received: "));
      }
      // Id 125 gives 124 / 50 = 2. The registration layouts are numbered by name, not by step:
      // first 125, fourth 126, locationdet 127, second 128, third 129.
      case  LAYOUT_REGISTRATIONFIRST: {
        if ("layout/registration_first_0".equals(tag)) {
          return new RegistrationFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for registration_first is invalid. Received: "));
      }
      // Id 126 gives 125 / 50 = 2. registration_fourth is numbered before second and third because
      // f sorts before s and t.
      case  LAYOUT_REGISTRATIONFOURTH: {
        if ("layout/registration_fourth_0".equals(tag)) {
          return new RegistrationFourthBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for registration_fourth is invalid. Received: "));
      }
      // Id 127 gives 126 / 50 = 2. locationdet is one word in both the name and the tag.
      case  LAYOUT_REGISTRATIONLOCATIONDET: {
        if ("layout/registration_locationdet_0".equals(tag)) {
          return new RegistrationLocationdetBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for registration_locationdet is invalid. Received: "));
      }
      // Id 128 gives 127 / 50 = 2. A match constructs RegistrationSecondBindingImpl.
      case  LAYOUT_REGISTRATIONSECOND: {
        if ("layout/registration_second_0".equals(tag)) {
          return new RegistrationSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for registration_second is invalid. Received: "));
      }
      // Id 129 gives 128 / 50 = 2. This is the last registration layout; each of the five checks
      // only its own tag.
      case  LAYOUT_REGISTRATIONTHIRD: {
        if ("layout/registration_third_0".equals(tag)) {
          return new RegistrationThirdBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for registration_third is invalid. Received: "));
      }
      // Id 130 gives 129 / 50 = 2. A match builds ResetPasswordFormBindingImpl.
      case  LAYOUT_RESETPASSWORDFORM: {
        if ("layout/reset_password_form_0".equals(tag)) {
          return new ResetPasswordFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for reset_password_form is invalid. Received: "));
      }
      // Id 131 gives 130 / 50 = 2. A mismatch throws with row_all_matches_view in the message.
      case  LAYOUT_ROWALLMATCHESVIEW: {
        if ("layout/row_all_matches_view_0".equals(tag)) {
          return new RowAllMatchesViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for row_all_matches_view is invalid. Received: "));
      }
      // Id 132 gives 131 / 50 = 2. A match constructs RowIdProofBindingImpl.
      case  LAYOUT_ROWIDPROOF: {
        if ("layout/row_id_proof_0".equals(tag)) {
          return new RowIdProofBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for row_id_proof is invalid. Received: "));
      }
      // Id 133 gives 132 / 50 = 2. slot_explore stands apart from the dash_slot layouts at 67 to
      // 69.
      case  LAYOUT_SLOTEXPLORE: {
        if ("layout/slot_explore_0".equals(tag)) {
          return new SlotExploreBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for slot_explore is invalid. Received: "));
      }
      // Id 134 gives 133 / 50 = 2. Even the shortest name, success, needs the full tag
      // layout/success_0.
      case  LAYOUT_SUCCESS: {
        if ("layout/success_0".equals(tag)) {
          return new SuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for success is invalid. Received: "));
      }
      // Id 135 gives 134 / 50 = 2. The tem_ prefix differs from the template_ prefix at 136, so
      // each layout has its own tag.
      case  LAYOUT_TEMDASHBOARDHEADER: {
        if ("layout/tem_dashboard_header_0".equals(tag)) {
          return new TemDashboardHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for tem_dashboard_header is invalid. Received: "));
      }
      // Id 136 gives 135 / 50 = 2. The name is spelled dahboard, and the tag and class use the
      // same spelling.
      case  LAYOUT_TEMPLATEDAHBOARD: {
        if ("layout/template_dahboard_0".equals(tag)) {
          return new TemplateDahboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for template_dahboard is invalid. Received: "));
      }
      // Id 137 gives 136 / 50 = 2, the worked example used in getDataBinder. A match builds
      // TemplateMatchesBindingImpl.
      case  LAYOUT_TEMPLATEMATCHES: {
        if ("layout/template_matches_0".equals(tag)) {
          return new TemplateMatchesBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for template_matches is invalid. Received: "));
      }
      // Id 138 gives 137 / 50 = 2. A match constructs TemplatePaymentBindingImpl.
      case  LAYOUT_TEMPLATEPAYMENT: {
        if ("layout/template_payment_0".equals(tag)) {
          return new TemplatePaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for template_payment is invalid. Received: "));
      }
      // Id 139 gives 138 / 50 = 2. It is numbered before templatesearch at 140 because the
      // underscore sorts before the letter s.
      case  LAYOUT_TEMPLATEVIEWPROFILE: {
        if ("layout/template_view_profile_0".equals(tag)) {
          return new TemplateViewProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for template_view_profile is invalid. Received: "));
      }
      // Id 140 gives 139 / 50 = 2. templatesearch has no underscore, so layout/template_search_0
      // would not match.
      case  LAYOUT_TEMPLATESEARCH: {
        if ("layout/templatesearch_0".equals(tag)) {
          return new TemplatesearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for templatesearch is invalid. Received: "));
      }
      // Id 141 gives 140 / 50 = 2. A match builds ToolbarDashboardBindingImpl.
      case  LAYOUT_TOOLBARDASHBOARD: {
        if ("layout/toolbar_dashboard_0".equals(tag)) {
          return new ToolbarDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for toolbar_dashboard is invalid. Received: "));
      }
      // Id 142 gives 141 / 50 = 2. The promo toolbar is a separate layout from toolbar_dashboard,
      // with its own tag.
      case  LAYOUT_TOOLBARPROMODASHBOARD: {
        if ("layout/toolbar_promo_dashboard_0".equals(tag)) {
          return new ToolbarPromoDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for toolbar_promo_dashboard is invalid. Received: "));
      }
      // Id 143 gives 142 / 50 = 2. A match constructs TrustBadgeNotVerifiedLayBindingImpl.
      case  LAYOUT_TRUSTBADGENOTVERIFIEDLAY: {
        if ("layout/trust_badge_not_verified_lay_0".equals(tag)) {
          return new TrustBadgeNotVerifiedLayBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for trust_badge_not_verified_lay is invalid. Received: "));
      }
      // Id 144 gives 143 / 50 = 2. trust_badge_tab_view and activity_trustbadge_tabs at 34 are two
      // different layouts.
      case  LAYOUT_TRUSTBADGETABVIEW: {
        if ("layout/trust_badge_tab_view_0".equals(tag)) {
          return new TrustBadgeTabViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for trust_badge_tab_view is invalid. Received: "));
      }
      // Id 145 gives 144 / 50 = 2. try_again_screen_new at 146 adds _new, so its tag is rejected
      // here.
      case  LAYOUT_TRYAGAINSCREEN: {
        if ("layout/try_again_screen_0".equals(tag)) {
          return new TryAgainScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for try_again_screen is invalid. Received: "));
      }
      // Id 146 gives 145 / 50 = 2. A match builds TryAgainScreenNewBindingImpl.
      case  LAYOUT_TRYAGAINSCREENNEW: {
        if ("layout/try_again_screen_new_0".equals(tag)) {
          return new TryAgainScreenNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for try_again_screen_new is invalid. Received: "));
      }
      // Id 147 gives 146 / 50 = 2. horo is matched literally.
      case  LAYOUT_UIADDHOROMATCHLAY: {
        if ("layout/ui_add_horo_match_lay_0".equals(tag)) {
          return new UiAddHoroMatchLayBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for ui_add_horo_match_lay is invalid. Received: "));
      }
      // Id 148 gives 147 / 50 = 2. A match constructs UiBottomSheetBindingImpl.
      case  LAYOUT_UIBOTTOMSHEET: {
        if ("layout/ui_bottom_sheet_0".equals(tag)) {
          return new UiBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for ui_bottom_sheet is invalid. Received: "));
      }
      // Id 149 gives 148 / 50 = 2. A mismatch throws with ui_frag_mailbox_refresh_lay in the
      // message.
      case  LAYOUT_UIFRAGMAILBOXREFRESHLAY: {
        if ("layout/ui_frag_mailbox_refresh_lay_0".equals(tag)) {
          return new UiFragMailboxRefreshLayBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for ui_frag_mailbox_refresh_lay is invalid. Received: "));
      }
      // Id 150 is the last case of block 2, since 149 / 50 = 2. Id 151 gives 150 / 50 = 3 and
      // moves on to internalGetViewDataBinding3.
      case  LAYOUT_UIFRAGTABMAILBOXLAY: {
        if ("layout/ui_frag_tab_mailbox_lay_0".equals(tag)) {
          return new UiFragTabMailboxLayBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for ui_frag_tab_mailbox_lay is invalid. Received: "));
      }
    }
    // Reached only for a number outside 101 to 150.
    return null;
  }

  /**
   * Handles internal numbers 151 to 191, the remaining 41 layouts, so this block is shorter than
   * the other three. An unmatched number returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 151 opens block 3, since (151 - 1) / 50 = 3. threadview is one word in the name.
      case  LAYOUT_UNIFIEDBASICTHREADVIEWNEW: {
        if ("layout/unified_basic_threadview_new_0".equals(tag)) {
          return new UnifiedBasicThreadviewNewBindingImpl(component, view);
        }
        // A mismatch here is reported exactly as in the earlier blocks, with the expected layout
        // named in the message.
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for unified_basic_threadview_new is invalid. Received: "));
      }
      // Id 152 gives 151 / 50 = 3. A match builds UploadCoupleListItemBindingImpl.
      case  LAYOUT_UPLOADCOUPLELISTITEM: {
        if ("layout/upload_couple_list_item_0".equals(tag)) {
          return new UploadCoupleListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for upload_couple_list_item is invalid. Received: "));
      }
      // Id 153 gives 152 / 50 = 3. It is the first of the vh_ layouts, which run through id 170.
      case  LAYOUT_VHEDUCATIONFILTER: {
        if ("layout/vh_education_filter_0".equals(tag)) {
          return new VhEducationFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vh_education_filter is invalid. Received: "));
      }
      // Id 154 gives 153 / 50 = 3. activity_equality_intermediate at 12 and vp_equality_item at
      // 176 are other layouts.
      case  LAYOUT_VHEQUALITYQUESTIONS: {
        if ("layout/vh_equality_questions_0".equals(tag)) {
          return new VhEqualityQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vh_equality_questions is invalid. Received: "));
      }
      // Id 155 gives 154 / 50 = 3. A match constructs VhMailEndOfResultsBindingImpl.
      case  LAYOUT_VHMAILENDOFRESULTS: {
        if ("layout/vh_mail_end_of_results_0".equals(tag)) {
          return new VhMailEndOfResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vh_mail_end_of_results is invalid. Received: "));
      }
      // Id 156 gives 155 / 50 = 3. A tag mismatch throws with vh_matches_footer in the message.
      case  LAYOUT_VHMATCHESFOOTER: {
        if ("layout/vh_matches_footer_0".equals(tag)) {
          return new VhMatchesFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vh_matches_footer is invalid. Received: "));
      }
      // Id 157 gives 156 / 50 = 3. Each of the five vh_matches layouts, ids 156 to 160, keeps its
      // own tag.
      case  LAYOUT_VHMATCHESLIST: {
        if ("layout/vh_matches_list_0".equals(tag)) {
          return new VhMatchesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vh_matches_list is invalid. Received: "));
      }
      // Id 158 gives 157 / 50 = 3. A match builds VhMatchesTabBindingImpl.
      case  LAYOUT_VHMATCHESTAB: {
        if ("layout/vh_matches_tab_0".equals(tag)) {
          return new VhMatchesTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vh_matches_tab is invalid. Received: "));
      }
      // Id 159 gives 158 / 50 = 3. vh_matches_title_content at 160 extends this name, but equals
      // compares whole strings, so the longer tag fails here.
      case  LAYOUT_VHMATCHESTITLE: {
        if ("layout/vh_matches_title_0".equals(tag)) {
          return new VhMatchesTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vh_matches_title is invalid. Received: "));
      }
      // Id 160 gives 159 / 50 = 3. A match constructs VhMatchesTitleContentBindingImpl.
      case  LAYOUT_VHMATCHESTITLECONTENT: {
        if ("layout/vh_matches_title_content_0".equals(tag)) {
          return new VhMatchesTitleContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vh_matches_title_content is invalid. Received: "));
      }
      // Id 161 gives 160 / 50 = 3. VhMutualMatchBindingImpl is built only for this layout's own
      // tag.
      case  LAYOUT_VHMUTUALMATCH: {
        if ("layout/vh_mutual_match_0".equals(tag)) {
          return new VhMutualMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vh_mutual_match is invalid. Received: "));
      }
      // Id 162 gives 161 / 50 = 3. It is separate from badge_next_set at id 49.
      case  LAYOUT_VHNEXTSETBADGE: {
        if ("layout/vh_next_set_badge_0".equals(tag)) {
          return new VhNextSetBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vh_next_set_badge is invalid. Received: "));
      }
      // Id 163 gives 162 / 50 = 3. A match constructs VhOccupationMultiSelectBindingImpl.
      case  LAYOUT_VHOCCUPATIONMULTISELECT: {
        if ("layout/vh_occupation_multi_select_0".equals(tag)) {
          return new VhOccupationMultiSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vh_occupation_multi_select is invalid. Received: "));
      }
      // Id 164 gives 163 / 50 = 3. ppawareness is one word in the tag.
      case  LAYOUT_VHPPAWARENESSBANNER: {
        if ("layout/vh_ppawareness_banner_0".equals(tag)) {
          return new VhPpawarenessBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vh_ppawareness_banner is invalid. Received: "));
      }
      // Id 165 gives 164 / 50 = 3. vp_similarprf_layout at 186 is a different layout with a
      // different tag.
      case  LAYOUT_VHSIMILARPROFILES: {
        if ("layout/vh_similar_profiles_0".equals(tag)) {
          return new VhSimilarProfilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vh_similar_profiles is invalid. Received: "));
      }
      // Id 166 gives 165 / 50 = 3. A match builds VhTrustBadgeAlbumBindingImpl.
      case  LAYOUT_VHTRUSTBADGEALBUM: {
        if ("layout/vh_trust_badge_album_0".equals(tag)) {
          return new VhTrustBadgeAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vh_trust_badge_album is invalid. Received: "));
      }
      // Id 167 gives 166 / 50 = 3. This is the plain gallery layout; the grid variant at 168 and
      // the horizontal one at 169 have longer tags.
      case  LAYOUT_VHTRUSTGALLERY: {
        if ("layout/vh_trust_gallery_0".equals(tag)) {
          return new VhTrustGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vh_trust_gallery is invalid. Received: "));
      }
      // Id 168 gives 167 / 50 = 3. A match constructs VhTrustGalleryGridBindingImpl.
      case  LAYOUT_VHTRUSTGALLERYGRID: {
        if ("layout/vh_trust_gallery_grid_0".equals(tag)) {
          return new VhTrustGalleryGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vh_trust_gallery_grid is invalid. Received: "));
      }
      // Id 169 gives 168 / 50 = 3. A match builds VhTrustGalleryHorizontalBindingImpl.
      case  LAYOUT_VHTRUSTGALLERYHORIZONTAL: {
        if ("layout/vh_trust_gallery_horizontal_0".equals(tag)) {
          return new VhTrustGalleryHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vh_trust_gallery_horizontal is invalid. Received: "));
      }
      // Id 170 gives 169 / 50 = 3. This is the last vh_ layout; activity_unified_search is id 35.
      case  LAYOUT_VHUNIFIEDSEARCH: {
        if ("layout/vh_unified_search_0".equals(tag)) {
          return new VhUnifiedSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vh_unified_search is invalid. Received: "));
      }
      // Id 171 gives 170 / 50 = 3. The video_ prefix makes this tag distinct from ei_accept_undo
      // at 76.
      case  LAYOUT_VIDEOEIACCEPTUNDO: {
        if ("layout/video_ei_accept_undo_0".equals(tag)) {
          return new VideoEiAcceptUndoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for video_ei_accept_undo is invalid. Received: "));
      }
      // Id 172 gives 171 / 50 = 3. view_profile is written with an underscore, unlike
      // viewprofile_promo at 173.
      case  LAYOUT_VIEWPROFILE: {
        if ("layout/view_profile_0".equals(tag)) {
          return new ViewProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for view_profile is invalid. Received: "));
      }
      // Id 173 gives 172 / 50 = 3. A match constructs ViewprofilePromoBindingImpl.
      case  LAYOUT_VIEWPROFILEPROMO: {
        if ("layout/viewprofile_promo_0".equals(tag)) {
          return new ViewprofilePromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for viewprofile_promo is invalid. Received: "));
      }
      // Id 174 gives 173 / 50 = 3. It is the first of the vp_ layouts, which run through id 189.
      case  LAYOUT_VPBANNERLAYOUT: {
        if ("layout/vp_banner_layout_0".equals(tag)) {
          return new VpBannerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vp_banner_layout is invalid. Received: "));
      }
      // Id 175 gives 174 / 50 = 3. The name is spelled dicsover, and the tag and class use that
      // spelling.
      case  LAYOUT_VPDICSOVERLAYOUT: {
        if ("layout/vp_dicsover_layout_0".equals(tag)) {
          return new VpDicsoverLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vp_dicsover_layout is invalid. Received: "));
      }
      // Id 176 gives 175 / 50 = 3. A match builds VpEqualityItemBindingImpl.
      case  LAYOUT_VPEQUALITYITEM: {
        if ("layout/vp_equality_item_0".equals(tag)) {
          return new VpEqualityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vp_equality_item is invalid. Received: "));
      }
      // Id 177 gives 176 / 50 = 3. A mismatch throws with vp_header_new in the message.
      case  LAYOUT_VPHEADERNEW: {
        if ("layout/vp_header_new_0".equals(tag)) {
          return new VpHeaderNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vp_header_new is invalid. Received: "));
      }
      // Id 178 gives 177 / 50 = 3. mav is matched literally.
      case  LAYOUT_VPMAVLAYOUT: {
        if ("layout/vp_mav_layout_0".equals(tag)) {
          return new VpMavLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vp_mav_layout is invalid. Received: "));
      }
      // Id 179 gives 178 / 50 = 3. vp_photo_item at 180 shares the prefix but not the tag.
      case  LAYOUT_VPPHOTOHEADER: {
        if ("layout/vp_photo_header_0".equals(tag)) {
          return new VpPhotoHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vp_photo_header is invalid. Received: "));
      }
      // Id 180 gives 179 / 50 = 3. A match constructs VpPhotoItemBindingImpl.
      case  LAYOUT_VPPHOTOITEM: {
        if ("layout/vp_photo_item_0".equals(tag)) {
          return new VpPhotoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vp_photo_item is invalid. Received: "));
      }
      // Id 181 gives 180 / 50 = 3. A match builds VpPiInfoBindingImpl.
      case  LAYOUT_VPPIINFO: {
        if ("layout/vp_pi_info_0".equals(tag)) {
          return new VpPiInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vp_pi_info is invalid. Received: "));
      }
      // Id 182 gives 181 / 50 = 3. vp_pp_header and vp_pp_info_new at 183 are separate layouts.
      case  LAYOUT_VPPPHEADER: {
        if ("layout/vp_pp_header_0".equals(tag)) {
          return new VpPpHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vp_pp_header is invalid. Received: "));
      }
      // Id 183 gives 182 / 50 = 3. A match constructs VpPpInfoNewBindingImpl.
      case  LAYOUT_VPPPINFONEW: {
        if ("layout/vp_pp_info_new_0".equals(tag)) {
          return new VpPpInfoNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vp_pp_info_new is invalid. Received: "));
      }
      // Id 184 gives 183 / 50 = 3. prfmaylike is one word in the tag.
      case  LAYOUT_VPPRFMAYLIKELAYOUT: {
        if ("layout/vp_prfmaylike_layout_0".equals(tag)) {
          return new VpPrfmaylikeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vp_prfmaylike_layout is invalid. Received: "));
      }
      // Id 185 gives 184 / 50 = 3. A match builds VpSecsubiconsBindingImpl.
      case  LAYOUT_VPSECSUBICONS: {
        if ("layout/vp_secsubicons_0".equals(tag)) {
          return new VpSecsubiconsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vp_secsubicons is invalid. Received: "));
      }
      // Id 186 gives 185 / 50 = 3. A match constructs VpSimilarprfLayoutBindingImpl.
      case  LAYOUT_VPSIMILARPRFLAYOUT: {
        if ("layout/vp_similarprf_layout_0".equals(tag)) {
          return new VpSimilarprfLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vp_similarprf_layout is invalid. Received: "));
      }
      // Id 187 gives 186 / 50 = 3. vp_sup_eipm_lay and vp_sup_unblk_lay at 188 differ only in
      // their middle segment, which equals checks.
      case  LAYOUT_VPSUPEIPMLAY: {
        if ("layout/vp_sup_eipm_lay_0".equals(tag)) {
          return new VpSupEipmLayBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vp_sup_eipm_lay is invalid. Received: "));
      }
      // Id 188 gives 187 / 50 = 3. A match builds VpSupUnblkLayBindingImpl.
      case  LAYOUT_VPSUPUNBLKLAY: {
        if ("layout/vp_sup_unblk_lay_0".equals(tag)) {
          return new VpSupUnblkLayBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vp_sup_unblk_lay is invalid. Received: "));
      }
      // Id 189 gives 188 / 50 = 3. This is the last vp_ layout, and trustbadge is one word here.
      case  LAYOUT_VPTRUSTBADGEITEM: {
        if ("layout/vp_trustbadge_item_0".equals(tag)) {
          return new VpTrustbadgeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for vp_trustbadge_item is invalid. Received: "));
      }
      // Id 190 gives 189 / 50 = 3. A match constructs WebappsTemplateBindingImpl.
      case  LAYOUT_WEBAPPSTEMPLATE: {
        if ("layout/webapps_template_0".equals(tag)) {
          return new WebappsTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for webapps_template is invalid. Received: "));
      }
      // Id 191 is the highest, since 190 / 50 = 3. A 192nd layout would still land in this block
      // up to id 200; id 201 would need a fifth method and a case 4 in getDataBinder.
      case  LAYOUT_WEBVIEWTRYAGAIN: {
        if ("layout/webview_try_again_0".equals(tag)) {
          return new WebviewTryAgainBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Helpers.appendObject(tag, "The tag for webview_try_again is invalid. Received: "));
      }
    }
    // Reached only for a number outside 151 to 191.
    return null;
  }

  /**
   * Returns a new one-element list each call. It names the one other mapper, the library's
   * base-adapters DataBinderMapperImpl, that the runtime should consult along with this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a resource id into a binding in three steps: resource id to internal number, internal
   * number to block of 50, block to switch method. An unknown resource id ends in null. A root
   * view with no tag throws RuntimeException before any switch. A tag that does not match the
   * layout throws IllegalArgumentException from the chosen switch method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id absent from the table, such as a layout without data binding, this yields
    // 0 and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read, and it is what proves the inflated view really is the
      // layout the caller named.
      final Object tag = view.getTag();
      // Checked once here, so the switch methods can rely on a non-null tag. A view without its
      // binding tag fails with RuntimeException, not IllegalArgumentException.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases are split into groups of 50 across the internal lookup methods.
      int switchCase = (localizedLayoutId - 1) / 50;
      // Worked example: internal id 137 gives 136 / 50 = 2 and goes to
      // internalGetViewDataBinding2. Id 50 gives 0 and id 51 gives 1, because integer division
      // truncates. Since ids stop at 191, the largest result is 190 / 50 = 3.
      switch(switchCase) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for resource ids this mapper does not know; null signals an unknown layout rather
    // than an error.
    return null;
  }

  /**
   * Reverse of the tag table: maps a tag such as layout/activity_pdf_0 to its resource id. A null
   * tag and a tag absent from InnerLayoutIdLookup both return 0, so 0 is the not-found value.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps a missing key from causing a NullPointerException when the Integer is
    // unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding variable name by its id in InnerBrLookup. Ids 0 to 33 are filled; any other
   * id returns null, because SparseArray.get without a default gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Multi-root overload. A null or empty array returns null at once. Otherwise, for a known
   * layout, only the first view's tag is checked and a missing tag throws RuntimeException. No
   * path here constructs a binding, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-internal lookup as the single-view overload. A result of 0 skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
        // Only views[0] is inspected; the remaining views in the array are not read.
        if (views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  /**
   * Static table from binding variable id to variable name, sized for the 34 ids 0 to 33. It is
   * read only through sKeys, by convertBrIdToString, and the private constructor prevents
   * instances.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Id 1 is put before id 0. The order of puts does not matter, because SparseArray keeps its
      // keys sorted itself.
      sKeys.put(1, "EnableMoreAlertNotify");
      // Id 0 is the data-binding library's _all entry, which is why the named variables start at
      // 1.
      sKeys.put(0, "_all");
      sKeys.put(2, "action");
      sKeys.put(3, "bannerModel");
      sKeys.put(4, "clickAction");
      // clickAction at 4 and clickaction at 5 are separate variables, because names are
      // case-sensitive. The same holds for viewModel at 32 and viewmodel at 33.
      sKeys.put(5, "clickaction");
      sKeys.put(6, "contactviewmodel");
      sKeys.put(7, "content");
      sKeys.put(8, "contextual");
      sKeys.put(9, "controller");
      sKeys.put(10, "disviewModel");
      sKeys.put(11, "eiviewModel");
      sKeys.put(12, "eneiviewmodel");
      sKeys.put(13, "equalityResult");
      sKeys.put(14, "handle");
      // handle at 14 and handler at 15 are also distinct names, each with its own id.
      sKeys.put(15, "handler");
      sKeys.put(16, "itemBinding");
      sKeys.put(17, "list");
      sKeys.put(18, "noteresult");
      sKeys.put(19, "piheaderModel");
      sKeys.put(20, "piviewModel");
      sKeys.put(21, "promoviewModel");
      sKeys.put(22, "rowCBSData");
      sKeys.put(23, "rowData");
      sKeys.put(24, "settingsnotify");
      sKeys.put(25, "stickyviewModel");
      sKeys.put(26, "strictviewmodel");
      sKeys.put(27, "subeiviewModel");
      sKeys.put(28, "subunblkviewModel");
      sKeys.put(29, "subviewModel");
      sKeys.put(30, "trustBadgeResult");
      sKeys.put(31, "videoviewmodel");
      sKeys.put(32, "viewModel");
      // Highest id, 33, which together with id 0 gives the 34 entries the array was sized for.
      sKeys.put(33, "viewmodel");
    }

    private InnerBrLookup() {}
  }

  /**
   * Static table from tag string to resource id, read only by getLayoutId. Each tag is layout/
   * plus the layout name plus a _0 suffix, the same string the switch methods compare against, so
   * the two must change together. It is sized for 191 entries, one per layout.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(191);

    static {
      // Each SharedHelpers.putPair call is handed sKeys along with two resource ids and their
      // tags, in the same order as the LAYOUT_ constants. Its 95 calls pass 190 layouts, the last
      // pair being vp_trustbadge_item and webapps_template.
      SharedHelpers.putPair(com.seldenor.R.layout.activity_add_detail_popup, sKeys, "layout/activity_add_detail_popup_0",
          com.seldenor.R.layout.activity_badge_full_screen_image, "layout/activity_badge_full_screen_image_0");
      SharedHelpers.putPair(com.seldenor.R.layout.activity_call_history_log, sKeys, "layout/activity_call_history_log_0",
          com.seldenor.R.layout.activity_changepassword, "layout/activity_changepassword_0");
      SharedHelpers.putPair(com.seldenor.R.layout.activity_contactfilter_new, sKeys, "layout/activity_contactfilter_new_0",
          com.seldenor.R.layout.activity_contextual_promo, "layout/activity_contextual_promo_0");
      SharedHelpers.putPair(com.seldenor.R.layout.activity_delete_profile, sKeys, "layout/activity_delete_profile_0",
          com.seldenor.R.layout.activity_edit_profile_popup, "layout/activity_edit_profile_popup_0");
      SharedHelpers.putPair(com.seldenor.R.layout.activity_education_filter, sKeys, "layout/activity_education_filter_0",
          com.seldenor.R.layout.activity_enable_more_alerts, "layout/activity_enable_more_alerts_0");
      SharedHelpers.putPair(com.seldenor.R.layout.activity_enlarge_photo, sKeys, "layout/activity_enlarge_photo_0",
          com.seldenor.R.layout.activity_equality_intermediate, "layout/activity_equality_intermediate_0");
      SharedHelpers.putPair(com.seldenor.R.layout.activity_feed_back, sKeys, "layout/activity_feed_back_0",
          com.seldenor.R.layout.activity_full_screen_image, "layout/activity_full_screen_image_0");
      SharedHelpers.putPair(com.seldenor.R.layout.activity_identity_badge_lay, sKeys, "layout/activity_identity_badge_lay_0",
          com.seldenor.R.layout.activity_image_pick, "layout/activity_image_pick_0");
      SharedHelpers.putPair(com.seldenor.R.layout.activity_notes, sKeys, "layout/activity_notes_0",
          com.seldenor.R.layout.activity_notification_settings, "layout/activity_notification_settings_0");
      SharedHelpers.putPair(com.seldenor.R.layout.activity_payment_options, sKeys, "layout/activity_payment_options_0",
          com.seldenor.R.layout.activity_payment_webview, "layout/activity_payment_webview_0");
      SharedHelpers.putPair(com.seldenor.R.layout.activity_pdf, sKeys, "layout/activity_pdf_0",
          com.seldenor.R.layout.activity_phone_permission, "layout/activity_phone_permission_0");
      SharedHelpers.putPair(com.seldenor.R.layout.activity_privacy_tab, sKeys, "layout/activity_privacy_tab_0",
          com.seldenor.R.layout.activity_rate_us_review, "layout/activity_rate_us_review_0");
      SharedHelpers.putPair(com.seldenor.R.layout.activity_rating_bar_dialog, sKeys, "layout/activity_rating_bar_dialog_0",
          com.seldenor.R.layout.activity_registration_web, "layout/activity_registration_web_0");
      SharedHelpers.putPair(com.seldenor.R.layout.activity_search, sKeys, "layout/activity_search_0",
          com.seldenor.R.layout.activity_splash_screen, "layout/activity_splash_screen_0");
      SharedHelpers.putPair(com.seldenor.R.layout.activity_strictfilter_new, sKeys, "layout/activity_strictfilter_new_0",
          com.seldenor.R.layout.activity_trust_badge_gallery, "layout/activity_trust_badge_gallery_0");
      SharedHelpers.putPair(com.seldenor.R.layout.activity_trust_badge_input, sKeys, "layout/activity_trust_badge_input_0",
          com.seldenor.R.layout.activity_trust_badge_screen, "layout/activity_trust_badge_screen_0");
      SharedHelpers.putPair(com.seldenor.R.layout.activity_trust_badge_single_album, sKeys, "layout/activity_trust_badge_single_album_0",
          com.seldenor.R.layout.activity_trustbadge_tabs, "layout/activity_trustbadge_tabs_0");
      SharedHelpers.putPair(com.seldenor.R.layout.activity_unified_search, sKeys, "layout/activity_unified_search_0",
          com.seldenor.R.layout.activity_upi_webview, "layout/activity_upi_webview_0");
      SharedHelpers.putPair(com.seldenor.R.layout.activity_video_call_imtermedaite, sKeys, "layout/activity_video_call_imtermedaite_0",
          com.seldenor.R.layout.activity_video_call_notification, "layout/activity_video_call_notification_0");
      SharedHelpers.putPair(com.seldenor.R.layout.activity_view_profile_new, sKeys, "layout/activity_view_profile_new_0",
          com.seldenor.R.layout.activity_web_apps, "layout/activity_web_apps_0");
      SharedHelpers.putPair(com.seldenor.R.layout.activity_whatsapp_notification, sKeys, "layout/activity_whatsapp_notification_0",
          com.seldenor.R.layout.adap_identity_notification_banner, "layout/adap_identity_notification_banner_0");
      SharedHelpers.putPair(com.seldenor.R.layout.adap_mailbox_identity_badge, sKeys, "layout/adap_mailbox_identity_badge_0",
          com.seldenor.R.layout.adap_mailbox_row, "layout/adap_mailbox_row_0");
      SharedHelpers.putPair(com.seldenor.R.layout.adap_mb_pending_header, sKeys, "layout/adap_mb_pending_header_0",
          com.seldenor.R.layout.adapter_notes_item, "layout/adapter_notes_item_0");
      SharedHelpers.putPair(com.seldenor.R.layout.awreply_addphoto, sKeys, "layout/awreply_addphoto_0",
          com.seldenor.R.layout.badge_loader_view, "layout/badge_loader_view_0");
      SharedHelpers.putPair(com.seldenor.R.layout.badge_next_set, sKeys, "layout/badge_next_set_0",
          com.seldenor.R.layout.badge_pending_view, "layout/badge_pending_view_0");
      SharedHelpers.putPair(com.seldenor.R.layout.badge_rejected_view, sKeys, "layout/badge_rejected_view_0",
          com.seldenor.R.layout.badge_verified_view, "layout/badge_verified_view_0");
      SharedHelpers.putPair(com.seldenor.R.layout.bottom_sheet_gallery, sKeys, "layout/bottom_sheet_gallery_0",
          com.seldenor.R.layout.call_history_log_item, "layout/call_history_log_item_0");
      SharedHelpers.putPair(com.seldenor.R.layout.camera_view, sKeys, "layout/camera_view_0",
          com.seldenor.R.layout.cbs_banner_layout, "layout/cbs_banner_layout_0");
      SharedHelpers.putPair(com.seldenor.R.layout.confirmei_popup, sKeys, "layout/confirmei_popup_0",
          com.seldenor.R.layout.content_addcontextualpromo, "layout/content_addcontextualpromo_0");
      SharedHelpers.putPair(com.seldenor.R.layout.contextual_promo, sKeys, "layout/contextual_promo_0",
          com.seldenor.R.layout.contextual_promo_popup, "layout/contextual_promo_popup_0");
      SharedHelpers.putPair(com.seldenor.R.layout.custom_popup_assisted, sKeys, "layout/custom_popup_assisted_0",
          com.seldenor.R.layout.dailyswipecard_new, "layout/dailyswipecard_new_0");
      SharedHelpers.putPair(com.seldenor.R.layout.dash_adapter_daily_recommends, sKeys, "layout/dash_adapter_daily_recommends_0",
          com.seldenor.R.layout.dash_adapter_loading, "layout/dash_adapter_loading_0");
      SharedHelpers.putPair(com.seldenor.R.layout.dash_drawer_header, sKeys, "layout/dash_drawer_header_0",
          com.seldenor.R.layout.dash_empty_slot, "layout/dash_empty_slot_0");
      // dash_slot0 gets the tag layout/dash_slot0_0: the suffix is added after the full name, so a
      // name ending in a digit still produces a distinct key.
      SharedHelpers.putPair(com.seldenor.R.layout.dash_slot0, sKeys, "layout/dash_slot0_0",
          com.seldenor.R.layout.dash_slot07, "layout/dash_slot07_0");
      SharedHelpers.putPair(com.seldenor.R.layout.dash_slot3, sKeys, "layout/dash_slot3_0",
          com.seldenor.R.layout.dash_viewed_my_profile, "layout/dash_viewed_my_profile_0");
      SharedHelpers.putPair(com.seldenor.R.layout.dashboard_menu_header, sKeys, "layout/dashboard_menu_header_0",
          com.seldenor.R.layout.delete_profile_toolbar, "layout/delete_profile_toolbar_0");
      SharedHelpers.putPair(com.seldenor.R.layout.dialog_confirm_new_video, sKeys, "layout/dialog_confirm_new_video_0",
          com.seldenor.R.layout.dialog_record_video, "layout/dialog_record_video_0");
      SharedHelpers.putPair(com.seldenor.R.layout.doorstep_collection_step1, sKeys, "layout/doorstep_collection_step1_0",
          com.seldenor.R.layout.ei_accept_undo, "layout/ei_accept_undo_0");
      SharedHelpers.putPair(com.seldenor.R.layout.en_ei_accept_undo, sKeys, "layout/en_ei_accept_undo_0",
          com.seldenor.R.layout.enlarge_photo_item, "layout/enlarge_photo_item_0");
      SharedHelpers.putPair(com.seldenor.R.layout.fb_view_profile_lay, sKeys, "layout/fb_view_profile_lay_0",
          com.seldenor.R.layout.female_safety_banner_layout, "layout/female_safety_banner_layout_0");
      SharedHelpers.putPair(com.seldenor.R.layout.fragment_camera_v19, sKeys, "layout/fragment_camera_v19_0",
          com.seldenor.R.layout.fragment_camera_v21, "layout/fragment_camera_v21_0");
      SharedHelpers.putPair(com.seldenor.R.layout.fragment_choose_elite_packages, sKeys, "layout/fragment_choose_elite_packages_0",
          com.seldenor.R.layout.fragment_choose_one_month, "layout/fragment_choose_one_month_0");
      SharedHelpers.putPair(com.seldenor.R.layout.fragment_dashboard, sKeys, "layout/fragment_dashboard_0",
          com.seldenor.R.layout.fragment_education_badge, "layout/fragment_education_badge_0");
      SharedHelpers.putPair(com.seldenor.R.layout.fragment_forgot_password, sKeys, "layout/fragment_forgot_password_0",
          com.seldenor.R.layout.fragment_id_badge, "layout/fragment_id_badge_0");
      SharedHelpers.putPair(com.seldenor.R.layout.fragment_login, sKeys, "layout/fragment_login_0",
          com.seldenor.R.layout.fragment_login_via_otp, "layout/fragment_login_via_otp_0");
      SharedHelpers.putPair(com.seldenor.R.layout.fragment_mobile_badge, sKeys, "layout/fragment_mobile_badge_0",
          com.seldenor.R.layout.fragment_notification, "layout/fragment_notification_0");
      SharedHelpers.putPair(com.seldenor.R.layout.fragment_notification_footer, sKeys, "layout/fragment_notification_footer_0",
          com.seldenor.R.layout.fragment_photo_badge, "layout/fragment_photo_badge_0");
      SharedHelpers.putPair(com.seldenor.R.layout.fragment_salary_badge, sKeys, "layout/fragment_salary_badge_0",
          com.seldenor.R.layout.fragment_social_badge, "layout/fragment_social_badge_0");
      SharedHelpers.putPair(com.seldenor.R.layout.fragment_viewprofile, sKeys, "layout/fragment_viewprofile_0",
          com.seldenor.R.layout.fragment_web_apps, "layout/fragment_web_apps_0");
      SharedHelpers.putPair(com.seldenor.R.layout.header_list_item, sKeys, "layout/header_list_item_0",
          com.seldenor.R.layout.hobbies_intermedaite, "layout/hobbies_intermedaite_0");
      SharedHelpers.putPair(com.seldenor.R.layout.hobbies_intermediatepage_new, sKeys, "layout/hobbies_intermediatepage_new_0",
          com.seldenor.R.layout.horizontal_listview_item, "layout/horizontal_listview_item_0");
      SharedHelpers.putPair(com.seldenor.R.layout.inbox_declined_assist_promo, sKeys, "layout/inbox_declined_assist_promo_0",
          com.seldenor.R.layout.inbox_declined_promo, "layout/inbox_declined_promo_0");
      SharedHelpers.putPair(com.seldenor.R.layout.list_item, sKeys, "layout/list_item_0",
          com.seldenor.R.layout.load_more_footer, "layout/load_more_footer_0");
      SharedHelpers.putPair(com.seldenor.R.layout.lv_matches_try_again, sKeys, "layout/lv_matches_try_again_0",
          com.seldenor.R.layout.lv_no_profile_edit_pp, "layout/lv_no_profile_edit_pp_0");
      SharedHelpers.putPair(com.seldenor.R.layout.matches_comm_undo, sKeys, "layout/matches_comm_undo_0",
          com.seldenor.R.layout.matches_fragment, "layout/matches_fragment_0");
      SharedHelpers.putPair(com.seldenor.R.layout.matches_tab_fragment, sKeys, "layout/matches_tab_fragment_0",
          com.seldenor.R.layout.mobileverify_popup, "layout/mobileverify_popup_0");
      SharedHelpers.putPair(com.seldenor.R.layout.my_toolbar_new, sKeys, "layout/my_toolbar_new_0",
          com.seldenor.R.layout.notification_promo_card, "layout/notification_promo_card_0");
      SharedHelpers.putPair(com.seldenor.R.layout.online_user_list_item, sKeys, "layout/online_user_list_item_0",
          com.seldenor.R.layout.pay_pro_sticky, "layout/pay_pro_sticky_0");
      SharedHelpers.putPair(com.seldenor.R.layout.payment_assistance, sKeys, "layout/payment_assistance_0",
          com.seldenor.R.layout.payment_assistance_reg, "layout/payment_assistance_reg_0");
      SharedHelpers.putPair(com.seldenor.R.layout.pdf_item, sKeys, "layout/pdf_item_0",
          com.seldenor.R.layout.privacy_how_it_works, "layout/privacy_how_it_works_0");
      SharedHelpers.putPair(com.seldenor.R.layout.privacy_row_view, sKeys, "layout/privacy_row_view_0",
          com.seldenor.R.layout.privacy_tab_fragment, "layout/privacy_tab_fragment_0");
      SharedHelpers.putPair(com.seldenor.R.layout.progress_bar, sKeys, "layout/progress_bar_0",
          com.seldenor.R.layout.receive_video_call_edit_layout, "layout/receive_video_call_edit_layout_0");
      SharedHelpers.putPair(com.seldenor.R.layout.registration_first, sKeys, "layout/registration_first_0",
          com.seldenor.R.layout.registration_fourth, "layout/registration_fourth_0");
      SharedHelpers.putPair(com.seldenor.R.layout.registration_locationdet, sKeys, "layout/registration_locationdet_0",
          com.seldenor.R.layout.registration_second, "layout/registration_second_0");
      SharedHelpers.putPair(com.seldenor.R.layout.registration_third, sKeys, "layout/registration_third_0",
          com.seldenor.R.layout.reset_password_form, "layout/reset_password_form_0");
      SharedHelpers.putPair(com.seldenor.R.layout.row_all_matches_view, sKeys, "layout/row_all_matches_view_0",
          com.seldenor.R.layout.row_id_proof, "layout/row_id_proof_0");
      // success is the shortest name, yet its key still carries the same layout/ prefix and _0
      // suffix as every other entry.
      SharedHelpers.putPair(com.seldenor.R.layout.slot_explore, sKeys, "layout/slot_explore_0",
          com.seldenor.R.layout.success, "layout/success_0");
      SharedHelpers.putPair(com.seldenor.R.layout.tem_dashboard_header, sKeys, "layout/tem_dashboard_header_0",
          com.seldenor.R.layout.template_dahboard, "layout/template_dahboard_0");
      SharedHelpers.putPair(com.seldenor.R.layout.template_matches, sKeys, "layout/template_matches_0",
          com.seldenor.R.layout.template_payment, "layout/template_payment_0");
      SharedHelpers.putPair(com.seldenor.R.layout.template_view_profile, sKeys, "layout/template_view_profile_0",
          com.seldenor.R.layout.templatesearch, "layout/templatesearch_0");
      SharedHelpers.putPair(com.seldenor.R.layout.toolbar_dashboard, sKeys, "layout/toolbar_dashboard_0",
          com.seldenor.R.layout.toolbar_promo_dashboard, "layout/toolbar_promo_dashboard_0");
      SharedHelpers.putPair(com.seldenor.R.layout.trust_badge_not_verified_lay, sKeys, "layout/trust_badge_not_verified_lay_0",
          com.seldenor.R.layout.trust_badge_tab_view, "layout/trust_badge_tab_view_0");
      SharedHelpers.putPair(com.seldenor.R.layout.try_again_screen, sKeys, "layout/try_again_screen_0",
          com.seldenor.R.layout.try_again_screen_new, "layout/try_again_screen_new_0");
      SharedHelpers.putPair(com.seldenor.R.layout.ui_add_horo_match_lay, sKeys, "layout/ui_add_horo_match_lay_0",
          com.seldenor.R.layout.ui_bottom_sheet, "layout/ui_bottom_sheet_0");
      SharedHelpers.putPair(com.seldenor.R.layout.ui_frag_mailbox_refresh_lay, sKeys, "layout/ui_frag_mailbox_refresh_lay_0",
          com.seldenor.R.layout.ui_frag_tab_mailbox_lay, "layout/ui_frag_tab_mailbox_lay_0");
      SharedHelpers.putPair(com.seldenor.R.layout.unified_basic_threadview_new, sKeys, "layout/unified_basic_threadview_new_0",
          com.seldenor.R.layout.upload_couple_list_item, "layout/upload_couple_list_item_0");
      SharedHelpers.putPair(com.seldenor.R.layout.vh_education_filter, sKeys, "layout/vh_education_filter_0",
          com.seldenor.R.layout.vh_equality_questions, "layout/vh_equality_questions_0");
      SharedHelpers.putPair(com.seldenor.R.layout.vh_mail_end_of_results, sKeys, "layout/vh_mail_end_of_results_0",
          com.seldenor.R.layout.vh_matches_footer, "layout/vh_matches_footer_0");
      SharedHelpers.putPair(com.seldenor.R.layout.vh_matches_list, sKeys, "layout/vh_matches_list_0",
          com.seldenor.R.layout.vh_matches_tab, "layout/vh_matches_tab_0");
      SharedHelpers.putPair(com.seldenor.R.layout.vh_matches_title, sKeys, "layout/vh_matches_title_0",
          com.seldenor.R.layout.vh_matches_title_content, "layout/vh_matches_title_content_0");
      SharedHelpers.putPair(com.seldenor.R.layout.vh_mutual_match, sKeys, "layout/vh_mutual_match_0",
          com.seldenor.R.layout.vh_next_set_badge, "layout/vh_next_set_badge_0");
      SharedHelpers.putPair(com.seldenor.R.layout.vh_occupation_multi_select, sKeys, "layout/vh_occupation_multi_select_0",
          com.seldenor.R.layout.vh_ppawareness_banner, "layout/vh_ppawareness_banner_0");
      SharedHelpers.putPair(com.seldenor.R.layout.vh_similar_profiles, sKeys, "layout/vh_similar_profiles_0",
          com.seldenor.R.layout.vh_trust_badge_album, "layout/vh_trust_badge_album_0");
      SharedHelpers.putPair(com.seldenor.R.layout.vh_trust_gallery, sKeys, "layout/vh_trust_gallery_0",
          com.seldenor.R.layout.vh_trust_gallery_grid, "layout/vh_trust_gallery_grid_0");
      SharedHelpers.putPair(com.seldenor.R.layout.vh_trust_gallery_horizontal, sKeys, "layout/vh_trust_gallery_horizontal_0",
          com.seldenor.R.layout.vh_unified_search, "layout/vh_unified_search_0");
      SharedHelpers.putPair(com.seldenor.R.layout.video_ei_accept_undo, sKeys, "layout/video_ei_accept_undo_0",
          com.seldenor.R.layout.view_profile, "layout/view_profile_0");
      SharedHelpers.putPair(com.seldenor.R.layout.viewprofile_promo, sKeys, "layout/viewprofile_promo_0",
          com.seldenor.R.layout.vp_banner_layout, "layout/vp_banner_layout_0");
      SharedHelpers.putPair(com.seldenor.R.layout.vp_dicsover_layout, sKeys, "layout/vp_dicsover_layout_0",
          com.seldenor.R.layout.vp_equality_item, "layout/vp_equality_item_0");
      SharedHelpers.putPair(com.seldenor.R.layout.vp_header_new, sKeys, "layout/vp_header_new_0",
          com.seldenor.R.layout.vp_mav_layout, "layout/vp_mav_layout_0");
      SharedHelpers.putPair(com.seldenor.R.layout.vp_photo_header, sKeys, "layout/vp_photo_header_0",
          com.seldenor.R.layout.vp_photo_item, "layout/vp_photo_item_0");
      SharedHelpers.putPair(com.seldenor.R.layout.vp_pi_info, sKeys, "layout/vp_pi_info_0",
          com.seldenor.R.layout.vp_pp_header, "layout/vp_pp_header_0");
      SharedHelpers.putPair(com.seldenor.R.layout.vp_pp_info_new, sKeys, "layout/vp_pp_info_new_0",
          com.seldenor.R.layout.vp_prfmaylike_layout, "layout/vp_prfmaylike_layout_0");
      SharedHelpers.putPair(com.seldenor.R.layout.vp_secsubicons, sKeys, "layout/vp_secsubicons_0",
          com.seldenor.R.layout.vp_similarprf_layout, "layout/vp_similarprf_layout_0");
      SharedHelpers.putPair(com.seldenor.R.layout.vp_sup_eipm_lay, sKeys, "layout/vp_sup_eipm_lay_0",
          com.seldenor.R.layout.vp_sup_unblk_lay, "layout/vp_sup_unblk_lay_0");
      SharedHelpers.putPair(com.seldenor.R.layout.vp_trustbadge_item, sKeys, "layout/vp_trustbadge_item_0",
          com.seldenor.R.layout.webapps_template, "layout/webapps_template_0");
      // With 191 layouts, an odd count, the last one, webview_try_again, has no partner and is
      // stored with a plain put.
      sKeys.put("layout/webview_try_again_0", com.seldenor.R.layout.webview_try_again);
    }

    /**
     * Private, so the class is used only for its static sKeys table.
     */
    private InnerLayoutIdLookup() {}
  }
}
