/*
 * Checks that the extractor list builds extractors for each type in its fixed order. The test
 * counts how many extractors each type adds and checks the class at a few indices. The same list
 * of 16 is then reused for a repeated type, to show that a second call adds nothing.
 */
package media.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class ExtractorListTest {
    @Test
    public void addsTheExtractorsOfEachTypeInTypeOrder() {
        ExtractorList list = new ExtractorList();
        ArrayList extractors = new ArrayList();
        // Types are visited in typeOrder, so list indices follow that order.
        for (int type : ExtractorList.typeOrder) {
            int before = extractors.size();
            list.addExtractor(type, extractors);
            // Type 8 adds two; type 15's extension is absent, so it adds none.
            int expected = type == 8 ? 2 : type == 15 ? 0 : 1;
            assertEquals("type " + type, expected, extractors.size() - before);
        }
        assertEquals(16, extractors.size());
        assertTrue(extractors.get(0) instanceof w8.b_2);
        // Type 4's extension is absent too, so its built-in extractor comes second.
        assertTrue(extractors.get(1) instanceof v8.a_2);
        assertTrue(extractors.get(3) instanceof a9.n_2);
        assertTrue(extractors.get(4) instanceof a9.r);
        // The extractor at index 8 is built with an empty closed-caption format list.
        assertEquals(0, ((c9.c0_2) extractors.get(8)).payloadReaderFactory.closedCaptionFormats.size());

        // A second call for type 13 leaves the count at 16.
        list.addExtractor(13, extractors);
        assertEquals(16, extractors.size());
    }
}
