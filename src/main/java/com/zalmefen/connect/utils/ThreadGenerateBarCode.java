/*
 * One instance makes one barcode. runThread starts the thread, and run encodes the text off the
 * main thread. It then posts the bitmap, or null, to a handler on the main looper, where the
 * listener receives it.
 */
package com.zalmefen.connect.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws the CODE 128 barcode of a text into a bitmap on its own thread and hands it to the
 * listener on the main thread; the listener gets null when the text can't be encoded (empty, or
 * characters CODE 128 has no code for).
 */
public class ThreadGenerateBarCode extends Thread {

    /**
     * Requested size in pixels; encode reads the actual size back from the matrix instead of
     * assuming these.
     */
    private static final int BARCODE_WIDTH = 600;
    private static final int BARCODE_HEIGHT = 150;

    private final String text;
    private final OnBarCodeGenerateListener listener;
    /**
     * Tied to the main looper, so the post reaches the listener on the main thread whichever
     * thread built this object.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ThreadGenerateBarCode(String text, OnBarCodeGenerateListener listener) {
        this.text = text;
        this.listener = listener;
    }

    /**
     * Starts the work; the listener is told once, on the main thread.
     */
    public void runThread() {
        // A thread starts only once, so calling this twice on one instance throws
        // IllegalThreadStateException.
        start();
    }

    @Override
    public void run() {
        final Bitmap bitmap = encode(text);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBarCodeGenerated(bitmap);
                }
            }
        });
    }

    private static Bitmap encode(String text) {
        // Empty or null text gives null without calling ZXing.
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            // No quiet zone, so the bars reach the bitmap's edges.
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, BARCODE_WIDTH, BARCODE_HEIGHT, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // Row-major: with width 600, module (5, 2) goes to index 1205.
                    pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            // Both failures are logged and end as a null bitmap, so the listener sees the same
            // result as for empty text.
            ELog.logError("Barcode not generated: " + e.getMessage());
            return null;
        }
    }

    public interface OnBarCodeGenerateListener {
        void onBarCodeGenerated(Bitmap bitmap);
    }
}
