/*
 * Lets a screen get a profile picture from the camera or the gallery, shrinks it to a
 * 720-pixel-wide bitmap and hands the bitmap and its PNG bytes to a listener. The host calls
 * showGetImageDialog, whose buttons route to onClick, which starts the camera or gallery picker
 * under this class's request codes, or only closes the dialog on cancel. The host must forward its
 * own onActivityResult calls here, where the returned image is decoded, rotated and scaled, and
 * processImage encodes it and notifies the listener. The camera path shares one cache file between
 * starting the capture and reading its result, and the Activity or Fragment given to the
 * constructor starts every child activity.
 */
package com.zalmefen.connect.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.List;

@Instrumented
public class ImageSelectorProcessor implements View.OnClickListener {
    /**
     * Request codes let onActivityResult tell camera, gallery and crop results apart; results
     * under any other code are ignored.
     */
    private final int CAMERA_REQUEST = 1112;
    private final int GALLERY_REQUEST = 2221;
    private static final int CROP_REQUEST = 3134;
    /**
     * Target width in pixels of every bitmap produced by the rotate-and-scale methods; it is also
     * the aspect X value of the crop request.
     */
    private final int PROFILE_IMAGE_SIZE = 720;
    private Button btnCapturePopup, btnCancelImageChoice, btnUpdateGalleryPopup;
    private Activity activity = null;
    private Fragment fragment = null;
    private Dialog dialogEditImageViewFirst;
    /**
     * Holds the last encoded PNG; if encoding runs out of memory, the listener receives whatever
     * this held before, or null the first time.
     */
    private byte[] imageToPostBytes;
    private OnImageProcessDone onImageProcessListener;
    /**
     * Used for the dialog, queries, file paths and analytics; for a fragment it is the host
     * activity taken at construction, so the fragment must already be attached.
     */
    private Context context = null;

    public ImageSelectorProcessor(Activity activity) {
        this.activity = activity;
        this.context = this.activity;
    }

    public ImageSelectorProcessor(Fragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getActivity();
    }

    /**
     * Asks the system crop activity for a 720:512 selection and to return the result as a bitmap
     * in the "data" extra, which onActivityResult reads under CROP_REQUEST.
     */
    private Intent getCropImageIntent(Uri photoUri) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(photoUri, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", PROFILE_IMAGE_SIZE);
        cropIntent.putExtra("aspectY", 512);
        cropIntent.putExtra("return-data", true);
        return cropIntent;
    }

