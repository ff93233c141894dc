/*
 * Keeps two untyped slots, holder and data, whose meaning depends on the constructor used, and
 * serves several unrelated roles through them. These roles are a per-account SQLite database
 * behind a companion singleton, a polynomial over the field object gf stored highest degree first,
 * a name-to-id registry, a camera use-case table, an OkHttp callback that streams a DownloadTask
 * to disk, a Glide drawable encoder, an action-mode callback wrapper, and a type-checker context
 * that mostly forwards to h_2. Each method casts holder and data to the types its own role
 * expects, so calling it on an instance built for another role fails at that cast. The database
 * role is built by getInstance, which closes the previous account's database before opening a new
 * one whenever the account changes.
 */
package app.store

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.view.menu.p_2
import androidx.camera.core.a1_2
import androidx.camera.core.impl.i_2
import androidx.camera.core.impl.p1_2
import androidx.camera.core.impl.q1_2
import androidx.camera.core.impl.x1
import androidx.camera.core.impl.z1_2
import androidx.core.view.i1_2
import androidx.core.view.u0_2
import androidx.viewpager2.widget.o_2
import callback.ImagePickCallback
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.engine.x_2
import com.bumptech.glide.load.resource.bitmap.b0_2
import com.chat.base.glide.ChooseMimeType
import com.chat.base.net.ud.DownloadStatus
import com.chat.uikit.chat.ChatActivity
import com.google.common.collect.ImmutableList
import d.g0
import download.DownloadNotifier
import download.DownloadTask
import download.Downloader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.jvm.internal.impl.descriptors.q0_2
import kotlin.reflect.jvm.internal.impl.types.a0_2
import kotlin.reflect.jvm.internal.impl.types.checker.h_2
import kotlin.reflect.jvm.internal.impl.types.checker.q_2
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.h0_2
import kotlin.reflect.jvm.internal.impl.types.k0_2
import kotlin.reflect.jvm.internal.impl.types.model.ArgumentList
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import kotlin.reflect.jvm.internal.impl.types.r
import kotlin.reflect.jvm.internal.impl.types.w
import kotlin.reflect.jvm.internal.impl.types.x0
import media.MediaPicker
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import result.ResultCallback
import vg.g_2

/**
 * Implements every interface at once. Which overrides work depends only on what the constructor
 * stored in holder and data; toString is the only method that reads kind, and only kind 7 changes
 * its output.
 */
