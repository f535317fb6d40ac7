/*
 * Shows the outcome of a profile edit as a tick or error image with the message from the
 * "editcontent" extra. Edit type, source page, request type and title come from the launching
 * intent: when the first three are all non-empty, the dismiss button opens BulkAcceptActivity with
 * them, otherwise it only closes. When member stats exist and the PHOTOAVAILABLE stat is not "Y",
 * an add-photo section replaces the close section. Its button opens a media sheet, and the sheet's
 * choice (fragment result "key_option") leads to a camera permission check or to the photo picker,
 * whose picked images are uploaded. finish always sets the result to -1 (RESULT_OK) before
 * closing.
 */
package com.seldenor.editprof;

import Util.ImageUploadParams;
import Util.MediaUploadHelper;
import Util.PickImagesContract;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.core.content.ContextCompat;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.home.BaseExtendActivity;
import com.seldenor.home.BulkAcceptActivity;
import com.seldenor.util.UploadType;

import java.util.List;

import org.json.JSONObject;

public class EditSuccessPopup extends BaseExtendActivity implements View.OnClickListener {

    /**
     * getStringExtra returns null for a missing extra, so onCreate replaces these "" defaults with
     * null, which is why onClick checks for both null and empty.
     */
    private String EditType = "", FromPage = "", ReqType = "",ReqTitle="";
    private RelativeLayout close_layout, add_photo_lyt;
    /**
     * Set once the add-photo button is pressed, so that each later onResume, such as the return
     * from the camera or picker, reports RESULT_OK again.
     */
    private boolean takepic = false;
    private TextView add_photo_button;
    /**
     * Registered in onCreate, because registerForActivityResult must be called before the activity
     * is started.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;//activity Based


    @Override
    public void finish() {
        // finish stores -1 before closing, so any path that ends through finish hands the caller
        // RESULT_OK.
        System.gc();
        setResult(-1);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every returned result is reported as RESULT_OK (-1), whatever the request or result
        // code. The photo picker's result goes on to its launcher (pickMultipleMedia).
        super.onActivityResult(requestCode, resultCode, data);
        setResult(-1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.success_cancel:
                // All three extras must be present and non-empty to forward to BulkAcceptActivity;
                // the title is optional and is passed only when non-empty.
                if (EditType != null && !EditType.equals("") && FromPage != null && !FromPage.equals("") && ReqType != null && !ReqType.equals("")) {
                    finish();
                    Intent intent = new Intent(this, BulkAcceptActivity.class);
                    intent.putExtra("reqType", ReqType);
                    intent.putExtra("reqDetail", EditType);
                    intent.putExtra("FromSource", FromPage);
                    if (ReqTitle!= null && !ReqTitle.equals("")) {
                        intent.putExtra("ReqTitle", ReqTitle);
                    }
                    // A negative request code such as -1 means no result comes back to
                    // onActivityResult, so this acts like a plain startActivity.
                    startActivityForResult(intent, -1);
                } else {
                    // finish sets the same result again, so this call changes nothing on its own.
                    setResult(-1);
                    finish();
                }
                break;

            case R.id.add_photo_button:
                takepic = true;
                MediaUploadHelper.showMediaSheet(getSupportFragmentManager());
                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editsuccessmsglayout);
        ImageView status_img = (ImageView) findViewById(R.id.status_img);
        TextView edit_succ_info = (TextView) findViewById(R.id.edit_succ_info);
        TextView success_cancel = (TextView) findViewById(R.id.success_cancel);
        close_layout = (RelativeLayout) findViewById(R.id.close_layout);
        add_photo_lyt = (RelativeLayout) findViewById(R.id.add_photo_lyt);

        EditType = getIntent().getStringExtra("EditType");
        FromPage = getIntent().getStringExtra("FromPage");
        ReqType = getIntent().getStringExtra("ReqType");
        ReqTitle = getIntent().getStringExtra("ReqTitle");

        success_cancel.setOnClickListener(this);
        add_photo_button = (TextView) findViewById(R.id.add_photo_button);
        add_photo_button.setOnClickListener(this);

        // The add-photo prompt shows only when member stats are loaded and the PHOTOAVAILABLE stat
        // is anything other than "Y"; with no stats the plain close section shows.
        if (AppState.getInstance().getMemberStats() != null && !RetrofitBase.BinaryImageJsonAdapter.getMemberStat("PHOTOAVAILABLE").equals("Y")) {
            add_photo_lyt.setVisibility(View.VISIBLE);
            close_layout.setVisibility(View.GONE);
        } else {
            add_photo_lyt.setVisibility(View.GONE);
            close_layout.setVisibility(View.VISIBLE);
        }
        String stsMsg = getIntent().getStringExtra("editcontent");
        // A missing "successFailure" extra defaults to false, so the error image shows.
        boolean isSuccess = getIntent().getBooleanExtra("successFailure", false);

            if (isSuccess) {
                //success
                status_img.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.edit_tick));
            } else {
                //fail
                status_img.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.edit_error));
            }
            edit_succ_info.setText(stsMsg);

        // The listener is bound to this activity's lifecycle and receives the option picked in the
        // sheet opened from onClick.
        getSupportFragmentManager().setFragmentResultListener("key_option", this, (requestKey, bundle) -> handleFragmentResult(this, requestKey, bundle));
        // The contract hands back the picked images as a list of Uris, which go straight to
        // uploadPhotos.
        pickMultipleMedia = registerForActivityResult(new PickImagesContract(), uris -> startPhotoUpload(this, uris));
    }

    /** The media sheet's pick ("selected_option": camera or gallery). */
    public static void handleFragmentResult(EditSuccessPopup popup, String requestKey, Bundle bundle) {
            String option = bundle.getString("selected_option");

            if ("camera".equalsIgnoreCase(option)) {
                MediaUploadHelper.checkCameraPermission( popup, popup.getApplicationContext());
            } else if (option != null) { // Gallery/File Picker
                MediaUploadHelper.launchPhotoPicker(popup.pickMultipleMedia);
            }
    }

    /** The photos picked for upload. */
    public static void startPhotoUpload(EditSuccessPopup popup, List<Uri> uris) {
        popup.uploadPhotos(uris);
    }

    /**
     * Uploads the picked images as ADD_PHOTO with empty extra JSON. The callback hides the progress
     * indicator and shows each photo's outcome (onReceive).
     */
    private void uploadPhotos(List<Uri> uris) {
        // The upload parameters take the picked Uris as strings.
        List<String> uriStrings = MediaUploadHelper.convertUrisToStrings(uris);

        ImageUploadParams params = new ImageUploadParams(
                this,
                uriStrings,
                new JSONObject(),

                response -> {
                    com.seldenor.util.Functions.hideProgress();
                    onReceive(response);
                },
                UploadType.ADD_PHOTO
        );

        MediaUploadHelper.startImageUpload(params);
    }


    private void onReceive(Intent intent) {
        // Both flags default to false when the response intent lacks them.
        boolean isPhotoUploaded = intent.getBooleanExtra("isPhotoUploaded", false);
        boolean isPhotoUploadCompleted = intent.getBooleanExtra("isPhotoUploadCompleted", false);
        MediaUploadHelper.postDualFlagTask(this, isPhotoUploaded, isPhotoUploadCompleted);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setResult(-1);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (takepic) {
            setResult(-1);
        }
    }
}
