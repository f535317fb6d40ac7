package com.seldenor.photo;

import com.seldenor.common.Constants;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import parser.PhotoResult;

/**
 * A multipart/form-data upload to one URL (the photo host): fields and image files are added in
 * order, finish() posts them and reads the host's answer. The URL's host follows the host setting
 * (Constants.host). Each finish posts the fields with the files added since the last finish, so a
 * worker can send several files one by one under the same fields.
 */
public class MultipartUtility {

    /** An image upload (fields + UPLOADPHOTO parts), answered by a PhotoResult. */
    public static final int TYPE_IMAGE_UPLOAD = 1;

    private static final String LINE = "\r\n";

    private final String requestUrl;
    private final String boundary = "----upload" + System.currentTimeMillis();
    private final ByteArrayOutputStream fields = new ByteArrayOutputStream();
    private final ByteArrayOutputStream files = new ByteArrayOutputStream();

    public MultipartUtility(String requestUrl, int type) {
        this.requestUrl = requestUrl;
    }

    public void addField(String name, String value) {
        write(fields, "--" + boundary + LINE + "Content-Disposition: form-data; name=\"" + name + "\"" + LINE
                + "Content-Type: text/plain; charset=UTF-8" + LINE + LINE + value + LINE);
    }

    public void addImageFile(String fieldName, File file) {
        try {
            write(files, "--" + boundary + LINE + "Content-Disposition: form-data; name=\"" + fieldName
                    + "\"; filename=\"" + file.getName() + "\"" + LINE + "Content-Type: image/jpeg" + LINE + LINE);
            files.write(Files.readAllBytes(file.toPath()));
            write(files, LINE);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read " + file, e);
        }
    }

    /** Posts the form and gives the host's answer (RESPONSECODE 2 when it can't be reached). */
    public PhotoResult finish() {
        try {
            URL url = new URL(requestUrl);
            String base = Constants.host(url.getProtocol() + "://" + url.getHost() + "/");
            String file = url.getFile().startsWith("/") ? url.getFile().substring(1) : url.getFile();
            HttpURLConnection connection = (HttpURLConnection) new URL(base + file).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (OutputStream out = connection.getOutputStream()) {
                fields.writeTo(out);
                files.writeTo(out);
                out.write(("--" + boundary + "--" + LINE).getBytes(StandardCharsets.UTF_8));
            }
            files.reset();
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                PhotoResult result = new Gson().fromJson(body, PhotoResult.class);
                if (result != null) return result;
            }
        } catch (IOException e) {
            files.reset();
        }
        PhotoResult failed = new PhotoResult();
        failed.RESPONSECODE = 2;
        failed.ERRCODE = 1;
        failed.MESSAGE = "Upload failed";
        return failed;
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }
}
