package com.zhihu.matisse;

import android.content.Intent;

import java.util.Set;

/**
 * Part of the stand-in for the zhihu Matisse picker (see {@link Matisse}): collects the choice and
 * starts the system's get-content picker for a result.
 */
public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /**
     * Starts ACTION_GET_CONTENT for the chosen types (several types: any type, narrowed with
     * EXTRA_MIME_TYPES), allowing several items when more than one may be selected. The result
     * arrives in onActivityResult with {@code requestCode}.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType mimeType : mimeTypes) {
            types[i++] = mimeType.toString();
        }
        if (types.length == 1) {
            intent.setType(types[0]);
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        }
        if (maxSelectable > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Matisse.sMaxSelectable = maxSelectable;
        matisse.startForResult(intent, requestCode);
    }
}
