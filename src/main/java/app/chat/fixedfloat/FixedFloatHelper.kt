/*
 * Implements many callback and builder interfaces in one class whose behaviour is chosen by an
 * untyped `target` and an integer `kind`, both set by the constructors. Each method casts `target`
 * to the one type it needs, so only the methods that match how an instance was built can run; the
 * others throw ClassCastException. The int constructor builds its own container (a header map for
 * kind 22, a key pool for kind 12, an na.s_2 scratch object otherwise), and the Context/Uri
 * constructor holds a content provider client that `y` queries and `close` releases. An
 * `Array<t0_2>` target makes `I`, `j`, `b`, `L` and `v` combine their elements' answers, while
 * activity targets receive chat, contact and file-chooser actions. Only `onChosen` reads `kind`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.fixedfloat

import android.app.Activity
import android.app.Application
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.i1_2
import com.bumptech.glide.load.engine.x_2
import com.chat.base.base.WKBaseModel
import com.chat.base.entity.UserInfoLimit
import com.chat.base.floating.fixed.WebContainerActivity
import com.chat.base.glide.ChooseResult
import com.chat.base.glide.ChooseResultModel
import com.chat.base.glide.preview.CustomPreviewFragment
import com.chat.base.msg.model.WKGifContent
import com.chat.uikit.R
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.chat.ChooseChatActivity
import com.chat.uikit.chat.FileDetailActivity
import com.chat.uikit.contacts.ChooseContactsActivity
import com.chat.uikit.contacts.FriendUIEntity
import com.chat.uikit.search.SearchUserActivity
import com.chat.uikit.user.UserDetailActivity
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.common.collect.r2_2
import com.google.common.util.concurrent.m0_2
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.interfaces.OnInjectActivityPreviewListener
import com.xinbida.wukongim.WKIM
import com.xinbida.wukongim.entity.WKChannel
import com.xinbida.wukongim.msgmodel.WKImageContent
import com.xinbida.wukongim.msgmodel.WKVideoContent
import java.io.EOFException
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Locale
import kotlin.collections.EmptyList
import kotlin.math.min
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.m_2
import kotlin.reflect.jvm.internal.impl.descriptors.r
import kotlin.reflect.jvm.internal.impl.types.w
import ma.s_2
import q9.t0_2
import app.util.ChannelClickListener
import app.util.CommonUtils
import app.callback.DispatchCallback
import chatchoose.ChooseChatCallback
import chooser.ChooseResultCallback
import common.ResultListener
import common.StringUtils
import common.ToastProvider
import dispatch.DispatchHelper
import endpoint.EndpointHandler
import endpoint.EndpointManager
import events.EventCallback
import forward.CallbackHolder
import forward.ForwardContext
import media.VideoUtils
import runner.DispatchRunnable
import slider.ValueChangeListener
import sticker.StickerChooser
import task.TaskRunnable
import uikit.SearchTextListener
import uikit.UIKitHolder
import uikit.UIKitState
import upload.UploadModelHolder
import upload.UploadService
import upload.UploadUrlCallback
import widget.SliderView

/**
 * One instance can be passed wherever any of these interfaces is expected. Which of its methods
 * work depends on the runtime type of `target`, not on the interface it was passed as.
 */
