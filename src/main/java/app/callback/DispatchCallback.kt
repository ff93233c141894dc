/*
 * Routes callbacks from many listener interfaces to the single object held in target, with the
 * type code fixed at construction choosing how that object is cast and what it receives. The
 * secondary constructors and companion factories build the target first, from a camera quirk
 * lookup, audio attributes, dynamic range profiles or shared-element pairs, and store a matching
 * type. onResult and onSuccess switch on types 0 to 7 and forward a code, a message and, on
 * success, a payload. The other callbacks assume one kind of target and cast it without looking at
 * type, so a target paired with the wrong type fails with a cast exception only when that callback
 * fires.
 */
package app.callback

import camera.CameraQuirks

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.media.AudioAttributes
import android.os.Build
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.view.WindowManager

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.manager.w
import com.chat.base.base.WKBaseModel
import com.chat.base.entity.AuthInfo
import com.chat.base.entity.StickerEntity
import com.chat.base.entity.UserInfoLimit
import com.chat.base.glide.ChooseResult
import com.chat.base.glide.ChooseResultModel
import com.chat.base.msg.mediamixed.ActMediaMixed
import com.chat.base.msg.model.WKGifContent
import com.chat.base.net.entity.CommonResponse
import com.chat.login.entity.VerfiCodeResult
import com.chat.redenvelop.model.UserInfo
import com.chat.scan.WKScanActivity
import com.chat.uikit.R
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.group.WKAllMembersActivity
import com.chat.uikit.group.service.entity.GroupMember
import com.chat.uikit.user.BindPhoneActivity
import com.google.common.reflect.x_2
import com.lxj.xpopup.core.BasePopupView
import com.xinbida.wukongim.WKIM
import com.xinbida.wukongim.entity.WKChannelMember
import com.xinbida.wukongim.msgmodel.WKImageContent
import com.xinbida.wukongim.msgmodel.WKVideoContent

import actions.ActionListener

import upload.UploadListener

import account.BindPhoneHolder
import account.RequestDispatcher
import account.ResponseCallback
import analytics.AnalyticsReporter
import app.dispatch.UserInfoCallback
import app.util.CommonUtils
import app.util.DialogSettings
import app.chat.ui.ClickListener
import app.chat.ui.ResultNotifier
import app.chat.ui2.StickerResultListener
import app.chat.ui2.UploadLimitHolder
import app.chat.fixedfloat.FixedFloatHelper
import app.store.MultiUseHolder
import audio.Api29AudioAttributes
import audio.Api32AudioAttributes
import audio.AudioAttributesConfig
import audio.AudioCodecRenderer
import audio.AudioEventTask
import auth.AuthResultHandler
import chatmsg.ChatAdapter
import chatmsg.StickerUploadTarget
import chatview.ChatListHolder
import choice.ChoiceListener
import dynamicrange.DefaultDynamicRanges
import dynamicrange.DynamicRangeProfilesWrapper
import insets.InsetsState
import login.LoginCallback
import photoview.ZoomAttacher
import popup.PopupCallback
import results.ResultListener
import service.ServiceHolder
import service.StickerService
import service.UserInfoListener
import textutil.WhitespaceUtils
import video.VideoUtils

import html.NodeVisitorCallback

import mediautil.MathUtils
import mediautil.MediaLog

import org.json.JSONException
import org.json.JSONObject
import org.jsoup.nodes.r
import org.jsoup.parser.g_2

import transition.SceneTransitions

import media.extractor.PreviewPopupHolder

import presenter.Presenter

import java.util.ArrayList
import java.util.HashMap

