/*
 * Pins exact results of small static helpers in CommonUtils: integer arithmetic that wraps instead
 * of failing, a two-entry map put, JSON and string building, file existence, and reading a name
 * option from a z1_2 config with and without a default.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.z1_2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import cameraconfig.Options;
import text.CharSource;

public class CommonUtilsTest {

    @Test
    public void arithmeticHelpersWrapOnOverflow() {
        assertEquals(19, CommonUtils.scaleOffset(10, 4, 3, 1));
        // Int overflow wraps silently, with no exception and no clamping.
        assertEquals(Integer.MIN_VALUE, CommonUtils.scaleOffset(Integer.MAX_VALUE, -1, 1, 0));
        // The expected value is the formula itself: the string's hash plus the first int, times
        // the second.
        assertEquals(("ab".hashCode() + 2) * 3, CommonUtils.hashTerm(2, 3, "ab"));
        // The three ints add up to 3, the index of 'd' in "abcd".
        assertEquals('d', CommonUtils.charAtSum(1, 1, 1, new CharSource("abcd")));
    }

    @Test
    public void putTwoLetsTheSecondValueWinOnEqualKeys() {
        HashMap<String, Object> map = new HashMap<>();
        // Each value comes before its key in the argument list, so this puts a to 1 and b to 2.
        CommonUtils.putTwo(1, map, "a", 2, "b");
        assertEquals(Map.of("a", 1, "b", 2), map);
        // When both keys are equal, the second put overwrites the first, leaving 4.
        CommonUtils.putTwo(3, map, "c", 4, "c");
        assertEquals(4, map.get("c"));
    }

    @Test
    public void stringHelpers() {
        assertEquals("v", CommonUtils.newJsonObject("k", "v").getString("k"));
        assertEquals("id-42", CommonUtils.concatLong(42L, "id-"));
        // A null prefix throws rather than producing text that starts with "null".
        assertThrows(NullPointerException.class, () -> CommonUtils.concatLong(1L, null));
    }

    @Test
    public void fileExists() throws Exception {
        File file = File.createTempFile("common", ".txt");
        assertTrue(CommonUtils.fileExists(file.getPath()));
        assertTrue(file.delete());
        // The answer follows the file system at call time, so it turns false once the file is
        // deleted.
        assertFalse(CommonUtils.fileExists(file.getPath()));
    }

    @Test
    public void readNameFromCameraConfig() {
        z1_2 named = new z1_2() {
            @Override
            public Map<Config.Option, Object> options() {
                return Map.of(Options.NAME, "Preview-0");
            }
        };
        // This instance keeps the default options, which carry no name.
        z1_2 unnamed = new z1_2() {
        };
        assertEquals("Preview-0", CommonUtils.readName(named));
        assertEquals("Preview-0", CommonUtils.readNameOrDefault(named, "x"));
        assertEquals("x", CommonUtils.readNameOrDefault(unnamed, "x"));
        // Only readName throws on a missing name; readNameOrDefault returns its default instead.
        assertThrows(IllegalArgumentException.class, () -> CommonUtils.readName(unnamed));
    }
}
