/*
 * Bundles many unrelated listener callbacks into one class that holds three untyped slots,
 * `target`, `payload` and `extra`. Each callback casts those slots to the types it needs, and
 * `kind` picks the branch inside the callbacks that have more than one. The callbacks cover
 * several areas: they reset and update preview stream state, start GL renderers and futures, react
 * to a permission result, forward chat messages through a repeating timer, and handle menu clicks
 * and clipboard copying. A wrong `kind` for a given slot layout fails with a ClassCastException at
 * the first cast.
 */
package app.dispatch

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.util.Size
import android.view.View

import androidx.camera.camera2.internal.j_2
import androidx.camera.camera2.internal.m_2
import androidx.camera.core.Logger
import androidx.camera.core.k_2
import androidx.camera.core.p_2
import androidx.camera.core.y1_2
import androidx.camera.core.z1_2
import androidx.camera.core.impl.j0_2
import androidx.camera.core.impl.u_2
import androidx.camera.core.impl.v_2
import androidx.camera.core.impl.utils.executor.l_2
import androidx.camera.view.PreviewView
import androidx.camera.view.a_2
import androidx.camera.view.d_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentActivity

import actions.ActionCallback
import chatpanels.MultiSelectPanel
import choosers.ChooseCallback
import dialogs.DialogCallbacks
import drawing.PaintHolder
import dualprocessing.DualGlProcessor
import executors.ExecutorHolder
import handlers.ItemActionHandler
import interop.CallbackTask
import itemadapters.ChooseItemAdapter
import items.ChooseItem
import listeners.ListResultCallback
import previewimpl.TexturePreviewImplementation
import selection.SelectableItem
import selection.SelectionListener
import sending.BatchSendTask
import sending.PendingMessage
import sending.SenderHolder
import widgets.DialogHolder
import widgets.DialogUtils
import widgets.PermissionResultCallback
import widgets.ToastHolder

import com.chat.base.R
import com.chat.base.entity.PopupMenuItem
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.chat.msgmodel.WKCardContent
import com.chat.uikit.chat.msgmodel.WKMultiForwardContent
import com.chat.uikit.user.UserDetailActivity
import com.xinbida.wukongim.WKIM
import com.xinbida.wukongim.entity.WKChannel
import com.xinbida.wukongim.entity.WKMsg
import com.xinbida.wukongim.entity.WKSendOptions
import com.xinbida.wukongim.interfaces.IUploadAttacResultListener
import com.xinbida.wukongim.manager.BaseManager
import com.xinbida.wukongim.manager.ConnectionManager
import com.xinbida.wukongim.manager.MsgManager
import com.xinbida.wukongim.msgmodel.WKMessageContent

import io.reactivex.rxjava3.functions.Consumer

import java.util.ArrayList
import java.util.Timer

/**
 * Shared callback implementation for several listener interfaces; [kind] selects which behaviour runs.
 */
