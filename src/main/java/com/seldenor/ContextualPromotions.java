/*
 * Shows a popup-style promotion whose artwork, texts, button label and analytics label depend on
 * the PROMO_TYPE intent extra. onCreate reads the intent extras and toggles which image containers
 * are visible. For three promo types it also loads stored older-image strings, and for every type
 * it then empties those stored slots before calling constructPage. constructPage builds a
 * ContextualData model, binds it and picks the source code that openPayment later hands to
 * UpgradeMain together with the bitmap and member name. After the first layout pass the window
 * height is set to the measured content height.
 */
package com.seldenor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.camera.camera2.internal.q1;
import androidx.databinding.DataBindingUtil;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.GAVariables;
import com.seldenor.databinding.ContextualPromoPopupBinding;
import com.seldenor.home.BaseExtendActivity;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.R;

import storage.PreferenceStore;

import java.io.ByteArrayOutputStream;

public class ContextualPromotions extends BaseExtendActivity {

    /**
     * Photo shown in the popup, taken from the "imagebitmap" extra or replaced by a default avatar
     * when that is null; openPayment compresses it to PNG bytes when forwarding to UpgradeMain.
     */
    private Bitmap bmp;
    /**
     * Stored image strings read from PreferenceStore for WVMYPEI, RCNTVW and SHORT4; bmpold1 and
     * bmpold2 can only be set for SHORT4 and are set to null for every other type.
     */
    private String bmpold;
    private String bmpold1;
    private String bmpold2;
    private ContextualPromoPopupBinding binding;
    /**
     * Read from the PROMO_TYPE extra; it drives both the visibility logic in onCreate and the
     * switch in constructPage, and it must be non-null because both call methods on it.
     */
    private String PromoType;
    /**
     * Code assigned per promo type in constructPage and passed as the "source" extra to
     * UpgradeMain; it stays null for a promo type that the switch does not list.
     */
    private String source;
    private String MemberName;
    private String MemberPhone;
    private ImageView icn_others,icn_one,icn_two;
    private LinearLayout icn_double;
    private FrameLayout view_others,view_double,view_double1;
    /**
     * Localized object and subject pronouns used as format arguments; for example, the shortlist
     * bottom text takes he_she first and then Gender.
     */
    private String Gender;
    private String he_she;

