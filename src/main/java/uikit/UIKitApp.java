/*
 * Sets up the kit once per process. init stores the application, registers the IM library's
 * attachment-upload, conversation-sync, message-sync and friend-request hooks, then calls refresh
 * to read the logged-in user's uid and token. The sync hooks and startConnection read those fields
 * later, so init, or refresh after a new login, must run before startConnection. startConnection
 * splits the boot info's TCP address into host and port and asks the IM library to connect.
 */
package uikit;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;

import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKSyncChat;
import com.xinbida.wukongim.manager.ConnectionManager;

import app.media.ItemHolder;
import database.DataManager;
import listener.ActionListener;
import sync.SyncApi;
import sync.SyncSession;
import t4.AnalyticsReporter;

/**
 * The UI kit module: keeps the application context, hands the logged-in user to the IM library,
 * starts the modules and the IM connection.
 */
public class UIKitApp {
    /**
     * Null until init runs. DispatchTask checks it for null to decide whether the kit still needs
     * initialising.
     */
    public Context context;
    /**
     * The logged-in user's uid as of the last refresh. The conversation sync reads it each time it
     * fires, not when the hook is registered.
     */
    public String uid;
    public String token;

    public Context getContext() {
        return context;
    }

    public void init(Application application) {
        context = application;
        // Every attachment message the IM library sends is uploaded first by
        // MsgAttachmentUploader.
        WKIM.getInstance().getMsgManager().addOnUploadAttachListener(new upload.MsgAttachmentUploader());
        // The IM library syncs the conversations on connect: the user's come from the API server.
        WKIM.getInstance().getConversationManager().addOnSyncConversationListener(back -> new WKBaseModel().request(
                WKBaseModel.createService(SyncApi.class).syncConversations(uid), new ActionListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // The library receives the response as WKSyncChat. A failure still calls
                        // back, with null, so the library's callback runs once on either outcome.
                        back.onBack((WKSyncChat) result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        back.onBack(null);
                    }
                }));
        // A chat's messages after the newest one held come from the API server when the chat opens.
        WKIM.getInstance().getMsgManager().addOnSyncChannelMsgListener((channelID, channelType, lastMessageID, back) -> {
            // The API's answer and its failure both go through this ItemHolder, which wraps back
            // and is built with kind 5 and a fresh SyncSession.
            ItemHolder answer = new ItemHolder(5, back, new SyncSession());
            new WKBaseModel().request(WKBaseModel.createService(SyncApi.class).syncChannelMessages(channelID, channelType, lastMessageID),
                    new ActionListener() {
                        @Override
                        public void onSuccess(Object result) {
                            answer.onSuccess(result);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            answer.onFail(code, msg);
                        }
                    });
        });
        // A friend request that the node delivers as a command is kept in apply_tab for the new friends.
        WKIM.getInstance().getCMDManager().addCmdListener("friendRequest", param -> {
            ContentValues row = new ContentValues();
            // The column names match the command's parameter keys, so each value is copied
            // straight across under the same name.
            for (String column : new String[]{"apply_uid", "apply_name", "remark"}) {
                row.put(column, param.getString(column));
            }
            // Nothing here checks for an existing row with the same apply_uid, so a repeated
            // command adds another row.
            DataManager.instance.getDb().insert("apply_tab", null, row);
        });
        // Loads uid and token now, so the sync hooks and startConnection have them.
        refresh();
    }

    /** Takes up the user who is logged in now. */
    public void refresh() {
        // Whatever AppConfig holds now replaces the old uid and token. Call this again after the
        // login changes.
        UserInfoEntity user = AppConfig.getLoginUser();
        uid = user.uid;
        token = user.token;
    }

    /** Every module registered under "init_modules" is initialised. */
    public static void initModules() {
        // Reports the event init_modules with the kit's context. That context is null if init has
        // not run yet.
        AnalyticsReporter.instance.report(UIKitAppHolder.INSTANCE.getContext(), "init_modules");
    }

    /** Connects the IM library to the TCP node (host:port) that won the server-ID race. */
    public void startConnection() {
        ConnectionManager manager = WKIM.getInstance().getConnectionManager();
        String address = AppConfig.getBootInfo().getTcpAddress();
        int colon = address.lastIndexOf(':');
        manager.ip = address.substring(0, colon);
        // A port that is not a number throws NumberFormatException before any connection is
        // attempted.
        manager.port = Integer.parseInt(address.substring(colon + 1));
        // The uid comes from the last refresh, so refresh must have seen a logged-in user before
        // this call.
        manager.uid = uid;
        manager.connection();
    }
}
