/*
 * Shows a drawable found by name: each constructor lets the superclass read its arguments, then
 * calls drawImageBitMap, which resolves WLCompanyConstants.HEADER_LOGO_IMAGE_NAME to a resource
 * id, decodes it and sets the bitmap.
 */
package com.zalmefen.connect.wlutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class LogoImageView extends AppCompatImageView {

    public LogoImageView(Context context) {
        super(context);
        drawImageBitMap();
    }

    private void drawImageBitMap() {
        // getIdentifier searches this app's package for a drawable of that name and returns 0 when
        // none exists.
        int resourceId = getContext().getResources().getIdentifier(WLCompanyConstants.HEADER_LOGO_IMAGE_NAME, "drawable", getContext().getPackageName());
        Bitmap image = BitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resourceId);
        setImageBitmap(image);
    }

    public LogoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawImageBitMap();
    }

    public LogoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawImageBitMap();
    }
}
