// Stand-in for ExoPlayer's RtspHeaders: the headers a builder collected, under their standard names.
package w9;

import com.google.common.collect.r2_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.chat.fixedfloat.FixedFloatHelper;

public final class n_2 {
    /** The header names of RFC 2326 as they are written there. */
    private static final List<String> STANDARD = Arrays.asList("Accept", "Allow", "Authorization",
            "Bandwidth", "Blocksize", "Cache-Control", "Connection", "Content-Base", "Content-Encoding",
            "Content-Language", "Content-Length", "Content-Location", "Content-Type", "CSeq", "Date",
            "Expires", "Location", "Proxy-Authenticate", "Proxy-Require", "Public", "Range", "RTP-Info",
            "RTCP-Interval", "Scale", "Session", "Speed", "Supported", "Timestamp", "Transport",
            "User-Agent", "Via", "WWW-Authenticate");

    /** Each header name with its values in the order they were added. */
    public final Map<String, List<String>> a;

    public n_2(FixedFloatHelper builder) {
        Map<String, List<String>> copy = new LinkedHashMap<>();
        for (Map.Entry<Object, List<Object>> e : ((r2_2) builder.target).map.entrySet()) {
            copy.put((String) e.getKey(), Collections.unmodifiableList((List) e.getValue()));
        }
        a = Collections.unmodifiableMap(copy);
    }

    /** The standard spelling of a header name matched without case; other names stay as given. */
    public static String b(String name) {
        for (String standard : STANDARD) {
            if (standard.equalsIgnoreCase(name)) {
                return standard;
            }
        }
        return name;
    }
}
