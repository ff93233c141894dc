package media.extractor;

import app.chat.ui2.ExtractorFactory;
import c9.c0_2;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;

public final class ExtractorList {
    /**
     * Extractors are added in this type order. Type 13 appears neither here nor in addExtractor.
     */
    public static final int[] typeOrder = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14};
    public static final w7.b_2 primaryFactory = new w7.b_2(new ExtractorFactory(1));
    public static final w7.b_2 secondaryFactory = new w7.b_2(new ExtractorFactory(2));
    public ImmutableList subtitleFormats;

    /**
     * Appends zero, one or two extractors for the given type. Unknown types add nothing.
     */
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
            case 3: {
                t8.a_2 extractor = new t8.a_2();
                extractors.add(extractor);
                return;
            }
            case 4: {
                Object[] args = {0};
                // A null from the factory falls back to a built-in extractor, so type 4 always
                // adds exactly one.
                Extractor extractor = primaryFactory.h(args);
                if (extractor != null) {
                    extractors.add(extractor);
                    return;
                } else {
                    v8.a_2 fallbackExtractor = new v8.a_2();
                    extractors.add(fallbackExtractor);
                    return;
                }
            }
            case 5: {
                w8.b_2 extractor = new w8.b_2();
                extractors.add(extractor);
                return;
            }
            case 6: {
                y8.d_2 extractor = new y8.d_2(0);
                extractors.add(extractor);
                return;
            }
            case 7: {
                z8.d_2 extractor = new z8.d_2();
                extractors.add(extractor);
                return;
            }
            case 8:
                // Type 8 is the only type that adds two extractors.
                extractors.add(new a9.n_2(0, null, null, Collections.emptyList(), null));
                extractors.add(new a9.r());
                return;
            case 9: {
                b9.d_2 extractor = new b9.d_2();
                extractors.add(extractor);
                return;
            }
            case 10:
                extractors.add(new c9.z_2());
                return;
            case 11: {
                // subtitleFormats falls back to an empty list if it was never set.
                if (this.subtitleFormats == null) {
                    this.subtitleFormats = ImmutableList.of();
                }
                c0_2 extractor = new c0_2(1, new na.y(0L), new o2.k_2(0, this.subtitleFormats));
                extractors.add(extractor);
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
                // Unlike type 4, type 15 adds nothing when the factory returns null.
                Extractor extractor = secondaryFactory.h();
                if (extractor != null) {
                    extractors.add(extractor);
                    return;
                }
                return;
            }
            case 16: {
                u8.b_2 extractor = new u8.b_2();
                extractors.add(extractor);
                return;
            }
            default:
                return;
        }
    }
}
