/*
 * Static holder for a video request code, 1006, plus mutable slots for the chosen video Uri and a
 * launcher.
 */
package app.screens2;

import android.net.Uri;

public final class VideoPickerState {
    public static final int $stable = 8;
    public static final int REQ_VIDEO = 1006;
    public static Uri videoUri;
    public static CameraCaptureLambda launcher;
    public static final VideoPickerState INSTANCE = new VideoPickerState();
}
