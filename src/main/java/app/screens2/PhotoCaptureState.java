package app.screens2;

import android.net.Uri;

/** Глобальное состояние камеры для съёмки фото. */
public final class PhotoCaptureState {

    public static final PhotoCaptureState INSTANCE = new PhotoCaptureState();

    public static final int REQ_PHOTO_CAPTURE = 1007;
    /**
     * Static and mutable, so there is one value for the whole process. Both start as null.
     */
    public static Uri photoUri = null;
    public static CaptureCallback photoLauncher = null;
}
