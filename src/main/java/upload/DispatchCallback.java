/*
 * Routes many unrelated callback interfaces through one class: each call casts the stored target
 * to the type that handler needs, and several handlers also branch on the kind code fixed at
 * construction. A target and kind that do not match the interface being called fail with
 * ClassCastException at the first call. Kind codes seen here are 0 (upload error), 1 (group
 * management result), 3 (add-friend row click), 4 (message search row click), 11 (user info
 * update) and 12 to 15 (playback stats). Other codes take each switch's default branch. Handlers
 * range from activity navigation and dialogs to download listener fan-out, login completion and
 * playback statistics.
 */
package upload;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.core.a1_2;
import androidx.camera.core.impl.s0_2;
import androidx.camera.core.impl.t0_2;

import com.chat.base.act.WKCropImageActivity;
import com.chat.base.common.GroupCallback;
import com.chat.base.config.AppConfig;
import com.chat.base.config.SharedPrefs;
import com.chat.base.entity.ChannelInfoEntity;
import com.chat.base.entity.PopupMenuItem;
import com.chat.base.entity.StickerEntity;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.ui.components.SwitchView;
import com.chat.base.views.MenuItemProvider;
import com.chat.uikit.R;
import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.ChooseChatActivity;
import com.chat.uikit.chat.FileDetailActivity;
import com.chat.uikit.group.GroupManageActivity;
import com.chat.uikit.search.AddFriendsActivity;
import com.chat.uikit.search.SearchMsgResultActivity;
import com.chat.uikit.search.SearchUserActivity;
import com.chat.uikit.search.SearchUserEntity;
import com.chat.uikit.setting.WKThemeSettingActivity;
import com.chat.uikit.user.UpdateUserInfoActivity;
import com.chat.uikit.user.UserDetailActivity;
import com.google.android.exoplayer2.PlaybackException;
import com.xinbida.wukongim.WKIM;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import callback.ResultListener;

import app.media.ItemHolder;

import chatsearch.MessageResultAction;

import choose.ChooseChatItem;

import clicks.ClickGuard;

import contact.SearchUserView;

import crop.CropResultListener;

import decoder.DecodeCounters;

import download.DownloadListener;
import download.DownloadManager;
import download.DownloadTask;

import event.AnalyticsReporter;
import event.FileSelectCallback;

import friend.AddFriendApplyCallback;
import friend.SearchUserApplyCallback;

import app.group.ui.GroupInfoCallback;
import app.group.ui.LocalePresenter;

import html.NodeCallback;

import listener.ItemChildClickCallback;
import listener.ItemClickCallback;

import media.ListenerEvent;
import media.MediaLog;

import net.NetworkUtils;

import playback.PlaybackEventTime;
import playback.PlaybackListener;
import playback.PlaybackStatsCollector;

import presenter.ChannelPresenter;

import session.SessionCallback;
import session.SessionHolder;
import session.SessionState;

import setting.SwitchChangeListener;

import source.LoadData;
import source.LoadInfo;

import store.StickerStore;

import ui.ConfirmClickListener;
import ui.DialogHelper;
import ui.DialogProvider;
import app.chat.ui.MessageSink;
import app.chat.ui.ResultNotifier;

import uikit.UIKitApp;
import uikit.UIKitAppHolder;

import video.FrameReleaseHelper;

public final class DispatchCallback implements Consumer, ResultListener, GroupCallback, ItemChildClickCallback, ItemClickCallback, SwitchChangeListener, MenuItemProvider, CropResultListener, ConfirmClickListener, ListenerEvent, NodeCallback, androidx.concurrent.futures.i_2, FileSelectCallback, SessionCallback, s0_2 {
    /**
     * Shared by every handler and cast to a different type in each, so one instance is only usable
     * through the interfaces matching its target.
     */
    public final Object target;
    /**
     * Read only by accept, onItemChildClick, onItemClick, invoke and onResult(int, String). The
     * other handlers ignore it.
     */
    public final int kind;

    public DispatchCallback(Object obj, int kind) {
        this.target = obj;
        this.kind = kind;
    }

