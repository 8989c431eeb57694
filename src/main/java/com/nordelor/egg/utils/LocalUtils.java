/*
 * Reads the device's media from MediaStore through one query helper. The helper returns name and
 * path pairs, newest modification first. getVideos and getAudios map each pair to a bean.
 * getImageFolders groups the image paths by their parent directory. Rows without a path are
 * skipped.
 */
package com.nordelor.egg.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.nordelor.egg.bean.Audio;
import com.nordelor.egg.bean.ImgFolderBean;
import com.nordelor.egg.bean.Video;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's images, videos and audio files from MediaStore, newest first.
 */
public final class LocalUtils {

    private LocalUtils() {
    }

    /**
     * The folders that hold images, each with its image count and newest image as cover.
     */
    public static List<ImgFolderBean> getImageFolders(Context context) {
        // LinkedHashMap keeps insertion order, and rows arrive newest first, so folders come out
        // ordered by their newest image.
        Map<String, List<String>> folders = new LinkedHashMap<>();
        for (String[] image : query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            // Index 1 is the path; a path with no parent directory is skipped.
            String dir = new File(image[1]).getParent();
            if (dir == null) {
                continue;
            }
            if (!folders.containsKey(dir)) {
                folders.put(dir, new ArrayList<>());
            }
            // Each folder's paths stay newest first. For rows /a/x.jpg, /b/y.jpg, /a/z.jpg, the
            // result is /a with [x, z] and /b with [y].
            folders.get(dir).add(image[1]);
        }
        List<ImgFolderBean> list = new ArrayList<>();
        for (Map.Entry<String, List<String>> folder : folders.entrySet()) {
            // No list can be empty because one is created only when a path is about to be added,
            // so get(0), the newest image, is safe to use as the cover.
            list.add(new ImgFolderBean(folder.getKey(), folder.getValue().size(), folder.getValue().get(0)));
        }
        return list;
    }

    public static List<Video> getVideos(Context context) {
        List<Video> list = new ArrayList<>();
        for (String[] video : query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
            // Index 0 is the display name, which may be null; index 1 is the file path.
            list.add(new Video(video[0], video[1]));
        }
        return list;
    }

    public static List<Audio> getAudios(Context context) {
        List<Audio> list = new ArrayList<>();
        for (String[] audio : query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) {
            list.add(new Audio(audio[0], audio[1]));
        }
        return list;
    }

    /**
     * Display name and file path of each row, newest first; no rows when the query fails.
     */
    private static List<String[]> query(Context context, Uri uri) {
        List<String[]> rows = new ArrayList<>();
        String[] projection = {MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA};
        // Sorting by DATE_MODIFIED descending gives the newest-first order callers rely on;
        // try-with-resources closes the cursor even when reading throws.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            // A null cursor yields an empty list rather than an exception.
            if (cursor == null) {
                return rows;
            }
            // getColumnIndexOrThrow throws if a column is absent; that exception is not caught
            // here and reaches the caller.
            int name = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
            int data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            while (cursor.moveToNext()) {
                // Rows with a null path are dropped, so the returned lists can be shorter than the
                // cursor.
                String path = cursor.getString(data);
                if (path != null) {
                    rows.add(new String[]{cursor.getString(name), path});
                }
            }
        }
        return rows;
    }
}
