/*
 * Uploads one image with form fields in the background and reports the result through a local
 * broadcast. start packs the URL, file field name, image path, parameters and broadcast action
 * into an intent. onHandleIntent runs for each intent in turn on the IntentService worker thread:
 * it resolves content URIs to a file path, builds a multipart request and reads the PhotoResult.
 * sendUploadBroadcast then posts the status and server messages under the caller's action, and for
 * a successful identity document it marks the identity badge as verified.
 */
package com.seldenor.trustbadge;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seldenor.common.ExceptionTrack;
import com.seldenor.photo.MultipartUtility;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;

import parser.PhotoResult;
import storage.PreferenceStore;

public class TrustImageUploadService extends IntentService {

  public static final String KEY_UPLOAD_STATUS = "ImageUploadStatus";
  public static final String KEY_RESPONSE_MESSAGE = "ImageUploadMessage";
  public static final String KEY_RESPONSE_MESSAGETEXT = "MESSAGETEXT";
  private static final String KEY_IMAGE_UPLOAD_URL = "ImageUploadUrl";
  private static final String KEY_IMAGE_FILE_UPLOAD_KEY = "ImageFileUploadKey";
  private static final String KEY_IMAGE_FILE_PATH = "ImageFilePath";
  private static final String KEY_UPLOAD_PARAMS = "ImageUploadParams";
  private static final String KEY_UPLOAD_ACTION = "ImageUploadAction";
  private final ExceptionTrack exe_track = ExceptionTrack.getInstance();
  /**
   * Set from each intent before its broadcast; IntentService handles one intent at a time, so two
   * uploads never use these fields at once.
   */
  private String broadcastAction;
  private String mDocType;

  public TrustImageUploadService() {
    super("TrustImageUploadService");
  }

  /**
   * DOCNAME in params is read back as the document type that decides the badge flag.
   */
  public static void start(@NonNull Context context, @NonNull String imageUploadUrl, @NonNull String imageFileUploadKey,
                           @NonNull String imageFilePath, @NonNull HashMap<String, String> params, @NonNull String broadCastAction) {

    Bundle data = new Bundle();
    data.putString(KEY_IMAGE_UPLOAD_URL, imageUploadUrl);
    data.putString(KEY_IMAGE_FILE_UPLOAD_KEY, imageFileUploadKey);
    data.putString(KEY_IMAGE_FILE_PATH, imageFilePath);
    data.putSerializable(KEY_UPLOAD_PARAMS, params);
    data.putString(KEY_UPLOAD_ACTION, broadCastAction);
    Intent intent = new Intent(context, TrustImageUploadService.class);
    intent.putExtras(data);
    context.startService(intent);
  }

  @Override
  public void onHandleIntent(Intent intent) {
    if (intent != null && intent.getExtras() != null) {
      try {
        PhotoResult response;
        Bundle data = intent.getExtras();
        String imageUploadUrl = data.getString(KEY_IMAGE_UPLOAD_URL);
        String imageFileUploadKey = data.getString(KEY_IMAGE_FILE_UPLOAD_KEY);
        String imageFilePath = data.getString(KEY_IMAGE_FILE_PATH);
        HashMap<String, String> imageUploadParams = (HashMap<String, String>) data.getSerializable(KEY_UPLOAD_PARAMS);
        broadcastAction = data.getString(KEY_UPLOAD_ACTION);
        mDocType = imageUploadParams.get("DOCNAME");
        MultipartUtility multipart = new MultipartUtility(imageUploadUrl, MultipartUtility.TYPE_IMAGE_UPLOAD);
        Uri originalUri = Uri.parse(imageFilePath);
        // Resolve content:// URIs to a file path on disk.
        if (originalUri != null && ContentResolver.SCHEME_CONTENT.equals(originalUri.getScheme())) {
          Cursor cursor = getContentResolver().query(originalUri, new String[]{MediaStore.MediaColumns.DATA},
              null, null, null);
          try {
            cursor.moveToFirst();
            // Takes the DATA column of the first row as the file path on disk.
            imageFilePath = cursor.getString(0);
          } finally {
            cursor.close();
          }
        }
        // A null or empty path sends the form fields with no file part.
        if (imageFilePath != null && !imageFilePath.equals("")) {
          multipart.addImageFile(imageFileUploadKey, new File(imageFilePath));
        }
        // Each parameter, DOCNAME included, is also sent as a text field.
        for (HashMap.Entry<String, String> entry : imageUploadParams.entrySet()) {
          String key = entry.getKey();
          String value = entry.getValue();
          multipart.addField(key, value);
        }
        response = multipart.finish();
        Gson gson = new Gson();
        gson.toJson(response);
        // Success needs both RESPONSECODE 1 and ERRCODE 0: a reply with RESPONSECODE 1 and ERRCODE
        // 2 counts as failed but still carries its messages.
        sendUploadBroadcast(response.RESPONSECODE == 1 && response.ERRCODE == 0, response);
      } catch (Exception e) {
        // Any exception in the steps above is logged and reported as a failed upload with the
        // generic message.
        exe_track.TrackLog(e);
        sendUploadBroadcast(false, null);
      }
    }
  }

  private void sendUploadBroadcast(boolean status, PhotoResult response) {
    Bundle data = new Bundle();
    data.putBoolean(KEY_UPLOAD_STATUS, status);
    if (response != null) {
      data.putString(KEY_RESPONSE_MESSAGETEXT, response.MESSAGETEXT);
      data.putString(KEY_RESPONSE_MESSAGE, response.MESSAGE);
      data.putString("response", new Gson().toJson(response));
    } else {
      data.putString(KEY_RESPONSE_MESSAGE, "Upload failed");
    }
    // status is tested first, so a failed upload never reads mDocType; only a successful licence,
    // pan or passport upload sets IdentityBadgeVerified to 1.
    if (status && (mDocType.equals("licence") || mDocType.equals("pan") || mDocType.equals("passport"))) {
      PreferenceStore.getInstance();
      PreferenceStore.putString("IdentityBadgeVerified", "1");
    }

    Intent intent = new Intent();
    intent.setAction(broadcastAction);
    intent.putExtras(data);
    // Because it goes through LocalBroadcastManager, only receivers registered in this app for
    // broadcastAction get the result.
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
  }
}