    /**
     * Passes the error code, message and channel on unchanged. The target must be a
     * GroupInfoCallback.
     */
    @Override
    public void onChannelLoaded(int errorCode,  String msg,  ChannelInfoEntity channel) {
        ((GroupInfoCallback) this.target).onChannelInfoResult(errorCode, msg, channel);
    }

    @Override
    public void accept(Object th) {
        // With kind 0 the argument is the Throwable from the upload chain, as
        // UploadModel.uploadFile builds this with kind 0 for its error path. Any other kind treats
        // the argument as a DownloadTask.
        switch (this.kind){
            case 0:
                Throwable ex = (Throwable) th;
                Log.d("TAG", "realUpload: 加密失败："+ex.getMessage());
                UploadListener uploadListener = (UploadListener) this.target;
                // Casting null succeeds, so a null listener only gets the log line and no error
                // callback.
                if (uploadListener != null) {
                    uploadListener.onError(ex.getMessage());
                }
                break;
            default:
                DownloadTask downloadTask  = (DownloadTask) th;
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during notification throw no ConcurrentModificationException. Every listener is
                // cast to FileDetailActivity, so any other listener type throws here.
                for (DownloadListener listener : (CopyOnWriteArrayList<DownloadListener>) ((DownloadManager) this.target).listeners) {
                    ((FileDetailActivity) listener).onDownloadChanged(downloadTask);
                }
                break;
        }
    }

    /**
     * Derives the frame period from the display rate and sets the release offset to 80% of it.
     * Example: 60 Hz gives 1e9 / 60 = 16,666,666 ns after truncation, and an offset of 16,666,666
     * * 80 / 100 = 13,333,332 ns.
     */
    public void updateRefreshRate(Display defaultDisplay) {
        FrameReleaseHelper helper = (FrameReleaseHelper) this.target;
        helper.getClass();
        if (defaultDisplay != null) {
            helper.refreshPeriodNs = (long) (1.0E9d / defaultDisplay.getRefreshRate());
            helper.releaseOffsetNs = (helper.refreshPeriodNs * 80) / 100;
            return;
        }
        MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display, both fields get Long.MIN_VALUE + 1 as a sentinel instead of a
        // computed period.
        helper.refreshPeriodNs = -9223372036854775807L;
        helper.releaseOffsetNs = -9223372036854775807L;
    }

