package app.screens2;

public final class PermissionConstants {
    public static final int $stable = 8;
    public static final PermissionConstants INSTANCE = new PermissionConstants();
    /**
     * Request code sent with the microphone permission request. Android hands it back with the
     * result.
     */
    public static final int REQ_MIC_PERMISSION = 2003;
    /**
     * What RecordAudioPermissionAction parks while the microphone permission is asked: it gets
     * whether the permission was granted (MainActivity passes the result of request 2003).
     */
    public static kotlin.jvm.functions.Function1 pendingAction;
}
