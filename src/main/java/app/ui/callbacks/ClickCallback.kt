/*
 * Bundles many unrelated callback interfaces into one object whose behaviour comes from three
 * constructor values: an integer type that picks a branch in the methods that switch on it, an
 * owner that every method casts to the object it acts on, and a payload cast to whatever extra
 * data that method needs. Each method assumes the owner and payload were built for that callback,
 * and a mismatched pair fails with a ClassCastException at the cast. All three fields are
 * read-only, so nothing is carried from one callback invocation to the next.
 */
package app.ui.callbacks

import adapter.MixedMessageAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.s0_2
import androidx.camera.core.impl.t0_2
import androidx.fragment.app.FragmentActivity
import camera.ReaderWrapper
import chatpanel.ChatSettingsHelper
import chatpanel.FlameUpdateCallback
import click.ViewClickListener
import com.chat.base.R
import com.chat.base.act.WKWebViewActivity
import com.chat.base.entity.NewFriendEntity
import com.chat.base.entity.PopupMenuItem
import com.chat.base.racing.models.BootInfo
import com.chat.base.ui.components.SwitchView
import com.chat.uikit.TabActivity
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.chat.FileDetailActivity
import com.chat.uikit.chat.msgmodel.WKCardContent
import com.chat.uikit.contacts.ChooseContactsActivity
import com.chat.uikit.contacts.ContactsActivity
import com.chat.uikit.contacts.NewFriendsActivity
import com.luck.picture.lib.entity.LocalMedia
import com.xinbida.tsdd.demo.MainActivity
import com.xinbida.wukongim.WKIM
import com.xinbida.wukongim.entity.WKChannel
import com.xinbida.wukongim.entity.WKSendOptions
import com.xinbida.wukongim.msgmodel.WKMessageContent
import com.xinbida.wukongim.msgmodel.WKMixedMessageContent
import com.xinbida.wukongim.msgmodel.WKTextContent
import common.MediaUrls
import common.SnackbarCallback
import components.ListResultListener
import components.SwitchChangeListener
import database.DataManager
import app.chat.ui.ClickListener
import dialog.DialogUtils
import dialog.SettingsPromptDialog
import download.DownloadError
import download.DownloadManager
import download.DownloadTask
import event.ListenerEvent
import friends.FriendRequestItem
import group.GroupModel
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList
import labels.LabelSaveAction
import listener.ItemChildClickListener
import playback.FormatUpdate
import provider.CardItemProvider
import provider.ForwardItemProvider
import provider.TextItemProvider
import report.AnalyticsReporter
import result.ChooseResultListener
import snackbar.TopSnackbar
import source.MediaLoadData
import transition.CancellableTransition
import uikit.BootInfoCallback
import uikit.PermissionSettingsListener
import user.FriendModel

/**
 * 多个回调接口的合并实现，部分回调根据 [type] 选择具体分支。
 */
