// Stand-in for the call kit core's IM error text lookup; it has no table, so it gives the SDK's text.
package com.tencent.qcloud.tuicore.util;

public final class ErrorMessageConverter {
    private ErrorMessageConverter() {
    }

    public static String convertIMError(int code, String desc) {
        return desc == null || desc.isEmpty() ? "error " + code : desc;
    }
}
