/*
 * Answers the MediaStore authority in Robolectric tests. insert hands out a new images row backed
 * by a file under the app's external Pictures folder, and registers an output stream so bytes
 * written to that row's URI land in the file. query answers a one-column cursor holding the file's
 * path. Rows are numbered from 1 in insert order and found in the files list at their id minus
 * one.
 */
package com.norlarex.chongbao.biz.personal;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone's album (the "media" provider), which Robolectric leaves out: an inserted image gets
 * a row whose file lies under the app's external pictures folder, as MediaStore would answer.
 */
public class AlbumDevice extends ContentProvider {

    /**
     * Index i holds the file of row id i + 1; entries are only ever added.
     */
    private final List<File> files = new ArrayList<>();

    /** Installs the album for this test. */
    public static void install() {
        // Registers a fresh instance under MediaStore.AUTHORITY, so each install starts with no
        // rows.
        Robolectric.setupContentProvider(AlbumDevice.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures");
        // Named after the next row id, so the first insert gives IMG_1.jpg and row id 1.
        File file = new File(dir, "IMG_" + (files.size() + 1) + ".jpg");
        files.add(file);
        Uri row = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size());
        // what is written to the row's stream lands in its file
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(row, () -> {
            try {
                dir.mkdirs();
                return new FileOutputStream(file);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        return row;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Whatever the projection or selection, the cursor has one row whose DATA column is the
        // file's absolute path.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[]{file(uri).getAbsolutePath()});
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates report one changed row without storing anything.
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    private File file(Uri uri) {
        // parseId reads the trailing id, so row 1 maps to index 0; an id insert never handed out
        // throws IndexOutOfBoundsException.
        return files.get((int) ContentUris.parseId(uri) - 1);
    }
}
