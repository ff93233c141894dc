/*
 * Acts as a multi-role holder: each constructor stores a type tag and fills the untyped `primary`
 * and `secondary` slots for one job. These jobs include querying work tags, writing closed-caption
 * tracks, building codec adapters, creating HTTP sources, driving voice recording, and reporting
 * sync and API results. Every method casts the slots to the types its own job expects, so calling
 * a method on a holder built for another job fails with a ClassCastException. For captions,
 * `createTrackOutput` must run before `parseHeader`, because it fills the output array that
 * `parseHeader` writes into.
 */
package app.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaCodec
import android.os.Handler
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.room.w
import androidx.work.impl.WorkDatabase_Impl

import api.ApiCallback

import binding.ViewLookup

import click.LinkClickListener

import codec.AdapterFactory
import codec.CodecConfig
import codec.CodecThreadSupplier
import codec.ThreadedCodecAdapter

import com.chat.base.R
import com.chat.base.act.WKWebViewActivity
import com.chat.base.common.ChannelModel
import com.chat.base.net.entity.CommonResponse
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.view.voice.LineWaveVoiceView
import com.google.android.exoplayer2.m0_2
import com.google.android.exoplayer2.n0_2
import com.google.android.material.internal.ViewUtils
import com.xinbida.wukongim.entity.WKSyncChannelMsg
import com.xinbida.wukongim.interfaces.ISyncChannelMsgBack
import com.xinbida.wukongim.msgmodel.WKVoiceContent
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import datasource.ContextSource
import datasource.Source
import datasource.SourceFactory

import extractor.ClassLookup
import extractor.OutputHost
import extractor.SampleOutput

import host.PageOwner

import http.HttpSourceFactory

import java.io.File
import java.io.IOException
import java.util.ArrayList

import app.util.BindingRoot
import app.util.CommonUtils

import kotlin.reflect.jvm.internal.impl.load.kotlin.i_2
import kotlin.reflect.jvm.internal.impl.name.b_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.g_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.h_2

import mediautil.ByteReader
import mediautil.MediaDebug

import metadata.MetadataVersionSpec

import moments.MomentProvider

import net.RequestListener

import recorder.AmplitudeStore
import recorder.RecordListener
import recorder.TickTask

import swipe.ItemClickListener

import sync.SyncSession

import track.TrackIds

/**
 * `type` is fixed at construction and checked in `toString`, `onSuccess` and `onFail`; the two
 * slots hold whatever objects the chosen constructor or caller supplies.
 */
