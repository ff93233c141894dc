/*
 * Appends the extractors for one numeric type to a caller's list. typeOrder holds sixteen types,
 * exactly the cases handled here; 13 appears in neither. Types 4 and 15 ask a static factory
 * wrapper first. Type 8 adds two extractors, and type 11 lazily sets a subtitle format list that
 * later calls reuse.
 */
package media.extractor;

import app.chat.ui2.ExtractorFactory;
import c9.c0_2;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;

public final class ExtractorList {
    /**
     * The order matches no switch order; it lists every handled type once.
     */
    public static final int[] typeOrder = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14};
    public static final w7.b_2 primaryFactory = new w7.b_2(new ExtractorFactory(1));
    public static final w7.b_2 secondaryFactory = new w7.b_2(new ExtractorFactory(2));
    /**
     * This field is public and non-final, so a list assigned before the first type-11 call is used
     * instead of the empty default.
     */
    public ImmutableList subtitleFormats;

    public void addExtractor(int type, ArrayList extractors) {
        switch (type) {
            case 0:
                extractors.add(new c9.a_2());
                return;
            case 1:
                extractors.add(new c9.c_2());
                return;
            case 2:
                extractors.add(new c9.d_2());
                return;
            case 3:
                extractors.add(new t8.a_2());
                return;
            case 4: {
                // A null result from h(0) falls back to v8.a_2, so type 4 always adds exactly one
                // extractor.
                Extractor extractor = primaryFactory.h(0);
                if (extractor != null) {
                    extractors.add(extractor);
                    return;
                } else {
                    extractors.add(new v8.a_2());
                    return;
                }
            }
            case 5:
                extractors.add(new w8.b_2());
                return;
            case 6:
                extractors.add(new y8.d_2(0));
                return;
            case 7:
                extractors.add(new z8.d_2());
                return;
            case 8:
                // Type 8 contributes two extractors, in this order.
                extractors.add(new a9.n_2(0, null, null, Collections.emptyList(), null));
                extractors.add(new a9.r());
                return;
            case 9:
                extractors.add(new b9.d_2());
                return;
            case 10:
                extractors.add(new c9.z_2());
                return;
            case 11: {
                if (this.subtitleFormats == null) {
                    this.subtitleFormats = ImmutableList.of();
                }
                extractors.add(new c0_2(1, new na.y(0L), new o2.k_2(0, this.subtitleFormats)));
                return;
            }
            case 12: {
                d9.d_2 extractor = new d9.d_2();
                extractor.c = 0;
                extractor.d = -1L;
                extractor.f = -1;
                extractor.g = -1L;
                extractors.add(extractor);
                return;
            }
            case 14:
                extractors.add(new x8.a_2());
                return;
            case 15: {
                // Unlike type 4, a null result has no fallback, so type 15 may add nothing.
                Extractor extractor = secondaryFactory.h();
                if (extractor != null) {
                    extractors.add(extractor);
                    return;
                }
                return;
            }
            case 16:
                extractors.add(new u8.b_2());
                return;
            // Unhandled types, 13 included, leave the list unchanged.
            default:
                return;
        }
    }
}
