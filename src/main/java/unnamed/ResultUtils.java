/*
 * Two unrelated static helpers: one rethrows a failed kotlin Result, the other shrinks image bytes
 * and re-encodes them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/** kotlin's Result.throwOnFailure, and the picked image's compression (JPEG, at most 1600 px a side). */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The image as JPEG at quality 80, scaled down to at most 1600 px a side; null if it can't be decoded. */
    public static byte[] compress(byte[] bytes) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return null;
        }
        // Never above 1. For example, 4000x3000 gives 1600/4000 = 0.4, so the image becomes
        // 1600x1200; one already within 1600 keeps its size.
        float scale = Math.min(1f, 1600f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            // Each side is rounded separately, so the aspect ratio can drift by under a pixel.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
