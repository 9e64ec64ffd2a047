/*
 * Universal Image Loader decoder that renders SVG images to bitmaps and passes all other images to
 * the default decoder. For keys containing ".svg", it reads the stream for size and EXIF rotation,
 * resets the stream, and parses it with AndroidSVG. It then draws the result into a bitmap sized
 * from the document's width and height, or from its viewBox. The bitmap is scaled and oriented
 * like other decoded images. A parse failure or a size below one pixel falls back to super.decode.
 */
package com.zalmefen.connect.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;
import com.nostra13.universalimageloader.utils.IoUtils;
import com.nostra13.universalimageloader.utils.L;

import java.io.IOException;
import java.io.InputStream;

public class UILImageDecoder extends BaseImageDecoder {


    public UILImageDecoder(boolean loggingEnabled) {
        super(loggingEnabled);
    }

    @Override
    public Bitmap decode(ImageDecodingInfo imageDecodingInfo) throws IOException {
        if (imageDecodingInfo != null ) {
            // The key matches if ".svg" appears anywhere in it, for example before a query string.
            if (imageDecodingInfo.getImageKey() != null && imageDecodingInfo.getImageKey().contains(".svg")) {
                Bitmap image = null;
                InputStream imageStream = getImageStream(imageDecodingInfo);

                BaseImageDecoder.ImageFileInfo imageInfo = null;
                try {
                    // Reading size and rotation consumes part of the stream, so it must be reset
                    // before the SVG parser reads it.
                    imageInfo = defineImageSizeAndRotation(imageStream, imageDecodingInfo);
                    imageStream = resetStream(imageStream, imageDecodingInfo);

                    SVG svg = null;
                    try {
                        svg = SVG.getFromInputStream(imageStream);
                    } catch (SVGParseException e) {
                        e.printStackTrace();
                    }
                    // A negative document width means no width was set on the root element.
                    if (svg != null && svg.getDocumentWidth() < 0 && svg.getDocumentViewBox() != null) {
                        // Without width and height the viewBox gives the bitmap's size.
                        svg.setDocumentWidth(svg.getDocumentViewBox().width());
                        svg.setDocumentHeight(svg.getDocumentViewBox().height());
                    }
                    // The int casts truncate, so a width or height of 0.5 becomes 0 and is
                    // rejected. ARGB_4444 uses two bytes per pixel.
                    if (svg != null && (int) svg.getDocumentWidth() > 0 && (int) svg.getDocumentHeight() > 0) {
                        image = Bitmap.createBitmap((int) svg.getDocumentWidth(), (int) svg.getDocumentHeight(), Bitmap.Config.ARGB_4444);
                        svg.renderToCanvas(new Canvas(image));
                    }
                } finally {

                    // The stream is closed whether or not parsing and rendering succeed.
                    IoUtils.closeSilently(imageStream);

                }
                if (image == null) {
                    L.e("Image can't be decoded [%s]", imageDecodingInfo.getImageKey());

                } else {
                    // The rotation and flip come from the imageInfo read before parsing, which is
                    // set whenever image is non-null.
                    image = considerExactScaleAndOrientatiton(image, imageDecodingInfo, imageInfo.exif.rotation, imageInfo.exif.flipHorizontal);
                }


                if (image != null) {
                    return image;
                }
            }
        }


        // Non-SVG keys, null info and failed SVG renders all reach the base decoder, which opens
        // its own stream.
        return super.decode(imageDecodingInfo);
    }

}
