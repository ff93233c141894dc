/*
 * Dispatches callbacks by an integer kind, with target holding the object each behaviour acts on,
 * and every member casts target to the type its kind expects without checking. Result callbacks
 * forward a response's status and message to a wrapped listener, or update the envelope records
 * screen or the red envelope pop, or store synced reminders. Other members apply window insets to
 * a navigation rail, open a chat from a search result, validate an envelope before payment, show
 * an update dialog and send one text to a list of channels. With kind 15 the target is a
 * StringBuilder: appendValue, appendString and appendChar write into it, and toString or
 * describeToString read it back. The methods q, r, t, u, v and w either render descriptors into a
 * StringBuilder passed as data, using target as the renderer, or with kind 20 build reflection
 * objects for the container held in target.
 */
package app.group.ui

import android.animation.Animator
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkDatabase
import com.chat.base.R
import com.chat.base.config.AppConfig
import com.chat.base.entity.AppVersion
import com.chat.base.net.entity.CommonResponse
import com.chat.redenvelop.PayPwdActivity
import com.chat.redenvelop.R as EnvelopeR
import com.chat.redenvelop.fragment.EnvelopeRecordsFragment
import com.chat.redenvelop.fragment.SendEnvelopeFragment
import com.chat.redenvelop.model.ClaimedResult
import com.chat.redenvelop.model.EnvelopeReceivedList
import com.chat.redenvelop.model.UserInfo
import com.chat.redenvelop.pop.RedEnvelopePop
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.enity.WKSyncReminder
import com.chat.uikit.group.service.entity.GroupQr
import com.chat.uikit.group.service.entity.H5ConfirmUrl
import com.chat.uikit.search.AddFriendsActivity
import com.chat.uikit.search.SearchUserEntity
import com.chat.uikit.setting.ErrorLogsActivity
import com.chat.uikit.user.DeregisterDescActivity
import com.google.android.material.internal.ViewUtils
import com.google.android.material.navigationrail.NavigationRailView
import com.xinbida.wukongim.WKIM
import com.xinbida.wukongim.entity.WKChannel
import com.xinbida.wukongim.entity.WKReminder
import com.xinbida.wukongim.entity.WKSendOptions
import com.xinbida.wukongim.msgmodel.WKTextContent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Array
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.locks.Lock
import app.util.DialogSettings
import app.util.ActivityCallback
import app.chat.ui.ScreenInfo
import app.chat.ui.ListUtils
import app.chat.ui.ToastUtils
import repository.RedEnvelopeRepository
import app.callback.ActionCallback
import common.ResultCallback
import app.service.BaseResultCallback
import app.service.WrappedResultCallback
import app.service.ReminderCallback
import upload.DispatchCallback
import app.user.StatusCallback
import app.chat.ui3.UrlConfirmCallback
import app.envelope.binding.SendEnvelopeBinding
import app.envelope.binding.EnvelopeRecordsBinding
import app.friends.binding.AddFriendsBinding
import app.envelope.records.EnvelopeListSource
import app.envelope.records.EnvelopeListObserver
import app.envelope.send.EnvelopeSendCallback
import app.envelope.claim.ClaimResultDelayTask
import app.update.action.CancelClickAction
import app.update.ForceUpdateDialogHelper
import app.update.NormalUpdateDialogHelper
import app.defaults.Defaults
import app.listener.ItemClickListener
import app.envelope.callback.UserInfoCallback
import app.channel.ChannelsCallback
import app.widget.StyleListener
import app.widget.ViewRenderer
import kotlin.NoWhenBranchMatchedException
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.a1_2
import kotlin.reflect.jvm.internal.d1_2
import kotlin.reflect.jvm.internal.e0_2
import kotlin.reflect.jvm.internal.g0
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.p0_2
import kotlin.reflect.jvm.internal.impl.descriptors.s_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.q_2
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier
import kotlin.reflect.jvm.internal.impl.renderer.PropertyAccessorRenderingPolicy
import kotlin.reflect.jvm.internal.impl.types.w
import kotlin.reflect.jvm.internal.x0
import wf.r0_2
import wf.t_2
import wf.y

/**
 * Callback shared by several screens and helpers: [kind] selects the behaviour
 * and [target] holds the object the callback acts on.
 */
