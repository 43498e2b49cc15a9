/*
 * Builds preset Glide request options for image loads. Each method returns a new RequestOptions
 * with center crop, high priority and its own drawable for failed loads; every preset except
 * getGlideOptions also shows that same drawable while loading. Because every call creates a fresh
 * object, a caller can chain more settings onto the result without changing what other callers
 * get.
 */
package com.norlarex.chongbao.tec.utils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.norlarex.chongbao.R;

public class ImageUtils {

    /**
     * Unlike the other presets, no placeholder is set here, so the default avatar appears only
     * when a load fails.
     */
    public static RequestOptions getGlideOptions() {
        return new RequestOptions()
                .centerCrop()
                .error(R.mipmap.default_avatar)
                .priority(Priority.HIGH);
    }

    /**
     * The empty-view icon serves as both placeholder and error image, so the target shows the same
     * picture while loading and after a failure.
     */
    public static RequestOptions getErrorOptions() {
        return new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_message_empty_view)
                .error(R.mipmap.icon_message_empty_view)
                .priority(Priority.HIGH);
    }

    public static RequestOptions getGlideOptionsGroup() {
        return new RequestOptions()
                .centerCrop()
                .error(R.mipmap.default_org_avatar)
                .placeholder(R.mipmap.default_org_avatar)
                .priority(Priority.HIGH);
    }

    public static RequestOptions getGlideOptionsHomePet() {
        return new RequestOptions()
                .centerCrop()
                .error(R.mipmap.icon_home_pet_image_url)
                .placeholder(R.mipmap.icon_home_pet_image_url)
                .priority(Priority.HIGH);
    }

    public static RequestOptions getGlideOptionsAvatar() {
        return new RequestOptions()
                .centerCrop()
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)
                .priority(Priority.HIGH);
    }
    public static RequestOptions getGlideOptionsCover() {
        return new RequestOptions()
                .centerCrop()
                .error(R.mipmap.icon_pet_like_list)
                .placeholder(R.mipmap.icon_pet_like_list)
                .priority(Priority.HIGH);
    }
}
