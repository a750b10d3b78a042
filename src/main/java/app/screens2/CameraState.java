/*
 * Static holder for a camera permission request code, 2004, and one mutable CameraCaptureLambda
 * launcher slot.
 */
package app.screens2;

public final class CameraState {
    public static final int $stable = 8;
    public static final int REQ_CAMERA_PERMISSION = 2004;
    public static CameraCaptureLambda launcher;
    public static final CameraState INSTANCE = new CameraState();
}
