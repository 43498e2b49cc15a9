/*
 * A single no-argument callback for a permission success.
 */
package com.norlarex.chongbao.biz.callback;

public interface OnPermissionSuccessListener {
    void success();
}
