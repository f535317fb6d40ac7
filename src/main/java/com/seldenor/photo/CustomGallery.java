package com.seldenor.photo;

import android.net.Uri;

/** A photo of the device's gallery shown in a picker grid: its content URI. */
public class CustomGallery {
    public Uri sdcardPath;
}
