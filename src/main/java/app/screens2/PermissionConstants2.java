package app.screens2;

import app.defect.ui.NetworkStateEffect;

public final class PermissionConstants2 {
    public static final int $stable = 8;
    /** Request code системного диалога выдачи разрешения на геолокацию. */
    public static final int REQ_GEO_PERMISSION = 2005;

    /**
     * Mutable static with no initializer: it is null until assigned, and all callers share it.
     */
    public static NetworkStateEffect permissionHandler;
    public static final PermissionConstants2 INSTANCE = new PermissionConstants2();
}
