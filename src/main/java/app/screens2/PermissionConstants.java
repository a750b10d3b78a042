package app.screens2;

public final class PermissionConstants {
    public static final int $stable = 8;
    public static final PermissionConstants INSTANCE = new PermissionConstants();
    /**
     * Request code sent with the microphone permission request. Android hands it back with the
     * result.
     */
    public static final int REQ_MIC_PERMISSION = 2003;
    public static androidx.compose.foundation.text.y0 textStyle;
}
