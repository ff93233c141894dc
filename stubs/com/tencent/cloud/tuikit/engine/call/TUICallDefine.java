// Stand-in for the call engine's definitions: the error codes its callbacks report.
package com.tencent.cloud.tuikit.engine.call;

public final class TUICallDefine {
    public static final int ERROR_PACKAGE_NOT_PURCHASED = -1101;
    public static final int ERROR_PACKAGE_NOT_SUPPORTED = -1102;
    public static final int ERROR_INIT_FAIL = -1103;
    public static final int ERROR_PARAM_INVALID = -1104;
    public static final int ERROR_REQUEST_REFUSED = -1105;
    public static final int ERROR_REQUEST_REPEATED = -1106;
    public static final int ERROR_SCENE_NOT_SUPPORTED = -1107;
    public static final int ERROR_PERMISSION_DENIED = -1108;

    private TUICallDefine() {
    }
}
