// Stand-in for androidx.camera's AsyncFunction: turns an input into a future.
package u;

import com.google.common.util.concurrent.m0_2;

/**
 * apply declares no checked exception here, unlike androidx.camera's AsyncFunction, whose apply
 * may throw Exception.
 */
public interface a_2 {
    m0_2 apply(Object input);
}