class DispatchCallback(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : ActionListener, OnApplyWindowInsetsListener, ResultListener,
    PopupCallback, ChoiceListener, NodeVisitorCallback, UploadListener, Presenter {
    /**
     * The same type value picks which quirk configTarget looks up and is then stored, so type 20
     * stores the session quirk itself and any other type stores a field of the fps-range quirk or
     * null.
     */
    constructor(quirks: CameraQuirks, type: Int) : this(configTarget(quirks, type), type)

    /**
     * Builds the platform AudioAttributes first and stores them as the target under the fixed type
     * 14.
     */
    constructor(attributes: AudioAttributesConfig) : this(buildAudioAttributes(attributes), 14)

    /**
     * Starts with an empty HashMap as target under type 18.
     */
    constructor() : this(HashMap<Any, Any>(), 18)

    private fun reset() {
    }

    /**
     * Only type 24 finishes the scan activity; every other type leaves it open.
     */
    fun closeScanner() {
        when (type) {
            24 -> {
                // 关闭扫描窗口
                (target as WKScanActivity).finish()
            }
        }
    }

    private fun reportResult(code: Int, msg: String?) {
    }

    /**
     * Three values read from the incoming insets are stored on the InsetsState before applyInsets
     * runs, so applyInsets sees the new values; the insets are returned unchanged.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val state = target as InsetsState
        state.insetLeft = insets.a()
        state.insetTop = insets.b()
        state.insetRight = insets.c()
        state.applyInsets()
        return insets
    }

    /**
     * Result path without payload: each branch passes the raw code and message on with a null
     * payload where the listener takes one, and types outside 0 to 7 are ignored here, unlike
     * onSuccess.
     */
    override fun onResult(code: Int, msg: String?) {
        when (type) {
            0 -> {
                (target as RedEnvelopeUserCallback).onUserResult(code, msg, null)
            }
            1 -> {
                (target as UserInfoCallback).onResult(code, msg)
            }
            2 -> {
                (target as UserInfoListener?)?.onUserInfo(code, msg, null)
            }
            3 -> {
                (target as StickerResultListener).onStickerResult(code, msg, null)
            }
            4 -> {
                // The static handler needs the activity, which the BindPhoneHolder target carries.
                BindPhoneActivity.onVerifyCodeResult((target as BindPhoneHolder).activity, code, msg, null)
            }
            5 -> {
                (target as LoginCallback).onResult(code, msg)
            }
            6 -> {
                (target as ResponseCallback).onResult(code, msg)
            }
            7 -> {
                // For type 7 the target carries both the owning activity and its current member
                // list; passing null as the new list tells the handler that no members arrived.
                val dispatch = target as UserInfoCallback
                WKAllMembersActivity.onMembersResult(dispatch.owner as WKAllMembersActivity?, dispatch.items as List<GroupMember>?, null)
            }
        }
    }

    override fun onCancel() {
    }

    override fun onPopupCreated(popupView: BasePopupView) {

    }

    /**
     * The target must be a WindowManager; its default display is handed to the callback to update
     * the refresh rate.
     */
    override fun onDisplay(callback: upload.DispatchCallback) {
        callback.updateRefreshRate((target as WindowManager).defaultDisplay)
    }

    /**
     * The target's d field yields the upload limit, its c field is the ChatActivity that sends
     * messages, and its b flag sends the whole selection to the mixed-media screen instead of
     * sending items one by one.
     */
    override fun onImagesChosen(list: ArrayList<ChooseResult>) {
        val target = this.target as w
        val limit: UserInfoLimit? = (target.d as UploadLimitHolder).limit
        val ac: ChatActivity = target.c as ChatActivity
        // A missing limit or an uploadPictureOrVideo of 0 means no upload right, and the else
        // branch shows only the no-permission toast.
        if (limit != null && limit.uploadPictureOrVideo != 0) {
            if (target.b) {
                val medias = ArrayList(list)
                val intent = Intent(ac, ActMediaMixed::class.java)
                intent.putParcelableArrayListExtra("medias", medias)
                // If the activity's launcher throws, the same intent is started the old way with
                // request code 1001.
                try {
                    ac.mediaLauncher.a(intent)
                } catch (e: Exception) {
                    ac.startActivityForResult(intent, 1001)
                }
                return
            }

            // 只选择了一个视频选项
            if (list.size == 1
                && list[0].model == ChooseResultModel.video
            ) {
                // The max is in megabytes: with uploadPictureOrVideoMax 20 the cap is 20 × 1048576
                // = 20,971,520 bytes, so a 25 MB video is rejected with a toast and nothing is
                // sent.
                val size: Long = x_2.G(list[0].path)
                if (size > limit.uploadPictureOrVideoMax * 1048576) {
                    ResultNotifier.instance.showToast(ac.getString(R.string.upload_size_limit, limit.uploadPictureOrVideoMax.toString()))
                    return
                }
                val content = WKVideoContent()
                content.coverLocalPath = VideoUtils
                    .getCoverPath(list[0].path) // 获取视频封面图地址
                content.localPath = list[0].path
                // Integer division drops the remainder, so a duration of 12,345 becomes 12.
                content.second = VideoUtils.getDuration(list[0].path) / 1000

                content.size = size
                ac.sendMessage(content)
                return
            }
            // 循环处理选中的资源路径，如果为图片，判断是否是gif
            for (i in list.indices) {
                val path = list[i].path
                val size = x_2.G(path)
                if (size > limit.uploadPictureOrVideoMax * 1048576) {
                    ResultNotifier.instance.showToast(ac.getString(R.string.upload_size_limit, limit.uploadPictureOrVideoMax.toString()))
                } else if (list[i].model == ChooseResultModel.video) {
                    val content = WKVideoContent()
                    content.coverLocalPath = VideoUtils.getCoverPath(path)
                    content.localPath = path
                    content.second = VideoUtils.getDuration(path) / 1000
                    content.size = size
                    ac.sendMessage(content)
                } else {
                    // Paths accepted by x_2.N become GIF messages only when the AnalyticsReporter
                    // call returns a Boolean; otherwise they go out as plain image messages.
                    if (x_2.N(path)) {
                        if (AnalyticsReporter.instance.invoke(null, "is_register_sticker") is Boolean) {
                            val content = WKGifContent()
                            content.format = "gif"
                            content.localPath = path
                            // Decoding only supplies width and height; if it returns null those
                            // stay unset and the GIF message is still sent.
                            val bitmap: Bitmap? = BitmapFactory.decodeFile(path)
                            if (bitmap != null) {
                                content.height = bitmap.getHeight()
                                content.width = bitmap.getWidth()
                            }
                            ac.sendMessage(content)
                        } else {
                            ac.sendMessage(WKImageContent(path))
                        }
                    } else {
                        // 图片
                        ac.sendMessage(WKImageContent(path))
                    }
                }
            }
        } else {
            ResultNotifier.instance.showToast(ac.getString(R.string.upload_no_permission))
        }
    }

    /**
     * Unwraps the nested holders to reach the sticker upload target, then posts the uploaded url
     * as {"url": url} to addSticker; the response goes through RequestDispatcher type 8 to a new
     * callback of type 25 that wraps that target.
     */
    override fun onUploaded(url: String) {
        val baseModel = ServiceHolder.baseModel
        val uploadTarget = ((target as FixedFloatHelper).target as MultiUseHolder).holder as StickerUploadTarget
        val callback = upload.DispatchCallback(uploadTarget, 25)
        val params = CommonUtils.newJsonObject("url", url)
        baseModel.request(
            WKBaseModel.createService(StickerService::class.java).addSticker(params),
            RequestDispatcher(callback, 8)
        )
    }

    /**
     * A null target makes both click handlers do nothing; the first click reports index 0 and the
     * second index 1.
     */
    override fun onFirstClick() {
        (target as ClickListener?)?.onClick(0)
    }

    override fun onSecondClick() {
        (target as ClickListener?)?.onClick(1)
    }

    /**
     * The preview flag lives on the ChatActivity reached through the holder's chat list, its
     * current adapter and that adapter's context; a null holder skips the update.
     */
    override fun onShow() {
        val holder = target as PreviewPopupHolder?
        if (holder != null) {
            val adapter = (holder.chatList as ChatListHolder).currentAdapter()
            ((adapter as ChatAdapter).chatContext as ChatActivity).previewShowing = true
        }
    }

    override fun onDismiss() {
        val holder = target as PreviewPopupHolder?
        if (holder != null) {
            val adapter = (holder.chatList as ChatListHolder).currentAdapter()
            ((adapter as ChatAdapter).chatContext as ChatActivity).previewShowing = false
            // Dismissing also drops the message-refresh and command listeners registered under the
            // show_chat_img key.
            WKIM.getInstance().msgManager.removeRefreshMsgListener("show_chat_img")
            WKIM.getInstance().cmdManager.removeCmdListener("show_chat_img")
        }
    }

    /**
     * Every error message is shown through ResultNotifier with the fixed code 2, whatever the
     * target is.
     */
    override fun onError(msg: String?) {
        ResultNotifier.instance.show(2, msg)
    }

    /**
     * The error is always logged; it reaches the renderer's event listener only when the
     * dispatcher has a handler, and the task with code 6 is posted to that handler rather than run
     * here.
     */
    fun onAudioSinkError(error: Exception) {
        MediaLog.warn("MediaCodecAudioRenderer", "Audio sink error", error)
        val dispatcher = (target as AudioCodecRenderer).eventDispatcher
        val handler = dispatcher.handler
        if (handler != null) {
            handler.post(AudioEventTask(dispatcher, error, 6))
        }
    }

    /**
     * At maxScale 3.0 a factor of 1.2 is ignored but 0.8 still applies, so zooming out always
     * works; the matrix scales around the focus point and applyMatrix pushes it to the view.
     */
    fun onScaleChanged(scaleFactor: Float, focusX: Float, focusY: Float) {
        val attacher = target as ZoomAttacher
        // 未达最大缩放或正在缩小时才应用缩放
        if (attacher.getScale() < attacher.maxScale || scaleFactor < 1.0f) {
            attacher.scaleMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
            attacher.applyMatrix()
        }
    }

    /**
     * Success path: types 0 to 5 report code 200 with an empty message, type 6 passes the server's
     * own status and msg, and any other type is handled as an auth result.
     */
    override fun onSuccess(v: Any?) {
        when (type) {
            0 -> {
                val info = v as UserInfo
                (target as RedEnvelopeUserCallback).onUserResult(200, "", info)
            }
            1 -> {
                val response = v as CommonResponse
                (target as UserInfoCallback).onResult(200, "")
            }
            2 -> {
                val info = v as com.chat.uikit.enity.UserInfo
                // The group member from the response is copied into a WKChannelMember of channel
                // type 2 and saved before the listener is notified.
                if (info.group_member != null) {
                    val member = WKChannelMember()
                    member.memberUID = info.group_member.uid
                    member.memberRemark = info.group_member.remark
                    member.memberName = info.group_member.name
                    member.channelID = info.group_member.group_no
                    member.channelType = 2
                    member.isDeleted = info.group_member.is_deleted
                    member.version = info.group_member.version
                    member.role = info.group_member.role
                    member.status = info.group_member.status
                    member.memberInviteUID = info.group_member.invite_uid
                    member.robot = info.group_member.robot
                    member.forbiddenExpirationTime = info.group_member.forbidden_expir_time
                    // For a robot with a non-empty username, that username replaces the name copied
                    // above.
                    if (member.robot == 1 && !TextUtils.isEmpty(info.group_member.username)) {
                        member.memberName = info.group_member.username
                    }
                    member.updatedAt = info.group_member.updated_at
                    member.createdAt = info.group_member.created_at
                    WKIM.getInstance().channelMembersManager.save(member)
                }
                (target as UserInfoListener?)?.onUserInfo(200, "", info)
            }
            3 -> {
                val entity = v as StickerEntity
                (target as StickerResultListener).onStickerResult(200, "", entity)
            }
            4 -> {
                val result = v as VerfiCodeResult
                BindPhoneActivity.onVerifyCodeResult((target as BindPhoneHolder).activity, 200, "", result)
            }
            5 -> {
                val response = v as CommonResponse
                (target as LoginCallback).onResult(200, "")
            }
            6 -> {
                val response = v as CommonResponse
                (target as ResponseCallback).onResult(response.status, response.msg)
            }
            7 -> {
                val list = v as List<GroupMember>?
                val dispatch = target as UserInfoCallback
                WKAllMembersActivity.onMembersResult(
                    dispatch.owner as WKAllMembersActivity?, dispatch.items as List<GroupMember>?, list)
            }
            else -> {
                // The auth code is sent as JSON {"code": ...} to the session callback; a
                // JSONException is rethrown unchecked, and pendingCallback is cleared before the
                // dialog is dismissed.
                val authInfo = v as AuthInfo
                val handler = target as AuthResultHandler
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("code", authInfo.getAuthcode())
                } catch (e: JSONException) {
                    throw RuntimeException(e)
                }
                val session = handler.session
                session.callback.a(jsonObject.toString())
                val dialog = session.dialog
                dialog.pendingCallback = null
                dialog.dismiss()
            }
        }
    }

    /**
     * Appends node text into the StringBuilder target: an r node's data is whitespace-normalised
     * unless the j_2.Y check on its a field passes or it is a d_2 node, in which case it is
     * appended raw.
     */
    override fun appendHtml(node: org.jsoup.nodes.p_2, depth: Int) {
        val builder = target as StringBuilder
        if (node is r) {
            val data: String = node.H()
            // 非保留空白的普通文本按空白规则归一后追加
            if (!org.jsoup.nodes.j_2.Y(node.a) && node !is org.jsoup.nodes.d_2) {
                WhitespaceUtils.appendNormalised(data, builder, r.K(builder))
            } else {
                builder.append(data)
            }
        } else if (node is org.jsoup.nodes.j_2) {
            // A separator space goes in only after some text exists, only for elements whose
            // format data has the c flag set or whose name is br, and only when r.K reports the
            // builder does not already qualify, which avoids doubled spaces.
            if (builder.length > 0) {
                val formatData: g_2 = node.d
                if (
                    (formatData.c || formatData.b.equals("br")) &&
                    !r.K(builder)
                )
                    builder.append(' ')
            }
        }
    }

    override fun tail(node: org.jsoup.nodes.p_2, depth: Int) {
        // After an element with the c flag whose u() result is an r node, one space is added
        // unless r.K says the builder already ends suitably.
        if (node is org.jsoup.nodes.j_2 && node.d.c && node.u() is r) {
            // 块级元素后接文本时补一个空格
            val builder = target as StringBuilder
            if (!r.K(builder)) builder.append(' ')
        }
    }

    companion object {

        /**
         * Below API 33, or when the camera reports no profiles, the shared DefaultDynamicRanges
         * instance is returned instead of a new wrapper of type 10.
         */
        @JvmStatic
        fun fromCharacteristics(characteristics: androidx.camera.camera2.internal.compat.j_2): DispatchCallback {
            val sdk: Int = Build.VERSION.SDK_INT
            var result: DispatchCallback? = null
            if (sdk >= 33) {
                val profiles =
                    characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    androidx.core.util.e.f(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdk >= 33
                    )
                    result = DispatchCallback(DynamicRangeProfilesWrapper(profiles), 10)
                }
            }
            return result ?: DefaultDynamicRanges.instance
        }

        // 按类型从相机 quirk 中取出目标对象
        private fun configTarget(config: CameraQuirks, type: Int): Any? {
            when (type) {
                20 -> {
                    return config.get(CaptureSessionOnClosedNotCalledQuirk::class.java)
                }
                else -> {
                    val aeFpsRangeQuirk =
                        config.get(AeFpsRangeLegacyQuirk::class.java)
                    if (aeFpsRangeQuirk != null) {
                        return aeFpsRangeQuirk.a
                    } else {
                        return null
                    }
                }
            }
        }

        /**
         * Each pair becomes an android.util.Pair of View and String; a pair holding anything else
         * fails the cast. The transition made from them is stored under type 22.
         */
        @JvmStatic
        fun fromSharedElements(sharedElements: FragmentActivity, vararg pairs: androidx.core.util.b_2): DispatchCallback {
            val elements = arrayOfNulls<Pair<View, String>>(pairs.size)
            for (i in pairs.indices) {
                val pair = pairs[i]
                elements[i] = Pair.create(
                    (pair.a as View),
                    (pair.b as String)
                )
            }
            return DispatchCallback(SceneTransitions.make(sharedElements, *elements), 22)
        }

        /**
         * Content type, flags and usage are always set; capture policy is added only from API 29
         * and spatialization behavior only from API 32, because the builder lacks those setters on
         * older releases.
         */
        private fun buildAudioAttributes(attributes: AudioAttributesConfig): AudioAttributes {
            val builder =
                AudioAttributes.Builder()
                    .setContentType(attributes.contentType)
                    .setFlags(attributes.flags)
                    .setUsage(attributes.usage)
            if (MathUtils.sdkInt >= 29) {
                Api29AudioAttributes.setAllowedCapturePolicy(builder, attributes.allowedCapturePolicy)
            }
            if (MathUtils.sdkInt >= 32) {
                Api32AudioAttributes.setSpatializationBehavior(builder, attributes.spatializationBehavior)
            }
            return builder.build()
        }

    }
}