    /**
     * Returns null if opening or decoding fails, and the plain decode if the transform fails;
     * otherwise the image is rotated about its center and scaled so its source width becomes 720.
     */
    private Bitmap getOrientedImageBitmap(Uri photoUri) {
        InputStream ims = null;
        Bitmap bitmap = null;
        BitmapFactory.Options options = null;
        try {
            if (fragment != null) {
                ims = fragment.getActivity().getBaseContext().getContentResolver().openInputStream(photoUri);
            } else if (activity != null) {
                ims = activity.getBaseContext().getContentResolver().openInputStream(photoUri);
            }
            // The options are kept because the decode fills outWidth and outHeight, which give the
            // source size passed to createBitmap below.
            options = new BitmapFactory.Options();
            bitmap = BitmapFactoryInstrumentation.decodeStream(ims, null, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            int mOrientation = 0;
            try {
                final String[] orientationColumn = {MediaStore.Images.Media.ORIENTATION};
                // The media store orientation column already holds degrees, such as 90, so this
                // path needs no mapping.
                Cursor cur = context.getContentResolver().query(photoUri, orientationColumn, null, null, null);
                if (cur != null) {
                    cur.moveToFirst();
                    mOrientation = cur.getInt(0);
                    cur.close();
                } else {
                    // Fall back to the EXIF orientation tag when the content resolver has no orientation
                    ExifInterface exif = new ExifInterface(photoUri.getPath());
                    String orientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
                    // A missing tag defaults to 1, which matches none of the rotation constants
                    // and leaves the angle at 0.
                    int orientation_nmbr = 1;
                    if (orientation != null) {
                        orientation_nmbr = Integer.parseInt(orientation);
                    }
                    if (orientation_nmbr == ExifInterface.ORIENTATION_ROTATE_90) {
                        mOrientation = 90;
                    }
                    if (orientation_nmbr == ExifInterface.ORIENTATION_ROTATE_180) {
                        mOrientation = 180;
                    }
                    if (orientation_nmbr == ExifInterface.ORIENTATION_ROTATE_270) {
                        mOrientation = 270;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Matrix matrix = new Matrix();
                matrix.setRotate(mOrientation, (float) bitmap.getWidth() / 2,
                        (float) bitmap.getHeight() / 2);
                // One factor from the pre-rotation width scales both axes: a 1440 by 1080 image
                // gives 0.5, so 720 by 540 unrotated, or 540 by 720 after a 90-degree turn.
                float xSCale = (float) PROFILE_IMAGE_SIZE / bitmap.getWidth();
                matrix.postScale(xSCale, xSCale);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                        options.outWidth, options.outHeight, matrix, true);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Applies the same width scaling without rotation, for the crop result; on failure the input
     * bitmap comes back unchanged.
     */
    private Bitmap getOrientedImageBitmap(Bitmap originalBitmap) {
        try {
            Matrix matrix = new Matrix();
            matrix.setRotate(0, (float) originalBitmap.getWidth() / 2,
                    (float) originalBitmap.getHeight() / 2);
            float xSCale = (float) PROFILE_IMAGE_SIZE / originalBitmap.getWidth();
            matrix.postScale(xSCale, xSCale);
            originalBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(),
                    originalBitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return originalBitmap;
    }

    /**
     * The same fixed cache path is used when starting the camera and when reading its result, so
     * each capture overwrites the last one.
     */
    private File getTempImageFile() {
        File imageFile = new File(context.getApplicationContext()
                .getCacheDir().getAbsolutePath() + File.separator + "profile_image.jpg");
        return imageFile;
    }

    /**
     * Returns false only when no activity handles the crop intent, letting the caller decode the
     * picked image itself.
     */
    private boolean performCrop(Intent data, int resultCode) {
        try {
            if (fragment != null) {
                fragment.startActivityForResult(getCropImageIntent(data.getData()), CROP_REQUEST);
            } else if (activity != null) {
                activity.startActivityForResult(getCropImageIntent(data.getData()), CROP_REQUEST);
            }
        } catch (ActivityNotFoundException anfe) {
            return false;
        }
        return true;
    }

    /**
     * The listener is called without a null check, so it must have been set through
     * setOnImageProcessDoneListner first.
     */
    private void processImage(Bitmap bitmap) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            imageToPostBytes = baos.toByteArray();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        // Runs even after an out-of-memory error while encoding, passing the earlier bytes with
        // the new bitmap.
        onImageProcessListener.onImageProcessDone(imageToPostBytes, bitmap);
    }

    /**
     * Cancelled results and foreign request codes fall through without notifying the listener; any
     * exception, such as a null bitmap reaching processImage, is only printed.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == GALLERY_REQUEST && resultCode == Activity.RESULT_OK
                    && data != null && data.getData() != null) {
                int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                // On API 21 only, gallery picks go through the system crop activity when one is
                // installed, and the result returns under CROP_REQUEST; otherwise the picked URI
                // is decoded directly.
                if (currentapiVersion == 21 && performCrop(data, CROP_REQUEST)) {
                    // The cropped image arrives later under CROP_REQUEST.
                } else {
                    Bitmap bitmap = getOrientedImageBitmap(data.getData());
                    processImage(bitmap);
                }
            } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
                // The camera wrote this file through a FileProvider URI; it is read back through a
                // plain file URI, whose path the EXIF fallback can open.
                File tempImageFile = getTempImageFile();
                Uri uri = Uri.fromFile(tempImageFile);
                Bitmap bitmap = getOrientedImageBitmap(uri);
                processImage(bitmap);
            } else if (requestCode == CROP_REQUEST && resultCode == Activity.RESULT_OK) {
                // The crop activity hands back a bitmap in the "data" extra because the crop
                // intent asked for return-data.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                bitmap = getOrientedImageBitmap(bitmap);
                processImage(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Every click, cancel included, closes the dialog before acting.
        if (dialogEditImageViewFirst != null) {
            dialogEditImageViewFirst.dismiss();
        }
        // Buttons are matched by identity against the views bound in showGetImageDialog, so clicks
        // are only recognized after that method has run.
        if (v == btnCancelImageChoice) {
            AnalyticsEventJsonHandler.logEvent(context, "My Profile", "click_cancel", true);
        } else if (v == btnCapturePopup) {
            AnalyticsEventJsonHandler.logEvent(context, "My Profile", "click_camera", true);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File tempImageFile = getTempImageFile();
            // The authority must match a FileProvider declared as the package name plus
            // ".fileprovider", and the cache file must lie in a path that provider exposes.
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", tempImageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The camera app needs write access to the content URI: from API 21 only the flag is
            // added, on API 16 to 20 the URI is also put in the ClipData so the flag applies to
            // it, and below that each matching activity's package is granted access directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    intent.setClipData(ClipData.newUri(context.getContentResolver(), null, uri));
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                }
            }
            // The fragment is preferred so that its own onActivityResult receives the result; with
            // neither set, nothing is started.
            if (fragment != null) {
                fragment.startActivityForResult(intent, CAMERA_REQUEST);
            } else {
                if (activity != null) {
                    activity.startActivityForResult(intent, CAMERA_REQUEST);
                }
            }
        } else if (v == btnUpdateGalleryPopup) {
            AnalyticsEventJsonHandler.logEvent(context, "My Profile", "click_gallery", true);
            // The picker returns one chosen image's URI under GALLERY_REQUEST.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            if (fragment != null) {
                fragment.startActivityForResult(intent, GALLERY_REQUEST);
            } else {
                if (activity != null) {
                    activity.startActivityForResult(intent, GALLERY_REQUEST);
                }
            }
        }
    }

    /**
     * Must be called before any result is handled.
     */
    public void setOnImageProcessDoneListner(OnImageProcessDone onImageProcessListener) {
        this.onImageProcessListener = onImageProcessListener;
    }

    /**
     * Builds a new untitled dialog on each call, binds the three choice buttons to this listener
     * and hides the remove button; closing it by back press or outside touch logs no event.
     */
    public void showGetImageDialog() {
        dialogEditImageViewFirst = new Dialog(context, R.style.dialog_style_simple);
        dialogEditImageViewFirst.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogEditImageViewFirst.setContentView(R.layout.popup_image_choice);
        dialogEditImageViewFirst.setCancelable(true);
        dialogEditImageViewFirst.setCanceledOnTouchOutside(true);

        btnUpdateGalleryPopup = dialogEditImageViewFirst.findViewById(R.id.btn_image_from_gallry);
        btnUpdateGalleryPopup.setOnClickListener(this);
        btnCapturePopup = dialogEditImageViewFirst.findViewById(R.id.btn_image_capture);
        btnCapturePopup.setOnClickListener(this);
        btnCancelImageChoice = dialogEditImageViewFirst.findViewById(R.id.btn_cancel_image_choice_popup);
        btnCancelImageChoice.setOnClickListener(this);
        dialogEditImageViewFirst.findViewById(R.id.btn_remove_image_popup).setVisibility(View.GONE);
        dialogEditImageViewFirst.show();
    }


    /**
     * Called from processImage with the encoded PNG bytes and the bitmap they were made from.
     */
    public interface OnImageProcessDone {
        public void onImageProcessDone(byte[] imageData, Bitmap bitmap);
    }
}