class ClickCallback(
    val type: Int,
    val owner: Any?,
    val payload: Any?
) : ListenerEvent<PlaybackListener>, ListResultListener, ClickListener, Consumer<Any>, s0_2,
    BootInfoCallback, SwitchChangeListener, ItemChildClickListener, ChooseResultListener,
    androidx.core.os.c_2, ObservableOnSubscribe<Any>, PopupMenuItem.IClick, ViewClickListener {

    // ========================================================================
    // ObservableOnSubscribe - 联系人频道订阅
    // ========================================================================
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // Delegates to ContactsActivity.subscribeChannel with the owner activity, the payload
        // channel and the emitter, so that static method alone decides what is emitted and when
        // the stream completes.
        ContactsActivity.subscribeChannel(owner as ContactsActivity, payload as WKChannel, emitter)
    }

    // ========================================================================
    // Consumer - Rx 回调
    // ========================================================================
    override fun accept(t: Any) {
        // Type 3 treats the value as an error from a download Observable. Every other type treats
        // it as a permission result, so a consumer with any type other than 3 must receive a
        // Boolean.
        when (type) {
            3 -> { // DownloadManager error
                val throwable = t as Throwable
                val manager = owner as DownloadManager
                val task = payload as DownloadTask
                Log.e("DownloadManager", "notifyListeners: Observable error for ID ${task.id}", throwable)
                // The error is logged once, but a separate DownloadError carrying the task id is
                // built inside the loop, so each registered listener receives its own error
                // object.
                for (listener in manager.listeners) {
                    val error = DownloadError(task.id, "decrypt error or unknown Observable error")
                    (listener as FileDetailActivity).onDownloadError(error)
                }
            }
            else -> { // TabActivity permission
                val granted = t as Boolean
                val activity = owner as TabActivity
                // Only a denied permission shows the dialog. A granted one falls through and does
                // nothing here.
                if (!granted) {
                    val rationale = activity.getString(R.string.authorization_request)
                    val cancel = activity.getString(com.chat.uikit.R.string.cancel)
                    val settings = activity.getString(com.chat.uikit.R.string.to_set)
                    val listener = PermissionSettingsListener(activity)
                    // The payload string is the dialog message, shown with cancel and
                    // go-to-settings buttons whose clicks are handled by
                    // PermissionSettingsListener.
                    DialogUtils.showDialog(activity, rationale, payload as String, true, cancel, settings, listener)
                }
            }
        }
    }

    // ========================================================================
    // BootInfoCallback
    // ========================================================================
    override fun onBootInfo(info: BootInfo) {
        // Passes the payload string through unchanged, together with the received boot info, to
        // the owner MainActivity's handler.
        MainActivity.handleBootInfo(
            owner as MainActivity,
            payload as String,
            info
        )
    }

    // ========================================================================
    // s0_2 - 转发给 payload 中的监听器
    // ========================================================================
    override fun c(t0: t0_2) {
        // The listener held in the payload is called with the owner reader, not with the t0
        // argument.
        val reader = owner as ReaderWrapper
        (payload as s0_2).c(reader)
    }

    // ========================================================================
    // ListResultListener - 发送名片
    // ========================================================================
    override fun onListResult(list: ArrayList<*>) {
        (owner as ChatActivity).sendCard(payload as WKCardContent)
    }

    // ========================================================================
    // SwitchChangeListener - 阅后即焚开关
    // ========================================================================
    override fun onSwitchChanged(view: SwitchView, checked: Boolean) {
        // Only changes flagged as coming from the user send a request. A switch state set from
        // code passes through with no server call.
        if (view.fromUser) {
            val helper = owner as ChatSettingsHelper
            val channelType = helper.activity.getChannel().channelType
            val switchView = payload as SwitchView
            val activity = helper.activity
            // Channel type 1 updates the per-user "flame" setting through FriendModel with
            // callback flag 0. Any other type is treated as a group and uses GroupModel with flag
            // 1. The value sent is 1 when checked and 0 when unchecked.
            if (channelType.toInt() == 1) {
                FriendModel.instance.updateUserSetting(
                    activity.getChannel().channelID, "flame", if (checked) 1 else 0,
                    FlameUpdateCallback(switchView, checked, helper, 0)
                )
            } else {
                GroupModel.instance.updateGroupSetting(
                    activity.getChannel().channelID, "flame", if (checked) 1 else 0,
                    FlameUpdateCallback(switchView, checked, helper, 1)
                )
            }
        }
    }

    // ========================================================================
    // ChooseResultListener - 转发到所选频道
    // ========================================================================
    override fun onResult(list: ArrayList<*>) {
        // Types 10, 12 and the default branch send the owner content as it is. Type 13 first
        // clears its mentions and sends with per-channel options. The branches also differ in
        // which payload object supplies the context for the snackbar.
        when (type) {
            10 -> {
                // An empty selection sends nothing and shows no snackbar.
                if (list.isNotEmpty()) {
                    val channels = list as ArrayList<WKChannel>
                    for (channel in channels) {
                        // One send per selected channel, so picking three channels gives three
                        // send calls followed by a single snackbar.
                        WKIM.getInstance().getMsgManager().send(owner as WKMessageContent, channel)
                    }
                    val adapter = payload as MixedMessageAdapter
                    val contentView = (adapter.m() as Activity).findViewById<View>(android.R.id.content)
                    val group = contentView.rootView as ViewGroup
                    // The snackbar is attached to the root of the content view, so it spans the
                    // whole window rather than one list row.
                    val snackbar = TopSnackbar.make(group, adapter.m().getString(com.chat.uikit.R.string.is_forward))
                    snackbar.setCallback(SnackbarCallback(22))
                    snackbar.show()
                }
            }
            // Same as type 10, except that the payload must be a CardItemProvider.
            12 -> {
                if (list.isNotEmpty()) {
                    val channels = list as ArrayList<WKChannel>
                    for (channel in channels) {
                        WKIM.getInstance().getMsgManager().send(owner as WKMessageContent, channel)
                    }
                    val provider = payload as CardItemProvider
                    val contentView = (provider.c() as Activity).findViewById<View>(android.R.id.content)
                    val group = contentView.rootView as ViewGroup
                    val snackbar = TopSnackbar.make(group, provider.c().getString(com.chat.uikit.R.string.is_forward))
                    snackbar.setCallback(SnackbarCallback(22))
                    snackbar.show()
                }
            }
            13 -> { // WKTextContent forward
                if (list.isNotEmpty()) {
                    val channels = list as ArrayList<WKChannel>
                    for (channel in channels) {
                        // The same text object is reused for every channel, with mentionAll and
                        // mentionInfo cleared, so no forwarded copy carries mention data from the
                        // source message.
                        val textContent = owner as WKTextContent
                        textContent.mentionAll = 0
                        textContent.mentionInfo = null
                        val sendOptions = WKSendOptions()
                        // Receipt behaviour is copied from each target channel, so one forward can
                        // request receipts in one channel and not in another.
                        sendOptions.setting.receipt = channel.receipt
                        WKIM.getInstance().getMsgManager().sendWithOptions(textContent, channel, sendOptions)
                    }
                    val provider = payload as TextItemProvider
                    val contentView = (provider.c() as Activity).findViewById<View>(android.R.id.content)
                    val group = contentView.rootView as ViewGroup
                    // This branch shows the base module's str_forward string, while the other
                    // branches use the uikit is_forward string.
                    val snackbar = TopSnackbar.make(group, provider.c().getString(R.string.str_forward))
                    snackbar.setCallback(SnackbarCallback(22))
                    snackbar.show()
                }
            }
            else -> { // default forward
                // Any type other than 10, 12 or 13 lands here and requires a ForwardItemProvider
                // payload.
                if (list.isNotEmpty()) {
                    val channels = list as ArrayList<WKChannel>
                    for (channel in channels) {
                        WKIM.getInstance().getMsgManager().send(owner as WKMessageContent, channel)
                    }
                    val provider = payload as ForwardItemProvider
                    val contentView = (provider.c() as Activity).findViewById<View>(android.R.id.content)
                    val group = contentView.rootView as ViewGroup
                    val snackbar = TopSnackbar.make(group, provider.c().getString(com.chat.uikit.R.string.is_forward))
                    snackbar.setCallback(SnackbarCallback(22))
                    snackbar.show()
                }
            }
        }
    }

    // ========================================================================
    // ClickListener - 对话框按钮
    // ========================================================================
    override fun onClick(index: Int) {
        when (type) {
            // Type 2 is the settings prompt. Index 1 opens this app's system details page, and
            // every index then dismisses the dialog held in the payload.
            2 -> {
                if (index == 1) {
                    val intent = Intent()
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                    val context: Context = owner as FragmentActivity
                    // The "package:" scheme followed by the owner's package name makes the
                    // settings screen open on this app's own page.
                    intent.setData(Uri.parse("package:" + context.getPackageName()))
                    context.startActivity(intent)
                }
                (payload as SettingsPromptDialog).dismissDialog()
            }
            else -> {
                // In every other type the owner must be a ChooseContactsActivity. Index 1 reports
                // a LabelSaveAction built from the payload list under "save_label" before
                // finishing; any other index just finishes.
                val activity: Activity = owner as ChooseContactsActivity
                if (index == 1) {
                    AnalyticsReporter.instance.report(LabelSaveAction(activity, payload as ArrayList<*>), "save_label")
                    activity.finish()
                } else {
                    activity.finish()
                }
            }
        }
    }

    // ========================================================================
    // IClick - 弹窗菜单，删除好友申请
    // ========================================================================
    override fun onClick() {
        // Deletes a friend request in two steps: the database rows first, then the matching entry
        // in the open screen's adapter.
        val item = owner as FriendRequestItem
        val activity: NewFriendsActivity = item.handler.activity
        val entity = payload as NewFriendEntity
        // The delete matches on apply_uid alone, so every stored row with that uid is removed.
        DataManager.instance.getDb().delete("apply_tab", "apply_uid=?", arrayOf(entity.apply_uid))
        // The linear scan stops at the first entry whose apply_uid matches and passes its index to
        // adapter.x. If no entry matches, the list is left as it was.
        for (i in 0 until activity.adapter.b.size) {
            if ((activity.adapter.b[i] as NewFriendEntity).apply_uid == entity.apply_uid) {
                activity.adapter.x(i)
                break
            }
        }
    }

    // ========================================================================
    // ViewClickListener - 打开网页
    // ========================================================================
    override fun onClick(view: View) {
        // The owner context starts WKWebViewActivity with the payload string as the "url" extra.
        val context = owner as Context
        val intent = Intent(context, WKWebViewActivity::class.java)
        intent.putExtra("url", payload as String)
        context.startActivity(intent)
    }

    // ========================================================================
    // ItemChildClickListener - 图文混排消息预览
    // ========================================================================
    override fun onItemChildClick(adapter: com.chad.library.adapter.base.e<*, *>, view: View, position: Int) {
        val messageAdapter = owner as MixedMessageAdapter
        // A null payload, null inner content or null item list ends the handler without opening
        // anything.
        val content = payload as WKMixedMessageContent?

        if (content?.content != null) {
            val items = content.content.items
            if (items != null) {
                // Both lists are presized to the item count and receive exactly one entry per
                // item, in item order.
                val urls = ArrayList<String>(items.size)
                val localMediaList = ArrayList<LocalMedia>(items.size)

                for (item in items) {
                    // Each item must yield a non-null display URL, because the !! throws
                    // otherwise.
                    val url = MediaUrls.getDisplayUrl(item)!!
                    urls.add(url)

                    var playUrl: String? = url
                    // Only items whose mediaType is exactly "video" look up a separate play URL.
                    // Images and other types keep the display URL.
                    if ("video" == item.mediaType) {
                        playUrl = MediaUrls.getVideoUrl(item)
                    }

                    // An item with an empty play URL shows its display URL, so every item has
                    // an entry and position lines up with the clicked item.
                    localMediaList.add(
                        LocalMedia.generateHttpAsLocalMedia(if (TextUtils.isEmpty(playUrl)) url else playUrl)
                    )
                }

                // urls is empty only when items is empty, so an empty item list opens nothing.
                // Otherwise the clicked position and the media list are handed on together.
                if (urls.isNotEmpty()) {
                    androidx.core.util.c_2.i(messageAdapter.m(), position, localMediaList, null)
                }
            }
        }
    }

    // ========================================================================
    // ListenerEvent - 按轨道类型记录待更新的格式
    // ========================================================================
    override fun invoke(listener: PlaybackListener) {
        // The owner is the event time and the payload is the load data. Without a media period id,
        // nothing is recorded.
        val metricsListener = listener as PlaybackMetricsListener
        val eventTime = owner as PlaybackEvent
        val periodId = eventTime.mediaPeriodId

        if (periodId != null) {
            val loadData = payload as MediaLoadData
            val format = loadData.format as com.google.android.exoplayer2.n0_2

            // The session id is resolved from the event's timeline and period, so the stored
            // update is tied to the playback session that loaded the format.
            val sessionId = metricsListener.sessionManager.getSessionId(eventTime.timeline, periodId)
            val update = FormatUpdate(format, loadData.selectionReason, sessionId, 6)

            // Track types 0 and 2 both replace the pending video format, 1 replaces the pending
            // audio format and 3 the pending text format. For example, trackType 1 overwrites any
            // earlier pending audio update. Any other track type builds the update but stores it
            // nowhere.
            when (loadData.trackType) {
                0, 2 -> metricsListener.pendingVideoFormat = update
                1 -> metricsListener.pendingAudioFormat = update
                3 -> metricsListener.pendingTextFormat = update
            }
        }
    }

    // ========================================================================
    // 取消回调
    // ========================================================================
    override fun onCancel() {
        (owner as CancellableTransition).cancel()
        (payload as androidx.fragment.app.j_2).run()
    }
}
