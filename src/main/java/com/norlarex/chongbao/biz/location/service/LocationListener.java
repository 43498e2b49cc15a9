/*
 * Adds nothing to AMapLocationListener; it is the type that
 * LocationServiceManager.setLocationListener accepts.
 */
package com.norlarex.chongbao.biz.location.service;

import com.amap.api.location.AMapLocationListener;

public interface LocationListener extends AMapLocationListener {
}
