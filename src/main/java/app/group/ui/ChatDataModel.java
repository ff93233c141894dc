/*
 * Sends the chat module's network requests through WKBaseModel.request, each paired with a
 * callback object that receives the reply: friend applications, friend and group setting changes,
 * member actions, and incremental friend and group member sync. Member sync starts from the
 * highest locally stored version, and convertMembers maps server member records to WKChannelMember
 * entries. Scanned text is routed by its shape to a license-checked server lookup, a web page or a
 * plain result screen.
 */
package app.group.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.camera.core.z_2;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.act.WKWebViewActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.config.PreferenceStore;
import com.chat.base.racing.models.BootInfo;
import com.chat.scan.R;
import com.chat.scan.WKScanActivity;
import com.chat.scan.WKScanOtherResultActivity;
import com.chat.uikit.group.service.entity.GroupMember;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannelMember;

import app.activity.ScanActivityBase;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.channel.GroupRequestCallback;
import app.chat.ui.HandlerQueue;
import app.chat.ui.ListUtils;
import app.chat.ui.ResultNotifier;
import app.chat.ui2.TabActivityCallback;
import app.callback.DispatchCallback;
import app.friendrequest.FriendRequestCallback;
import app.friendsync.FriendSyncCallback;
import app.qrcode.QrCodeApi;
import app.scanrequest.ScanRequestCallback;

import app.scan.ScanContext;

import app.friend.FriendApi;

import app.callback.ResultCallback;

//聊天
public final class ChatDataModel extends WKBaseModel {

    /**
     * Typed as Object because it holds a HandlerQueue or main-looper Handler from the constructor,
     * null after the no-argument constructor, or the DispatchCallback last given to
     * handleScanResult.
     */
    public Object handler;

    public ChatDataModel(int type) {
        // Type 2 gets a HandlerQueue; any other value gets a Handler on the main looper, so work
        // posted to it runs on the UI thread.
        switch (type) {
            case 2:
                handler = new HandlerQueue(0);
                return;
            default:
                handler = new Handler(Looper.getMainLooper());
                return;
        }
    }

    public ChatDataModel() {
    }

    public void requestFriendApply(String toUid, String vercode, String remark, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("to_uid", toUid);
        jsonObject.put("remark", remark);
        jsonObject.put("vercode", vercode);
        request(WKBaseModel.createService(FriendApi.class).applyFriend(jsonObject), new FriendRequestCallback(callback, 1));
    }


    /**
     * The lock covers only reading the version and issuing the request; the reply arrives later in
     * the callback, outside it.
     */
    public synchronized void syncGroupMembers(final String groupNo, final ResultCallback resultCallback) {
        long startTime = System.currentTimeMillis();

        // Highest member version already stored for this group as channel type 2, sent with a
        // limit of 1000; endTime below is logged and also handed to the reply callback.
        long version = WKIM.getInstance().getChannelMembersManager().getMaxVersion(groupNo, (byte) 2);
        long endTime = System.currentTimeMillis();
        Log.d("GroupModel", "groupMembersSync: version===" + version + "  查询版本耗时：" + (endTime - startTime));
        request(WKBaseModel.createService(GroupService.class).syncMembers(groupNo, 1000, version), new z_2(this, groupNo, endTime, resultCallback));
    }

    /**
     * membersResult must not be null, since its size is read before the emptiness check; an empty
     * list gives an empty result. Each entry gets channel type 2 and an extraMap holding the
     * vercode under "code".
     */
    public static ArrayList<WKChannelMember> convertMembers(ChatDataModel model, List<GroupMember> membersResult) {
        ArrayList<WKChannelMember> wkChannelMembers = new ArrayList<>(membersResult.size());
        if (!ListUtils.isEmpty(membersResult)) {
            for (int i = 0, size = membersResult.size(); i < size; i++) {
                WKChannelMember wkChannelMember = new WKChannelMember();
                wkChannelMember.memberUID = membersResult.get(i).uid;
                wkChannelMember.memberRemark = membersResult.get(i).remark;
                wkChannelMember.memberName = membersResult.get(i).name;
                wkChannelMember.channelID = membersResult.get(i).group_no;
                wkChannelMember.channelType = 2;
                wkChannelMember.isDeleted = membersResult.get(i).is_deleted;
                wkChannelMember.version = membersResult.get(i).version;
                wkChannelMember.role = membersResult.get(i).role;
                wkChannelMember.status = membersResult.get(i).status;
                wkChannelMember.memberInviteUID = membersResult.get(i).invite_uid;
                wkChannelMember.robot = membersResult.get(i).robot;
                wkChannelMember.forbiddenExpirationTime = membersResult.get(i).forbidden_expir_time;
                // A robot with a non-empty username shows that username instead of its name: name
                // "a" with username "b" gives memberName "b".
                if (wkChannelMember.robot == 1 && !TextUtils.isEmpty(membersResult.get(i).username)) {
                    wkChannelMember.memberName = membersResult.get(i).username;
                }
                wkChannelMember.updatedAt = membersResult.get(i).updated_at;
                wkChannelMember.createdAt = membersResult.get(i).created_at;
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", membersResult.get(i).vercode);
                wkChannelMember.extraMap = map;
                wkChannelMembers.add(wkChannelMember);
            }
        }
        return wkChannelMembers;
    }