class FixedFloatHelper : w4.j_2, t0_2, ChooseResultCallback, ChannelClickListener, SearchTextListener,
    ResultListener, u.a_2, androidx.concurrent.futures.i_2, ChooseChatCallback, r, EndpointHandler,
    ValueChangeListener, OnInjectActivityPreviewListener, wa.f_2, ma.j_2, y0.a_2, EventCallback {
    /**
     * Assigned once by a constructor and never changed. Every method casts it to its own type, so
     * a mismatched call throws. In `y` and `close` the nullable cast lets only a null target pass.
     */
    @JvmField
    val target: Any?
    @JvmField
    var kind: Int = 0

    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }
    constructor(application: Application){
        this.target = application
        this.kind = 17
    }

    /**
     * The int constructor makes `target` from `kind`, so methods that expect a header map, a key
     * pool or an na.s_2 scratch object need the matching kind.
     */
    constructor(kind: Int) {
        this.kind = kind
        when(kind){
            22 -> {
                this.target = r2_2()
            }
            12 -> {
                // Starts with room for 20 keys. obtainKey takes keys from this deque.
                this.target = ArrayDeque<top.zibin.luban.io.e>(20)
            }

            else -> {
                // Any kind other than 22 or 12 gets this object. peekId3Data reads 10-byte headers
                // into its array `a`.
                target = na.s_2(10)
            }
        }
    }

    /**
     * Delegating to this(22) makes `target` the header map before any addHeader call runs. The
     * Session header is added only when sessionId is non-null.
     */
    constructor(userAgent: String, sessionId: String?, cSeq: Int) : this(22) {
        addHeader("User-Agent", userAgent)
        // The sequence number is stored as decimal text, so 7 becomes "7".
        addHeader("CSeq", cSeq.toString())
        if (sessionId != null) addHeader(
            "Session",
            sessionId
        )
    }

    constructor(context: Context,uri: Uri){
        this.kind = 28
        // The client may be null when no provider answers the uri, so `y` and `close` use a
        // nullable cast. The client must be released through close().
        this.target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    /**
     * Like the other one-line overrides returning `r`, this ignores its argument and returns the
     * same instance, so chained builder calls record nothing.
     */
    override fun B(visibility: m_2): r {
        return this
    }

    override fun C(): r {
        return this
    }

    override fun D(kind: CallableMemberDescriptor.Kind): r {
        return this
    }

    /**
     * A null resource yields null. Otherwise the resource is wrapped together with the Resources
     * held in target.
     */
    override fun E(resource: x_2<*>?, options: l3.h_2?): x_2<*>? {
        if(resource==null) return null
        return com.bumptech.glide.load.resource.bitmap.d_2((target as Resources), resource)
    }

    override fun G(): ma.k_2 {
        // Needs an a9.h_2 target whose `d` field is a DispatchHelper, otherwise the cast fails.
        val source = target as a9.h_2
        return x4.a_2(s_2(source.b, source.c, source.d as DispatchHelper))
    }

    override fun H(owner: kotlin.reflect.jvm.internal.impl.descriptors.e): r {
        return this
    }

    /**
     * Takes the smallest value across all elements, skipping any that report Long.MIN_VALUE. For
     * example [500, MIN, 300] gives 300. If every element reports MIN, or the array is empty, the
     * fold stays at MAX_VALUE and is mapped to MIN_VALUE.
     */
    override fun I(): Long {
        return (target as Array<t0_2>).fold(
            Long.MAX_VALUE,
            { minPosition, timing ->
                val position = timing.I()
                if (position != Long.MIN_VALUE) min(minPosition, position) else minPosition
            })
            .takeIf { it != Long.MAX_VALUE } ?: Long.MIN_VALUE
    }

    override fun K(name: kotlin.reflect.jvm.internal.impl.name.g_2): r {
        return this
    }

    /**
     * Passes the same duration to every element in array order.
     */
    override fun L(vidDurationMs: Long) {
        (target as Array<t0_2>).forEach { it.L(vidDurationMs) }
    }

    override fun M(): r {
        return this
    }



    /**
     * @param key The name of the header.
     * @param value The value of the header.
     */
    fun addHeader(key: String, value: String) {
        // Key and value are both trimmed of every leading and trailing char up to ' ' (spaces and
        // control chars), so "  abc\t" is stored as "abc". The key is also normalized by w9.n_2.b.
        val standardName = toStandardName(key)
        val trimmedValue = value.trim { it <= ' ' }
        (target as r2_2).e(standardName, trimmedValue)
    }

    private fun toStandardName(key: String): String = w9.n_2.b(key.trim { it <= ' ' })

    /**
     * Add multiple headers to the client.
     * @param headers A list of strings, each being a full header.
     */
    fun addHeaders(headers: List<String>) {
        for (i in headers.indices) {
            // The limit of 2 splits only at the first colon, and up to one whitespace after it is
            // dropped. "Session: 12:34" gives ["Session", "12:34"]. Entries without a colon are
            // skipped without error.
            val divide = headers[i].split(":\\s?".toRegex(), 2).toTypedArray()
            if (divide.size == 2) addHeader(divide[0], divide[1])
        }
    }

    /**
     * Builds the headers collected so far.
     */
    fun build(): w9.n_2 {
        // Hands this builder itself to the w9.n_2 constructor, which receives the header map
        // through `target`.
        return w9.n_2(this)
    }

    /**
     * Takes a pooled key, or creates one if the pool is empty, and fills it in.
     */
    fun obtainKey(size: Int, arrayClass: Class<*>?): top.zibin.luban.io.e {
        // poll() returns null on an empty deque, which is when a new key is made. Fields b and c
        // are always overwritten, so a reused key keeps none of its old values.
        var key = (target as ArrayDeque<top.zibin.luban.io.e>).poll()
        if (key == null) {
            key = top.zibin.luban.io.e(this)
        }
        key.b = size
        key.c = arrayClass
        return key
    }

    fun startSearchUser(phone: String?) {
        val activity = target as ChatActivity
        val intent = Intent(activity, SearchUserActivity::class.java)
        // The "phone" extra is set even when phone is null.
        intent.putExtra("phone", phone)
        activity.startActivity(intent)
    }

    fun startUserDetail(uid: String?, groupID: String?) {
        val activity = target as ChatActivity
        val intent = Intent(activity, UserDetailActivity::class.java)
        intent.putExtra("uid", uid)
        // The groupID extra is left out for both null and "", so the receiver cannot tell those
        // two apart.
        if (!TextUtils.isEmpty(groupID)) {
            intent.putExtra("groupID", groupID)
        }
        activity.startActivity(intent)
    }

    /**
     * Answers a bot command in a message: the command text is sent to the open chat.
     */
    fun reply(text: String?) {
        // Null or empty text sends nothing.
        if (TextUtils.isEmpty(text)) return
        (target as ChatActivity).sendMessage(com.xinbida.wukongim.msgmodel.WKTextContent(text))
    }

    /**
     * Peeks all ID3 tags at the start of the input, decodes the first one and
     * leaves the peek position just after the last tag.
     */
    @Throws(IOException::class)
    fun peekId3Data(input: s8.i_2, framePredicate: k9.g_2?): f9.d_2? {
        // Each pass peeks a 10-byte header into scratch. End of input or a header without the tag
        // marker ends the loop.
        val scratch = target as na.s_2
        var metadata: f9.d_2? = null
        var peekedId3Bytes = 0
        while (true) {
            try {
                input.h(scratch.a, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            scratch.G(0)
            // "ID3" tag header
            if (scratch.x() != 4801587) {
                break
            }
            scratch.H(3)
            // After G(0) and H(3), u() gives framesLength. A tag spans that plus the 10 header
            // bytes, so 1000 frame bytes make tagLength 1010.
            val framesLength = scratch.u()
            val tagLength = framesLength + 10
            // Only the first tag is read in full: its header is copied from scratch and its body
            // peeked in behind it at offset 10. Later tags are skipped by length.
            if (metadata == null) {
                val id3Data = ByteArray(tagLength)
                System.arraycopy(scratch.a, 0, id3Data, 0, 10)
                input.h(id3Data, 10, framesLength, false)
                metadata = k9.h_2(framePredicate).D(tagLength, id3Data)
            } else {
                input.a(framesLength, false)
            }
            peekedId3Bytes += tagLength
        }
        // The peek position is reset and then advanced past all tags, so the next peek starts
        // after them. Tags of 1010 and 210 bytes leave it at 1220.
        input.f = 0
        input.a(peekedId3Bytes, false)
        return metadata
    }

    override fun a(): kotlin.reflect.jvm.internal.impl.descriptors.s_2 {
        return target as ug.b_2
    }

    override fun apply(input: Any?): m0_2 {
        return u.i_2.c(( target as l.a_2).apply_2(input))
    }

    /**
     * True as soon as any element answers true. An empty array gives false.
     */
    override fun b(): Boolean {
        return (target as Array<t0_2>).any { it.b() }
    }

    override fun onTextChanged(keyword: String?) {
        (target as ChooseContactsActivity).apply {
            val datas = ArrayList<FriendUIEntity>()
            // An empty or null keyword shows the full list again.
            if (TextUtils.isEmpty(keyword)) {
                adapter.A(allList)
            } else {
                for (i in allList.indices) {
                    // An entry matches when its name or its remark, lowercased in the default
                    // locale, contains the lowercased keyword, or when the keyword contains the
                    // lowercased pying. Keyword "nn" matches name "Anna". Matches keep the order
                    // of allList.
                    if ((!TextUtils.isEmpty(allList[i].channel.channelName) && allList[i].channel.channelName.lowercase(
                            Locale.getDefault()
                        ).contains(
                            keyword!!.lowercase(
                                Locale.getDefault()
                            )
                        )) || (!TextUtils.isEmpty(allList[i].channel.channelRemark) && allList[i].channel.channelRemark.lowercase(
                            Locale.getDefault()
                        ).contains(
                            keyword!!.lowercase(
                                Locale.getDefault()
                            )
                        )) || keyword!!.contains(allList[i].pying.lowercase(Locale.getDefault()))
                    ) datas.add(allList[i])
                }
                adapter.A(datas)
            }
        }
    }

    override fun close() {
        (target as ContentProviderClient?)?.release()
    }

    override fun onChosen(result: java.util.ArrayList<ChooseResult?>?) {
        when (kind) {
            2 -> {
                if (StringUtils.isNotEmpty(result)) {
                    // Only the first chosen file is used. decodeFile runs on the calling thread as
                    // an argument, and only TaskRunnable(19, ...) runs on the new thread.
                    Thread(TaskRunnable(19,this,BitmapFactory.decodeFile(result!![0]!!.path))).start()
                }
            }
            5 -> {
                val helper: DispatchHelper = target as DispatchHelper
                val limit: UserInfoLimit? = (helper.extra as UIKitState).userInfoLimit
                val baseActivity: ChatActivity = helper.host as ChatActivity
                // A missing limit or uploadPictureOrVideo of 0 shows the no-permission toast and
                // sends nothing.
                if (limit!=null && limit.uploadPictureOrVideo !=0) {
                    // A single chosen video is checked for existence before its size is read.
                    if (result!!.size == 1 && result[0]!!.model == ChooseResultModel.video) {
                        val path: String? = result[0]!!.path
                        if(!CommonUtils.fileExists(path)){
                            ToastProvider.instance.showToast(baseActivity.getString(R.string.chat_file_selector_error_invalid))
                        }else{
                            val size: Long = com.google.common.reflect.x_2.G(path)
                            // uploadPictureOrVideoMax counts megabytes. With a max of 20 the cap
                            // is 20,971,520 bytes, so a 21 MB file is refused with a toast.
                            if (size > (1024 * 1024) * (helper.extra as UIKitState).userInfoLimit!!.uploadPictureOrVideoMax) ToastProvider.instance.showToast(
                                baseActivity.getString(
                                    R.string.upload_size_limit,
                                    "" + (helper.extra as UIKitState).userInfoLimit!!.uploadPictureOrVideoMax
                                )
                            ) else {
                                val videoContent = WKVideoContent()
                                videoContent.coverLocalPath = VideoUtils.getVideoCover(path)
                                videoContent.localPath = path
                                // The duration is turned from milliseconds into whole seconds by
                                // truncation, so 90,500 ms becomes 90.
                                videoContent.second = VideoUtils.getVideoDuration(path) / 1000L
                                videoContent.size = size
                                baseActivity.sendMessage(videoContent)
                            }
                        }
                    } else {
                        // Each file is checked on its own. An oversize file shows a toast and is
                        // skipped while the rest are still sent.
                        var i = 0
                        val count: Int = result.size
                        while (i < count) {
                            val path: String? = result[i]!!.path
                            val size: Long = com.google.common.reflect.x_2.G(path)
                            if (size > (1024 * 1024) * (helper.extra as UIKitState).userInfoLimit!!.uploadPictureOrVideoMax) ToastProvider.instance.showToast(
                                baseActivity.getString(
                                    R.string.upload_size_limit,
                                    "" + (helper.extra as UIKitState).userInfoLimit!!.uploadPictureOrVideoMax
                                )
                            ) else if (result[i]!!.model == ChooseResultModel.video) {
                                val videoContent = WKVideoContent()
                                videoContent.coverLocalPath = VideoUtils.getVideoCover(path)
                                videoContent.localPath = path
                                videoContent.second = VideoUtils.getVideoDuration(path) / 1000L
                                videoContent.size = size
                                baseActivity.sendMessage(videoContent)
                            } else {
                                // A file goes out as a GIF only when x_2.N(path) holds and the
                                // endpoint call returns a Boolean. Otherwise it is sent as a plain
                                // image.
                                if (com.google.common.reflect.x_2.N(
                                        path
                                    ) && EndpointManager.instance.invoke(null, "is_register_sticker") is Boolean
                                ) {
                                    val gifContent = WKGifContent()
                                    gifContent.format = "gif"
                                    gifContent.localPath = path
                                    val bitmap = BitmapFactory.decodeFile(path)
                                    // If the file cannot be decoded, width and height stay unset
                                    // and the GIF is still sent.
                                    if (bitmap != null) {
                                        gifContent.height = bitmap.height
                                        gifContent.width = bitmap.width
                                    }
                                    baseActivity.sendMessage(gifContent)
                                } else {
                                    baseActivity.sendMessage(WKImageContent(path))
                                }
                            }
                            ++i
                        }
                    }
                } else {
                    ToastProvider.instance.showToast(
                        baseActivity.getString(
                            R.string.upload_no_permission
                        )
                    )
                }
            }
            6 -> {
                val chooser: StickerChooser = target as StickerChooser
                val baseActivity: ChatActivity = chooser.host as ChatActivity
                val limit: UserInfoLimit? = (chooser.extra as UIKitState).userInfoLimit
                if (limit!=null && limit.uploadPictureOrVideo !=0) {
                    var i = 0
                    val count: Int = result!!.size
                    while (i < count) {
                        val path: String? = result[i]!!.path
                        // Stickers are capped at 500 * 1024 = 512,000 bytes. Larger files only
                        // show a toast and are skipped.
                        if (com.google.common.reflect.x_2.G(path) > 500 * 1024) {
                            ToastProvider.instance.showToast(
                                baseActivity.getString(
                                    R.string.upload_sticker_size_limit,
                                    "500"
                                )
                            )
                        } else if (result[i]!!.model == ChooseResultModel.video) {
                            ToastProvider.instance.showTypedToast(
                                2,
                                baseActivity.getString(R.string.ps_select_no_support)
                            )
                            // A video ends the whole loop. Stickers before it have already had
                            // their uploads requested, and later ones are dropped.
                            return
                        } else {
                            val uploadModel = UploadModelHolder.instance
                            // Each accepted file first requests an upload URL of type "sticker".
                            // UploadUrlCallback then gets the path and a DispatchCallback(this,
                            // 28) for the result.
                            val callback = DispatchCallback(this,28)
                            uploadModel.request(
                                WKBaseModel.createService(
                                    UploadService::class.java
                                )
                                    .getUploadUrl("", "sticker", null),
                                UploadUrlCallback(uploadModel, path, callback)
                            )
                        }
                        ++i
                    }
                } else {
                    ToastProvider.instance.showToast(
                        baseActivity.getString(
                            R.string.upload_no_permission
                        )
                    )
                }
            }
            else -> {
                UIKitHolder.instance.let {
                    // The pending holder gets the result once and is then cleared, so a later
                    // choice does not reach it. The activity finishes whether or not a holder
                    // existed.
                    it.chooseChatHolder?.let { holder ->
                        (holder.b as ChooseChatCallback).onResult(result)
                        it.chooseChatHolder = null
                    }
                }
                (target as ChooseChatActivity).finish()
            }
        }
    }

    override fun f(child: View): Boolean {
        return (target as SwipeDismissBehavior<*>).run {
            // Returns false without moving the view when the behaviour refuses to dismiss it.
            if (!canSwipeDismissView(child)) {
                return@run false
            }
            i1_2.l(
                if ((child.layoutDirection == View.LAYOUT_DIRECTION_RTL && e == 0) || (child.layoutDirection != View.LAYOUT_DIRECTION_RTL && e == 1) ) -child.width else child.width,
                child
            )
            child.alpha = 0f
            // The listener is told of the dismissal only when `b` is non-null, after the view has
            // been made fully transparent.
            b?.n(child)
            return@run true
        }
    }

    override fun g(parameters: EmptyList): r {
        return this
    }

    override fun h(parameters: List<*>): r {
        return this
    }

    override fun onEvent() {
    }

    override fun i(modality: Modality): r {
        return this
    }

    override fun invoke_2(input: Any?): Any? {
        Log.d("FixedFloatHelper", "invoke: ------------打开文件选择-------")
        // Asks for any openable file of any MIME type through a system chooser. The result goes to
        // the activity's fileChooserLauncher, and this method always returns null.
        val intent = Intent("android.intent.action.GET_CONTENT")
        intent.addCategory("android.intent.category.OPENABLE")
        intent.type = "*/*"
        (target as WebContainerActivity).fileChooserLauncher.a(Intent.createChooser(intent, "File Browser"))
        return null
    }

    override fun j(): Long {
        // Same minimum rule as I() but over j(). It returns MIN_VALUE when no element has a value,
        // and v() relies on this to stop its loop.
        return (target as Array<t0_2>).fold(
            Long.MAX_VALUE,
            { minPosition, timing ->
                val position = timing.j()
                if (position != Long.MIN_VALUE) min(minPosition, position) else minPosition
            })
            .takeIf { it != Long.MAX_VALUE } ?: Long.MIN_VALUE
    }

    override fun onItemClick(channelID: String) {
        (target as ChooseContactsActivity).apply {
            for (i in adapter.b.indices) {
                // Only the first checkable entry with this channelID is toggled, and the adapter
                // is notified with that entry as payload.
                if (adapter.b[i].channel.channelID == channelID && adapter.b[i].isCanCheck) {
                    adapter.b[i].check = !adapter.b[i].check
                    adapter.notifyItemChanged(i, adapter.b[i])
                    break
                }
            }
            // Runs DispatchRunnable(this, 20) 300 ms later, even when nothing matched. The
            // no-argument Handler binds to the calling thread's looper, so this must run on a
            // looper thread.
            Handler().postDelayed(DispatchRunnable(this@FixedFloatHelper, 20), 300)
        }
    }

    override fun l(): r {
        return this
    }

    override fun m(type: w): r {
        return this
    }

    override fun onValueChange(newState: Float, updateView: Boolean) {
        // With updateView false the new value is not applied to the slider.
        if (updateView) {
            SliderView.applyValue(target as SliderView, newState)
        }
    }

    override fun o(newState: androidx.concurrent.futures.h_2): Any {
        val target = this.target as u.l_2
        // The check requires that `f` is still unset, so the result can be stored only once. The
        // returned string is only a description built from this.
        androidx.core.util.e.f("The result can only set once!", target.f == null)
        target.f = newState
        return "ListFuture[$this]"
    }

    override fun onInjectPreviewFragment(): PictureSelectorPreviewFragment {
        val fragment = CustomPreviewFragment()
        // The fragment gets an empty argument Bundle and the DispatchHelper from target as its
        // preview helper.
        fragment.setArguments(Bundle())
        fragment.previewHelper = this.target as DispatchHelper
        return fragment
    }

    override fun onResult(result: Boolean) {
        // A false result does nothing.
        if (result) (target as FileDetailActivity).onPermissionGranted()
    }

    override fun p(): r {
        return this
    }

    override fun q(): r {
        return this
    }

    override fun s(additionalAnnotations: uf.g_2): r {
        return this
    }

    override fun v(presentationTimeUs: Long): Boolean {
        var haveRemovedSamplesFromAllTracks = false
        while (true) {
            // Each round finds the earliest next timestamp across elements and stops once none has
            // one.
            val nextSampleTimestampUs = this.j()
            if (nextSampleTimestampUs == Long.MIN_VALUE) {
                break
            }

            var haveRemovedSamplesFromCurrentTrack = false
            (target as Array<t0_2>).forEach {
                val trackSampleTimestampUs: Long = it.j()
                // An element is asked to drop samples when its next timestamp is that earliest one
                // or at or before presentationTimeUs. At 1000 µs, elements at 400 and 900 are both
                // asked.
                if (trackSampleTimestampUs == nextSampleTimestampUs || (trackSampleTimestampUs != Long.MIN_VALUE && trackSampleTimestampUs <= presentationTimeUs)) {
                    haveRemovedSamplesFromCurrentTrack = haveRemovedSamplesFromCurrentTrack or (it.v(presentationTimeUs))
                }
            }

            haveRemovedSamplesFromAllTracks = haveRemovedSamplesFromAllTracks or
                    haveRemovedSamplesFromCurrentTrack

            // Rounds repeat while some element removed something. The result says whether any
            // round did.
            if (!haveRemovedSamplesFromCurrentTrack) {
                break
            }
        }

        return haveRemovedSamplesFromAllTracks
    }

    override fun w(): r {
        return this
    }

    override fun x(receiverParameter: wf.u_2): r {
        return this
    }

    override fun y(url: Uri, projection: Array<String>?, values: Array<String>?): Cursor? {
        // Without a client there is no query and null comes back.
        val client: ContentProviderClient = (target as ContentProviderClient?) ?: return null
        return try {
            // The values fill the "?" of the fixed selection "query = ?". No sort order or
            // cancellation signal is passed.
            client.query(url, projection, "query = ?", values, null, null)
        } catch (e: RemoteException) {
            // A RemoteException is logged and turned into a null result instead of being thrown.
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }



    override fun onResult(channels: ArrayList<WKChannel>?) {
        // channels must not be null or `!!` throws. An empty list sends nothing and shows no
        // message.
        channels!!.run {
            if (isNotEmpty()) {
                forEach {channel->
                    WKIM.getInstance().msgManager.send((target as ForwardContext).messageContent,channel)
                }
                // After sending, a message with the is_forward string is shown on the root view of
                // the context's activity. The context must be an Activity for this cast.
                nb.g_2.f(
                    ((target as ForwardContext).context as Activity).findViewById<View>(
                        android.R.id.content
                    ).getRootView() as ViewGroup,
                    (target as ForwardContext).context.getString(R.string.is_forward)
                ).g(CallbackHolder()).h()

            }
        }
    }

}
