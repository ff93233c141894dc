// Stand-in for fastjson's shrunk TypeUtils (s_2): the number checks of its casts.
package com.alibaba.fastjson.util;

import java.math.BigDecimal;

public final class s_2 {
    private s_2() {
    }

    /** Whether the text is all digits, with an optional leading minus sign. */
    public static boolean W(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '-' && i == 0) {
                continue;
            }
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return !text.isEmpty() && !"-".equals(text);
    }

    /** The decimal's whole part as a long; an out-of-range value throws ArithmeticException. */
    public static long c0(BigDecimal value) {
        return value.setScale(0, java.math.RoundingMode.DOWN).longValueExact();
    }
}
