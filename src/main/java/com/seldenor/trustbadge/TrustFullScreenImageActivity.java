/*
 * Previews a trust document image from the intent's path. Upload registers a local receiver for
 * UPLOAD_ACTION, shows the loader and starts the upload through uploadDocument. When the broadcast
 * arrives, its extras become this screen's RESULT_OK result and the screen closes. uploadDocument
 * is static and package-visible, so IdBadgeFragment uses it for album and PDF pages and listens
 * for the same action with its own receiver.
 */
package com.seldenor.trustbadge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seldenor.AppState;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityTrustFullScreenImageBinding;
import com.seldenor.home.BaseActivityNew;

import java.util.HashMap;

import storage.PreferenceStore;
import webservice.ApiParamBuilder;

/**
 * The preview of a trust document picked or taken in TrustImagePickerActivity: Upload sends it
 * through TrustImageUploadService and returns the service's answer (ImageUploadStatus, message) as
 * the result; Retake returns without one.
 */
public class TrustFullScreenImageActivity extends BaseActivityNew {
    /**
     * Both this screen's receiver and IdBadgeFragment's receiver filter on this action, the one
     * passed to the service as the action for its answer.
     */
    static final String UPLOAD_ACTION = "TrustDocumentUpload";

    private ActivityTrustFullScreenImageBinding mBinding;
    private BroadcastReceiver uploadReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityTrustFullScreenImageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        Bundle data = getIntent().getExtras();
        // Missing extras default to empty strings, here and for the title, document type and page.
        String imagePath = data.getString(TrustImagePickerActivity.KEY_IMAGE_FILE_PATH, "");
        mBinding.tvTitle.setText(data.getString(TrustImagePickerActivity.KEY_UPLOAD_TITLE, ""));
        // The path is parsed as a Uri, so both a file path and a content URI string can be shown.
        mBinding.ivPhoto.setImageURI(Uri.parse(imagePath));
        // Retake finishes without setResult, so the caller receives RESULT_CANCELED with no data.
        mBinding.tvRetake.setOnClickListener(v -> finish());
        mBinding.tvUpload.setOnClickListener(v -> upload(imagePath,
                data.getString(TrustImagePickerActivity.KEY_DOCUMENT_TYPE, ""),
                data.getString(TrustImagePickerActivity.KEY_DOCUMENT_PAGE_TYPE, "")));
    }

    private void upload(String imagePath, String docType, String docPage) {
        // A second tap is ignored while a receiver exists. The field is never cleared, so each
        // screen can send one upload.
        if (uploadReceiver != null) return;
        uploadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The extras are copied into a new Intent; IdBadgeFragment.onUploaded reads
                // KEY_UPLOAD_STATUS from them.
                TrustFullScreenImageActivity.this.setResult(RESULT_OK, new Intent().putExtras(intent.getExtras()));
                TrustFullScreenImageActivity.this.finish();
            }
        };
        // The receiver is registered before the service starts, so the answer cannot arrive before
        // anything is listening.
        LocalBroadcastManager.getInstance(this).registerReceiver(uploadReceiver, new IntentFilter(UPLOAD_ACTION));
        mBinding.pbLoader.setVisibility(View.VISIBLE);
        uploadDocument(this, imagePath, docType, docPage);
    }

    /** Sends a page of a trust document (TrustImageUploadService); the answer comes as the UPLOAD_ACTION broadcast. */
    static void uploadDocument(Context context, String imagePath, String docType, String docPage) {
        AppState appState = AppState.getInstance();
        HashMap<String, String> params = new HashMap<>();
        // The member id is sent both as it is and in its ApiParamBuilder-encoded form, along with
        // the session token.
        params.put("ID", appState.getMemberMatriID());
        params.put("ENCID", ApiParamBuilder.encodeId(appState.getMemberMatriID()));
        params.put("TOKENID", appState.getMemberTokenID());
        params.put("OUTPUTTYPE", "2");
        params.put("APPTYPE", String.valueOf(Constants.APPTYPE));
        params.put("APPVERSION", String.valueOf(Constants.APPVERSION));
        params.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
        params.put("DOCNAME", docType);
        params.put("DOCPAGE", docPage);
        params.put("COUNTRY", String.valueOf(PreferenceStore.getString("", "PI_country_key")));
        params.put("TRUSTBADGEVERSION", "1");
        params.put("INVOID", "0");
        // The upload goes to the addtrustbadge.php endpoint on the member's photo domain, with the
        // image path and the parameters above. The service answers with the UPLOAD_ACTION
        // broadcast.
        TrustImageUploadService.start(context, "https://" + appState.photoDomain + "/appphotos/addtrustbadge.php",
                "UPLOADPHOTO", imagePath, params, UPLOAD_ACTION);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the screen is destroyed before the answer arrives, unregistering here means no result
        // is delivered for that upload.
        if (uploadReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadReceiver);
    }
}
