package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.yalantis.ucrop.util.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the zhihu Matisse image/video picker, which no registry here serves. Instead of an
 * own gallery screen it starts the system's get-content picker:
 * {@code Matisse.from(activity or fragment).choose(MimeType.ofImage()).maxSelectable(n).forResult(code)}.
 * The result Intent carries the picked Uris (ClipData for several, getData for one);
 * {@link #obtainResult} reads them and {@link #obtainPathResult} turns them into file paths. The
 * system picker does not limit the count, so both return at most the maxSelectable of the last
 * launch.
 */
public final class Matisse {
    /** The limit of the last launch; the system picker cannot enforce it itself. */
    static int sMaxSelectable = Integer.MAX_VALUE;
    /** Application context of the last launch, for resolving content Uris into paths. */
    private static Context sContext;

    private final Activity activity;
    private final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Matisse from(Activity activity) {
        sContext = activity.getApplicationContext();
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        sContext = fragment.requireContext().getApplicationContext();
        return new Matisse(null, fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The picked Uris, in the picker's order; empty when there is no result.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount() && uris.size() < sMaxSelectable; i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /**
     * The file paths of the picked items: the path of a file Uri, or the MediaStore DATA column
     * of a content Uri (the served uCrop FileUtils.getPath does that, documents providers
     * included). Items without a file path are left out.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            String path = "file".equalsIgnoreCase(uri.getScheme()) ? uri.getPath()
                    : sContext != null ? FileUtils.getPath(sContext, uri) : null;
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }
}
