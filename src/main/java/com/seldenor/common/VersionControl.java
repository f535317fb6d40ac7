package com.seldenor.common;

import android.app.Activity;

import com.google.gson.Gson;
import com.seldenor.BmAppstate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import parser.ReferenceDataResponse;

/**
 * The app's copy of the server's reference data (the lists the forms pick from): a new version is
 * saved as JSON in the app's files (DATA_FILE), and CheckAllfileExistance tells whether the copy is
 * there.
 */
public class VersionControl {
    public static final String DATA_FILE = "dynamicdata.json";

    public static void saveNewVersionObjectsasJson(Activity activity, ReferenceDataResponse data) {
        File file = new File(activity.getFilesDir(), DATA_FILE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new Gson().toJson(data).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public static boolean CheckAllfileExistance() {
        return new File(BmAppstate.getInstance().getContext().getFilesDir(), DATA_FILE).isFile();
    }
}
