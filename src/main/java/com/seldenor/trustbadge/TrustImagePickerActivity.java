/*
 * Screen for photographing or picking an image of a document or selfie: it sets its title from the
 * document type and page extras, and once camera and storage permissions are granted it hosts a
 * camera fragment above a bottom sheet gallery that slides from a horizontal strip to a full grid.
 * Without camera permission it falls back to a storage-only grid. Picking an image, or relaunching
 * after permissions are granted, goes through result launchers registered in onCreate, and an OK
 * result with extras is passed back to the caller before finishing. The view model holds the photo
 * lists that onGalleryLoaded binds to the adapters.
 */
package com.seldenor.trustbadge;

import Util.LinearlayoutManager;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityImagePickBinding;
import com.seldenor.home.BaseActivityNew;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public class TrustImagePickerActivity extends BaseActivityNew implements TrustGalleryHorizontalAdapter.OnHorizontalItemClickListener, TrustGalleryGridAdapter.OnGridItemClickListener,
    TrustImagePickerViewModel.TrustImagePickerCallback {
  /**
   * Extra keys that moveToFullImageScreen writes for TrustFullScreenImageActivity, together with
   * the document keys declared below.
   */
  public static final String KEY_IMAGE_FILE_PATH = "ImageFilePath";
  public static final String KEY_UPLOAD_TITLE = "title";
  /**
   * Values expected in the page and document type extras; onCreate chooses the camera title from
   * them.
   */
  public static final String DOCUMENT_PAGE_FRONT = "front";
  public static final String DOCUMENT_PAGE_BACK = "back";
  public static final String DOCUMENT_TYPE_SELFIE = "selfie";
  public static final String DOCUMENT_TYPE_LICENCE = "licence";
  public static final String DOCUMENT_TYPE_PASSPORT = "passport";
  public static final String DOCUMENT_TYPE_PAN = "pan";
  public static final String DOCUMENT_TYPE_EDUCATION = "education";
  public static final String DOCUMENT_TYPE_SALARY_SLIP = "salaryslip";
  /**
   * onRequestPermissionsResult ignores answers that carry any other request code.
   */
  private static final int REQUEST_CODE = 100;
  /**
   * Requested together by checkPermission; after the user answers, camera and storage are checked
   * separately.
   */
  private final String[] neededPermissions = new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
  private ActivityImagePickBinding mBinding;
  private TrustImagePickerViewModel viewModel;
  public static final String KEY_DOCUMENT_TYPE = "DocumentType";
  public static final String KEY_DOCUMENT_PAGE_TYPE = "DocumentPageType";
  public static final String KEY_SELFIE_LOCATION = "selfie_location";
  /**
   * Read once in onCreate: page type, selfie location and source page become an empty string when
   * absent, while the document type is kept exactly as given.
   */
  private String mDocType, mDocPageType, mLocationStr, mFromPage;
  private BottomSheetBehavior bottomSheetBehavior;
  /**
   * Set on the first onSlide call and cleared on each expanded or collapsed state, so it marks a
   * drag in progress.
   */
  private boolean isSlideNotified = false;
  /**
   * Both launchers are created in onCreate because the activity result API requires registration
   * before the activity is started.
   */
  private ActivityResultLauncher<Intent> imageUploadActivityResultLauncher;
  private ActivityResultLauncher<Intent> restartActivityResultLauncher;
  /**
   * Set only through setCameraContainer and shown or hidden by the bottom sheet callbacks, so it
   * must be set before the sheet first moves.
   */
  private View cameraView;
  private TrustGalleryHorizontalAdapter mHorizontalAdapter;
  /**
   * Storage gallery adapter over the horizontal image list; it is the only grid adapter given this
   * activity as its click listener.
   */
  private TrustGalleryGridAdapter mGridAdapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Constants.disableScreenshot(this);
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_pick);
    viewModel = new TrustImagePickerViewModel(this);
    viewModel.setTrustImagePickerCallback(this);
    mBinding.setViewModel(viewModel);
    mDocType = getIntent().getStringExtra(KEY_DOCUMENT_TYPE);
    // A missing page type becomes an empty string and so fails the front checks below: a passport
    // opened without a page extra gets the back-page title.
    mDocPageType = getIntent().getStringExtra(KEY_DOCUMENT_PAGE_TYPE) == null ? "" : getIntent().getStringExtra(KEY_DOCUMENT_PAGE_TYPE);
    mLocationStr = getIntent().getStringExtra(KEY_SELFIE_LOCATION) == null ? "" : getIntent().getStringExtra(KEY_SELFIE_LOCATION);
    mFromPage = getIntent().getStringExtra("from") != null ? getIntent().getStringExtra("from") : "";
    // Document types not listed here keep the title set in the layout.
    switch (mDocType) {
      case DOCUMENT_TYPE_SELFIE: {
        mBinding.cameraTitle.setText(getString(R.string.copy_gesture));
        break;
      }
      case DOCUMENT_TYPE_PASSPORT: {
        if (mDocPageType.equals(DOCUMENT_PAGE_FRONT)) {
          mBinding.cameraTitle.setText(getString(R.string.upload_pass_front));
        } else {
          mBinding.cameraTitle.setText(getString(R.string.upload_pass_back));
        }
        break;
      }
      case DOCUMENT_TYPE_LICENCE: {
        if (mDocPageType.equals(DOCUMENT_PAGE_FRONT)) {
          mBinding.cameraTitle.setText(getString(R.string.upload_license_front));
        } else {
          mBinding.cameraTitle.setText(getString(R.string.upload_license_back));
        }
        break;
      }
      case DOCUMENT_TYPE_PAN: {
        mBinding.cameraTitle.setText(getString(R.string.upload_pan));
        break;
      }
      case DOCUMENT_TYPE_SALARY_SLIP: {
        mBinding.cameraTitle.setText(getString(R.string.upload_salary_certifi));
        break;
      }
      case DOCUMENT_TYPE_EDUCATION: {
        mBinding.cameraTitle.setText(getString(R.string.upload_edu_certifi));
        break;
      }
    }
    // With the full-screen gallery open, back returns to the camera instead of leaving.
    mBinding.backClose.setOnClickListener(view -> {
      // Without camera permission the storage gallery is the main view and bottomSheetBehavior is
      // never created, so back leaves the screen instead of hiding the gallery.
      if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
          && mBinding.rvStorageGallery.getVisibility() == View.VISIBLE && bottomSheetBehavior != null) {
        mBinding.rvStorageGallery.setVisibility(View.GONE);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
      } else onBackPressed();
    });
    if (mDocType != null && mDocType.equals(DOCUMENT_TYPE_SELFIE)) {
      mBinding.bottomLayout.getRoot().setVisibility(View.GONE);
    }
    // Upload results come back from TrustFullScreenImageActivity; restart results come from this
    // screen launched again after permissions are granted.
    imageUploadActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        this::handleImageUploadResult);
    restartActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleRestartResult);
    // If any permission is missing, checkPermission requests it, and setup waits for
    // onRequestPermissionsResult.
    if (checkPermission()) {
      setupSurfaceHolder();
      setBottomSheetView(true);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Grant state is read again from the system instead of from grantResults, so a permission
    // granted earlier also counts.
    if (requestCode == REQUEST_CODE) {
      boolean writeExternalStorageAccepted = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
      boolean cameraAccepted = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
      if ((!writeExternalStorageAccepted) || (!cameraAccepted)) {
        // A selfie with either permission missing gets the PHOTO popup listing what is missing;
        // other documents with only the camera denied fall back to the storage gallery; any case
        // where storage is denied shows the STORAGE popup.
        if (mDocType.equals("selfie")) {
          if (!cameraAccepted) {
            Constants.permissionsList.add(android.Manifest.permission.CAMERA);
          }
          if (!writeExternalStorageAccepted) {
            Constants.permissionsList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
          }
          Constants.showPermissionpathpopup(this, "PHOTO");
        } else if (!cameraAccepted && writeExternalStorageAccepted) {
          setBottomSheetView(false);
        } else {
          Constants.permissionsList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
          Constants.showPermissionpathpopup(this, "STORAGE");
        }
      } else {
        // With both permissions granted, this screen is launched again with the same intent so
        // that onCreate's setup runs with them in place, and handleRestartResult passes on its
        // result.
        restartActivityResultLauncher.launch(getIntent());
      }
      // The shared static permission list is emptied after each answer, whichever branch ran, so
      // entries do not pile up across requests.
      Constants.permissionsList.clear();
    }
  }

  private void setBottomSheetView(boolean isPermitted) {
    // Gallery photos are requested in both modes, before either layout is built.
    viewModel.getGalleryPhotos();
    if (isPermitted) {
      // Camera mode: the bottom layout becomes a draggable sheet with a horizontal strip when
      // collapsed and the full storage gallery when expanded.
      bottomSheetBehavior = BottomSheetBehavior.from(mBinding.bottomLayout.getRoot());
      bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
          switch (newState) {
            // Expanded: the full-screen storage gallery replaces the camera, strip, grid and
            // capture button, and the action bar turns opaque.
            case BottomSheetBehavior.STATE_EXPANDED: {
              mBinding.rvStorageGallery.setVisibility(View.VISIBLE);
              cameraView.setVisibility(View.GONE);
              mBinding.bottomLayout.rvHorizontalGallery.setVisibility(View.GONE);
              mBinding.bottomLayout.rvGridGallery.setVisibility(View.GONE);
              mBinding.tvTakePic.setVisibility(View.GONE);
              mBinding.bottomLayout.ibUpBottom.setVisibility(View.GONE);
              mBinding.bottomLayout.rvGridGallery.setAlpha(1.0f);
              mBinding.actionbarBg.setAlpha(1.0f);
              isSlideNotified = false;
            }
            break;
            // Collapsed: the camera, horizontal strip and capture button come back, the strip's
            // alpha is restored if a drag left it faded, and the action bar goes back to half
            // opacity.
            case BottomSheetBehavior.STATE_COLLAPSED: {
              cameraView.setVisibility(View.VISIBLE);
              mBinding.rvStorageGallery.setVisibility(View.GONE);
              mBinding.bottomLayout.rvGridGallery.setVisibility(View.GONE);
              mBinding.bottomLayout.rvHorizontalGallery.setVisibility(View.VISIBLE);
              mBinding.tvTakePic.setVisibility(View.VISIBLE);
              mBinding.bottomLayout.ibUpBottom.setVisibility(View.VISIBLE);
              if (mBinding.bottomLayout.rvHorizontalGallery.getAlpha() < 1.0f) {
                mBinding.bottomLayout.rvHorizontalGallery.setAlpha(1f);
              }
              mBinding.actionbarBg.setAlpha(0.5f);
              isSlideNotified = false;
            }
            break;
          }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
          // Cross-fade the horizontal strip into the grid while the sheet moves.
          float alpha = 1f - slideOffset;
          // At a slideOffset of 0.25 the grid is drawn at alpha 0.25 and the strip at 0.75; at
          // offset 1 alpha is 0, so this block is skipped and the expanded-state handler sets the
          // final layout.
          if (alpha > 0) {
            cameraView.setVisibility(View.VISIBLE);
            mBinding.rvStorageGallery.setVisibility(View.GONE);
            mBinding.bottomLayout.rvGridGallery.setVisibility(View.VISIBLE);
            mBinding.bottomLayout.rvHorizontalGallery.setVisibility(View.VISIBLE);
            mBinding.bottomLayout.rvGridGallery.setAlpha(slideOffset);
            mBinding.bottomLayout.rvHorizontalGallery.setAlpha(alpha);
            if (!isSlideNotified) {
              isSlideNotified = true;
            }
            mBinding.actionbarBg.setAlpha(0.5f);
          }
        }
      });
      mBinding.bottomLayout.ibUpBottom.setOnClickListener(v -> {
        if (bottomSheetBehavior.x0 == BottomSheetBehavior.STATE_COLLAPSED) {
          bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
      });
    } else {
      // No camera: show only the storage gallery.
      mBinding.bottomLayout.getRoot().setVisibility(View.GONE);
      mBinding.rvStorageGallery.setVisibility(View.VISIBLE);
      // Three columns over the horizontal image list, so the positions reported to onGridItemClick
      // index that list.
      GridLayoutManager storageImagesLayoutManager = new GridLayoutManager(this, 3);
      mBinding.rvStorageGallery.setLayoutManager(storageImagesLayoutManager);
      mGridAdapter = new TrustGalleryGridAdapter(this, viewModel.horizontalImagesList);
      mGridAdapter.setOnGridItemClickListener(this);
      mBinding.rvStorageGallery.setAdapter(mGridAdapter);
      mBinding.actionbarBg.setAlpha(1.0f);
    }
    mBinding.bottomLayout.ibUpBottom.setVisibility(View.VISIBLE);
  }

  private void setupSurfaceHolder() {
    // Adds a CameraV21Fragment, with the document type as its argument, to flCameraContainer, and
    // points the capture button at that fragment's takePicture.
    Fragment fragment = new CameraV21Fragment();
    Bundle data = new Bundle();
    data.putString(KEY_DOCUMENT_TYPE, mDocType);
    fragment.setArguments(data);
    androidx.fragment.app.I fm = getSupportFragmentManager().beginTransaction();
    fm.h(R.id.flCameraContainer, fragment, null);
    ((androidx.fragment.app.a) fm).n(false);
    mBinding.tvTakePic.setOnClickListener(view -> ((CameraV21Fragment) fragment).takePicture());
  }

  private boolean checkPermission() {
    ArrayList<String> permissionsToRequest = new ArrayList<>();
    // Only permissions not yet granted are collected: with the camera granted but storage not,
    // only storage is requested and false is returned, which defers setup.
    for (String permission : neededPermissions) {
      if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
        permissionsToRequest.add(permission);
      }
    }
    if (permissionsToRequest.size() > 0) {
      requestPermissions(permissionsToRequest.toArray(new String[0]));
      return false;
    } else {
      return true;
    }
  }

  private void requestPermissions(String[] permissions) {
    ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
  }

  /** The restart result (androidx.camera.camera2.internal.u case 9). */
  public static void onRestartResult(TrustImagePickerActivity activity, ActivityResult result) {
    activity.handleRestartResult(result);
  }

  private void handleRestartResult(ActivityResult result) {
    // Only an OK result with extras is forwarded and closes this screen; any other result leaves
    // it open.
    if (result.getResultCode() == RESULT_OK) {
      Intent intent = result.getData();
      if (intent != null && intent.getExtras() != null) {
        setResult(result.getResultCode(), intent);
        finish();
      }
    }
  }

  private void handleImageUploadResult(ActivityResult result) {
    if (result.getResultCode() == RESULT_OK) {
      Intent intent = result.getData();
      boolean uploadStatus;
      // The result is set even when the upload failed, so a later exit still returns this intent;
      // the screen closes on success, or for a selfie whatever the status, and otherwise stays
      // open for another pick.
      if (intent != null && intent.getExtras() != null) {
        uploadStatus = intent.getBooleanExtra(TrustImageUploadService.KEY_UPLOAD_STATUS, false);
        setResult(result.getResultCode(), intent);
        if (uploadStatus) {
          finish();
        } else if (mDocType.equals("selfie")) {
          finish();
        }
      }
    }
  }

  @Override
  public void onGalleryLoaded() {
    // The gallery callback can arrive after the screen has begun closing, so nothing is bound
    // then.
    if (isFinishing()) {
      return;
    }
    // Three lists are bound: the horizontal strip and the storage gallery use the horizontal image
    // list, and the sheet's grid uses the grid image list and gets no click listener.
    mBinding.bottomLayout.rvHorizontalGallery.setLayoutManager(new LinearlayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    mHorizontalAdapter = new TrustGalleryHorizontalAdapter(this, viewModel.horizontalImagesList);
    mHorizontalAdapter.setOnHorizontalItemClickListener(this);
    mBinding.bottomLayout.rvHorizontalGallery.setAdapter(mHorizontalAdapter);
    GridLayoutManager gridImagesLayoutManager = new GridLayoutManager(this, 3);
    mBinding.bottomLayout.rvGridGallery.setLayoutManager(gridImagesLayoutManager);
    // The grid does not pass its scrolls up to the enclosing sheet.
    mBinding.bottomLayout.rvGridGallery.setNestedScrollingEnabled(false);
    TrustGalleryGridAdapter gridAdapter = new TrustGalleryGridAdapter(this, viewModel.gridImagesList);
    mBinding.bottomLayout.rvGridGallery.setAdapter(gridAdapter);
    GridLayoutManager storageImagesLayoutManager = new GridLayoutManager(this, 3);
    mBinding.rvStorageGallery.setLayoutManager(storageImagesLayoutManager);
    // Replaces any storage adapter built by setBottomSheetView, still backed by the horizontal
    // list.
    mGridAdapter = new TrustGalleryGridAdapter(this, viewModel.horizontalImagesList);
    mGridAdapter.setOnGridItemClickListener(this);
    mBinding.rvStorageGallery.setAdapter(mGridAdapter);
  }
  @Override
  public void onGridItemClick(View view, int position) {
    // Both click callbacks index the horizontal list, which backs every adapter that reports
    // clicks here.
    moveToFullImageScreen(viewModel.horizontalImagesList.get(position).sdcardPath.toString());
  }
  @Override
  public void onHorizontalItemClick(View view, int position) {
    moveToFullImageScreen(viewModel.horizontalImagesList.get(position).sdcardPath.toString());
  }
  /**
   * Passes on the document type, page, selfie location, chosen path and current title; the outcome
   * returns through handleImageUploadResult.
   */
  public void moveToFullImageScreen(String imagePath) {
    Bundle data = new Bundle();
    data.putString(KEY_DOCUMENT_TYPE, mDocType);
    data.putString(KEY_DOCUMENT_PAGE_TYPE, mDocPageType);
    data.putString(KEY_SELFIE_LOCATION, mLocationStr);
    data.putString(KEY_IMAGE_FILE_PATH, imagePath);
    data.putString(KEY_UPLOAD_TITLE, mBinding.cameraTitle.getText().toString());
    Intent intent = new Intent(this, TrustFullScreenImageActivity.class);
    intent.putExtras(data);
    intent.putExtra("from", mFromPage);
    imageUploadActivityResultLauncher.launch(intent);
  }
  /**
   * The bottom sheet callbacks show and hide this view as the sheet collapses or expands.
   */
  public void setCameraContainer(View view) {
    this.cameraView = view;
  }
}
