// Stand-in for TakePhoto: starts the system camera (into the given file) or gallery picker, copies a picked
// image into a local file, compresses it to the CompressConfig limits, and reports the result. Crop requests
// are taken without cropping (the stand-in has no cropper).
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    static final int REQUEST_GALLERY = 1001;
    static final int REQUEST_CAPTURE = 1002;
    private static final String KEY_OUT_URI = "takephoto_out_uri";

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private Uri outPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        outPutUri = null;
        startGallery();
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        startGallery();
    }

    private void startGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        onPickFromCapture(outPutUri);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable(KEY_OUT_URI);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_URI, outPutUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        try {
            File file;
            if (requestCode == REQUEST_GALLERY) {
                Uri picked = data == null ? null : data.getData();
                if (picked == null) {
                    listener.takeFail(TResult.of(TImage.of(null)), "没有获取到图片");
                    return;
                }
                file = outPutUri != null && outPutUri.getPath() != null ? new File(outPutUri.getPath())
                        : new File(activity.getCacheDir(), "take_" + System.currentTimeMillis() + ".jpg");
                copy(picked, file);
            } else {
                file = new File(outPutUri.getPath());
            }
            if (!file.exists() || file.length() == 0) {
                listener.takeFail(TResult.of(TImage.of(file.getPath())), "没有获取到图片");
                return;
            }
            TImage image = TImage.of(file.getPath());
            if (compressConfig != null) {
                // Compression runs synchronously on the calling thread before takeSuccess; the
                // library compresses on a background thread.
                image.setCompressPath(compress(file).getPath());
            }
            listener.takeSuccess(TResult.of(image));
        } catch (IOException e) {
            listener.takeFail(TResult.of(TImage.of(null)), e.getMessage());
        }
    }

    private void copy(Uri from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = activity.getContentResolver().openInputStream(from);
             OutputStream out = new FileOutputStream(to)) {
            if (in == null) {
                throw new IOException("cannot read " + from);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Scales the photo down to maxPixel on its longest side and re-encodes it when it is over maxSize. */
    private File compress(File file) throws IOException {
        if (file.length() <= compressConfig.getMaxSize()) {
            return file;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        if (longest <= 0) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= compressConfig.getMaxPixel()) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        File out = new File(activity.getCacheDir(), "compress_" + file.getName());
        try (OutputStream stream = new FileOutputStream(out)) {
            // Encodes once at quality 80, so the file may still be over maxSize; the library keeps
            // lowering the quality until it fits.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