class TaskDispatcher(val target: Any?, val kind: Int, val payload: Any?, val extra: Any?) :
    CallbackToFutureAdapter.Resolver<Any?>, ListResultCallback, BaseManager.ICheckThreadBack, y1_2, ChooseCallback,
    PopupMenuItem.IClick, Consumer<Any>, SelectionListener, ActionCallback {
    /**
     * Clears the shared reference only while it still holds this observer, so an observer
     * installed later by other code is left in place. Each pass of the loop either clears the
     * reference and reports IDLE once, or stops as soon as the reference holds something else.
     */
    fun release() {
        val provider = target as d_2
        val observer = payload as a_2
        val camera = extra as v_2
        val atomicReference = provider.a.g
        while (true) {
            if (atomicReference.compareAndSet(observer, null)) {
                observer.a(PreviewView.StreamState.IDLE)
                break
            } else if (atomicReference.get() != observer) {
                break
            }
        }
        // Cancels the pending future without interrupting it, then nulls the field so a later
        // release does not cancel it a second time.
        val future = observer.e
        if (future != null) {
            future.cancel(false)
            observer.e = null
        }
        // Runs only after the stream state and the future have been dealt with, so the camera sees
        // an observer that has already been detached.
        camera.f().a(observer)
    }

    /**
     * Treats the result as a Boolean flag. When it is false, a dialog opens built from the
     * activity's string resources and the `payload` text. In both cases the callback then receives
     * the same flag, so it is told false while the dialog is still on screen.
     */
    override fun accept(result: Any) {
        val isEnabled = result as Boolean
        val callback = extra as PermissionResultCallback
        if (!isEnabled) {
            val dialogs = DialogHolder.instance
            val activity = target as FragmentActivity
            val title = activity.getString(R.string.authorization_request)
            val cancelText = activity.getString(R.string.cancel)
            val confirmText = activity.getString(R.string.to_set)
            val paint: Paint = PaintHolder.paint
            // The confirm action is DialogCallbacks kind 2, and it carries the activity and the
            // same callback.
            val onConfirm = DialogCallbacks(2, activity, callback)
            val content = payload as String?
            DialogUtils.showDialog(activity, title, content, true, cancelText, confirmText, onConfirm)
        }
        callback.onResult(isEnabled)
    }

    /**
     * Copies every field of the transformation info into the preview transform `d`, together with
     * the resolution from the request and a flag that is true only when `cameraInfo.g()` returns
     * 0. It then refreshes the view.
     */
    override fun b(info: k_2) {
        val provider = target as d_2
        Logger.a("PreviewView", "Preview transformation info updated. $info")
        val cameraInfo = (payload as v_2).n()
        val isFrontCamera = cameraInfo.g() == 0
        val request = extra as z1_2
        val size: Size = request.b
        val previewView = provider.a
        val transform = previewView.d
        Logger.a("PreviewTransform", "Transformation info set: $info $size $isFrontCamera")
        transform.b = info.a
        transform.c = info.b
        transform.e_3 = info.c
        transform.a = size
        transform.f = isFrontCamera
        transform.g = info.d
        transform.d = info.e
        // An `info.c` of -1 always sets `e` to true. Any other value sets `e` to true only when an
        // implementation exists and it is a TexturePreviewImplementation. For example, `c` = 90
        // with no implementation gives false.
        if (info.c != -1) {
            previewView.e = previewView.b != null && previewView.b!! is TexturePreviewImplementation
        } else {
            previewView.e = true
        }
        // Called last, so the refresh sees all the transform fields and the flag just assigned.
        previewView.a()
    }

    /**
     * Ignores the chosen list. Kind 9 sends one card message to the channel in `extra`, and every
     * other kind forwards each content in `payload` to that channel.
     */
    override fun onChosen(arrayList: ArrayList<*>) {
        when (kind) {
            9 -> {
                UserDetailActivity.initToken
                val userDetailActivity = target as UserDetailActivity
                val wKMsg = WKMsg()
                val wKChannel = extra as WKChannel
                wKMsg.channelID = wKChannel.channelID
                wKMsg.channelType = wKChannel.channelType
                val wKCardContent = payload as WKCardContent
                wKMsg.type = wKCardContent.type
                wKMsg.baseContentMsgModel = wKCardContent
                wKMsg.setChannelInfo(wKChannel)
                SenderHolder.instance.send(wKMsg)
            }

            else -> {
                ChatActivity.initToken
                val chatActivity = target as ChatActivity
                val messages = ArrayList<PendingMessage>()
                WKSendOptions().setting.receipt = chatActivity.currentChannel().receipt
                val contents = payload as ArrayList<*>
                val size = contents.size
                // Pairs every content with the same `extra` channel and keeps the order of
                // `payload`.
                for (i in 0 until size) {
                    val content = contents[i] as WKMessageContent
                    messages.add(PendingMessage(content, extra as WKChannel))
                }
                val sender = SenderHolder.instance
                // The timer and the counter sit in one-element arrays so BatchSendTask can reach
                // and update the shared instances. The first run is immediate and later runs
                // follow every 150 ms.
                val timers = arrayOf(Timer())
                val counter = intArrayOf(0)
                timers[0].schedule(BatchSendTask(sender, counter, messages, timers), 0L, 150L)
            }
        }
    }

    /**
     * The returned string is only a label for the future. Kinds 0 and 2 differ only in the
     * processor type and in the GlTask kind they pass, 0 and 4.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                val processor = target as GlProcessor
                val dynamicRange = payload as androidx.camera.core.w
                val map = extra as Map<*, *>
                val initTask = GlTask(0, processor, dynamicRange, map, completer)
                processor.executeSafely(initTask, j_2(0))
                return "Init GlRenderer"
            }

            1 -> {
                val future = target as androidx.concurrent.futures.k_2
                val cancelTask = SimpleTask(future, 12)
                val executor = payload as l_2
                // When the completer has no cancellation future, no cancel task is registered, and
                // cancelling the outer future does nothing to `future`.
                val cancellationFuture = completer.c
                if (cancellationFuture != null) {
                    cancellationFuture.b(cancelTask, executor)
                }
                val futureCallback = j0_2(completer, 0)
                // The outcome of `future` reaches the completer through `j0_2`, on the same
                // executor as the cancel task.
                future.b(CallbackTask(0, future, futureCallback), executor)
                // A null `extra` yields the label "surfaceList[null]".
                return "surfaceList[" + (extra as List<*>?) + "]"
            }

            2 -> {
                val processor = target as DualGlProcessor
                val dynamicRange = payload as androidx.camera.core.w
                val map = extra as Map<*, *>
                val initTask = GlTask(4, processor, dynamicRange, map, completer)
                processor.executeSafely(initTask, j_2(0))
                return "Init GlRenderer"
            }

            else -> {
                val captureCallback = payload as p_2
                // The listener joins the `extra` list before it is registered, so the list already
                // holds it if the callback fires straight away.
                val captureListener = m_2(completer, captureCallback)
                (extra as ArrayList<Any?>).add(captureListener)
                (captureCallback as u_2).b(ExecutorHolder.defaultExecutor(), captureListener)
                return "waitForCaptureResult"
            }
        }
    }

    /**
     * Kind 3 needs a non-null ChooseItem in `target`. Any other kind accepts a null handler and
     * then does nothing. In both branches `payload` and `extra` must be Strings.
     */
    override fun onClick(view: View) {
        when (kind) {
            3 -> {
                val item = target as ChooseItem
                item.listener.handle(payload as String, extra as String)
            }

            else -> {
                val handler = target as ItemActionHandler?
                handler?.handle(payload as String, extra as String)
            }
        }
    }

    /**
     * Kind 4 passes the connection manager, the IP request and the host to `ConnectionManager.b`.
     * Every other kind passes the manager, the message and the upload listener to `MsgManager.l`.
     */
    override fun onMainThread() {
        when (kind) {
            4 -> {
                val host = extra as String?
                ConnectionManager.b(target as ConnectionManager, payload as ConnectionManager.IRequestIP, host)
            }

            else -> {
                val listener = extra as IUploadAttacResultListener
                MsgManager.l(target as MsgManager, payload as WKMsg, listener)
            }
        }
    }

    /**
     * Both branches do nothing when the chosen channel list is empty.
     */
    override fun onResult(arrayList: ArrayList<*>) {
        when (kind) {
            14 -> {
                if (arrayList.isNotEmpty()) {
                    // Clears both the selected and checked flags on every choose item before it
                    // sends, then refreshes the whole range.
                    val chooseAdapter = target as ChooseItemAdapter
                    val size = chooseAdapter.items.size
                    for (i in 0 until size) {
                        (chooseAdapter.items[i] as ChooseItem).selected = false
                        (chooseAdapter.items[i] as ChooseItem).checked = false
                    }
                    chooseAdapter.notifyItemRangeChanged(0, chooseAdapter.itemCount)
                    // Sends the forwarded content straight away, one call per channel, and each
                    // call uses that channel's own receipt setting.
                    for (channel in arrayList as ArrayList<WKChannel>) {
                        val options = WKSendOptions()
                        options.setting.receipt = channel.receipt
                        WKIM.getInstance().msgManager.sendWithOptions(
                            payload as WKMultiForwardContent,
                            channel, options
                        )
                    }
                    val panel = extra as MultiSelectPanel
                    ToastHolder.instance.show(
                        3,
                        panel.activity.getString(com.chat.uikit.R.string.is_forward)
                    )
                    // Unselects every item in the panel's adapter and then refreshes positions 0
                    // to itemCount. With 5 items, all 5 end up unselected.
                    val quickAdapter = panel.adapter!!
                    val itemCount = quickAdapter.b.size
                    for (i in 0 until itemCount) {
                        (panel.adapter!!.b[i] as SelectableItem).selected = false
                    }
                    panel.adapter!!.notifyItemRangeChanged(0, panel.adapter!!.itemCount)
                    // Leaves selection mode in this order: hides the action view if there is one,
                    // shows the input and menu views, then runs onSelectionEnd.
                    panel.actionView?.visibility = View.GONE
                    panel.inputView.visibility = View.VISIBLE
                    panel.menuView.visibility = View.VISIBLE
                    panel.onSelectionEnd.invoke()
                }
            }

            else -> {
                // Builds one pending message for each pair of channel and content, with channels
                // in the outer loop. For example, 2 channels and 3 contents give 6 messages, and
                // all 3 contents for the first channel come first.
                val messages = ArrayList<PendingMessage>()
                if (arrayList.isNotEmpty()) {
                    val panel = payload as MultiSelectPanel
                    for (next in arrayList) {
                        val wKChannel = next as WKChannel
                        val contents = target as ArrayList<*>
                        for (i in contents.indices) {
                            val options = WKSendOptions()
                            options.setting.receipt = panel.activity.currentChannel().receipt
                            messages.add(
                                PendingMessage(
                                    contents[i] as WKMessageContent, wKChannel
                                )
                            )
                        }
                    }
                    // Sends the queued messages in a batch on the same 150 ms timer schedule as
                    // onChosen, instead of sending them all at once.
                    val sender = SenderHolder.instance
                    val timers = arrayOf(Timer())
                    val counter = intArrayOf(0)
                    timers[0].schedule(BatchSendTask(sender, counter, messages, timers), 0L, 150L)
                    ToastHolder.instance.show(3, panel.activity.getString(com.chat.uikit.R.string.is_forward))
                    // Here `extra` holds the choose adapter and `payload` holds the panel, which
                    // is the reverse of the kind 14 layout.
                    val chooseAdapter = extra as ChooseItemAdapter
                    val size = chooseAdapter.items.size
                    for (j in 0 until size) {
                        (chooseAdapter.items[j] as ChooseItem).selected = false
                        (chooseAdapter.items[j] as ChooseItem).checked = false
                    }
                    chooseAdapter.notifyItemRangeChanged(0, chooseAdapter.itemCount)
                    // This branch changes only the action and input views before it runs
                    // onSelectionEnd.
                    panel.actionView?.visibility = View.GONE
                    panel.inputView.visibility = View.VISIBLE
                    panel.onSelectionEnd.invoke()
                }
            }
        }
    }

    /**
     * Sets the `payload` view's background to transparent, copies the `extra` text to the
     * clipboard under the label "Label", and shows a toast confirming the copy.
     */
    override fun onClick() {
        UserDetailActivity.initToken
        val userDetailActivity = target as UserDetailActivity
        val color = com.bumptech.glide.c_2.m(userDetailActivity, com.chat.uikit.R.color.transparent)
        (payload as View).setBackgroundColor(color)
        val clipboard = userDetailActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", extra as String?))
        ToastHolder.instance.show(
            3, userDetailActivity.getString(com.chat.uikit.R.string.copyed)
        )
    }
}