class ChainedCallback private constructor(val kind: Int, @JvmField var target: Any?) : ActionCallback, q_2,
    ViewUtils.OnApplyWindowInsetsListener, ih.b_2, ItemClickListener, UserInfoCallback,
    kotlin.reflect.jvm.internal.impl.descriptors.m0_2, kotlin.reflect.jvm.internal.impl.storage.m_2,
    ActivityCallback, ChannelsCallback, StyleListener {
    /**
     * Needs target to be a Lock, which the Lock constructor (kind 23) provides; any other target
     * makes this cast throw ClassCastException, and the same holds for lock below.
     */
    override fun unlock() {
        (target as Lock).unlock()
    }

    /**
     * Each listed kind casts target to its own listener type and passes code and msg through
     * unchanged; kind 10 drops the failure, and any unlisted kind treats target as a
     * RedEnvelopePop.
     */
    override fun onFailure(code: Int, msg: String?) {
        when (kind) {
            3 -> {
                ((target as com.google.common.reflect.x_2).b as WrappedResultCallback).onResult(code, msg)
                return
            }

            16 -> {
                // Kind 16 logs, shows the message as a type-2 toast, then calls
                // listAdapter.p().f() on the records fragment.
                Log.d("EnvelopeRecordsFragment", "onFail: finishLoadMore-----接收---------")
                ToastUtils.instance.showWithType(2, msg)
                (target as EnvelopeRecordsFragment).run {
                    listAdapter.p().f()
                }
                return
            }

            0 -> {
                (target as GroupCallback).onResult(code, msg)
                return
            }

            1 -> {
                (target as BaseResultCallback).onResult(code, msg)
                return
            }

            6 -> {
                (target as StatusCallback).onResult(code, msg)
                return
            }

            5 -> {
                (target as ReminderCallback).onResult(code, msg)
                return
            }

            8 -> {
                (target as ResultCallback).onResult(code, msg)
                return
            }

            2 -> {
                (target as DispatchCallback).onResult(code, msg)
                return
            }

            7 -> {
                (target as UrlConfirmCallback).onResult(code, msg)
                return
            }

            4 -> {
                (target as GroupInfoCallback).onQrCodeResult(code, msg, 0, "", "")
                return
            }

            10 -> {
                // Kind 10 syncs reminders, and a failed sync is ignored without telling anyone.
                return
            }

            else -> {
                (target as RedEnvelopePop).run {
                    // The fallback kind runs on a RedEnvelopePop: it cancels the opening animation
                    // if there is one, re-enables the open view so it can be tapped again, then
                    // shows the message.
                    val animator: Animator? = openAnimator
                    if (animator != null) {
                        animator.cancel()
                    }
                    openView.setEnabled(true)
                    ToastUtils.instance.showWithType(2, msg)
                }
            }
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
        relativePadding: ViewUtils.RelativePadding,
    ): WindowInsetsCompat {
        // Each of the top, bottom and start sides is padded only when its flag is true; the flag
        // is the rail's nullable value (i, j, k) and falls back to getFitsSystemWindows() when
        // that value is null.
        val insetsTypes = insets.getInsets(7)
        val railView: NavigationRailView = target as NavigationRailView
        val topFlag: Boolean = railView.i ?: railView.getFitsSystemWindows()
        if (topFlag) {
            relativePadding.top += insetsTypes.top
        }
        val bottomFlag: Boolean = railView.j ?: railView.getFitsSystemWindows()
        if (bottomFlag) {
            relativePadding.bottom += insetsTypes.bottom
        }
        val startFlag: Boolean = railView.k ?: railView.getFitsSystemWindows()
        if (startFlag) {
            // The start side takes the right inset in RTL layouts and the left inset otherwise;
            // for example, with left 0 and right 48 in RTL, start grows by 48.
            relativePadding.start += if (ViewUtils.isLayoutRtl(view)) insetsTypes.right else insetsTypes.left
        }
        // The end padding is never changed here, and the insets are returned as received.
        view.setPaddingRelative(relativePadding.start, relativePadding.top, relativePadding.end, relativePadding.bottom)
        return insets
    }

    /**
     * Works only when target is an ErrorLogsActivity.
     */
    override fun finishActivity() = (target as ErrorLogsActivity).finish()
    /**
     * The Boolean result is ignored for every kind.
     */
    override fun onResult(success: Boolean) {

    }

    override fun lock() {
        (target as Lock).lock()
    }

    /**
     * Most kinds cast result to CommonResponse and forward its status and msg to the listener in
     * target; the !! means a null result throws NullPointerException, not a callback.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            3 -> {
                val response: CommonResponse? = result as CommonResponse?
                ((target as com.google.common.reflect.x_2).b as WrappedResultCallback).onResult(response!!.status, response.msg)
                return
            }
            6 -> {
                val response: CommonResponse? = result as CommonResponse?
                (target as StatusCallback).onResult(response!!.status, response.msg)
                return
            }
            5 -> {
                // Kind 5 always reports 200 and forwards only the message, whatever status the
                // response holds.
                val response: CommonResponse? = result as CommonResponse?
                val msg: String? = response!!.msg
                (target as ReminderCallback).onResult(200, msg)
                return
            }
            8 -> {
                val response: CommonResponse? = result as CommonResponse?
                (target as ResultCallback).onResult(response!!.status, response.msg)
                return
            }
            1 -> {
                val response: CommonResponse? = result as CommonResponse?
                (target as BaseResultCallback).onResult(response!!.status, response.msg)
                return
            }
            0 -> {
                val response: CommonResponse? = result as CommonResponse?
                (target as GroupCallback).onResult(response!!.status, response.msg)
                return
            }
            2 -> {
                val response: CommonResponse? = result as CommonResponse?
                (target as DispatchCallback).onResult(response!!.status, response.msg)
                return
            }
            4 -> {
                // Kind 4 casts result to GroupQr without a null check and reports status 200 with
                // an empty message.
                val qr: GroupQr = result as GroupQr
                (target as GroupInfoCallback).onQrCodeResult(200, "", qr.day, qr.qrcode, qr.expire)
                return
            }
            7 -> {
                val confirmUrl: H5ConfirmUrl? = result as H5ConfirmUrl?
                (target as UrlConfirmCallback).onResult(confirmUrl!!.url)
                return
            }
            16 -> {
                val envelopeReceivedList: EnvelopeReceivedList? = result as EnvelopeReceivedList?
                val recordsFragment: EnvelopeRecordsFragment = target as EnvelopeRecordsFragment
                if (envelopeReceivedList != null) {
                    recordsFragment.totalCount = envelopeReceivedList.totalCount
                    (recordsFragment.viewBinding as EnvelopeRecordsBinding).receivedNumTv.setText(
                        recordsFragment.getString(EnvelopeR.string.red_envelop_received_num, envelopeReceivedList.totalCount)
                    )
                    // totalAmount is divided by 100 and shown with two decimals, so 1234 becomes
                    // "12.34"; String.format uses the default locale, which sets the decimal
                    // separator.
                    val formattedTotal: String = String.format("%.2f", envelopeReceivedList.totalAmount.toDouble() / 100.0)
                    (recordsFragment.viewBinding as EnvelopeRecordsBinding).totalAmountTv.setText(formattedTotal)
                    val envelopes: List<EnvelopeReceivedList.EnvelopeList>? = envelopeReceivedList.list
                    if (envelopes != null) {
                        // Convert the list off the main thread, then hand it to the fragment on the main thread
                        val callable = SingleFromCallable(EnvelopeListSource(envelopes, 0))
                        val scheduler: Scheduler = Schedulers.c
                        Objects.requireNonNull(scheduler, "scheduler is null")
                        SingleObserveOn(SingleSubscribeOn(callable, scheduler), AndroidSchedulers.a())
                            .a(EnvelopeListObserver(recordsFragment))
                        return
                    }
                    Log.d("EnvelopeRecordsFragment", "onSuccess: nomo-----接收-list null---------")
                    // With a result but no list, the count and total are already shown and the
                    // adapter is called with false.
                    recordsFragment.listAdapter.p().g(false)
                    return
                }
                Log.d("EnvelopeRecordsFragment", "onSuccess: finishLoadMore-----接收-result null---------")
                // A null result leaves the header untouched and only calls recordAdapter.p().e().
                recordsFragment.recordAdapter.p().e()
                return
            }
            10 -> {
                // Kind 10 maps synced reminders into WKReminder objects and stores them; a null or
                // empty list stores nothing.
                val list: List<*>? = result as List<*>?
                if (ListUtils.isNotEmpty(list)) {
                    // The current uid is read once, so every reminder in the batch is compared
                    // against the same value.
                    val uid: String = AppConfig.getUid()
                    val reminders = ArrayList<WKReminder>()

                    // Every field is copied one to one, so a field added to WKSyncReminder is
                    // dropped unless it is copied here too.
                    for (syncReminder in list as List<WKSyncReminder>) {
                        val reminder = WKReminder()
                        reminder.reminderID = syncReminder.id
                        reminder.channelID = syncReminder.channel_id
                        reminder.channelType = syncReminder.channel_type
                        reminder.messageSeq = syncReminder.message_seq
                        reminder.type = syncReminder.reminder_type
                        reminder.isLocate = syncReminder.is_locate
                        reminder.text = syncReminder.text
                        reminder.version = syncReminder.version
                        reminder.messageID = syncReminder.message_id
                        reminder.uid = syncReminder.uid
                        reminder.done = syncReminder.done
                        reminder.data = syncReminder.data
                        reminder.publisher = syncReminder.publisher
                        // Reminders published by the current user are already handled
                        if (!TextUtils.isEmpty(reminder.publisher) && syncReminder.publisher == uid) {
                            reminder.done = 1
                        }
                        reminders.add(reminder)
                    }
                    // All reminders are saved in one call after the loop, not one call per item.
                    WKIM.getInstance().reminderManager.saveOrUpdateReminders(reminders)
                    return
                }
                return
            }
            else -> {
                // The fallback kind handles a claimed envelope on a RedEnvelopePop; the packet is
                // stored on the pop before any timing decision, so the delayed path also finds it
                // set.
                val claimedResult: ClaimedResult = result as ClaimedResult
                val callTime = System.currentTimeMillis()
                val pop: RedEnvelopePop = target as RedEnvelopePop
                // This is the time elapsed since the pop was opened. For example, a result that
                // arrives 250 ms after opening gives diff 250, so it is reposted after 350 ms and
                // shows at the 600 ms mark.
                val diff = callTime - pop.openTime
                pop.packet = claimedResult.packet
                // Let the opening animation run for at least 600 ms before showing the result
                if (diff < 600) {
                    // The delayed task gets this callback and the claimed result, and the method
                    // returns at once, so nothing is shown now.
                    pop.openView.postDelayed(ClaimResultDelayTask(7, this, claimedResult), 600 - diff)
                    return
                }
                val animator: Animator? = pop.openAnimator
                // The result is shown only when an animator exists and has stopped; with a null or
                // still-running animator this call shows nothing.
                if (animator != null && !animator.isRunning()) {
                    RedEnvelopePop.showClaimResult(pop, claimedResult)
                    return
                }
                return
            }
        }
    }

    override fun onSearchItemClick(
        adapter: com.chad.library.adapter.base.e<
        *, *>,
        view: View,
        position: Int,
    ) {
        // Reads the item at position from adapter.b; a null entry or one flagged showApply is
        // ignored, so only users who can be chatted with open a chat.
        val searchUserEntity: SearchUserEntity? = adapter.b.get(position) as SearchUserEntity?
        if (searchUserEntity == null || searchUserEntity.showApply) {
            return
        }
        val addFriendsActivity: AddFriendsActivity = target as AddFriendsActivity
        val intent = Intent(addFriendsActivity, ChatActivity::class.java)
        intent.putExtra("channelId", searchUserEntity.data.uid)
        // Channel type 1 is passed as a Byte, so the extra is stored as a byte.
        intent.putExtra("channelType", 1.toByte())
        addFriendsActivity.startActivity(intent)
        // The keyboard is hidden after the chat starts, using the window token of the search
        // field.
        val searchView: View = (addFriendsActivity.viewBinding as AddFriendsBinding).searchEt
        (addFriendsActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            searchView.getWindowToken(),
            0
        )
    }

    /**
     * Writes a typed text form of value into the target StringBuilder and returns this for
     * chaining: strings and chars are quoted with escapes, Short, Long and Float are wrapped in
     * angle brackets with a suffix, arrays are bracketed and recursive, and anything else becomes
     * <toString>. For example, 5L gives <5L>, 7 gives <7>, and intArrayOf(1, 2) gives [<1>, <2>].
     */
    fun appendValue(value: Any?): ChainedCallback {
        if (value == null) {
            appendString("null")
        } else if (value is String) {
            appendChar('"')
            for (element in value) {
                appendEscapedChar(element)
            }
            appendChar('"')
        } else if (value is Char) {
            appendChar('"')
            appendEscapedChar(value)
            appendChar('"')
        } else if (value is Short) {
            appendChar('<')
            appendString(safeToString(value))
            appendString("s>")
        } else if (value is Long) {
            appendChar('<')
            appendString(safeToString(value))
            appendString("L>")
        } else if (value is Float) {
            appendChar('<')
            appendString(safeToString(value))
            appendString("F>")
        } else if (value::class.java.isArray) {
            if (!value::class.java.isArray) {
                throw IllegalArgumentException("not an array")
            }
            appendString("[")
            var i: Int = 0
            while (i < Array.getLength(value)) {
                // A separator goes before every element except the first, so an empty array writes
                // "[]".
                if (i != 0) {
                    appendString(", ")
                }
                appendValue(Array.get(value, i))
                i++
            }
            appendString("]")
        } else {
            appendChar('<')
            appendString(safeToString(value))
            appendChar('>')
        }
        return this
    }

    /**
     * Needs target to be a StringBuilder, as kind 15 provides; a null str is appended as the text
     * "null" by StringBuilder.append.
     */
    fun appendString(str: String?) {
        try {
            (target as StringBuilder).append(str)
        } catch (e: IOException) {
            throw RuntimeException("Could not write description", e)
        }
    }

    override fun onClick(view: View) {
        // Works only when target is a DeregisterDescActivity, and always shows the same fixed
        // terms page in its web view.
        val activity: DeregisterDescActivity = target as DeregisterDescActivity
        activity.showWebView("https://app.example/terms.html")
    }

    /**
     * Only newline, carriage return, tab and double quote are written as two-character escapes;
     * every other character is appended unchanged.
     */
    fun appendEscapedChar(ch: Char) {
        if (ch == '\n') {
            appendString("\\n")
        } else if (ch == '\r') {
            appendString("\\r")
        } else if (ch == '\t') {
            appendString("\\t")
        } else if (ch == '\"') {
            appendString("\\\"")
        } else {
            appendChar(ch)
        }
    }

    /**
     * Same target rule as appendString.
     */
    fun appendChar(ch: Char) {
        try {
            (target as StringBuilder).append(ch)
        } catch (e: IOException) {
            throw RuntimeException("Could not write description", e)
        }
    }

    /**
     * Swallows a code and message without acting on them.
     */
    private fun ignoreResult(code: Int, msg: String?) {}

    /**
     * These overrides do nothing with their arguments, and n always returns null.
     */
    override fun k() {}

    override fun l(
        name: kotlin.reflect.jvm.internal.impl.name.g_2?,
        value: kotlin.reflect.jvm.internal.impl.resolve.constants.f_2?,
    ) {}

    override fun m(name: kotlin.reflect.jvm.internal.impl.name.g_2?, value: Any?) {}

    override fun n(
        classId: kotlin.reflect.jvm.internal.impl.name.b_2?,
        name: kotlin.reflect.jvm.internal.impl.name.g_2?,
    ): q_2? {
        return null
    }

    override fun o(
        name: kotlin.reflect.jvm.internal.impl.name.g_2?,
        enumClassId: kotlin.reflect.jvm.internal.impl.name.b_2?,
        enumEntryName: kotlin.reflect.jvm.internal.impl.name.g_2?,
    ) {

    }

    override fun s(name: kotlin.reflect.jvm.internal.impl.name.g_2): kotlin.reflect.jvm.internal.impl.load.kotlin.r? {
        // Returns gg.b_2(this, 2) only when name.b() equals "b"; any other name gives null.
        if ("b" == name.b()) {
            return gg.b_2(this, 2)
        }
        return null
    }

    /**
     * Checks an envelope request against the user's wallet info before the pay dialog opens; every
     * branch that rejects it dismisses the loading dialog so it never stays open.
     */
    override fun onSendEnvelopeResult(code: Int, msg: String?, info: UserInfo) {
        val fragment: SendEnvelopeFragment = target as SendEnvelopeFragment
        if (code != 200) {
            ToastUtils.instance.show(msg)
            fragment.loadingDialog.dismiss()
            return
        }
        // The typed amount is multiplied by 100 and truncated toward zero, so "12.5" becomes 1250.
        var amount: Int = (SendEnvelopeFragment.parseAmount(
            (fragment.viewBinding as SendEnvelopeBinding).moneyEt.text.toString()
        ) * 100.0).toInt()
        val countStr: String = (fragment.viewBinding as SendEnvelopeBinding).numEt.text.toString()
        var count: Int = 0
        // An empty or unparsable count leaves count at 0, which the zero check below rejects.
        if (!TextUtils.isEmpty(countStr)) {
            count = try {
                countStr.toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                0
            }
        }
        // Without a payment password the user is sent to PayPwdActivity to create one (modify
        // false), and nothing is sent.
        if (!info.password_new_set) {
            ToastUtils.instance.show(fragment.getString(EnvelopeR.string.no_pay_pwd))
            fragment.loadingDialog.dismiss()
            val payPwdIntent = Intent(fragment.activity, PayPwdActivity::class.java)
            payPwdIntent.putExtra("modify", false)
            fragment.startActivity(payPwdIntent)
            return
        }
        val maxNum: Int = fragment.maxCount
        // A maxCount of 0 or less means no upper limit is checked.
        if (maxNum > 0 && count > maxNum) {
            (fragment.viewBinding as SendEnvelopeBinding).errorTv.visibility = View.VISIBLE
            (fragment.viewBinding as SendEnvelopeBinding).errorTv.setText(
                fragment.getString(EnvelopeR.string.red_envelope_num_larger, fragment.maxCount)
            )
            fragment.loadingDialog.dismiss()
            return
        }
        // A zero count is rejected for both types, before the division below, so that division
        // never divides by zero. A count that fails to parse also arrives here as 0.
        if (count == 0) {
            (fragment.viewBinding as SendEnvelopeBinding).errorTv.visibility = View.VISIBLE
            (fragment.viewBinding as SendEnvelopeBinding).errorTv.setText(EnvelopeR.string.red_envelope_input_num)
            fragment.loadingDialog.dismiss()
            return
        }
        (fragment.viewBinding as SendEnvelopeBinding).errorTv.visibility = View.GONE
        val redType: String
        if ("EQUAL_SPLIT".equals(fragment.envelopeType, ignoreCase = true)) {
            // For an equal split the typed amount is per envelope, so the total is amount times
            // count; for example, 200 each times 5 envelopes gives 1000, which is compared with
            // account_count.
            amount *= count
            redType = fragment.getString(EnvelopeR.string.normal_red_envelope)
            if (amount > info.account_count) {
                (fragment.viewBinding as SendEnvelopeBinding).errorTv.visibility = View.VISIBLE
                (fragment.viewBinding as SendEnvelopeBinding).errorTv.setText(EnvelopeR.string.red_envelope_wallet_amount_not_enough)
                fragment.loadingDialog.dismiss()
                return
            }
        } else {
            // Otherwise the typed amount is the total, and after the balance check the integer
            // division amount / count must be at least 1; for example, 3 units over 5 envelopes
            // gives 0 and is rejected.
            if (amount > info.account_count) {
                (fragment.viewBinding as SendEnvelopeBinding).errorTv.visibility = View.VISIBLE
                (fragment.viewBinding as SendEnvelopeBinding).errorTv.setText(EnvelopeR.string.red_envelope_wallet_amount_not_enough)
                fragment.loadingDialog.dismiss()
                return
            }
            redType = fragment.getString(EnvelopeR.string.luk_red_envelope)
            if (amount / count < 1) {
                (fragment.viewBinding as SendEnvelopeBinding).errorTv.visibility = View.VISIBLE
                (fragment.viewBinding as SendEnvelopeBinding).errorTv.setText(EnvelopeR.string.red_envelope_each_smallest)
                fragment.loadingDialog.dismiss()
                return
            }
        }
        // The total amount and the count go to EnvelopeSendCallback together with this callback,
        // and the envelope type label and remark are shown in the pay dialog.
        RedEnvelopeRepository.showPayDialog(
            fragment.activity,
            redType,
            (fragment.viewBinding as SendEnvelopeBinding).remarkEt.text.toString(),
            EnvelopeSendCallback(this, amount, count)
        )
    }

    /**
     * Kind 21 prints the package fragment and the keys of its lazily computed map, kind 15 returns
     * the text built so far, and every other kind uses the default Object text.
     */
    public override fun toString(): String {
        return when (kind) {
            21 -> {
                val packageFragment =
                    target as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.r
                packageFragment.toString() + ": " + (RedEnvelopeRepository.getLazyValue(
                    packageFragment.j,
                    kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.r.n[0]
                ) as Map<*, *>).keys
            }
            15 -> {
                (target as StringBuilder).toString()
            }
            else -> {
                super.toString()
            }
        }
    }

    /**
     * Kind 28 starts with a null target, which showUpdateDialog fills lazily; kind 15 gets a fresh
     * StringBuilder for the append methods; every other kind starts with Defaults.EMPTY.
     */
    constructor(kind: Int) : this(
        kind, when (kind) {
            28 -> null
            15 -> StringBuilder()
            else -> Defaults.EMPTY
        }
    )

    fun showUpdateDialog(activity: FragmentActivity, newVersion: AppVersion) {
        // The force flag decides the helper type only on the first call; later calls reuse the
        // stored helper even if is_force changes.
        val forceUpdate: Boolean = newVersion.is_force == 1
        var settings: DialogSettings? = this.target as DialogSettings?
        if (settings == null) {
            if (forceUpdate) {
                this.target = ForceUpdateDialogHelper()
            } else {
                this.target = NormalUpdateDialogHelper()
            }
            settings = this.target as DialogSettings
        }
        // The dialog is built only while the activity is neither finishing nor destroyed;
        // otherwise the call does nothing, although the helper may already be stored.
        if (activity is Activity && !activity.isFinishing() && !activity.isDestroyed()) {
            val inflater: LayoutInflater = LayoutInflater.from(activity)
            val view: View = inflater.inflate(R.layout.act_new_version_layout, null)
            val contentTv: TextView = view.findViewById(R.id.contentTv)
            val versionTv: TextView = view.findViewById(R.id.versionTv)
            // The version label is hidden, so the text set on it later is never seen.
            versionTv.setVisibility(View.GONE)
            val cancelTv: TextView = view.findViewById(R.id.cancelTv)
            val sureBtn: Button = view.findViewById(R.id.sureBtn)
            // The progress bar is stored on the settings before the confirm listener, which also
            // receives the settings, is attached.
            settings.progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity, R.style.AlertDialog)
            view.setBackgroundColor(com.bumptech.glide.c_2.m(activity, R.color.transparent))
            val dialog: AlertDialog = builder.create()
            dialog.show()
            dialog.setContentView(view)
            val dialogWindow: Window = dialog.getWindow()!!
            val attrs: WindowManager.LayoutParams = dialogWindow.getAttributes()
            // The integer division runs first, so a 1080-pixel-wide screen gives 1080 / 5 * 4 =
            // 864.
            attrs.width = ScreenInfo.displayMetrics.widthPixels / 5 * 4
            dialogWindow.setAttributes(attrs)
            // Each newline becomes " \n ", then every space is removed, including those just
            // added; the net effect removes all spaces, so "a b\nc" becomes "ab\nc".
            contentTv.setText(newVersion.update_desc.replace(Regex("\\n"), " \n ").replace(Regex(" "), ""))
            versionTv.setText(activity.getString(com.chat.base.R.string.new_version) + "：" + newVersion.app_version)
            // A forced update (is_force == 1) cannot be dismissed by back or by touching outside,
            // and its cancel button is hidden.
            dialog.setCancelable(newVersion.is_force != 1)
            dialog.setCanceledOnTouchOutside(newVersion.is_force != 1)
            cancelTv.setVisibility(if (newVersion.is_force == 1) View.GONE else View.VISIBLE)
            cancelTv.setOnClickListener(CancelClickAction(7, newVersion, dialog))
            sureBtn.setOnClickListener(
                com.tencent.qcloud.tuikit.tuicallkit.view.component.joiningroupcall.a_2(
                    2,
                    settings,
                    newVersion,
                    dialog,
                    activity
                )
            )
        }
    }

    /**
     * Kind 20 returns null; otherwise renders a class descriptor into the StringBuilder passed as
     * data, with target as the renderer. Unless renderer.p() is true, it writes the header first
     * (annotations, visibility, modality, modifier keywords, kind keyword), then the name, and
     * then, for non-enum entries, the type parameters, primary constructor, supertypes and e0.
     */
    fun q(classDescriptor: y, data: Any?): Any? {
        when (kind) {
            20 -> return null
            else -> {
                val builder = data as StringBuilder
                val renderer = target as kotlin.reflect.jvm.internal.impl.renderer.i_2
                // Enum entries skip the visibility and the whole tail after the name.
                val isEnumEntry: Boolean = classDescriptor.l() == ClassKind.ENUM_ENTRY
                if (!renderer.p()) {
                    renderer.z(classDescriptor.K0(), builder)
                    renderer.w(builder, classDescriptor, null)
                    if (!isEnumEntry) {
                        renderer.d0(classDescriptor.getVisibility(), builder)
                    }
                    if ((classDescriptor.l() != ClassKind.INTERFACE || classDescriptor.e() != Modality.ABSTRACT)
                        && (!classDescriptor.l().isSingleton() || classDescriptor.e() != Modality.FINAL)
                    ) {
                        renderer.I(
                            classDescriptor.e(),
                            builder,
                            kotlin.reflect.jvm.internal.impl.renderer.i_2.t(classDescriptor)
                        )
                    }
                    renderer.H(classDescriptor, builder)
                    // Each keyword flag needs both the modifier in renderer.o() and the matching
                    // descriptor property.
                    renderer.K("inner", builder, renderer.o().contains(DescriptorRendererModifier.INNER) && classDescriptor.E())
                    renderer.K("data", builder, renderer.o().contains(DescriptorRendererModifier.DATA) && classDescriptor.N0())
                    renderer.K("inline", builder, renderer.o().contains(DescriptorRendererModifier.INLINE) && classDescriptor.isInline())
                    renderer.K("value", builder, renderer.o().contains(DescriptorRendererModifier.VALUE) && classDescriptor.f())
                    renderer.K("fun", builder, renderer.o().contains(DescriptorRendererModifier.FUN) && classDescriptor.w())
                    // A p0_2 descriptor is a typealias and r() marks a companion object; otherwise
                    // the ClassKind picks the word, and an unlisted kind throws
                    // NoWhenBranchMatchedException.
                    val keyword: String = if (classDescriptor is p0_2) {
                        "typealias"
                    } else if (classDescriptor.r()) {
                        "companion object"
                    } else {
                        when (classDescriptor.l()) {
                            ClassKind.CLASS -> "class"
                            ClassKind.INTERFACE -> "interface"
                            ClassKind.ENUM_CLASS -> "enum class"
                            ClassKind.OBJECT -> "object"
                            ClassKind.ANNOTATION_CLASS -> "annotation class"
                            ClassKind.ENUM_ENTRY -> "enum entry"
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    builder.append(renderer.F(keyword))
                }
                // The result of mg.e.l chooses the path: anything other than true renders the name
                // through M, and true takes the companion path below.
                val isCompanion: Boolean = mg.e.l(classDescriptor)
                val options = renderer.a
                if (!isCompanion) {
                    if (!renderer.p()) {
                        kotlin.reflect.jvm.internal.impl.renderer.i_2.T(builder)
                    }
                    renderer.M(classDescriptor, builder, true)
                } else {
                    // When the option at Y[31] is true, "companion object" is appended only if p()
                    // is true, because otherwise the header already wrote it; then "of" and the
                    // containing declaration's name are added when one exists.
                    if (options.G.a(options, kotlin.reflect.jvm.internal.impl.renderer.m_2.Y[31]) as Boolean) {
                        if (renderer.p()) {
                            builder.append("companion object")
                        }
                        kotlin.reflect.jvm.internal.impl.renderer.i_2.T(builder)
                        val containingDeclaration = classDescriptor.h_3()
                        if (containingDeclaration != null) {
                            builder.append("of ")
                            builder.append(renderer.L(containingDeclaration.getName(), false))
                        }
                    }
                    // The name is written when s() is true or the name differs from i_2.b.
                    if (renderer.s()
                        || classDescriptor.getName() != kotlin.reflect.jvm.internal.impl.name.i_2.b
                    ) {
                        if (!renderer.p()) {
                            kotlin.reflect.jvm.internal.impl.renderer.i_2.T(builder)
                        }
                        builder.append(renderer.L(classDescriptor.getName(), true))
                    }
                }
                if (!isEnumEntry) {
                    val typeParameters = classDescriptor.n()
                    renderer.Z(builder, typeParameters, false)
                    renderer.x(classDescriptor, builder)
                    // Singleton kinds never show a primary constructor, and others show it only
                    // when the option at Y[7] is true and one exists.
                    if (!classDescriptor.l().isSingleton()) {
                        if (options.i.a(options, kotlin.reflect.jvm.internal.impl.renderer.m_2.Y[7]) as Boolean) {
                            val primaryConstructor = classDescriptor.M()
                            if (primaryConstructor != null) {
                                builder.append(" ")
                                renderer.w(builder, primaryConstructor, null)
                                val constructorImpl = primaryConstructor as t_2
                                renderer.d0(constructorImpl.getVisibility(), builder)
                                builder.append(renderer.F("constructor"))
                                renderer.c0(builder, constructorImpl.W(), primaryConstructor.z())
                            }
                        }
                    }
                    if (!(options.x.a(options, kotlin.reflect.jvm.internal.impl.renderer.m_2.Y[22]) as Boolean)
                        && !sf.i_2.F(classDescriptor.m())
                    ) {
                        val supertypes = classDescriptor.q().h()
                        // Supertypes are listed after ": " unless the list is empty or holds one
                        // type for which sf.i_2.y is true; the option at Y[22] or sf.i_2.F on m()
                        // skips this step.
                        if (!supertypes.isEmpty()
                            && (supertypes.size != 1 || !sf.i_2.y(supertypes.iterator().next() as w))
                        ) {
                            kotlin.reflect.jvm.internal.impl.renderer.i_2.T(builder)
                            builder.append(": ")
                            supertypes.joinTo(
                                builder,
                                ", ",
                                transform = kotlin.reflect.jvm.internal.impl.renderer.f_2(renderer, 1)
                                    as (Any?) -> CharSequence
                            )
                        }
                    }
                    renderer.e0(typeParameters, builder)
                }
                return Unit
            }
        }
    }

    /**
     * Kind 20 handles a constructor as a function through t; otherwise renders it into data using
     * the target renderer.
     */
    fun r(constructor: wf.i_2, data: Any?): Any? {
        when (kind) {
            20 -> return t(constructor, data)
            else -> {
                val builder = data as StringBuilder
                val renderer = target as kotlin.reflect.jvm.internal.impl.renderer.i_2
                renderer.w(builder, constructor, null)
                val options = renderer.a
                val properties = kotlin.reflect.jvm.internal.impl.renderer.m_2.Y
                // d0 is called only when the option at Y[13] is set or the owning class is not
                // sealed, and its Boolean result feeds the keyword decision below.
                val visibilityRendered: Boolean =
                    if (options.o.a(options, properties[13]) as Boolean || constructor.v().e() != Modality.SEALED) {
                        renderer.d0(constructor.getVisibility(), builder)
                    } else {
                        false
                    }
                renderer.G(builder, constructor)
                val renderKeyword = options.P.a(options, properties[40]) as Boolean
                val isPrimary: Boolean = constructor.D
                // "constructor" is written when the option at Y[40] is set, the constructor is not
                // primary, or visibility was written; for example, a primary constructor with that
                // option off and d0 returning false gets no keyword.
                val keywordRendered: Boolean = renderKeyword || !isPrimary || visibilityRendered
                if (keywordRendered) {
                    builder.append(renderer.F("constructor"))
                }
                val classDescriptor = constructor.h()
                if (options.A.a(options, properties[25]) as Boolean) {
                    if (keywordRendered) {
                        builder.append(" ")
                    }
                    renderer.M(classDescriptor, builder, true)
                    renderer.Z(builder, constructor.getTypeParameters(), false)
                }
                renderer.c0(builder, constructor.W(), constructor.z())
                // Only secondary constructors get " : this(...)", listing the primary constructor
                // parameters for which o1() is false and j is null; if none qualify, nothing is
                // added.
                if (options.q.a(options, properties[15]) as Boolean && !isPrimary) {
                    val primaryConstructor = classDescriptor.M()
                    if (primaryConstructor != null) {
                        val parameters = (primaryConstructor as t_2).W()
                        // Primary constructor parameters without default values are delegated to with this(...)
                        val withoutDefaults = ArrayList<Any?>()
                        for (parameter in parameters) {
                            val valueParameter = parameter as r0_2
                            if (!valueParameter.o1() && valueParameter.j == null) {
                                withoutDefaults.add(parameter)
                            }
                        }
                        if (!withoutDefaults.isEmpty()) {
                            builder.append(" : ")
                            builder.append(renderer.F("this"))
                            builder.append(
                                withoutDefaults.joinToString(
                                    ", ",
                                    "(",
                                    ")",
                                    transform = kotlin.reflect.jvm.internal.impl.renderer.c_2.n
                                        as (Any?) -> CharSequence
                                )
                            )
                        }
                    }
                }
                if (options.A.a(options, kotlin.reflect.jvm.internal.impl.renderer.m_2.Y[25]) as Boolean) {
                    renderer.e0(constructor.getTypeParameters(), builder)
                }
                return Unit
            }
        }
    }

    /**
     * Kind 20 builds a g0 for the function using the container in target; every other kind renders
     * it into data through u and returns Unit.
     */
    fun t(function: s_2, data: Any?): Any? {
        when (kind) {
            20 -> return g0(target as e0_2, function)
            else -> {
                u(function, data as StringBuilder)
                return Unit
            }
        }
    }

    /**
     * When renderer.p() is false this writes annotations, visibility, modifiers and "fun" with
     * type parameters before the name; the block guarded by the option at Y[5] is skipped when
     * that option is true. The name, value parameters, return type and e0 are always written.
     */
    fun u(function: s_2, builder: StringBuilder) {
        val renderer = target as kotlin.reflect.jvm.internal.impl.renderer.i_2
        val startFromName: Boolean = renderer.p()
        val options = renderer.a
        if (!startFromName) {
            val properties = kotlin.reflect.jvm.internal.impl.renderer.m_2.Y
            if (!(options.g.a(options, properties[5]) as Boolean)) {
                renderer.z(function.u0(), builder)
                renderer.w(builder, function, null)
                renderer.d0(function.getVisibility(), builder)
                renderer.J(builder, function)
                if (options.T.a(options, properties[44]) as Boolean) {
                    renderer.H(function, builder)
                }
                renderer.P(builder, function)
                if (options.T.a(options, properties[44]) as Boolean) {
                    // A modifier inherited from an overridden function is only shown when always rendering modifiers
                    val isOperator: Boolean = function.isOperator()
                        && (function.j().none { (it as s_2).isOperator() }
                        || options.O.a(options, kotlin.reflect.jvm.internal.impl.renderer.m_2.Y[39]) as Boolean)
                    val isInfix: Boolean = function.isInfix()
                        && (function.j().none { (it as s_2).isInfix() }
                        || options.O.a(options, kotlin.reflect.jvm.internal.impl.renderer.m_2.Y[39]) as Boolean)
                    renderer.K("tailrec", builder, function.L())
                    renderer.K("suspend", builder, function.isSuspend())
                    renderer.K("inline", builder, function.isInline())
                    renderer.K("infix", builder, isInfix)
                    renderer.K("operator", builder, isOperator)
                } else {
                    renderer.K("suspend", builder, function.isSuspend())
                }
                renderer.G(builder, function)
                if (renderer.s()) {
                    if (function.A0()) {
                        builder.append("/*isHiddenToOvercomeSignatureClash*/ ")
                    }
                    if (function.G0()) {
                        builder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ")
                    }
                }
            }
            builder.append(renderer.F("fun"))
            builder.append(" ")
            renderer.Z(builder, function.getTypeParameters(), true)
            renderer.R(builder, function)
        }
        renderer.M(function, builder, true)
        renderer.c0(builder, function.W(), function.z())
        renderer.S(builder, function)
        val returnType: w? = function.getReturnType()
        val properties = kotlin.reflect.jvm.internal.impl.renderer.m_2.Y
        // The option at Y[10] hides the return type entirely; otherwise the option at Y[9] forces
        // it, and without that option a non-null type is shown only when sf.i_2.E against sf.n_2.d
        // is false.
        if (!(options.l.a(options, properties[10]) as Boolean)) {
            if (!(options.k.a(options, properties[9]) as Boolean) && returnType != null) {
                if (!sf.i_2.E(returnType, sf.n_2.d)) {
                    builder.append(": ")
                    builder.append(if (returnType == null) "[NULL]" else renderer.U(returnType))
                }
            } else {
                builder.append(": ")
                builder.append(if (returnType == null) "[NULL]" else renderer.U(returnType))
            }
        }
        renderer.e0(function.getTypeParameters(), builder)
    }

    /**
     * Writes a property accessor according to the policy at Y[32]: PRETTY writes the accessor
     * kind, " for " and the property, DEBUG renders the accessor as a function through u, and NONE
     * writes nothing.
     */
    fun v(
        accessor: kotlin.reflect.jvm.internal.impl.descriptors.i0_2,
        builder: StringBuilder,
        accessorKind: String,
    ) {
        val renderer = target as kotlin.reflect.jvm.internal.impl.renderer.i_2
        val options = renderer.a
        val policy = options.H.a(options, kotlin.reflect.jvm.internal.impl.renderer.m_2.Y[32])
            as PropertyAccessorRenderingPolicy
        when (policy) {
            PropertyAccessorRenderingPolicy.PRETTY -> {
                renderer.H(accessor, builder)
                builder.append(accessorKind + " for ")
                val property = (accessor as wf.g0).o1()
                kotlin.reflect.jvm.internal.impl.renderer.i_2.l(renderer, property, builder)
            }
            PropertyAccessorRenderingPolicy.DEBUG -> u(accessor, builder)
            PropertyAccessorRenderingPolicy.NONE -> {}
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Kind 20 creates a property object chosen by descriptor.f and by how many of t and u are
     * non-null; otherwise renders the descriptor into data and returns Unit.
     */
    fun w(descriptor: wf.i0_2, data: Any?): Any? {
        when (kind) {
            20 -> {
                // The number of accessors decides which property class is created
                val accessorCount: Int = (if (descriptor.t != null) 1 else 0) + (if (descriptor.u != null) 1 else 0)
                val container = target as e0_2
                if (descriptor.f) {
                    if (accessorCount == 0) {
                        return kotlin.reflect.jvm.internal.i0_2(container, descriptor)
                    }
                    if (accessorCount == 1) {
                        return kotlin.reflect.jvm.internal.k0_2(container, descriptor)
                    }
                    if (accessorCount == 2) {
                        return kotlin.reflect.jvm.internal.m0_2(container, descriptor)
                    }
                } else {
                    if (accessorCount == 0) {
                        return x0(container, descriptor)
                    }
                    if (accessorCount == 1) {
                        return a1_2(container, descriptor)
                    }
                    if (accessorCount == 2) {
                        return d1_2(container, descriptor)
                    }
                }
                throw KotlinReflectionInternalError("Unsupported property: " + descriptor)
            }
            else -> {
                val builder = data as StringBuilder
                kotlin.reflect.jvm.internal.impl.renderer.i_2.l(
                    target as kotlin.reflect.jvm.internal.impl.renderer.i_2,
                    descriptor,
                    builder
                )
                return Unit
            }
        }
    }

    /**
     * Sends the same WKTextContent from target to every channel in list, copying each channel's
     * receipt setting into a fresh send options object; an empty list sends nothing.
     */
    override fun onResult(list: ArrayList<WKChannel>) {
        for (channel in list) {
            val options = WKSendOptions()
            options.setting.receipt = channel.receipt
            WKIM.getInstance().msgManager.sendWithOptions(target as WKTextContent, channel, options)
        }
    }

    /**
     * Same as the primary constructor with the arguments in the other order.
     */
    constructor(target: Any?, kind: Int) : this(kind, target)

    /**
     * Each typed constructor fixes the kind the members switch on: 20 for a container, 21 for a
     * package fragment, 24 for a WorkDatabase and 23 for a Lock.
     */
    constructor(container: e0_2) : this(20, container)

    constructor(packageFragment: kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.r) : this(21, packageFragment)

    constructor(workDatabase: WorkDatabase) : this(24, workDatabase)

    constructor(lock: Lock) : this(23, lock)

    /**
     * Kind 19 wraps a new ViewRenderer, turns fill, stroke and text on with fixed colors, and
     * invalidates the attached view, if any, so the new settings are drawn.
     */
    constructor(context: Context) : this(19, ViewRenderer(context, false)) {
        val renderer = target as ViewRenderer
        renderer.enableFill = true
        renderer.enableStroke = true
        renderer.enableText = true
        renderer.fillColor = -1
        renderer.strokeColor = -6710887
        renderer.textColor = -6710887
        val view: View? = renderer.view
        if (view != null) {
            view.invalidate()
        }
    }

    companion object {
        @JvmStatic
        fun safeToString(o: Any?): String {
            // A null argument returns "null" through Kotlin's nullable toString without throwing,
            // so the fallback runs only for a non-null object whose toString throws, and then
            // gives the class name, "@" and the hash code in hex.
            return try {
                o.toString()
            } catch (e: Exception) {
                o!!.javaClass.name + "@" + Integer.toHexString(o.hashCode())
            }
        }

        /** Renders the given self-describing object into a string. */
        @JvmStatic
        fun describeToString(selfDescribing: ih.d_2): String {
            // Kind 15 gives a fresh StringBuilder target; describeTo writes into it through this
            // object's append methods, and its text is returned.
            val description = ChainedCallback(15)
            selfDescribing.describeTo(description)
            return (description.target as StringBuilder).toString()
        }
    }
}
