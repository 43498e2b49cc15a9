/*
 * Part of the stand-in for the app's backend, which can't be had here: lets the real OSS SDK
 * upload to the stand-in when the app runs under Robolectric.
 */
package com.norlarex.chongbao.stubserver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Robolectric shadow of libcore's InetAddressUtils that, as on a device, takes only an address
 * literal for numeric. Robolectric's own one resolves any name, so the OSS SDK would take the
 * stand-in's "localhost" endpoint for an IP and then need a Host header that OssManager does not
 * configure. Registered through robolectric.properties ("shadows=").
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
public class LiteralAddressShadow {

    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (address == null || !(address.matches("[0-9.]+") || address.contains(":"))) {
            return null;
        }
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