    @Override
    public void c(t0_2 imageReader) {
        try {
            ((ItemHolder) this.target).getClass();
            try {
                AutoCloseable image = imageReader.g();
                if (image != null) {
                    NetworkUtils.check();
                    a1_2.g("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + image);
                    image.close();
                }
            } catch (IllegalStateException e) {
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.e adapter, View view, int position) {
        Object obj = this.target;
        switch (this.kind){
            case 3:
                AddFriendsActivity addFriendsActivity = (AddFriendsActivity) obj;
                addFriendsActivity.getClass();
                SearchUserEntity searchUserEntity = (SearchUserEntity) adapter.b.get(position);
                if (searchUserEntity != null) {
                    // The apply button opens a remark input dialog prefilled with a default remark
                    // built from the logged-in user's name. The callback gets the activity,
                    // entity, adapter and position.
                    if (view.getId() == R.id.applyBtn) {
                        DialogHelper dialogUtils = DialogProvider.INSTANCE;
                        String title = addFriendsActivity.getString(R.string.apply);
                        String hint = addFriendsActivity.getString(R.string.input_remark);
                        String defaultRemark = addFriendsActivity.getString(R.string.default_input_remark, AppConfig.getLoginUser().name);
                        String remarkTitle = addFriendsActivity.getString(R.string.input_remark);
                        AddFriendApplyCallback applyCallback = new AddFriendApplyCallback(addFriendsActivity, searchUserEntity, adapter, position);
                        DialogHelper.showInputDialog(addFriendsActivity, title, hint, defaultRemark, remarkTitle, 20, applyCallback);
                    } else if (view.getId() == R.id.avatarView) {
                        // When nothing has focus a new View stands in, so getWindowToken is never
                        // called on null.
                        View currentFocus = addFriendsActivity.getCurrentFocus();
                        if (currentFocus == null) {
                            currentFocus = new View(addFriendsActivity);
                        }
                        InputMethodManager inputMethodManager = (InputMethodManager) addFriendsActivity.getSystemService("input_method");
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }
                        Intent intent = new Intent(addFriendsActivity, UserDetailActivity.class);
                        intent.putExtra("uid", searchUserEntity.data.uid);
                        // true ^ showApply is just !showApply: a row offering the apply button
                        // opens the detail page as not a friend.
                        intent.putExtra("isFriend", true ^ searchUserEntity.showApply);
                        intent.putExtra("vercode", searchUserEntity.data.vercode);
                        addFriendsActivity.startActivity(intent);
                    }
                    break;
                }
                break;
            default:
                SearchUserActivity searchUserActivity = (SearchUserActivity) obj;
                searchUserActivity.getClass();
                SearchUserEntity searchUserEntity2 = (SearchUserEntity) adapter.b.get(position);
                if (searchUserEntity2 != null) {
                    if (view.getId() == R.id.applyBtn) {
                        DialogHelper dialogUtils2 = DialogProvider.INSTANCE;
                        String title2 = searchUserActivity.getString(R.string.apply);
                        String hint2 = searchUserActivity.getString(R.string.input_remark);
                        String defaultRemark2 = searchUserActivity.getString(R.string.default_input_remark, AppConfig.getLoginUser().name);
                        String remarkTitle2 = searchUserActivity.getString(R.string.input_remark);
                        SearchUserApplyCallback searchApplyCallback = new SearchUserApplyCallback(searchUserActivity, searchUserEntity2, adapter, position);
                        DialogHelper.showInputDialog(searchUserActivity, title2, hint2, defaultRemark2, remarkTitle2, 20, searchApplyCallback);
                    } else if (view.getId() == R.id.avatarIv) {
                        View currentFocus2 = searchUserActivity.getCurrentFocus();
                        if (currentFocus2 == null) {
                            currentFocus2 = new View(searchUserActivity);
                        }
                        InputMethodManager inputMethodManager2 = (InputMethodManager) searchUserActivity.getSystemService("input_method");
                        if (inputMethodManager2 != null) {
                            inputMethodManager2.hideSoftInputFromWindow(currentFocus2.getWindowToken(), 0);
                        }
                        Intent intent2 = new Intent(searchUserActivity, UserDetailActivity.class);
                        intent2.putExtra("uid", searchUserEntity2.data.uid);
                        intent2.putExtra("vercode", searchUserEntity2.data.vercode);
                        searchUserActivity.startActivity(intent2);
                    }
                }
        }

    }

    @Override
    public void onSwitchChanged(SwitchView switchView, boolean checked) {
        WKThemeSettingActivity.onThemeSwitchChanged((WKThemeSettingActivity) this.target, checked);
    }

    public void onStickerFavorited(final int code, final String msg, final StickerEntity stickerEntity) {
        // 200 is treated as success. The target must be a ChatActivity. The store update and
        // refresh event need a non-null sticker.
        if (code == 200) {
            ResultNotifier.INSTANCE.showMessage(((ChatActivity) this.target).getString(R.string.common_oper_success));
            if(stickerEntity!=null){
                StickerStore.INSTANCE.update(stickerEntity, false);
                AnalyticsReporter.INSTANCE.report(stickerEntity, "wk_refresh_favorite_sticker");
            }
        } else {
            ResultNotifier.INSTANCE.showMessage(msg);
        }
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.e adapter, View view, int position) {
        Object obj = this.target;
        switch (this.kind){
            case 4:

                SearchMsgResultActivity searchMsgResultActivity = (SearchMsgResultActivity) obj;
                searchMsgResultActivity.getClass();
                ClickGuard.guard(view, new MessageResultAction(searchMsgResultActivity, adapter, position, 4));
                break;
            default:
                ChooseChatActivity chooseChatActivity = (ChooseChatActivity) obj;
                chooseChatActivity.getClass();
                ChooseChatItem chatItem = (ChooseChatItem) adapter.b.get(position);
                // Null, disabled or locked rows ignore taps entirely.
                if (chatItem != null && !chatItem.disabled && !chatItem.locked) {
                    // The toggle happens before counting, so the count includes this tap.
                    chatItem.checked = !chatItem.checked;
                    int size = chooseChatActivity.chatList.size();
                    int count = 0;
                    for (int i = 0; i < size; i++) {
                        if (((ChooseChatItem) chooseChatActivity.chatList.get(i)).checked) {
                            count++;
                        }
                    }
                    // A tap that checks a row and makes the count exactly 10 is undone and a
                    // dialog shows the limit of 9. Example: 9 checked, tap a tenth, count becomes
                    // 10, the item is unchecked again. With 3 checked and a fourth tapped, the
                    // count of 4 passes and the row redraws with a payload.
                    if (!chatItem.checked || count != 10) {
                        adapter.notifyItemChanged(position + (adapter.t() ? 1 : 0), chatItem);
                        int size2 = chooseChatActivity.chatList.size();
                        int checkedCount = 0;
                        for (int i = 0; i < size2; i++) {
                            if (((ChooseChatItem) chooseChatActivity.chatList.get(i)).checked) {
                                checkedCount++;
                            }
                        }
                        // The label is the sure text plus the count, e.g. "(3)". With nothing
                        // checked the button goes INVISIBLE, keeping its layout space rather than
                        // GONE.
                        if (checkedCount > 0) {
                            chooseChatActivity.sureBtn.setVisibility(View.VISIBLE);
                            chooseChatActivity.sureBtn.setText(chooseChatActivity.getString(R.string.sure) + "(" + checkedCount + ")");
                        } else {
                            chooseChatActivity.sureBtn.setText(R.string.sure);
                            chooseChatActivity.sureBtn.setVisibility(View.INVISIBLE);
                        }
                        break;
                    } else {
                        // Reverts the toggle before redrawing, so the row shows unchecked again.
                        chatItem.checked = false;
                        chooseChatActivity.showSingleBtnDialog(String.format(chooseChatActivity.getString(R.string.max_select_count_chat), 9));
                        // Redraws without a payload after the revert.
                        adapter.notifyItemChanged(position + (adapter.t() ? 1 : 0));
                        break;
                    }
                }
        }


    }

    public void onUserSearched(int code, String msg, SearchUserEntity searchUserEntity) {
        // Only the result code 200 shows results, and only while the view reference is still set.
        // Any other code shows the message through showWithType with type 2.
        ChannelPresenter presenter = (ChannelPresenter) this.target;
        if (code == 200) {
            if (presenter.viewRef.get() != null) {
                ((SearchUserView) presenter.viewRef.get()).showSearchResult(searchUserEntity);
            }
        } else {
            presenter.getClass();
            ResultNotifier.INSTANCE.showWithType(2, msg);
        }
    }

    @Override
    public Object provideItem(Object obj) {
        return (PopupMenuItem) this.target;
    }

    @Override
    public Object o(androidx.concurrent.futures.h_2 completer) {
        androidx.camera.camera2.internal.n_2 requestListener  = (androidx.camera.camera2.internal.n_2) this.target;
        requestListener.c = completer;
        return "RequestCompleteListener[" + requestListener + "]";
    }

    @Override
    public void onClick() {
        Log.e("接受登录","-->3");
        Log.d("Login", "loginResult: 登录成功，页面跳转回调");
        SharedPrefs.getInstance().putInt(5, "wk_lock_screen_pwd_count");
        UIKitApp app = UIKitAppHolder.INSTANCE;
        Log.d("Login", "loginResult: 登录成功，WKUIKitApplication.getInstance().getContext()===" + app.getContext());
        Context context = null;
        // The first login on a process without a context initialises the app with the target as
        // Application. Later logins only refresh.
        if (app.getContext() == null) {
            app.init((Application) this.target);
        } else {
            app.refresh();
        }
        UserInfoEntity loginUserInfo = AppConfig.getLoginUser();
        SessionState sessionState = SessionHolder.INSTANCE;
        sessionState.getClass();
        sessionState.token = AppConfig.getToken();
        WKIM.getInstance().getCMDManager().setRSAPublicKey(loginUserInfo.rsa_public_key);
        // The cache key is a random UUID with its dashes removed, so it is 32 hex characters and
        // differs on every login.
        WKIM.getInstance().getChannelManager().updateAvatarCacheKey(loginUserInfo.uid, (byte) 1, UUID.randomUUID().toString().replaceAll("-", ""));
        Log.d("Login", "loginResult: 登录成功，开始跳转Tab页面");
        // Prefers the app's context after init and falls back to the target Application if it is
        // still null.
        if (app.getContext() != null) {
            context = app.getContext();
        } else {
            context = (Application) this.target;
        }
        // The call service binds the user who logged in.
        AnalyticsReporter.INSTANCE.report(context, "updateRtcUserInfo");
        Intent intent = new Intent(context, TabActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the context may be the Application rather
        // than an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Modules and the connection start only after TabActivity has been requested.
        UIKitApp.initModules();
        app.startConnection();
    }

    @Override
    public void onResult(String path) {
        Activity activity  = (WKCropImageActivity) this.target;
        activity.getClass();
        Intent intent = new Intent();
        intent.putExtra("path", path);
        // Returns the cropped file path with RESULT_OK and closes the screen.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void head(org.jsoup.nodes.p_2 node, int depth) {
        org.jsoup.nodes.j_2.J(node, (StringBuilder) this.target);
    }

    @Override
    public void tail(org.jsoup.nodes.p_2 node, int depth) {
    }

    /**
     * The event time is accepted but not kept. Only the target and kind are stored.
     */
    public DispatchCallback(PlaybackEventTime eventTime, Object obj, int kind) {
        this.target = obj;
        this.kind = kind;
    }

    @Override
    public void invoke(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
        switch (this.kind) {
            case 12: {
                PlaybackStatsCollector collector = (PlaybackStatsCollector) listener;
                collector.getClass();
                collector.lastLoadType = ((LoadData) this.target).type;
                return;
            }
            case 13:
                ((PlaybackStatsCollector) listener).playbackError = (PlaybackException) this.target;
                return;
            case 14: {
                PlaybackStatsCollector collector = (PlaybackStatsCollector) listener;
                int droppedBuffers = collector.droppedBuffers;
                DecodeCounters counters = (DecodeCounters) this.target;
                // The counts add up across calls. Example: 3 dropped already plus 2 reported gives
                // 5, and skipped buffers add the same way.
                collector.droppedBuffers = droppedBuffers + counters.droppedBuffers;
                collector.skippedBuffers += counters.skippedBuffers;
                return;
            }
            default:
                listener.getClass();
                return;
        }
    }

    /**
     * The long value and event time are dropped, and kind is fixed at 15, which invoke treats as a
     * no-op.
     */
    public DispatchCallback(PlaybackEventTime eventTime, Object obj, long value) {
        this.target = obj;
        this.kind = 15;
    }

    /**
     * Only the LoadData is kept, with kind 12, so invoke later copies its type. The load info,
     * error and cancel flag are discarded.
     */
    public DispatchCallback(PlaybackEventTime eventTime, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled) {
        this.target = loadData;
        this.kind = 12;
    }

    @Override
    public void onResult(int code, String msg) {
        switch (this.kind){
            case 1:
                GroupManageActivity groupManageActivity = (GroupManageActivity) ((LocalePresenter) this.target).contextRef.get();
                // On code 200 the management screen finishes and TabActivity is started. Any other
                // code shows the message as a toast.
                if (code == 200) {
                    groupManageActivity.finish();
                    groupManageActivity.startActivity(new Intent(groupManageActivity, TabActivity.class));
                } else {
                    groupManageActivity.showToast(msg);
                    break;
                }
                break;
            case 11:
                UpdateUserInfoActivity.onUpdateResult((UpdateUserInfoActivity) this.target, code, msg);
                break;
            default:
                androidx.recyclerview.widget.p_2 holder  = (androidx.recyclerview.widget.p_2) this.target;
                if (code == 200) {
                    ChatActivity chatActivity = (ChatActivity) holder.b;
                    // needRefresh is cleared only on success and only when chatMode is 0. Other
                    // modes and failures leave it as is.
                    if (chatActivity.chatMode == 0) {
                        chatActivity.needRefresh = false;
                    }
                } else {
                    holder.getClass();
                }
                break;
        }
    }

    // Rethrows a checked exception (close() may throw any Exception) without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased, so no runtime check happens and the original throwable propagates
        // unchanged. The method never returns, and its return type lets callers write throw
        // rethrowUnchecked(...).
        throw (T) thrown;
    }
}