    //处理扫码结果
    public void handleScanResult(ScanActivityBase context, String codeInfo, DispatchCallback dispatchCallback) {
        // Overwrites the shared handler field, replacing whatever the constructor set.
        handler = dispatchCallback;
        Log.d("ScanUtils", "handleScanResult: 解析结果：" + codeInfo);
        if (TextUtils.isEmpty(codeInfo)) {
            ResultNotifier.INSTANCE.showToast(context.getString(R.string.invalide_qr));
            return;
        }

        // Text containing /v1/qrcode is accepted only if it ends with the license query built from
        // md5Half of the default company code; otherwise the invalid-QR toast is shown.
        boolean currentUrlMathedServer = codeInfo.contains("/v1/qrcode");
        if (currentUrlMathedServer) {
            // A null defaultCompanyCode makes md5Half return null, and string concatenation turns
            // the suffix into "?license_id=null".
            String lid = md5Half(AppConfig.getInstance().defaultCompanyCode);
            String companyCodeUrl = "?license_id=" + lid;
            Log.d("ScanUtils", "handleScanResult: 是否是匹配到业务的网址：" + currentUrlMathedServer);
            if (codeInfo.endsWith(companyCodeUrl)) {
                BootInfo bootInfo = AppConfig.getBootInfo();
                // Without boot info an accepted link is dropped: no request is sent and no toast
                // is shown.
                if (bootInfo != null) {
                    String url = bootInfo.getApiUrl() + codeInfo;
                    request(WKBaseModel.createService(QrCodeApi.class).getScanResult(url), new ScanRequestCallback(this, 12, context, false));
                }
            } else {
                ResultNotifier.INSTANCE.showToast(context.getString(R.string.invalide_qr));
            }
        } else if (codeInfo.startsWith("HTTP") || codeInfo.startsWith("http") || codeInfo.startsWith("www") || codeInfo.startsWith("WWW")) {
            Class<?> cls = WKWebViewActivity.class;
            // Type 24 means the target is a WKScanActivity, which is finished after launch so the
            // scanner leaves the back stack; other types expect a ScanContext, whose context
            // starts the page and stays open.
            switch (dispatchCallback.type) {
                case 24:
                    WKScanActivity activity = (WKScanActivity) dispatchCallback.target;
                    Intent intent = new Intent(activity, cls);
                    intent.putExtra("url", codeInfo);
                    activity.startActivity(intent);
                    activity.finish();
                    break;
                default:
                    ScanContext scanContext = (ScanContext) dispatchCallback.target;
                    Intent intent1 = new Intent(scanContext.context, cls);
                    intent1.putExtra("url", codeInfo);
                    scanContext.context.startActivity(intent1);
                    break;
            }
        } else {
            // All other text goes to the result screen under the "result" extra, with the same
            // type-based launch rules as above.
            Class<?> cls = WKScanOtherResultActivity.class;
            switch (dispatchCallback.type) {
                case 24:
                    WKScanActivity activity = (WKScanActivity) dispatchCallback.target;
                    Intent intent = new Intent(activity, cls);
                    intent.putExtra("result", codeInfo);
                    activity.startActivity(intent);
                    activity.finish();
                    break;
                default:
                    ScanContext scanContext = (ScanContext) dispatchCallback.target;
                    Intent intent1 = new Intent(scanContext.context, cls);
                    intent1.putExtra("result", codeInfo);
                    scanContext.context.startActivity(intent1);
                    break;
            }

        }
    }


    /**
     * Returns null for null input or when MD5 is unavailable. Otherwise the 16-byte digest becomes
     * 32 lowercase hex characters, and characters 8 to 23 are kept, 16 in all. Input bytes use the
     * platform default charset.
     */
    public static String md5Half(String str) {
        if (str == null) {
            Log.e("ScanUtils", "输入字符串为 null");
            return null;
        }

        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Log.e("ScanUtils", "MD5 算法不可用", e);
            return null;
        }

        byte[] hash = md.digest(str.getBytes());
        StringBuilder hexString = new StringBuilder();
        for (byte b : hash) {
            // %02x keeps the leading zero, so byte 0x0a becomes "0a" and the string length stays
            // exactly 32.
            hexString.append(String.format("%02x", b));
        }

        // 取中间 16 位
        return hexString.toString().substring(8, 24);
    }

    /**
     * Reads the last friend-sync version saved for this user (0 if none is saved) and gives
     * FriendSyncCallback the same preference key.
     */
    public void syncFriendVersion(final TabActivityCallback callback) {
        String key = android.support.v4.media.session.f_2.O(AppConfig.getUid(), "_friend_sync_version");
        long version = PreferenceStore.getInstance().preferences.getLong(key, 0L);
        request(WKBaseModel.createService(FriendApi.class).syncFriends(version, 1000, 1), new FriendSyncCallback(this, key, callback));
    }


    /**
     * The body has one field, key set to value; the reply goes to GroupRequestCallback kind 2,
     * while member actions use kind 1.
     */
    public void updateGroupSetting(String groupNo, String key, int value, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(key, value);
        request(WKBaseModel.createService(GroupService.class).updateSetting(groupNo, jsonObject), new GroupRequestCallback(callback, 2));
    }

    /**
     * Same one-field body as the group version, answered by FriendRequestCallback kind 2, while
     * friend applications use kind 1.
     */
    public void updateFriendSetting(String uid, String key, int value, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(key, value);
        request(WKBaseModel.createService(FriendApi.class).updateSetting(uid, jsonObject), new FriendRequestCallback(callback, 2));
    }

    public void updateMemberAction(String groupNo, String memberUid, int action, int key, final ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", action);
        jsonObject.put("key", key);
        jsonObject.put("member_uid", memberUid);
        request(WKBaseModel.createService(GroupService.class).updateMember(groupNo, jsonObject), new GroupRequestCallback(callback, 1));
    }
}
