// Stand-in for Guava's ListenableFuture.
package com.google.common.util.concurrent;

import java.util.concurrent.Future;

public interface m0_2 extends Future<Object> {
}
