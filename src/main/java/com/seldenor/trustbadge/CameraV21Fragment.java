package com.seldenor.trustbadge;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.seldenor.photo.ImageBrowser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The document camera of TrustImagePickerActivity: its view is the camera's preview, and
 * takePicture() saves what the preview shows as a JPEG and hands it to the picker's preview screen.
 * The preview here is the view itself (no camera device is attached to it).
 */
public class CameraV21Fragment extends Fragment {

    private View preview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.DKGRAY);
        preview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getActivity() instanceof TrustImagePickerActivity) {
            ((TrustImagePickerActivity) getActivity()).setCameraContainer(preview);
        }
        return preview;
    }

    /** Saves the preview as a picture and opens the preview screen with it. */
    public void takePicture() {
        File file = ImageBrowser.getOutputMediaFile(getActivity());
        if (file == null || preview == null) return;
        int width = Math.max(preview.getWidth(), 1);
        int height = Math.max(preview.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return;
        }
        ((TrustImagePickerActivity) requireActivity()).moveToFullImageScreen(file.getAbsolutePath());
    }
}