    private void constructPage() {

        // The result of q1.isMemberGender("M") picks which pronoun pair fills the Gender and he_she format
        // arguments used below.
        if (q1.isMemberGender("M")){
        	Gender = this.getResources().getString(R.string.her);
        	he_she = this.getResources().getString(R.string.she);
        }else {
        	Gender = this.getResources().getString(R.string.him);
        	he_she = this.getResources().getString(R.string.he);
        }

        // A default avatar is decoded only when no bitmap arrived in the intent, and the choice
        // between the two drawables depends on whether AppState's member gender equals "M"; any
        // exception is printed and bmp may then remain null.
        try {
            if(bmp == null)
            if (AppState.getInstance().getMemberGender().equals("M"))
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.add_photo_f_75x75_avatar);
            else
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.add_photo_m_75x75_avatar);
        }catch(Exception e){
            e.printStackTrace();
        }

        // Each case builds a ContextualData from a top icon, the bitmaps, a headline, a body text
        // and a button label, binds it, and records an analytics label and a source code. A
        // PromoType that matches no case binds nothing, leaves source unchanged and sends the
        // Opened event with whatever EVENT_CONTEXTUAL already held.
        switch (PromoType){
            case "EVERYEIREMIND":
                ContextualData everyEi = new ContextualData(R.drawable.contextual_waiting_response,bmp,bmpold,String.format(getResources().getString(R.string.contextual_sendreminder),MemberName),String.format(getResources().getString(R.string.contextual_sendreminderbottom),Gender,MemberPhone),getResources().getString(R.string.contextual_viewphone_btn));
                binding.setContextual(everyEi);                      //To bind our data model with corresponding view
                GAVariables.EVENT_CONTEXTUAL  = "Contextpromo-EIRem";
                source = "59";
                break;
            case "REQUEST2":
                ContextualData twoRequest = new ContextualData(R.drawable.contextual_multiple_request,bmp,bmpold,getResources().getString(R.string.contextual_tworeqtop),String.format(getResources().getString(R.string.contextual_request),Gender),getResources().getString(R.string.contextual_contact_btn));
                binding.setContextual(twoRequest);                      //To bind our data model with corresponding view
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-2ndReq";
                source = "60";
                break;
            case "SHORTLIST":
            	 ContextualData shortlistEi;
            	// When vpEIExpFlag is 1, the headline comes from AppState's contextualEIShortlist
            	// text with "##NAME##" replaced by the member name, so "Contact ##NAME##" with
            	// name "A.K." becomes "Contact A.K."; a null or blank text falls back to the
            	// consider headline. With the flag off, the plain shortlist headline is used, and
            	// all three branches share the same bottom text and button.
            	if(AppState.getInstance().vpEIExpFlag == 1)
            	{
            		if(AppState.getInstance().contextualEIShortlist != null && !AppState.getInstance().contextualEIShortlist.trim().equals(""))
            		{
            			
            			shortlistEi = new ContextualData(R.drawable.contextual_shortlist_star,bmp,bmpold,AppState.getInstance().contextualEIShortlist.replace("##NAME##", MemberName),String.format(getResources().getString(R.string.contextual_smeibottom),he_she,Gender),getResources().getString(R.string.contextual_contactnw_btn));
            			binding.setContextual(shortlistEi);                      //To bind our data model with corresponding view
            		}
            		else
            		{
            			shortlistEi = new ContextualData(R.drawable.contextual_shortlist_star,bmp,bmpold,String.format(getResources().getString(R.string.contextual_smconsidertop),MemberName),String.format(getResources().getString(R.string.contextual_smeibottom),he_she,Gender),getResources().getString(R.string.contextual_contactnw_btn));
            			binding.setContextual(shortlistEi);                      //To bind our data model with corresponding view
            		}
            	}
            	else
            	{
            		shortlistEi = new ContextualData(R.drawable.contextual_shortlist_star,bmp,bmpold,String.format(getResources().getString(R.string.contextual_smeitop),MemberName),String.format(getResources().getString(R.string.contextual_smeibottom),he_she,Gender),getResources().getString(R.string.contextual_contactnw_btn));
            		binding.setContextual(shortlistEi);                      //To bind our data model with corresponding view
            	}
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-EI-Shortlist";
                source = "66";
                break;
            case "SHARE_CONTEXT":
                ContextualData shareRequest = new ContextualData(R.drawable.contextual_share,bmp,bmpold,String.format(getResources().getString(R.string.contextual_sharetop),MemberName),String.format(getResources().getString(R.string.contextual_request_share),he_she),getResources().getString(R.string.contextual_contact_btn));
                binding.setContextual(shareRequest);                      //To bind our data model with corresponding view
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-SharedProf-EI";
                source = "67";
                break;
            case "WSMEI":
                ContextualData wsmeiRequest = new ContextualData(R.drawable.contextual_like,bmp,bmpold,String.format(getResources().getString(R.string.contextual_wsmeitop),MemberName),getResources().getString(R.string.contextual_wsmeibottom),getResources().getString(R.string.contextual_contactnw_btn));
                binding.setContextual(wsmeiRequest);                      //To bind our data model with corresponding view
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-EIFromSHTList";
                source = "61";
                break;
            case "SHORT4":
                // Only SHORT4 uses the longer constructor that carries bmpold1 and bmpold2,
                // matching the two extra icons that onCreate makes visible for it.
                ContextualData shortlistMore = new ContextualData(R.drawable.contextual_like,bmp,bmpold,bmpold1,bmpold2,getResources().getString(R.string.contextual_shortlisttop),getResources().getString(R.string.contextual_shortlist),getResources().getString(R.string.contextual_contact_btn));
                binding.setContextual(shortlistMore);                      //To bind our data model with corresponding view
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-4thSHTList";
                source = "58";
                break;
            case "IDEI_SHORT":
                ContextualData ideiShort = new ContextualData(R.drawable.contextual_double_tick,bmp,bmpold,String.format(getResources().getString(R.string.contextual_idshortlisttop),MemberName),getResources().getString(R.string.contextual_idshortlistbottom),getResources().getString(R.string.contextual_contactnw_btn));
                binding.setContextual(ideiShort);                      //To bind our data model with corresponding view
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-SHLT-ID-Search";
                source = "65";
                break;
            case "IDEI":
                ContextualData idei_short = new ContextualData(R.drawable.contextual_double_tick,bmp,bmpold,String.format(getResources().getString(R.string.contextual_ideitop),MemberName),getResources().getString(R.string.contextual_idshortlistbottom),getResources().getString(R.string.contextual_contactnw_btn));
                binding.setContextual(idei_short);                      //To bind our data model with corresponding view
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-EI-ID-Search";
                source = "64";
                break;
            case "WVMYPEI":
                ContextualData wvmyeiData = new ContextualData(R.drawable.contextual_double_tick,bmp,bmpold,getResources().getString(R.string.contextual_wvmpeitop),getResources().getString(R.string.contextual_wvmpeibottom),getResources().getString(R.string.contextual_contact_btn));
                binding.setContextual(wvmyeiData);                      //To bind our data model with corresponding view
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo4-WVMP";
                source = "62";
                break;
            case "RCNTVW":
                ContextualData recentData = new ContextualData(R.drawable.contextual_double_tick,bmp,bmpold,getResources().getString(R.string.contextual_recenteitop),getResources().getString(R.string.contextual_recenteibottom),getResources().getString(R.string.contextual_contact_btn));
                binding.setContextual(recentData);                      //To bind our data model with corresponding view
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-RecentlyViewedEI";
                source = "63";
                break;
        }
        // Sent once per page construction; EVENT_CONTEXTUAL is a shared static field, so
        // openPayment reuses this same label for the Clicked event.
        AnalyticsManager.sendEvent("ContextInApp", GAVariables.EVENT_CONTEXTUAL, "Opened");
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition is called right after finish so that the slide animation
        // applies to this exit.
        finish();
        //Activity Animation
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title feature has to be requested before the content view is set, which
        // DataBindingUtil.setContentView does below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.contextual_promo_popup);
        // Registers this activity as the layout's action handler, which is how the action button
        // reaches openPayment.
        binding.setAction(this);                          //To bind our class method with corresponding view xml

        final Intent intentfetch = getIntent();
        PromoType = intentfetch.getStringExtra("PROMO_TYPE");
        MemberName = intentfetch.getStringExtra("MEMBER_NAME");
        bmp = getIntent().getExtras().getParcelable("imagebitmap");
        MemberPhone = intentfetch.getStringExtra("MEMBER_MOBILE");
        // A missing or empty phone is replaced by a fixed string so the EVERYEIREMIND body text
        // always has a value to format.
        if(MemberPhone == null || MemberPhone.equals(""))
            MemberPhone = "+91 9876XXXXXX";
        icn_others = (ImageView) findViewById(R.id.icn_others);
        icn_one = (ImageView) findViewById(R.id.icn_mem3);
        icn_two = (ImageView) findViewById(R.id.icn_mem4);
        icn_double = (LinearLayout) findViewById(R.id.two_images);
        view_double = (FrameLayout) findViewById(R.id.recent_wvmp_view);
        view_double1 = (FrameLayout) findViewById(R.id.recent_wvmp_view1);
        view_others = (FrameLayout) findViewById(R.id.other_view);
        // WVMYPEI, RCNTVW and SHORT4 use the double-image row: SHORT4 shows both extra icons
        // inside view_double, while the other two show view_double1 with the icons hidden. Every
        // other type shows the single icon and other_view instead.
        if (PromoType.equals("WVMYPEI") || PromoType.equals("RCNTVW") || PromoType.equals("SHORT4")) {
            icn_others.setVisibility(View.GONE);
            icn_double.setVisibility(View.VISIBLE);
            view_others.setVisibility(View.GONE);
            if (PromoType.equals("SHORT4"))
            {
                icn_one.setVisibility(View.VISIBLE);
                icn_two.setVisibility(View.VISIBLE);
                view_double1.setVisibility(View.GONE);
                view_double.setVisibility(View.VISIBLE);
            }
            else
            {
                icn_one.setVisibility(View.GONE);
                icn_two.setVisibility(View.GONE);
                view_double.setVisibility(View.GONE);
                view_double1.setVisibility(View.VISIBLE);
            }

            // Stored strings are keyed by promo type, slot suffix and the member's matri ID, for
            // example "SHORT4_OLDIMAGE1_" followed by that ID; a stored value equal to "" leaves
            // the field unchanged.
            String bmpcheck = (String) PreferenceStore.getValue("",PromoType+"_OLDIMAGE_"+ AppState.getInstance().getMemberMatriID());
            if(PromoType.equals("SHORT4"))
            {
                String bmpcheck1 = (String) PreferenceStore.getValue("",PromoType+"_OLDIMAGE1_"+AppState.getInstance().getMemberMatriID());
                String bmpcheck2 = (String) PreferenceStore.getValue("",PromoType+"_OLDIMAGE2_"+AppState.getInstance().getMemberMatriID());
                if(!bmpcheck1.equals(""))
                    bmpold1 = bmpcheck1;
                if(!bmpcheck2.equals(""))
                    bmpold2 = bmpcheck2;
            }
            else
            {
                bmpold1 = null;
                bmpold2 = null;
            }

            if (!bmpcheck.equals(""))
                bmpold = bmpcheck;
        }
        else
        {
            icn_others.setVisibility(View.VISIBLE);
            icn_double.setVisibility(View.GONE);
            view_double.setVisibility(View.GONE);
            view_double1.setVisibility(View.GONE);
            view_others.setVisibility(View.VISIBLE);
            icn_one.setVisibility(View.GONE);
            icn_two.setVisibility(View.GONE);
            bmpold = null;
            bmpold1 = null;
            bmpold2 = null;
        }



        // The three stored slots for this promo type and member are emptied on every opening,
        // after the reads above, so each stored value is consumed by a single popup; this also
        // runs for types that never read them.
        PreferenceStore.putValue(PromoType+"_OLDIMAGE_"+ AppState.getInstance().getMemberMatriID(), "");
        PreferenceStore.getInstance();
        PreferenceStore.putValue(PromoType+"_OLDIMAGE1_"+ AppState.getInstance().getMemberMatriID(), "");
        PreferenceStore.getInstance();
        PreferenceStore.putValue(PromoType+"_OLDIMAGE2_"+ AppState.getInstance().getMemberMatriID(), "");

        // constructPage relies on PromoType, MemberName, MemberPhone, bmp and the bmpold fields
        // all having been set above.
        constructPage();

        // Posting defers the resize until after the root view has been laid out, so
        // getMeasuredHeight returns the real content height; any failure is swallowed and leaves
        // the default window height.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                try {
                    int height= binding.getRoot().getMeasuredHeight();
                    WindowManager.LayoutParams  params = getWindow().getAttributes();
                    params.height = height;
                    getWindow().setAttributes(params);
                }catch (Exception ignored){}
            }
        });
    }

    /**
     * Called from the layout with the clicked view; only the contextual_action view starts the
     * upgrade flow.
     */
    public void openPayment(View v){
        if(v.getId() == R.id.contextual_action) {
            Intent i = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The bitmap is sent as PNG bytes rather than as a Bitmap object, so bmp must be
            // non-null here.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            i.putExtra("IntermediateCall", 1);
            i.putExtra("Member_Name", MemberName);
            i.putExtra("imagebitmap", byteArray);
            i.putExtra("fromsrchURL", "");
            i.putExtra("source", source);
            startActivity(i);
            overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
            AnalyticsManager.sendEvent("ContextInApp", GAVariables.EVENT_CONTEXTUAL, "Clicked");
            // Finishing removes the popup so that returning from UpgradeMain does not show it
            // again.
            finish();
        }
    }
}
