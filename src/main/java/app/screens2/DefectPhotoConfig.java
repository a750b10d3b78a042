/*
 * Single holder of the defect photo request code 1005 and one static, reassignable pendingCallback
 * shared across callers.
 */
package app.screens2;

import kotlin.jvm.functions.Function1;

public final class DefectPhotoConfig {
    public static final int $stable = 8;
    public static final DefectPhotoConfig INSTANCE = new DefectPhotoConfig();
    public static final int REQ_DEFECT_PHOTO = 1005;
    public static Function1 pendingCallback;
}
