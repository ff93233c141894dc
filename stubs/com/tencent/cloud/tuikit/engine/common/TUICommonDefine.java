// Stand-in for the call engine's common definitions: the result callback of its calls.
package com.tencent.cloud.tuikit.engine.common;

public final class TUICommonDefine {
    private TUICommonDefine() {
    }

    public interface Callback {
        void onSuccess();

        void onError(int code, String desc);
    }
}