class MultiUseHolder : l3.j_2<BitmapDrawable>, i.b_2, Callback,
    sticker.StickerChooser,
    kotlin.reflect.jvm.internal.impl.types.checker.b_2, ResultCallback {

    // Selects which of the roles below this instance serves
    @JvmField
    val kind: Int

    /**
     * Role-specific first slot: the SQLiteOpenHelper, the gf field, the camera id, the id map, the
     * type-constructor map or the range start, or otherwise the caller's object (Messenger,
     * DownloadTask, ChatActivity, wrapped callback, upload target).
     */
    @JvmField
    var holder: Any? = null

    /**
     * Role-specific second slot: the open SQLiteDatabase, the coefficient array, the use-case map,
     * the id counter, the equality axioms or the range end, or otherwise the caller's object
     * (Handler, Downloader, encoder, g0 delegate).
     */
    @JvmField
    var data: Any? = null

    // As the sticker picker's chooser: the chat of the upload target in holder, the state in data.
    override fun getHost() = (holder as chatmsg.StickerUploadTarget).b
    override fun getExtra() = data

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, holder: Any?, data: Any?) {
        this.kind = kind
        this.holder = holder
        this.data = data
    }

    constructor(data: Any?, kind: Int, holder: Any?, flag: Boolean) {
        this.kind = kind
        this.data = data
        this.holder = holder
    }

    /**
     * Builds the type-checker context. v0 consults the axioms in data first and then looks this
     * map up in both directions; a null map leaves only the earlier checks.
     */
    constructor(
        typeConstructorMap: HashMap<*, *>?,
        equalityAxioms: kotlin.reflect.jvm.internal.impl.types.checker.c_2
    ) {
        this.kind = 10
        this.holder = typeConstructorMap
        this.data = equalityAxioms
    }

    /**
     * Opens or creates the file named after the account at schema version 1, storing the helper in
     * holder and the writable database in data. Any exception is swallowed, so the object still
     * exists but holder or data can be left null.
     */
    constructor(context: Context, currentAccount: String) {
        this.kind=0
        Companion.currentAccount=currentAccount
        databaseName="$currentAccount.db"
        try {
            val helper: SQLiteOpenHelper = DatabaseOpenHelper(context, databaseName, null, 1, 0)
            this.holder = helper
            data = helper.writableDatabase
            // Initialisation runs under this instance's monitor, and data is re-read and
            // null-checked before DatabaseInitializer.initialize receives it.
            synchronized(this){
                val db = data as SQLiteDatabase?
                if (db != null) {
                    DatabaseInitializer.initialize(db)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds a polynomial with coefficients ordered from highest degree to lowest. An empty array
     * throws IllegalArgumentException. Leading zeros are removed, so coefficients[0] is non-zero
     * unless the polynomial is zero; isZero relies on this. When nothing is stripped, the caller's
     * array reference is stored as is.
     */
    constructor(gf: gc.a_2, coefficients: IntArray) {
        this.kind = 7
        if (coefficients.size == 0) {
            throw IllegalArgumentException()
        }
        this.holder = gf
        val coefficientsLength = coefficients.size
        // Example: [0, 0, 3, 5] stops with firstNonZero at 2 and stores [3, 5], which has degree
        // 1. [0, 0, 0] runs firstNonZero up to 3 and stores [0]. A one-element [0] skips this
        // branch entirely.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Strip leading zero coefficients
            var firstNonZero = 1
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == coefficientsLength) {
                this.data = intArrayOf(0)
            } else {
                val trimmed = IntArray(coefficientsLength - firstNonZero)
                this.data = trimmed
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.size)
            }
        } else {
            this.data = coefficients
        }
    }

    /**
     * The LinkedHashMap keeps insertion order, so every getEnabled method lists entries in the
     * order their names were first put. The camera id is used only in the log line.
     */
    constructor(cameraId: String) {
        this.kind = 2
        this.data = LinkedHashMap<String, x1>()
        this.holder = cameraId
    }

    /**
     * Stores an immutable snapshot, so later changes to the source list do not reach this object.
     */
    constructor(value: w9.a0_2, items: ImmutableList<*>) {
        this.kind = 16
        this.holder = value
        this.data = ImmutableList.copyOf(items)
    }

    /**
     * Id registry: names map to ints that getOrCreateId draws from the counter, starting at 0.
     */
    constructor() {
        this.kind = 9
        this.holder = ConcurrentHashMap<String, Int>()
        this.data = AtomicInteger(0)
    }

    /**
     * Range from start to end. The result of start.a <= end.a is passed to androidx.core.util.e.b
     * before either bound is stored.
     */
    constructor(start: va.h_2, end: va.h_2) {
        this.kind = 15
        androidx.core.util.e.b(start.a <= end.a)
        this.holder = start
        this.data = end
    }

    /**
     * Outside the two shortcut cases, folds the coefficients from highest degree down. The running
     * result goes through gf.c with a and then through gf.a with the next coefficient. For [3, 5]
     * at a = 2, this gives gf.a(gf.c(2, 3), 5).
     */
    fun evaluateAt(a: Int): Int {

        if (a == 0) {
            // Just return the x^0 coefficient
            return getCoefficient(0)
        }
        val gf = holder as gc.a_2
        val coefficients = data as IntArray
        if (a == 1) {
            // Just the sum of the coefficients
            var result = 0
            for (coefficient in coefficients) {
                result = gf.a(result, coefficient)
            }
            return result
        }
        var result = coefficients[0]
        for (i in 1 until coefficients.size) {
            result = gf.a(gf.c(a, result), coefficients[i])
        }
        return result
    }

    /**
     * @return 此多项式的次数
     */
    fun getDegree(): Int {
        // The zero polynomial is stored as [0], so its degree is 0, not negative.
        return (data as IntArray).size - 1
    }


    /**
     * @return 此多项式中 x<sup>degree</sup> 项的系数
     */
    fun getCoefficient(degree: Int): Int {
        // Degree d sits at index size - 1 - d. For [3, 5], degree 0 reads 5 and degree 1 reads 3.
        // A degree below 0 or above getDegree() throws ArrayIndexOutOfBoundsException.
        return (this.data as IntArray)[(this.data as IntArray).size - 1 - degree]
    }

    /**
     * Gives each name a stable id. Ids stay distinct across names because new ones are only drawn
     * while holding the map's lock. Example: "a" gets 0, "b" gets 1, and "a" again returns 0 from
     * the fast path without locking.
     */
    fun getOrCreateId(what: String): Int {
        val map = holder as ConcurrentHashMap<String,Int>
        // Fast path: check if what exists
        val existingId = map[what]
        if (existingId != null) {
            return existingId
        }

        // Slow path: create a new id with synchronization
        synchronized(map) {
            // Double-check: what may have been added by another thread
            val doubleCheckId = map[what]
            if (doubleCheckId != null) {
                return doubleCheckId
            }

            // Create new id
            val newId = (data as AtomicInteger).getAndIncrement()
            map.putIfAbsent(what,newId)
            return newId
        }
    }

    /**
     * 将给定的多项式与此多项式相加
     */
    fun add(other: MultiUseHolder): MultiUseHolder {
        // Coefficient-wise sum through gf.a. Both polynomials must have equal gf objects, or
        // require throws IllegalArgumentException. A zero operand makes the method return the
        // other object itself, not a copy.
        val otherGf = other.holder as gc.a_2
        val gf = holder as gc.a_2
        require(gf == otherGf) { "ModulusPolys do not have same ModulusGF field" }
        if (this.isZero()) {
            return other
        }
        if (other.isZero()) {
            return this
        }
        // The arrays are aligned at their lowest-degree ends, and the longer one's extra leading
        // entries are copied unchanged. Example: [1, 2, 3] plus [4, 5] gives lengthDiff 1, sum[0]
        // = 1, sum[1] = gf.a(4, 2) and sum[2] = gf.a(5, 3).
        var smallerCoefficients = this.data as IntArray
        var largerCoefficients = other.data as IntArray
        if (smallerCoefficients.size > largerCoefficients.size) {
            val temp = smallerCoefficients
            smallerCoefficients = largerCoefficients
            largerCoefficients = temp
        }
        val sumDiff = IntArray(largerCoefficients.size)
        val lengthDiff = largerCoefficients.size - smallerCoefficients.size
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff)
        for (i in lengthDiff until largerCoefficients.size) {
            sumDiff[i] = gf.a(smallerCoefficients[i - lengthDiff], largerCoefficients[i])
        }
        // The constructor strips any leading zeros the sum produced, which keeps isZero and
        // getDegree consistent.
        return MultiUseHolder(gf, sumDiff)
    }

    /**
     * Negates each coefficient of other and then adds. Example: coefficient 5 becomes 924, and 0
     * stays 0 because (929 - 0) % 929 is 0. If this polynomial is zero, add returns the negated
     * copy.
     */
    fun subtract(other: MultiUseHolder): MultiUseHolder {
        require((holder as gc.a_2) == other.holder as gc.a_2) { "ModulusPolys do not have same ModulusGF field" }
        if (other.isZero()) {
            return this
        }
        val negativeCoefficients = other.data as IntArray
        val size = negativeCoefficients.size
        val negative = IntArray(size)
        for (i in 0 until size) {
            // Negation modulo 929
            negative[i] = (929 - negativeCoefficients[i]) % 929
        }
        return this.add(MultiUseHolder(other.holder as gc.a_2, negative))
    }

    /**
     * Multiplies every coefficient through gf.c. Scalar 0 returns the field's c property and
     * scalar 1 returns this same object; any other scalar builds a new polynomial, and its
     * constructor strips leading zeros.
     */
    fun scalarMultiply(scalar: Int): MultiUseHolder {
        val gf = holder as gc.a_2
        if (scalar == 0) {
            return gf.c
        }
        if (scalar == 1) {
            return this
        }
        val coefficients = data as IntArray
        val dataSize = coefficients.size
        val product = IntArray(dataSize)
        for (i in 0 until dataSize) {
            product[i] = gf.c(coefficients[i], scalar)
        }
        return MultiUseHolder(gf, product)
    }

    /**
     * Product by convolution: each pair i, j adds gf.c(a[i], b[j]) into product[i + j] through
     * gf.a. Mismatched fields throw IllegalArgumentException, and a zero operand returns gf.c.
     */
    fun multiply(other: MultiUseHolder): MultiUseHolder {
        val otherGf = other.holder as gc.a_2
        val gf = this.holder as gc.a_2
        if (gf != otherGf) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (this.isZero() || other.isZero()) {
            return gf.c
        }
        val aCoefficients = this.data as IntArray
        val aLength = aCoefficients.size
        val bCoefficients = other.data as IntArray
        val bLength = bCoefficients.size
        // Example: lengths 2 and 3 (degrees 1 and 2) give 4 slots, which is degree 3, and index 0
        // receives the product of both leading coefficients.
        val product = IntArray(aLength + bLength - 1)
        for (i in 0 until aLength) {
            val aCoeff = aCoefficients[i]
            for (j in 0 until bLength) {
                product[i + j] = gf.a(product[i + j], gf.c(aCoeff, bCoefficients[j]))
            }
        }
        return MultiUseHolder(gf, product)
    }

    /**
     * @return 此多项式是否为零
     */
    fun isZero(): Boolean {
        // Reading only the first coefficient is enough, because after leading zeros are removed a
        // 0 can come first only in the array [0].
        return (data as IntArray)[0] == 0
    }

    /**
     * Posts to the Handler in data, so the callback in holder runs on that handler's thread. Code
     * 0 posts u.h_2 carrying the result's a value; any other code posts o_2 carrying the code.
     */
    fun onTypefaceResult(result: y0.e) {
        val resultCode = result.b
        val callback = holder as u0.k_2
        val handler = data as Handler
        if (resultCode == 0) {
            handler.post(u.h_2(21, callback, result.a))
        } else {
            handler.post(o_2(resultCode, 6, callback))
        }
    }

    @Throws(RemoteException::class)
    fun sendRequest(what: Int, bundle: Bundle?, replyTo: Messenger?) {
        // Uses a pooled Message with arg1 fixed at 1 and replyTo set, so the receiving side gets
        // the given Messenger to answer on. A failed send throws RemoteException to the caller.
        val message = Message.obtain()
        message.what = what
        message.arg1 = 1
        message.setData(bundle)
        message.replyTo = replyTo
        (holder as Messenger).send(message)
    }

    override fun onFailure(call: Call, e: IOException) {
        if (e.message != null) {
            e.message
        }
        (holder as DownloadTask).javaClass
    }

    /**
     * Runs on OkHttp's callback thread and copies the body into the task's file in 4096-byte
     * chunks. Through DownloadNotifier it posts to the main thread with 1 after each chunk and
     * with 0 once at the end.
     */
    override fun onResponse(call: Call, response: Response) {
        // Only status 200 is streamed. Any other code, including other 2xx codes, only logs the
        // response message.
        if (response.isSuccessful && response.code() == 200) {
            val body = response.body()
            val task = holder as DownloadTask
            if (body == null) {
                response.message()
                return
            }
            task.totalBytes = body.contentLength()
            task.inputStream = body.byteStream()
            // An output stream already on the task is reused. Only a missing one is opened, and
            // FileOutputStream(task.file) opened this way truncates the file.
            if (task.outputStream == null) {
                task.outputStream = FileOutputStream(task.file)
            }
            val buffer = ByteArray(4096)
            val downloader = data as Downloader
            // The callback entry is looked up once by task id, before the loop. Every notifier
            // posted below carries this same value.
            val downloadInfo = downloader.callbacks.value[task.id]
            try {
                // Status is checked before each read, so a PAUSED status set elsewhere stops the
                // loop within one buffer.
                while (true) {
                    val status = task.status
                    if (status == DownloadStatus.PAUSED) {
                        return
                    }
                    // RESUME skips downloadedBytes on the new input stream and then switches the
                    // status to DOWNLOADING, so the skip happens only once.
                    if (status == DownloadStatus.RESUME) {
                        task.inputStream!!.skip(task.downloadedBytes)
                        task.status = DownloadStatus.DOWNLOADING
                    }
                    val bytesRead = task.inputStream!!.read(buffer)
                    // At end of stream, both streams are closed before the completion notice is
                    // posted, and the task is removed from downloader.tasks afterwards.
                    if (bytesRead == -1) {
                        task.outputStream!!.close()
                        body.close()
                        // 下载完成，在主线程通知下载回调
                        Handler(Looper.getMainLooper()).post(DownloadNotifier(downloadInfo, task, 0))
                        downloader.tasks.value.remove(task.id)
                        return
                    }
                    // 写入文件
                    task.outputStream!!.write(buffer, 0, bytesRead)
                    // 更新进度
                    task.downloadedBytes += bytesRead.toLong()
                    // 在主线程通知进度回调
                    Handler(Looper.getMainLooper()).post(DownloadNotifier(downloadInfo, task, 1))
                }
            } catch (e: Exception) {
                // A failing read, write or skip ends the loop. The message is logged when present,
                // and the input stream is closed.
                val localizedMessage = e.localizedMessage
                if (localizedMessage != null) {
                    Log.e("Downloader", localizedMessage)
                }
                task.inputStream!!.close()
            }
        } else {
            Log.e("Downloader", response.message())
        }
    }

    /**
     * After a successful result, opens the image picker from the ChatActivity in holder, with an
     * ImagePickCallback built on this object. A false result does nothing.
     */
    override fun onResult(success: Boolean) {
        val img = ChooseMimeType.img
        if (success) {
            MediaPicker.chooser.d(holder as ChatActivity, 1, true, img, false, 0L, ImagePickCallback(this, 6))
        }
    }

    /**
     * Wraps the drawable's bitmap in a d_2 resource together with the bitmap_recycle object in
     * holder. It then hands that resource, the file and the options to the encoder in data and
     * passes back its result.
     */
    override fun F(resource: x_2<BitmapDrawable>, file: File, options: l3.h_2): Boolean {
        val bitmapResource = com.bumptech.glide.load.resource.bitmap.d_2(
            resource.get().bitmap,
            holder as com.bumptech.glide.load.engine.bitmap_recycle.a_2
        )
        return (data as com.bumptech.glide.load.resource.bitmap.b_2).F(bitmapResource, file, options)
    }

    /**
     * Always TRANSFORMED, whatever the options say.
     */
    override fun K(options: l3.h_2): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }

    /**
     * Wraps the callback in holder. This call first passes the g0 delegate's A to u0_2.c and then
     * defers to the wrapped callback.
     */
    override fun G(mode: i.c_2, menu: p_2): Boolean {
        u0_2.c((data as g0).A)
        return (holder as i.b_2).G(mode, menu)
    }

    override fun P(mode: i.c_2, menu: p_2): Boolean {
        return (holder as i.b_2).P(mode, menu)
    }

    override fun a(mode: i.c_2, item: MenuItem): Boolean {
        return (holder as i.b_2).a(mode, item)
    }

    /**
     * When the action mode ends, the wrapped callback runs first, and then the g0 delegate in data
     * is reset step by step.
     */
    override fun o(mode: i.c_2) {
        (holder as i.b_2).o(mode)
        val delegate = data as g0
        // When w is set, the pending x runnable is removed from the window's decor view.
        if (delegate.w != null) {
            delegate.l.decorView.removeCallbacks(delegate.x)
        }
        // When v exists, any earlier animation in y_2 gets b(). A new i1_2 animation on v
        // targeting 0.0f then takes its place in y_2, with a d.w listener built on this object.
        if (delegate.v != null) {
            val fadeAnimation = delegate.y_2
            if (fadeAnimation != null) {
                fadeAnimation.b()
            }
            val animation = i1_2.a(delegate.v)
            animation.a(0.0f)
            delegate.y_2 = animation
            animation.d(d.w(this, 2))
        }
        (delegate.n as d.o_2).onSupportActionModeFinished(delegate.u)
        delegate.u = null
        u0_2.c(delegate.A)
        delegate.J()
    }

    override fun A(typeParameter: q0_2): TypeVariance {
        return pf.e.b(typeParameter.F())
    }

    override fun B(type: vg.c_2) = h_2.V(type)

    override fun C(type: vg.a_2): Boolean {
        return type is ng.a_2
    }

    override fun D(typeConstructor: g_2, index: Int) = h_2.q(typeConstructor, index)

    override fun E(typeConstructor: g_2) = h_2.A(typeConstructor)

    override fun H(flexibleType: r) = h_2.X(flexibleType)

    override fun I(type: vg.c_2) = h_2.D(h_2.V(type))

    override fun J(type: a0_2) = h_2.e(this, type)

    override fun L(type: vg.a_2) = h_2.W(type)

    override fun M(argument: vg.f_2) = h_2.t(argument)

    override fun N(type: vg.c_2) = h_2.B(type)

    override fun O(type: w) = h_2.h(type)

    /**
     * If h_2.g finds a flexible type and h_2.N gives it a bound, that bound is returned. Otherwise
     * h_2.h must yield a simple type, and a null there throws NullPointerException. r works the
     * same way with h_2.X.
     */
    override fun Q(type: vg.b_2): a0_2 {
        val flexibleType = h_2.g(type)
        if (flexibleType != null) {
            val bound = h_2.N(flexibleType)
            if (bound != null) {
                return bound
            }
        }
        return h_2.h(type)!!
    }

    override fun R(typeConstructor: g_2) = h_2.G(typeConstructor)

    /**
     * Intersects a list of types. An empty list throws IllegalStateException, and a single element
     * is returned as is.
     */
    override fun S(list: ArrayList<*>): x0 {
        val size = list.size
        if (size == 0) {
            throw IllegalStateException("Expected some types")
        }
        val result: x0
        if (size != 1) {
            var hasErrorType = false
            var hasFlexibleType = false
            // An a0_2 element stays as it is, while an r element contributes its b and marks the
            // list as flexible; any other element throws NoWhenBranchMatchedException. Error types
            // are flagged through c_2.j on the way.
            val bounds = list.map { element ->
                val type = element as x0
                hasErrorType = hasErrorType || kotlin.reflect.jvm.internal.impl.types.c_2.j(type)
                when (type) {
                    is a0_2 -> type
                    is r -> {
                        hasFlexibleType = true
                        type.b
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // A single error element turns the whole result into an INTERSECTION_OF_ERROR_TYPES
            // error type, described by the list's string.
            if (hasErrorType) {
                result = ug.i_2.c(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, list.toString())
            } else {
                val intersector = q_2.a
                // Without flexible elements, the a0_2 values are intersected directly. With them,
                // a second intersection over c_2.D of each element is built, and c_2.e joins the
                // two.
                if (!hasFlexibleType) {
                    result = intersector.b(bounds)
                } else {
                    val flexibleBounds = list.map { kotlin.reflect.jvm.internal.impl.types.c_2.D(it as x0) }
                    result = kotlin.reflect.jvm.internal.impl.types.c_2.e(
                        intersector.b(bounds),
                        intersector.b(flexibleBounds)
                    )
                }
            }
        } else {
            result = list.single() as x0
        }
        return result
    }

    override fun T(type: vg.a_2) = h_2.O(type)

    override fun U(argument: vg.f_2) = h_2.r(this, argument)

    /**
     * True when h_2.F differs between the two bounds picked by Q and r.
     */
    override fun V(type: x0): Boolean {
        return h_2.F(Q(type)) != h_2.F(r(type))
    }

    override fun W(type: vg.a_2) = h_2.k(type)

    override fun X(typeConstructor: g_2) = h_2.Q(typeConstructor)

    override fun Y(type: ng.b_2) = h_2.S(type)

    override fun Z(typeParameter: q0_2, typeConstructor: g_2) = h_2.v(typeParameter, typeConstructor)

    override fun a0(type: vg.b_2) = h_2.Z(this, type)

    /**
     * Same comparison as V, but applied to h_2.V of the two bounds.
     */
    override fun b(type: vg.b_2): Boolean {
        return h_2.V(Q(type)) != h_2.V(r(type))
    }

    override fun b0(type: vg.b_2) = h_2.P(type)

    override fun c(type: vg.b_2) = h_2.h(type)

    override fun c0(type: vg.b_2) = h_2.F(type)

    override fun d(type: vg.c_2, status: CaptureStatus) = h_2.j(type, status)

    override fun d0(type: vg.c_2) = h_2.R(this, type)

    override fun e(flexibleType: r) = h_2.N(flexibleType)

    override fun e0(typeConstructor: g_2) = h_2.x(typeConstructor)

    /**
     * Reads the argument at index from either argument-list form; any other form throws
     * IllegalStateException naming the list and its class. x counts the same two forms.
     */
    override fun f(arguments: vg.e, index: Int): vg.f_2 {
        return when (arguments) {
            is vg.d_2 -> h_2.p(arguments, index)
            is ArgumentList -> arguments.get(index) as vg.f_2
            else -> throw IllegalStateException(
                "unknown type argument list type: $arguments, ${arguments::class}"
            )
        }
    }

    override fun f0(type: vg.c_2, typeConstructor: g_2) {
    }

    override fun g(type: vg.c_2) {
        h_2.L(type)
    }

    /**
     * Takes the b of h_2.f(type) when that is non-null, otherwise the type itself cast to vg.d_2,
     * and passes it to h_2.e with this context.
     */
    override fun g0(type: vg.c_2): vg.a_2? {
        val base: vg.d_2 = h_2.f(type)?.b ?: (type as vg.d_2)
        return h_2.e(this, base)
    }

    override fun h(typeConstructor: g_2) = h_2.y(typeConstructor)

    override fun h0() {
    }

    override fun i(type: vg.b_2) = h_2.c(type)

    override fun i0(typeConstructor: g_2) = h_2.z(typeConstructor)

    /**
     * True only when the type has a simple type and h_2.f of that simple type is non-null.
     */
    override fun j(type: vg.b_2): Boolean {
        val simpleType = h_2.h(type)
        return (if (simpleType != null) h_2.f(simpleType) else null) != null
    }

    override fun j0(type: vg.c_2) = h_2.Y(type, false)

    override fun k(typeConstructor: g_2) = h_2.E(typeConstructor)

    override fun k0(type: vg.c_2): Boolean {
        return h_2.f(type) != null
    }

    override fun l(type: vg.c_2) = h_2.T(this, type)

    override fun l0(flexibleType: r) = h_2.N(flexibleType)

    override fun m(type: vg.c_2) = h_2.d(type)

    override fun m0(typeConstructor: g_2) = h_2.D(typeConstructor)

    override fun n(type: vg.b_2, index: Int) = h_2.p(type, index)

    /**
     * Applies h_2.V to the simple type when there is one, and otherwise to the bound chosen by Q.
     */
    override fun n0(type: vg.b_2): k0_2 {
        val simpleType = h_2.h(type)
        return h_2.V(simpleType ?: Q(type))
    }

    override fun o0(type: vg.c_2): Boolean {
        val simpleType = h_2.h(type)
        return (if (simpleType != null) g0(simpleType) else null) != null
    }

    /**
     * An index that is negative, or not below h_2.c(type), gives null instead of throwing.
     */
    override fun p(type: vg.c_2, index: Int): vg.f_2? {
        if (index >= 0 && index < h_2.c(type)) {
            return h_2.p(type, index)
        }
        return null
    }

    override fun p0(type: vg.c_2): Boolean {
        return h_2.y(h_2.V(type))
    }

    override fun q(type: vg.b_2) = h_2.i(type)

    override fun q0(type: vg.b_2): Boolean {
        return type is fg.f_2
    }

    override fun r(type: vg.b_2): a0_2 {
        val flexibleType = h_2.g(type)
        if (flexibleType != null) {
            val bound = h_2.X(flexibleType)
            if (bound != null) {
                return bound
            }
        }
        return h_2.h(type)!!
    }

    override fun r0(type: vg.b_2) = h_2.g(type)

    override fun s(type: vg.b_2) {
        h_2.g(type)
    }

    override fun s0(type: vg.c_2): Boolean {
        return h_2.G(n0(type)) && !h_2.H(type)
    }

    override fun t(argument: vg.f_2) = h_2.K(argument)

    override fun t0(type: vg.a_2) = h_2.J(type)

    /**
     * Only kind 7 prints as a polynomial; every other kind falls back to the default Object
     * string. Example: [3, 1, 0, 7] prints "3x^3 + x^2 + 7". Zero terms are skipped, a coefficient
     * of 1 is omitted except at degree 0, and " + " appears only after the first term.
     */
    override fun toString(): String {
        return when (kind) {
            7 -> {
                val builder = StringBuilder(getDegree() * 8)
                for (degree in getDegree() downTo 0) {
                    var coefficient = getCoefficient(degree)
                    if (coefficient != 0) {
                        // A negative coefficient prints as " - " followed by its magnitude, even
                        // when it is the first term.
                        if (coefficient < 0) {
                            builder.append(" - ")
                            coefficient = -coefficient
                        } else if (builder.length > 0) {
                            builder.append(" + ")
                        }
                        if (degree == 0 || coefficient != 1) {
                            builder.append(coefficient)
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                builder.append('x')
                            } else {
                                builder.append("x^")
                                builder.append(degree)
                            }
                        }
                    }
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    override fun u(type: vg.c_2) = h_2.Y(type, true)

    override fun u0(type: vg.c_2) {
        h_2.M(type)
    }

    override fun v(flexibleType: r) = h_2.X(flexibleType)

    /**
     * Two constructors count as equal if h_2.b says so, otherwise if the axioms in data accept
     * them, otherwise if the map in holder pairs either one with the other. Example: with the map
     * {A -> B}, v0(A, B) succeeds on the first lookup and v0(B, A) on the second. Arguments that
     * are not k0_2 make require throw.
     */
    override fun v0(c1: g_2, c2: g_2): Boolean {
        require(c1 is k0_2)
        require(c2 is k0_2)
        if (!h_2.b(c1, c2)) {
            if (!(data as kotlin.reflect.jvm.internal.impl.types.checker.c_2).a(c1, c2)) {
                val typeConstructorMap = holder as HashMap<*, *>?
                if (typeConstructorMap != null) {
                    val first = typeConstructorMap[c1] as k0_2?
                    val second = typeConstructorMap[c2] as k0_2?
                    if (first != null && first == c2 || second != null && second == c1) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    override fun w(typeConstructor: g_2) = h_2.U(typeConstructor)

    override fun x(arguments: vg.e): Int {
        return when (arguments) {
            is vg.c_2 -> h_2.c(arguments)
            is ArgumentList -> arguments.size
            else -> throw IllegalStateException(
                "unknown type argument list type: $arguments, ${arguments::class}"
            )
        }
    }

    override fun y(lower: vg.d_2, upper: vg.d_2) = h_2.m(this, lower, upper)

    override fun z(first: vg.c_2, second: vg.c_2) = h_2.w(first, second)

    companion object {
        // Volatile, so the build in getInstance publishes a fully constructed instance to threads
        // that skip the lock.
        @Volatile
        @JvmField
        var instance: MultiUseHolder? = null
        @JvmField
        var databaseName: String? = null
        @JvmField
        var currentAccount: String? = null

        // Rebuilds when the stored account is empty, differs from the one given, or no instance
        // exists. Because closeDatabase sets the account to an empty string, the first call after
        // closing always rebuilds.
        @JvmStatic
        fun getInstance(context: Context, currentAccount: String): MultiUseHolder? {
            if (TextUtils.isEmpty(this.currentAccount) || this.currentAccount != currentAccount || instance == null) {
                synchronized(MultiUseHolder::class.java) {
                    // Checked again under the lock, so a thread that waited here keeps the
                    // instance another thread has just built for the same account.
                    if (TextUtils.isEmpty(this.currentAccount) || this.currentAccount != currentAccount || instance == null) {
                        // The previous account's database and helper are closed before the new
                        // account's database is opened.
                        instance?.closeDatabase()
                        instance = null
                        instance = MultiUseHolder(context, currentAccount)
                    }
                }
            }
            return instance
        }

        // An empty list maps to the shared h0_2.c value instead of a new h0_2.
        @JvmStatic
        fun fromList(elements: List<*>): h0_2 {
            return if (elements.isEmpty()) {
                h0_2.c
            } else h0_2(elements)
        }

        // Decodes with ImageDecoder using an r3.b_2 built from the size and options. Any result
        // other than AnimatedImageDrawable throws IOException, so still images are never returned
        // here.
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedImage(source: ImageDecoder.Source, width: Int, height: Int, options: l3.h_2): b0_2 {
            val drawable = ImageDecoder.decodeDrawable(source, r3.b_2(width, height, options))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return b0_2(drawable, 2)
        }
    }

    /**
     * Names not in the map give false; for known names, the entry's e flag is returned.
     */
    fun isUseCaseActive(key: String): Boolean {
        val map = data as LinkedHashMap<String,x1>
        return if (!map.containsKey(key)) {
            false
        } else {
            map[key]!!.e
        }
    }

    /**
     * Collects b from each entry whose e flag is set, in insertion order, and returns a read-only
     * view over a fresh list. getEnabledSessionConfigs does the same with a.
     */
    fun getEnabledUseCaseConfigs(): Collection<Any?> {
        val useCaseConfigs = java.util.ArrayList<Any?>()
        for (entry in (data as LinkedHashMap<String, x1> ).entries) {
            if (entry.value.e) {
                useCaseConfigs.add(entry.value.b)
            }
        }
        return Collections.unmodifiableCollection(useCaseConfigs)
    }

    fun getEnabledSessionConfigs(): Collection<Any?> {
        val sessionConfigs = java.util.ArrayList<Any?>()
        for (entry in (data as LinkedHashMap<String, x1> ).entries) {
            if (entry.value.e) {
                sessionConfigs.add(entry.value.a)
            }
        }
        return Collections.unmodifiableCollection(sessionConfigs)
    }

    /**
     * Feeds the a of each entry with e set into a fresh p1_2 through g, and collects those
     * entries' names for the log line with the camera id from holder.
     */
    fun getEnabledUseCaseStates(): p1_2 {
        val mapping = p1_2()
        val useCaseNames = java.util.ArrayList<String>()
        for (entry in (data as LinkedHashMap<String, x1> ).entries) {
            val attachedUseCaseInfo = entry.value
            if (attachedUseCaseInfo.e) {
                mapping.g(attachedUseCaseInfo.a)
                useCaseNames.add(entry.key)
            }
        }
        a1_2.a(
            "UseCaseAttachState", "All use case: " + useCaseNames
                    + " for camera: " + (holder as String)
        )
        return mapping
    }

    /**
     * Replaces an existing entry with a new x1 built from the given configs, copying over the old
     * entry's e and f so those flags survive. Names not already in the map are ignored. Putting an
     * existing key keeps its position in the LinkedHashMap.
     */
    fun updateUseCase(key: String, sessionConfig: q1_2, useCaseConfig: z1_2, streamSpec: i_2, captureTypes: List<*>) {
        val map = data as LinkedHashMap<String,x1>
        if (!map.containsKey(key)) {
            return
        }
        x1(
            sessionConfig,
            useCaseConfig,
            streamSpec,
            captureTypes
        ).run {
            this.e = map[key]!!.e
            this.f = map[key]!!.f
            map.put(key, this)
        }
    }


    /**
     * True only when at least one row changed. Any exception, including the one from a null data
     * slot, is swallowed and gives false.
     */
    fun updateRows(table: String, values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Boolean {
        var res = false
        try {
            res = (data as SQLiteDatabase).update(table, values, whereClause, whereArgs) > 0
        } catch (ignore: java.lang.Exception) {
        }
        return res
    }

    /**
     * Unlike updateRows, this method lets exceptions reach the caller. True means at least one row
     * was deleted.
     */
    fun deleteRows(table: String, whereClause: String?, args: Array<String>?): Boolean {
        return (data as SQLiteDatabase).delete(table, whereClause, args) > 0
    }

    /**
     * Clears the shared account first so the next getInstance rebuilds. It then closes the
     * database and the helper and nulls both slots, so a second call does nothing. Exceptions are
     * swallowed.
     */
    fun closeDatabase() {
        try {
            currentAccount = ""
            if (data != null) {
                (data as SQLiteDatabase).close()
                data = null
            }
            if (holder != null) {
                (holder as DatabaseOpenHelper).close()
                holder = null
            }
        } catch (e: java.lang.Exception) {

        }
    }
}
