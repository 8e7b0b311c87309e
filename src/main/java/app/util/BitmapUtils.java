/*
 * Turns bitmaps into base64 JPEG text and back into bytes, decodes image bytes or files
 * downsampled toward a target width, rotates decoded images, and saves square JPEG crops to the
 * shared Pictures folder. The decode paths share one scheme: calculateSampleSize picks a
 * subsampling factor, toPowerOfTwoSampleSize rounds it, and density scaling brings the width to
 * the target. decodeRotatedBitmap builds on decodeScaledBytes, which targets the screen size.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.view.Display;
import android.view.WindowManager;

import com.alvarex.provati.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapUtils {

    public static String encodeToBase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 80 JPEG, so any alpha is lost; Base64.DEFAULT inserts line breaks into the
        // output.
        image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }


    public static byte[] decodeBase64(String encoded) {
        return Base64.decode(encoded, Base64.DEFAULT);
    }

    /**
     * Takes the larger of an area factor and a short-side factor, e.g. a 4000x3000 image with
     * reqWidth 1080 and reqHeight 1920: area 12,000,000 / 2,073,600 gives ceil(sqrt(5.79)) = 3,
     * the short side gives min(3, 2) = 2, so 3 is returned.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final double height = options.outHeight;
        final double width = options.outWidth;
        final long maxSize = reqWidth * reqHeight;
        final int minSize = Math.min(reqHeight, reqWidth);

        int sizeByArea = maxSize < 0 ? 1 : (int) Math.ceil(Math.sqrt(width * height / maxSize));
        int sizeByShortSide = minSize < 0 ? 128 : (int) Math.min(Math.floor(width / minSize), Math.floor(height / minSize));
        // With both limits non-negative this yields the larger factor; a negative minSize returns
        // the area factor, and both negative return 1.
        int sampleSize = sizeByShortSide < sizeByArea ? sizeByArea : (maxSize < 0 && minSize < 0 ? 1 : minSize < 0 ? sizeByArea : sizeByShortSide);

        return sampleSize;
    }


    public static Bitmap decodeRotatedBitmap(Context context, int rotation, byte[] data) {

        Bitmap bm = decodeScaledBytes(context, data);

        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap newBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, false);
            // Recycling frees the unrotated pixels at once, so only the returned bitmap may be
            // drawn afterwards.
            bm.recycle();
            bm = newBitmap;
        }

        return bm;

    }

    public static Uri saveBitmapToGallery(Context context, Bitmap bitmap) {

        // The shorter side sets the square, e.g. a 1200x800 bitmap becomes an 800x800 centre crop.
        int dimension = bitmap.getHeight() > bitmap.getWidth() ? bitmap.getWidth() : bitmap.getHeight();

        // OPTIONS_RECYCLE_INPUT may recycle the caller's bitmap, so callers must not draw it after
        // this call.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, dimension, dimension, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

        // Storage Directory
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            return null;
        }

        // Create Media File
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        // Names carry second-level timestamps, so two saves within the same second write one file
        // and the later replaces the earlier.
        File mediaFile = new File(storageDir.getPath() + File.separator + "IMG_" + timestamp + ".jpg");
        try {
            FileOutputStream fos = null;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            // The whole JPEG is built in memory at quality 100 and written in one call; the
            // finally closes the stream even when the write throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            fos = new FileOutputStream(mediaFile);
            try {
                fos.write(byteArrayOutputStream.toByteArray());
            } finally {
                fos.close();
            }

        } catch (IOException e) {
            // On a write failure the trace is printed and, as when the folder is missing, null
            // is returned and nothing is broadcast.
            e.printStackTrace();
            return null;
        }

        // Added for the image to display in Android Gallery
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(mediaFile);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);

        return contentUri;

    }

    public static Bitmap decodeScaledFile(String path, int width, int height) {
        final BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;
        options.inMutable = true;
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and returns
        // null, so inBitmap stays null and no pixels are read.
        options.inBitmap = BitmapFactory.decodeFile(path, options);

        options.inSampleSize = toPowerOfTwoSampleSize(options, width, height);
        options.inScaled = true;

        options.inDensity = options.outWidth;
        // Maps the subsampled width onto the target: for outWidth 4000, width 1080 and sample size
        // 4, the 1000-pixel decode is scaled by 4320/4000 to 1080 pixels, and height keeps the
        // same ratio.
        options.inTargetDensity = width * options.inSampleSize;

        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;

        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Examples: 3 becomes 4, 5 becomes 8, 8 stays 8, 9 becomes 16 and 17 becomes 24; 1 or less
     * gives 1.
     */
    public static int toPowerOfTwoSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int sampleSize = calculateSampleSize(options, reqWidth, reqHeight);

        // round up to a power of two up to 8, above that to a multiple of 8
        if (sampleSize <= 8) {
            int powerOfTwo = 1;
            while (powerOfTwo < sampleSize) {
                powerOfTwo <<= 1;
            }
            return powerOfTwo;
        }
        return ((sampleSize + 7) / 8) * 8;
    }


    public static Bitmap decodeScaledBytes(Context context, byte[] data) {
        // getting screen width and height
        int width, height;

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        // The target is the default display size in pixels; width drives the final scaling, height
        // only the sample size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);
            width = size.x;
            height = size.y;

        } else {

            width = display.getWidth();  // deprecated
            height = display.getHeight();  // deprecated
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;
        options.inMutable = true;
        options.inBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

        options.inSampleSize = toPowerOfTwoSampleSize(options, width, height);
        options.inScaled = true;

        options.inDensity = options.outWidth;
        options.inTargetDensity = width * options.inSampleSize;

        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;

        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
