/*
 * Declares the chooser result callback, which Kotlin code can also call as a one-argument
 * function.
 */
package common;

import java.util.ArrayList;

/**
 * Receives the files picked in a chooser; as a Kotlin function it also takes a single value.
 */
public interface FileSelectCallback extends kotlin.jvm.functions.Function1<Object, Object> {
    void onFilesSelected(ArrayList files);
}
