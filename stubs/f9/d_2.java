// Stand-in for ExoPlayer's Metadata: the entries of a decoded tag, here its frame ids.
package f9;

import java.util.List;

public class d_2 {
    public final List<String> a;

    public d_2(List<String> entries) {
        this.a = entries;
    }
}
