/*
 * Provides stateless one-line helpers, mostly to be called from Java through `@JvmStatic`. Each
 * helper wraps a single call or expression on its arguments, such as reading config options, doing
 * integer arithmetic, building strings and maps, or passing a sample format to an output, which
 * `ItemHolder.createTrackOutput` does through `addFormat`.
 */
package app.util

import androidx.camera.core.impl.z1_2

import cameraconfig.Options

import com.alibaba.fastjson.JSONObject
import com.google.android.exoplayer2.m0_2
import com.google.android.exoplayer2.n0_2

import extractor.SampleOutput

import java.io.File
import java.util.HashMap
import java.util.logging.Logger

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.PropertyReference1Impl

import mediautil.ByteReader

import org.xsocket.connection.INonBlockingConnection

import text.CharSource

object CommonUtils {

    @JvmStatic
    fun readName(config: z1_2): String? = config.p(Options.NAME) as String?

    @JvmStatic
    fun readNameOrDefault(config: z1_2, defaultValue: String?): String? = config.W(Options.NAME, defaultValue) as String?

    @JvmStatic
    fun writeSampleData(output: SampleOutput, data: ByteReader, length: Int) {
        // The arguments are passed on in reverse order: length first, then the data.
        output.sampleData(length, data)
    }

    @JvmStatic
    fun charAtSum(first: Int, second: Int, third: Int, source: CharSource): Char = source.charAt(first + second + third)

    @JvmStatic
    fun scaleOffset(value: Int, base: Int, factor: Int, offset: Int): Int = (value - base) * factor + offset

    @JvmStatic
    fun hashTerm(offset: Int, factor: Int, text: String): Int = (text.hashCode() + offset) * factor

    @JvmStatic
    fun newJsonObject(key: String?, value: String?) = JSONObject().apply {
        put(key, value)
    }

    @JvmStatic
    fun throwClassCast(iterator: Iterator<*>): ClassCastException {
        iterator.next()!!.javaClass
        return ClassCastException()
    }

    @JvmStatic
    fun concatLong(value: Long, prefix: String?): String = StringBuilder(prefix).append(value).toString()

    @JvmStatic
    fun appendKClass(factory: kotlin.jvm.internal.i_2, type: Class<*>, builder: StringBuilder): String {
        builder.append(factory.b(type))
        return builder.toString()
    }

    @JvmStatic
    fun newBuilder(id: String?) = StringBuilder().append(id)

    @JvmStatic
    fun mutableProperty(owner: Class<*>, name: String, signature: String, flags: Int, factory: kotlin.jvm.internal.i_2) =
        factory.e(MutablePropertyReference1Impl(owner, name, signature, flags))

    @JvmStatic
    fun property(owner: Class<*>, name: String, signature: String, flags: Int, factory: kotlin.jvm.internal.i_2) =
        factory.h(PropertyReference1Impl(owner, name, signature, flags))

    @JvmStatic
    fun putTwo(firstValue: Int, map: HashMap<String?, Any?>, firstKey: String?, secondValue: Int, secondKey: String?) {
        map[firstKey] = firstValue
        map[secondKey] = secondValue
    }

    @JvmStatic
    fun addFormat(builder: m0_2, output: SampleOutput) {
        output.format(n0_2(builder))
    }

    @JvmStatic
    fun failIfPresent(value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun logFine(builder: StringBuilder, first: String?, second: String?, logger: Logger) {
        builder.append(first)
        builder.append(second)
        logger.fine(builder.toString())
    }

    @JvmStatic
    fun appendConnectionId(connection: INonBlockingConnection, builder: StringBuilder, suffix: String?) {
        // Writes into the caller's builder and returns nothing, so the caller reads the result
        // from the builder.
        builder.append(connection.id)
        builder.append(suffix)
    }

    @JvmStatic
    fun fileExists(path: String): Boolean = File(path).exists()
}
