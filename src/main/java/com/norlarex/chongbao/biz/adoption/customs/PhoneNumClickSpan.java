/*
 * Makes a span of text clickable, so that tapping it opens the phone dialer with the stored
 * number. The span is drawn in a fixed colour with no underline or shadow.
 */
package com.norlarex.chongbao.biz.adoption.customs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class PhoneNumClickSpan extends ClickableSpan {

    private String phoneNum;

    public PhoneNumClickSpan(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    @Override
    public void onClick(View widget) {
        Context context = widget.getContext();
        // ACTION_DIAL only fills in the dialer and the user still places the call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass runs first so that the colour, underline and shadow settings below
        // override its defaults.
        super.updateDrawState(ds);

        ds.setColor(Color.parseColor("#809CB0"));
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
