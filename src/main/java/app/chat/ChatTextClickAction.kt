/*
 * Handles a click on chat text: mode 0 copies the host's text to the clipboard and shows a notice,
 * while any other mode dispatches a ChooseRequest carrying that text, if it is non-empty.
 */
package app.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import app.chat.request.ChooseRequest
import app.chat.ui.ResultNotifier
import app.ui.callbacks.ClickCallback
import com.chat.uikit.R
import com.xinbida.wukongim.msgmodel.WKTextContent
import media.extractor.CallbackSource
import util.AnalyticsReporter

class ChatTextClickAction(
    val host: ChatPanel,
    val mode: Int
) : ClickAction {

    override fun onClick() {
        // Only 0 selects copying; any other value, negative included, falls to the else branch.
        when (mode) {
            0 -> {
                AnalyticsReporter.tracker.dispatch(null, "chat_activity_touch")
                val mgr =
                    host.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                mgr.setPrimaryClip(ClipData.newPlainText("Label", host.text))
                ResultNotifier.notifier.show(3, host.context.getString(R.string.copyed))
            }
            else -> {
                AnalyticsReporter.tracker.dispatch(null, "chat_activity_touch")
                // Empty or null text skips the request, though the touch event above is still
                // dispatched.
                if (!TextUtils.isEmpty(host.text)) {
                    // The same content object goes into both the ClickCallback and the request
                    // itself.
                    val textContent = WKTextContent(host.text)
                    val request = ChooseRequest(
                        CallbackSource(ClickCallback(13, textContent, host), 8),
                        textContent
                    )
                    AnalyticsReporter.tracker.dispatch(request, "chat_show_choose_chat")
                }
            }
        }
    }
}
