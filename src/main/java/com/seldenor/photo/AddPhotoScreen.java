package com.seldenor.photo;

import Util.ImageUploadParams;
import Util.MediaUploadHelper;
import Util.PickImagesContract;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;

import com.seldenor.R;
import com.seldenor.home.BaseActivity;
import com.seldenor.util.UploadType;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * The add-photo screen: it shows what it was handed (the member, extra "MatriId"), and Add photo
 * opens the media sheet: a photo from the camera or photos picked from the gallery are uploaded as
 * the member's photos (MediaUploadHelper, ADD_PHOTO), each upload's outcome shown (onReceive).
 * The other photo screens (ChooseProfilePicture, ManagePhotos, AddPhotoAfterRegistration) do the
 * same job.
 */
public class AddPhotoScreen extends BaseActivity {
    ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = showHanded(R.string.lp_addpto);
        Button add = new Button(this);
        add.setId(R.id.add_photo_button);
        add.setText(R.string.lp_addpto);
        add.setOnClickListener(v -> MediaUploadHelper.showMediaSheet(getSupportFragmentManager()));
        column.addView(add);
        // The media sheet's pick: the camera, or the photo picker.
        getSupportFragmentManager().setFragmentResultListener("key_option", this, (key, bundle) -> {
            String option = bundle.getString("selected_option");
            if ("camera".equalsIgnoreCase(option)) {
                MediaUploadHelper.checkCameraPermission(this, getApplicationContext());
            } else if (option != null) {
                MediaUploadHelper.launchPhotoPicker(pickMultipleMedia);
            }
        });
        pickMultipleMedia = registerForActivityResult(new PickImagesContract(), this::upload);
    }

    /** Uploads the photos as the member's. */
    protected void upload(List<Uri> uris) {
        MediaUploadHelper.startImageUpload(new ImageUploadParams(this, MediaUploadHelper.convertUrisToStrings(uris),
                new JSONObject(), this::onReceive, UploadType.ADD_PHOTO));
    }

    /** One upload's outcome (isPhotoUploaded, and isPhotoUploadCompleted after the last). */
    public void onReceive(Intent intent) {
        MediaUploadHelper.postDualFlagTask(this, intent.getBooleanExtra("isPhotoUploaded", false),
                intent.getBooleanExtra("isPhotoUploadCompleted", false));
    }

    /** The camera's photo (MediaUploadHelper.openCamera, request 9999). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9999 && resultCode == RESULT_OK && MediaUploadHelper.cameraImageUri != null) {
            upload(Collections.singletonList(MediaUploadHelper.cameraImageUri));
        }
    }
}