class ItemHolder(
        @JvmField
        val type: Int,
        @JvmField
        var primary: Any?,
        @JvmField
        var secondary: Any?,
) : ItemClickListener, OnApplyWindowInsetsListener, AdapterFactory, RequestListener, h_2, SourceFactory,
        LinkClickListener, RecordListener, BindingRoot {

    /**
     * Leaves both slots null; the Byte parameter only gives this constructor its own signature.
     */
    constructor(type: Int, @Suppress("UNUSED_PARAMETER") unused: Byte) : this(type, null, null)

    /**
     * The arguments are stored swapped: `other` goes to `primary` and `object` goes to
     * `secondary`.
     */
    constructor(`object`: Any?, type: Int, other: Any?, @Suppress("UNUSED_PARAMETER") unused: Boolean) : this(type, other, `object`)

    constructor(database: WorkDatabase_Impl) : this(0, database, null) {
        // Type 0 keeps the database in `primary` for `getWorkTags` and replaces `secondary` with a
        // statement adapter built from it.
        secondary = StatementAdapter(database, 6)
        SharedStatement(database, 15)
    }

    /**
     * Type 2 keeps the caption formats in `primary` and makes an output array of the same size in
     * `secondary`. For example, two formats give two null slots until `createTrackOutput` fills
     * them.
     */
    constructor(base: List<*>) : this(2, base, null) {
        secondary = arrayOfNulls<SampleOutput>(base.size)
    }

    /**
     * Type 6 drops `owner` and `activity`, keeping only the items in `primary` and the listener in
     * `secondary`.
     */
    constructor(
            @Suppress("UNUSED_PARAMETER") owner: PageOwner?,
            @Suppress("UNUSED_PARAMETER") activity: Activity?,
            items: List<*>?,
            listener: Runnable?,
    ) : this(6, items, listener)

    /**
     * Type 4 builds two suppliers from the same protocol version, differing only in their second
     * argument (0 and 1). `createAdapter` reads one thread from each.
     */
    constructor(protocolVersion: Int) : this(4, CodecThreadSupplier(protocolVersion, 0), CodecThreadSupplier(protocolVersion, 1))

    constructor(context: Context) : this(8, null, HttpSourceFactory(6)) {
        // Only the application context is kept, and `createSource` wraps it around every HTTP
        // source.
        primary = context.applicationContext
    }

    /**
     * Fills each output slot with a new track, paired with the caption format at the same index,
     * so `primary` must have at least as many formats as the array has slots. A format whose MIME
     * type is not CEA-608 or CEA-708 stops the loop with an exception from `checkArgument`.
     */
    fun createTrackOutput(extractorOutput: OutputHost, idGenerator: TrackIds) {
        val trackOutputs = secondary as Array<SampleOutput?>
        for (i in trackOutputs.indices) {
            // The generator is advanced before `trackId` is read, so each slot gets a fresh track
            // id. The `formatId` read further down comes from the same step.
            idGenerator.nextId()
            idGenerator.checkInitialized()
            val output = extractorOutput.track(idGenerator.trackId, 3)
            val closedCaptionFormat = (primary as List<*>)[i] as n0_2
            val mimeType = closedCaptionFormat.l
            val isCaptionType = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            MediaDebug.checkArgument("Invalid closed caption MIME type provided: $mimeType", isCaptionType)
            val format = m0_2()
            idGenerator.checkInitialized()
            format.a = idGenerator.formatId
            format.k = mimeType
            format.d = closedCaptionFormat.d
            format.c = closedCaptionFormat.c
            format.C = closedCaptionFormat.D
            format.m = closedCaptionFormat.n
            CommonUtils.addFormat(format, output)
            // Storing the output here is what lets `parseHeader` pass samples to it later.
            trackOutputs[i] = output
        }
    }

    override fun toString(): String {
        // Only type 11 gives the `RomInfo{name=..., version=...}` form, built from the `primary`
        // and `secondary` strings; every other type uses Object's default text.
        return if (type != 11) super.toString() else android.support.v4.media.session.f_2.F(
                StringBuilder("RomInfo{name=").append(primary as String?).append(", version="),
                secondary as String?,
                "}",
        )
    }

    /**
     * Returns the distinct tags for one work spec id, with null tag values kept as null entries in
     * the list.
     */
    fun getWorkTags(id: String?): ArrayList<String?> {
        val _statement =
            w.p(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (id == null) {
            _statement.O(1)
        } else {
            _statement.j(1, id)
        }
        val _db = primary as WorkDatabase_Impl
        _db.b()
        val _cursor = _db.k(_statement, null)
        try {
            // The list is sized from the cursor's row count, so it never has to grow.
            val _result = ArrayList<String?>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: String?
                if (_cursor.isNull(0)) {
                    _item = null
                } else {
                    _item = _cursor.getString(0)
                }
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor is closed and the statement released in `finally`, so both happen even if
            // reading a row throws.
            _cursor.close()
            _statement.A()
        }
    }

    fun parseHeader(data: ByteReader, pts: Long) {
        // With fewer than 9 bytes left, nothing is read. Otherwise the three fields below are
        // always consumed, even when they don't match.
        if (data.bytesLeft() < 9) return
        val nalSizeLength = data.readInt()
        val nalStart = data.readInt()
        val nalType = data.readUnsignedByte()
        // Only payloads with the expected identifiers are passed on to the caption outputs
        if (nalSizeLength == 434 && nalStart == 1195456820 && nalType == 3) {
            // The reader is now positioned after the checked fields when it goes to the caption
            // outputs made by `createTrackOutput`.
            CaptionSamples.consume(pts, data, secondary as Array<SampleOutput?>)
        }
    }

    /**
     * Shows the wave view and the tip text, which takes the second entry of `voice.e`, and hides
     * the `voice.h` layout. `INVISIBLE` keeps that layout's space.
     */
    fun showVoiceUi() {
        val voice = secondary as androidx.camera.camera2.internal.q_2
        (voice.i as LineWaveVoiceView).visibility = View.VISIBLE
        (voice.g as TextView).visibility = View.VISIBLE
        (voice.g as TextView).text = (voice.e as Array<String>)[1]
        (voice.h as LinearLayout).visibility = View.INVISIBLE
    }

    fun onItemClick(view: View, position: Int) {
        // Converts the adapter position to a data position. With 2 headers, a click at position 5
        // is passed on as 3, while clicks on a header give a negative value and are dropped.
        val adjusted = position - (primary as SwipeRecyclerView).headerCount
        if (adjusted >= 0) {
            (secondary as ItemHolder).onItemClick(view, adjusted)
        }
    }

    /**
     * Ends a recording measured from the start time in `voice.a`. It returns true and sends the
     * audio only when at least 1000 ms passed; otherwise it deletes the file and returns false.
     */
    fun finishRecording(): Boolean {
        val endTime = System.currentTimeMillis()
        val voice = secondary as androidx.camera.camera2.internal.q_2
        val recodeTime = endTime - voice.a
        Log.e("录制的总时长：", "" + recodeTime)
        (voice.c as Handler).removeCallbacks(voice.d as TickTask)
        (voice.i as LineWaveVoiceView).stop()
        if (recodeTime >= 1000) {
            // Integer division drops the remainder, so 2500 ms is sent as 2 seconds.
            var second = (recodeTime / 1000).toInt()
            if (second <= 0) second = 1
            // 发送语音消息
            val voiceContent = WKVoiceContent(voice.b as String?, second)
            val levels = AmplitudeStore.getInstance().levels as kotlin.collections.k_2<*>
            val tempWf = ByteArray(levels.size)
            // Zero levels are stored as 2
            for (i in tempWf.indices) {
                val level = (levels[i] as Int).toByte()
                // `toByte` keeps only the low 8 bits, so a level of 300 becomes 44. A level of 256
                // becomes 0 and is then replaced like any other zero.
                tempWf[i] = if (level.toInt() != 0) level else 2.toByte()
            }
            // `NO_WRAP` keeps the encoded waveform on a single line with no line breaks.
            voiceContent.waveform = Base64.encodeToString(tempWf, Base64.NO_WRAP)
            (primary as ChatActivity).sendContent(voiceContent)
            androidx.camera.camera2.internal.q_2.a(voice)
            return true
        }
        // 录制小于1s不发送
        androidx.camera.camera2.internal.q_2.a(voice)
        if (voice.b as String? != null) {
            val file = File(voice.b as String)
            if (file.exists()) {
                // The result of `delete` is ignored, so a file that can't be removed is left
                // behind silently.
                file.delete()
            }
        }
        return false
    }

    /**
     * Stops the recording the same way as `finishRecording`, but never sends anything and always
     * deletes an existing file.
     */
    fun cancelRecording() {
        val voice = secondary as androidx.camera.camera2.internal.q_2
        (voice.c as Handler).removeCallbacks(voice.d as TickTask)
        (voice.i as LineWaveVoiceView).stop()
        androidx.camera.camera2.internal.q_2.a(voice)
        if (voice.b as String? != null) {
            val file = File(voice.b as String)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    override fun getRoot(): LinearLayout {
        return primary as LinearLayout
    }

    override fun onClick(v: View) {
        // `moments.c()` provides the activity that is used to hide the keyboard and then to start
        // the web page.
        val moments = primary as MomentProvider
        val activity = moments.c() as Activity
        // When nothing has focus, a new View supplies the window token.
        val view: View = activity.currentFocus ?: View(activity)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
        val intent = Intent(moments.c(), WKWebViewActivity::class.java)
        // The page address comes from `secondary`, under the `url` extra.
        intent.putExtra("url", secondary as String?)
        moments.c().startActivity(intent)
    }

    override fun onSuccess(result: Any?) {
        // Type 5 passes the sync result on and then completes the session. Every other type treats
        // the result as a registration response.
        if (type == 5) {
            val wkSyncChannelMsg = result as WKSyncChannelMsg
            (primary as ISyncChannelMsgBack).onBack(wkSyncChannelMsg)
            (secondary as SyncSession).complete()
        } else {
            val registerResp = result as CommonResponse
            // Refetches the channel whose id is stored in `primary` before reporting the response
            // status and message to the callback.
            ChannelModel.instance.fetchChannel(primary as String?, 1.toByte(), null)
            (secondary as ApiCallback).onResult(registerResp.status, registerResp.msg)
        }
    }

    /**
     * For type 5, failure is reported as a null result and the session is completed.
     */
    override fun onFail(errorCode: Int, errorMsg: String?) {
        if (type == 5) {
            (primary as ISyncChannelMsgBack).onBack(null)
            (secondary as SyncSession).complete()
        } else {
            (secondary as ApiCallback).onResult(errorCode, errorMsg)
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Each call gets a fresh copy of the stored padding, so the stored padding itself is never
        // passed to the listener.
        val initialPadding = ViewUtils.RelativePadding()
        initialPadding.start = (secondary as ViewUtils.RelativePadding).start
        initialPadding.top = (secondary as ViewUtils.RelativePadding).top
        initialPadding.end = (secondary as ViewUtils.RelativePadding).end
        initialPadding.bottom = (secondary as ViewUtils.RelativePadding).bottom
        // The stored listener receives the view, the insets and the fresh copy of the padding.
        return (primary as ViewUtils.OnApplyWindowInsetsListener).onApplyWindowInsets(v, insets, initialPadding)
    }

    override fun createSource(): Source {
        val source = (secondary as HttpSourceFactory).createSource()
        // Each call creates a new HTTP source and wraps it with the stored application context.
        return ContextSource(primary as Context, source)
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfig): ThreadedCodecAdapter {
        val codecName = configuration.codecInfo.name
        var codec: MediaCodec? = null
        var mediaCodecAdapter: ThreadedCodecAdapter? = null
        try {
            MediaDebug.beginTrace("createCodec:$codecName")
            codec = MediaCodec.createByCodecName(codecName)
            mediaCodecAdapter = ThreadedCodecAdapter(
                    codec,
                    (primary as CodecThreadSupplier).get(),
                    (secondary as CodecThreadSupplier).get(),
            )
            MediaDebug.endTrace()
            ThreadedCodecAdapter.configure(
                    mediaCodecAdapter,
                    configuration.format,
                    configuration.surface,
                    configuration.crypto,
            )
            return mediaCodecAdapter
        } catch (e: Exception) {
            // Before the adapter exists, only the raw codec can be released. Once the adapter
            // exists, release goes through the adapter instead.
            if (mediaCodecAdapter == null) {
                codec?.release()
            } else {
                mediaCodecAdapter.release()
            }
            throw e
        }
    }

    /**
     * Looks up the class through the lookup in `primary` using the default metadata version. A
     * null lookup returns null; otherwise the resolver in `secondary` builds the result.
     */
    override fun b(classId: b_2): g_2? {
        val resolver = secondary as i_2
        val defaultVersion = MetadataVersionSpec.DEFAULT
        val virtualFile =
            com.bumptech.glide.c_2.l(primary as ClassLookup, classId, defaultVersion)
                ?: return null
        kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.c_2.a(virtualFile.klass).equals(classId)
        return resolver.f(virtualFile)
    }

    companion object {
        @JvmStatic
        fun bindView(view: View): ItemHolder {
            val rootView = view as LinearLayout
            val id = R.id.tipTv
            if ((ViewLookup.findChildById(id, view) as TextView?) == null) {
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
            return ItemHolder(10, rootView, rootView)
        }
    }
}
