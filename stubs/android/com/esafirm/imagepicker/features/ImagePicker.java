// Stand-in for Android-Image-Picker by esafirm (com.esafirm.imagepicker), which no registry serves.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick images from the device, through the system's document picker, and returns
 * them to the caller's onActivityResult under the request code given to start(). getImages()
 * reads the result: each picked image is copied into the image directory (under the app's
 * pictures folder), so every Image has a file path. Folder mode shows the folder title, otherwise
 * the image title; the theme is kept but the system picker keeps its own look.
 */
public class ImagePicker {

    private static final String TAG = "ImagePicker";

    /** The app context and image directory of the last start(), used by getImages(). */
    private static Context appContext;
    private static String directoryName = "Camera";

    private final Activity activity;
    private final Fragment fragment;
    private String folderTitle;
    private String imageTitle;
    private boolean single;
    private ReturnMode returnMode = ReturnMode.ALL;
    private boolean folderMode;
    private int theme;
    private String imageDirectory = directoryName;

    private ImagePicker(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity, null);
    }

    public static ImagePicker create(Fragment fragment) {
        return new ImagePicker(null, fragment);
    }

    public ImagePicker toolbarFolderTitle(String title) {
        folderTitle = title;
        return this;
    }

    public ImagePicker toolbarImageTitle(String title) {
        imageTitle = title;
        return this;
    }

    /** Only one image can be picked. */
    public ImagePicker single() {
        single = true;
        return this;
    }

    public ImagePicker returnMode(ReturnMode mode) {
        returnMode = mode;
        return this;
    }

    public ImagePicker folderMode(boolean folderMode) {
        this.folderMode = folderMode;
        return this;
    }

    public ImagePicker theme(int theme) {
        this.theme = theme;
        return this;
    }

    public ImagePicker imageDirectory(String directory) {
        imageDirectory = directory;
        return this;
    }

    public void start(int requestCode) {
        Context context = activity != null ? activity : fragment.requireContext();
        appContext = context.getApplicationContext();
        directoryName = imageDirectory;

        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single);
        Intent chooser = Intent.createChooser(pick, folderMode ? folderTitle : imageTitle);
        if (activity != null) {
            activity.startActivityForResult(chooser, requestCode);
        } else {
            fragment.startActivityForResult(chooser, requestCode);
        }
    }

    /**
     * The images in a picker result; empty when there are none. An image that cannot be read is
     * left out (and logged).
     */
    public static List<Image> getImages(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<Image> images = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            try {
                File file = toFile(uris.get(i), i);
                images.add(new Image(i, file.getName(), file.getAbsolutePath()));
            } catch (IOException e) {
                Log.w(TAG, "Cannot read picked image " + uris.get(i), e);
            }
        }
        return images;
    }

    private static File toFile(Uri uri, int index) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        if (appContext == null) {
            throw new IOException("No picker was started in this process");
        }
        ContentResolver resolver = appContext.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File base = appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File directory = new File(base != null ? base : appContext.getFilesDir(), directoryName);
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot make " + directory);
        }
        File file = new File(directory, "IMG_" + System.currentTimeMillis() + "_" + index + "."
                + (extension != null ? extension : "jpg"));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("No content at " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
