/*
 * Shows a full-screen popup that asks the user to confirm an action on another member's profile,
 * and returns the answer to the launching screen through setResult. onCreate reads the member
 * extras from the launching intent and uses MEMBER_CONF_PROT to pick one of two prompts: the
 * default confirm prompt, which has a photo-allow checkbox shown only when the stored
 * Mem_Photo_protected preference is "Y", or the allow-photo prompt. The view model calls back into
 * cancel() and confirm(). Each builds a result intent with action "Success", picks a result code
 * from the same extra and finishes the activity. On the default path, confirm() also starts the
 * photo-allow request through the shared Retrofit service when the checkbox is shown and ticked.
 */
package com.seldenor.view.confirmEI;

import RetrofitBase.BmApiInterface;

import Photoloader.BitmapUtil;
import Util.CommonHelper;
import Util.SharedHelpers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.camera.camera2.internal.X;
import androidx.databinding.DataBindingUtil;

import com.seldenor.AppState;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ConfirmeiPopupBinding;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.search.ViewUtil;
import com.seldenor.viewmodel.confirmei.ConfirmEIPopupViewModel;

import retrofit2.Response;

import storage.PreferenceStore;

public class ConfirmEIPopup extends BaseActivityNew implements ConfirmEIPopupViewModel.ConfirmEICallback, RetrofitBase.ResponseListener {

    private ConfirmeiPopupBinding vBinding;
    private ConfirmEIPopupViewModel viewModel;
    private String matriId, name, details, imageUrl, blur_value;
    private int mem_position;
    /**
     * Static, so it is created once when the class loads and every popup instance shares the same
     * service.
     */
    private static final BmApiInterface RetroApiCall = (BmApiInterface) SharedHelpers.createService(BmApiInterface.class);
    /**
     * Built during field initialisation with this activity, before onCreate runs; it is used only
     * for the blur step in onCreate.
     */
    private final ViewUtil viewUtil = new ViewUtil(this);
    /**
     * Passed to Constants.PhotoAllowAPI in confirm() as the listener for the photo-allow request.
     */
    private final RetrofitBase.ResponseListener mSearchListener = this;

    /**
     * Result code 1378 (with Photo_allow "0") is returned only when MEMBER_CONF_PROT is exactly 1;
     * any other value, including the default 0 when the extra is missing, returns 1379. Both
     * results use the same action, so the caller tells them apart by result code alone.
     */
    @Override
    public void cancel() {
        Intent returnIntent = new Intent();
        returnIntent.setAction("Success");
        int memType = getIntent().getIntExtra("MEMBER_CONF_PROT", 0);
        if (memType == 1) {
            returnIntent.putExtra("Photo_allow", "0");
            setResult(1378, returnIntent);
        } else {
            setResult(1379, returnIntent);
        }
        finish();
    }

    /**
     * When MEMBER_CONF_PROT is 1 this returns code 1377 with Photo_allow "1". Otherwise it returns
     * 1374 and passes back the position, matriId and name that onCreate copied from the launching
     * intent.
     */
    @Override
    public void confirm() {
        Intent returnIntent = new Intent();
        returnIntent.setAction("Success");
        int memType = getIntent().getIntExtra("MEMBER_CONF_PROT", 0);
        if (memType == 1) {
            returnIntent.putExtra("Photo_allow", "1");
            setResult( 1377, returnIntent);
        } else {
            returnIntent.putExtra("Mem_Position", mem_position);
            returnIntent.putExtra("Mem_Id", matriId);
            returnIntent.putExtra("Mem_Name", name);
            setResult(1374, returnIntent);
            // Checking visibility as well means a ticked box has no effect unless onCreate showed
            // it, which happens only on the default path when Mem_Photo_protected is "Y".
            if (vBinding.photoAllow.isChecked() && vBinding.photoAllow.getVisibility() == View.VISIBLE) {
                Constants.PhotoAllowAPI(matriId, mSearchListener, RetroApiCall);
            }
        }
        // The result set above reaches the caller only when the activity finishes, so setResult
        // has to come before this call.
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android accepts window features only before content is added, so this must stay ahead of
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Constants.disableScreenshot(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        vBinding = DataBindingUtil.setContentView(this, com.seldenor.R.layout.confirmei_popup);
        // Registering this activity as the ConfirmEICallback lets the view model call cancel() and
        // confirm() for the two buttons.
        viewModel = new ConfirmEIPopupViewModel(this);
        viewModel.setConfirmEICallback(this);
        vBinding.setViewmodel(viewModel);

        // getStringExtra returns null for a missing key, and getIntExtra falls back to 0, so a
        // missing position becomes 0.
        matriId = getIntent().getStringExtra("MEMBER_MATRIID");
        name = getIntent().getStringExtra("MEMBER_NAME");
        details = getIntent().getStringExtra("MEMBER_DETAILS");
        imageUrl = getIntent().getStringExtra("MEMBER_IMAGE_URL");
        blur_value = getIntent().getStringExtra("MEMBER_IMAGE_BLUR");
        mem_position = getIntent().getIntExtra("MEMBER_POSITION", 0);
        // Defaulting to "0" keeps the later blur_value.equals("1") check from throwing when the
        // extra is absent, and it leaves the image unblurred.
        if (blur_value == null) {
            blur_value = "0";
        }
        int memType = getIntent().getIntExtra("MEMBER_CONF_PROT", 0);
        // Only 0 takes the confirm prompt; any other value takes the allow-photo prompt.
        if (memType == 0) {
            vBinding.popupText.setText(Constants.fromAppHtml(getResources().getString(com.seldenor.R.string.confirm_ei_popup_txt)));
            vBinding.popupBtnYes.setText(Constants.fromAppHtml(getResources().getString(com.seldenor.R.string.yes)));
            vBinding.popupBtnCancel.setText(Constants.fromAppHtml(getResources().getString(com.seldenor.R.string.cancel)));
            PreferenceStore.getInstance();
            // The null check comes before the comparison, so a missing preference hides the
            // checkbox just as any value other than an exact, case-sensitive "Y" does.
            String Mem_Photo_protected = (String) PreferenceStore.getValue(null, "Mem_Photo_protected");
            if (Mem_Photo_protected != null && Mem_Photo_protected.equals("Y")) {
                vBinding.photoAllow.setVisibility(View.VISIBLE);
            } else {
                vBinding.photoAllow.setVisibility(View.GONE);
            }
        } else {
            // interestType fills the single argument of the allow_photo_title string through
            // CommonHelper.setFormattedText.
            String interestType;
            if (X.s("F")) {
                interestType = getResources().getString(com.seldenor.R.string.photo_allow_ei);
            } else {
                interestType = getResources().getString(com.seldenor.R.string.message_);
            }
            CommonHelper.setFormattedText(getResources().getString(com.seldenor.R.string.allow_photo_title), new Object[]{interestType}, vBinding.popupText);
            // setPadding takes left, top, right and bottom, so _20sdp sets the horizontal padding
            // and _8sdp the vertical padding, both resolved to pixels for the device.
            vBinding.popupBtnYes.setPadding(getResources().getDimensionPixelSize(com.seldenor.R.dimen._20sdp),getResources().getDimensionPixelSize(com.seldenor.R.dimen._8sdp),getResources().getDimensionPixelSize(com.seldenor.R.dimen._20sdp),getResources().getDimensionPixelSize(com.seldenor.R.dimen._8sdp));
            vBinding.popupBtnYes.setText(getResources().getString(com.seldenor.R.string.allow_photo_cta));
            vBinding.popupBtnCancel.setText(Constants.fromAppHtml(getResources().getString(com.seldenor.R.string.close)));
            // Hiding the checkbox on this path also keeps confirm() from ever sending the
            // photo-allow request here.
            vBinding.photoAllow.setVisibility(View.GONE);
        }
        // These observable fields feed the data-bound layout that was attached through
        // setViewmodel above.
        viewModel.profileName.set(name);
        viewModel.profileDetails.set(Constants.fromAppHtml(details).toString());

        // A member gender of "M" selects the add_photo_f avatar, and any other value selects
        // add_photo_m.
        int placeholder = AppState.getInstance().getMemberGender().equals("M")
                ? com.seldenor.R.drawable.add_photo_f_75x75_avatar
                : com.seldenor.R.drawable.add_photo_m_75x75_avatar;

        // A null or empty URL skips Glide and shows the placeholder drawable directly.
        if(imageUrl != null && imageUrl.length()>0){
            Constants.loadGlideImage(this, imageUrl, vBinding.popupCommImage, placeholder, -1, 1);
        } else {
            vBinding.popupCommImage.setImageResource(placeholder);
        }

        // Only the exact string "1" runs this block. It loads the image a second time, with no
        // placeholder and the grey color, and uses the Bitmap that loadGlideImage returns.
        if (blur_value.equals("1")) {
            Bitmap bitmap = Constants.loadGlideImage(this, imageUrl, vBinding.popupCommImage, -1, com.seldenor.R.color.grey, 1);
            if(bitmap!=null){
                vBinding.popupCommImage.setImageBitmap(BitmapUtil.processBitmap(bitmap));
                // A photo blur flag of 2 shows the loaded bitmap unblurred; any other flag blurs
                // it with radius 23.0f through viewUtil before it is displayed.
                if (AppState.getInstance().getPhotoBlurFlag() == 2) {
                    vBinding.popupCommImage.setImageBitmap(bitmap);
                } else {
                    bitmap = viewUtil.blur(bitmap, 23.0f, vBinding.popupCommImage);
                    vBinding.popupCommImage.setImageBitmap(bitmap);
                }
            }
        }
    }

    @Override
    public void onReceiveResult(int mRequestId, Response response, String responseInString) {

    }

    @Override
    public void onReceiveError(int mRequestId, String errorMsg) {

    }
}
