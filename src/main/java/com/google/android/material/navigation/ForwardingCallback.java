/*
 * Lets one object serve many callback interfaces: the kind, fixed at construction, decides which
 * type target is cast to in each method and which of its methods is called. Network outcomes
 * arrive in O for failures and onSuccess for successes and go to the result callback that matches
 * the kind, so one instance built with kinds 7 to 13, 27 or 28 receives both outcomes of a
 * request. Paging, media choice, menu, click and save events are passed on to the screen held in
 * target. The size methods read an ExtendedFloatingActionButton's collapsed size and padding, and
 * j resolves a type variable against a cached ImmutableMap.
 */
package com.google.android.material.navigation;

import account.ApiCallback;
import account.UploadHelper;
import account.UploadHelperProvider;

import app.chat.ui.ListHelper;
import app.chat.ui.ResultNotifier;
import app.dispatch.ResultCallback;
import app.dispatch.UserInfoCallback;
import app.group.ui.SwitchResultCallback;
import app.refresh.RefreshCallback;
import app.util.ActivityCallback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.menu.a0_2;
import androidx.appcompat.view.menu.n_2;
import androidx.appcompat.view.menu.p_2;

import com.chat.base.act.WKCropImageActivity;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.glide.ChooseResult;
import com.chat.base.net.entity.CommonResponse;
import com.chat.base.views.ViewResultCallback;
import com.chat.login.ui.PerfectUserInfoActivity;
import com.chat.login.ui.WKLoginActivity;
import com.chat.login.ui.WKRegisterActivity;
import com.chat.redenvelop.PayPwdActivity;
import com.chat.redenvelop.R;
import com.chat.redenvelop.SingleSendActivity;
import com.chat.redenvelop.model.SendEnvelopeResult;
import com.chat.uikit.group.ChooseVideoCallMembersActivity;
import com.chat.uikit.group.DeleteGroupMemberActivity;
import com.chat.uikit.group.GroupDetailActivity;
import com.chat.uikit.group.SingleMuteActivity;
import com.chat.uikit.group.TransferOwnerActivity;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.common.collect.ImmutableMap;
import com.google.common.reflect.v_2;
import com.google.common.reflect.z_2;

import db.DisplayHost;

import delegate.ActionBarHost;
import delegate.ToolbarHost;
import delegate.WindowCallback;

import fab.SizeProvider;

import listener.ActionListener;
import listener.ResultListener;
import listener.ViewListener;

import upload.FileUploader;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Forwards callbacks to the target object; the kind selects the kind of callback. */
public class ForwardingCallback
    implements a0_2, n_2, ActionListener, ViewListener, DisplayHost, ResultListener, RefreshCallback,
        SizeProvider, ActivityCallback {

  /**
   * Its required type depends on the kind, and each branch casts it, so a mismatch throws
   * ClassCastException at the call, not at construction. ForwardingCallback(int) leaves it null,
   * so only methods that never read it may be used then.
   */
  public Object target;
  /**
   * Set once when the object is built; a kind that a method does not list goes to that method's
   * default branch, and each default branch casts target to its own type.
   */
  public final int kind;

  /**
   * Leaves target null, so the object only works for calls that never read target, such as
   * onMenuItemSelected, or onMenuModeChange with kind 0.
   */
  public ForwardingCallback(int kind) {
    this.kind = kind;
  }

  public ForwardingCallback() {
    // Sets kind 2 with an empty map as target, which is the shape j needs.
    kind = 2;
    this.target = ImmutableMap.of();
  }

  private void c(p_2 menu) {
    // Do nothing.
  }

  private void e() {}

  private void h() {}

  private void i() {}

  /**
   * The general constructor: target must have the type that the kind's branches cast to, for
   * example a SingleMuteActivity for kind 17 in onResult.
   */
  public ForwardingCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * The failure side of the request callbacks: status and msg are passed on unchanged, and only
   * kind 27 does more than forward them.
   */
  @Override
  public void O(int status, String msg) {
    // Failures go to the callback type matching the kind, with user info and list arguments passed
    // as null. Any unlisted kind is treated like 28.
    switch (kind) {
      case 7:
        ((ResultCallback) target).onResult(status, msg);
        break;
      // Unlike onSuccess, which always sends 200 and an empty message, this sends the real status
      // and message with a null user.
      case 8:
        ((ApiCallback) target).onUserInfo(status, msg, null);
        break;
      case 9:
        ((ViewResultCallback) target).onResult(status, msg);
        break;
      // The arguments are in a different order from kind 8: the message comes first, the list is
      // null and the status comes last.
      case 11:
        ((ApiCallback) target).onList(msg, null, status);
        break;
      // The middle argument is always 0, here and in onSuccess, so a failure with status 500
      // arrives as onStatus(500, 0, msg).
      case 12:
        ((ApiCallback) target).onStatus(status, 0, msg);
        break;
      case 13:
        ((UserInfoCallback) target).onUserInfoResult(status, msg, null);
        break;
      case 27:
        // The message is shown before the activity's failure handler runs.
        ResultNotifier.sink.showMessage(msg);
        SingleSendActivity.failureHandler((SingleSendActivity) target).handle();
        break;
      case 28:
        ((SwitchResultCallback) target).onResult(status, msg);
        break;
      default:
        ((SwitchResultCallback) target).onResult(status, msg);
    }
  }

  /**
   * Requests the next page of members from the screen held in target; for example, a page of 1
   * becomes 2 before loadMembers runs.
   */
  @Override
  public void a() {
    switch (kind) {
      case 14:
        {
          final ChooseVideoCallMembersActivity chooseVideoCallMembersActivity = (ChooseVideoCallMembersActivity)
                  target;
          // The page counter is advanced before loading, so each call fetches the next page. Every
          // kind other than 14 and 15 needs a TransferOwnerActivity.
          chooseVideoCallMembersActivity.page++;
          chooseVideoCallMembersActivity.loadMembers();
          break;
        }

      // Takes the same steps as kind 14, on the screen for deleting group members.
      case 15:
        {
          final DeleteGroupMemberActivity deleteGroupMemberActivity = (DeleteGroupMemberActivity)
                  target;
          deleteGroupMemberActivity.page++;
          deleteGroupMemberActivity.loadMembers();
          break;
        }

      default:
        {
          final TransferOwnerActivity transferOwnerActivity = (TransferOwnerActivity) target;
          transferOwnerActivity.page++;
          transferOwnerActivity.loadMembers();
          break;
        }
    }
  }

  /**
   * The button's collapsed size; getHeight returns the same value, and m uses it for both width
   * and height.
   */
  @Override
  public int b() {
    return ((ExtendedFloatingActionButton) target).getCollapsedSize();
  }

  /**
   * Receives the chosen media; kind 16 passes the first path to the crop screen, and every other
   * kind uploads it as the logged-in user's avatar.
   */
  @Override
  public void d(ArrayList list) {
    switch (kind) {
      case 16:
        // When ListHelper.isNotEmpty reports false, nothing happens, and the same holds in the
        // default branch.
        if (ListHelper.isNotEmpty(list)) {
          // Only the first chosen item is used; further items are ignored.
          String photo = ((ChooseResult) list.get(0)).path;
          // For kind 16 an empty path means nothing is launched.
          if (!TextUtils.isEmpty(photo)) {

            GroupDetailActivity groupDetailActivity = (GroupDetailActivity) target;
            // The path is passed under the "path" extra key, and the crop screen is started
            // through the group screen's cropLauncher, not through startActivity.
            Intent intent = new Intent(groupDetailActivity, WKCropImageActivity.class);
            intent.putExtra("path", photo);
            groupDetailActivity.cropLauncher.launch(intent);
          }
        }
        break;
      default:
        if (ListHelper.isNotEmpty(list)) {
          // Every kind other than 16 needs a PerfectUserInfoActivity as target; the path is stored on
          // it before the upload starts.
          String photo = ((ChooseResult) list.get(0)).path;

          PerfectUserInfoActivity perfectUserInfoActivity = (PerfectUserInfoActivity) target;
          perfectUserInfoActivity.avatarPath = photo;
          // The uid is read from this user without a check, so getUserInfo must return a user
          // here.
          UserInfoEntity loginUserInfo = AppConfig.getUserInfo();

          UploadHelper uploadHelper = UploadHelperProvider.helper;
          String avatarPath = perfectUserInfoActivity.avatarPath;
          String uid = loginUserInfo.uid;

          // Built with kind 20 and this object, so c_2 reaches the PerfectUserInfoActivity through
          // this.target to report how the upload went.
          com.google.android.material.internal.c_2 uploadCallback =
                  new com.google.android.material.internal.c_2(this, 20);

          // The current time in the uuid parameter makes each upload URL distinct.
          String url = AppConfig.baseUrl + "users/" + AppConfig.getUid() + "/avatar" + "?uuid="
                  + System.currentTimeMillis();

          // The same avatarPath is passed twice, and the upload callback is wrapped together with
          // the helper and uid. No slash is added before "users/", so with uid U the URL is
          // baseUrl + "users/U/avatar?uuid=" followed by the time in milliseconds.
          FileUploader.instance.upload(url, avatarPath, "avatar", -1, avatarPath,
                  new top.zibin.luban.io.a_2(uploadHelper, uid, uploadCallback));
        }
    }
  }

  @Override
  public void f() {
    switch (kind) {
      default:
        // Do nothing.
    }
  }

  /**
   * The button's collapsed padding; o returns the same value.
   */
  @Override
  public int g() {
      return ((ExtendedFloatingActionButton) target).getCollapsedPadding();
  }

  @Override
  public int getHeight() {
    return ((ExtendedFloatingActionButton) target).getCollapsedSize();
  }

  /**
   * target must be the ImmutableMap that the no-argument constructor sets; any other target throws
   * ClassCastException here.
   */
  public Type j(TypeVariable variable, com.google.common.reflect.f_2 context) {
    com.google.common.reflect.g_2 cacheKey = new com.google.common.reflect.g_2(variable);
    Type cachedType = (Type) ((ImmutableMap) target).get(cacheKey);
    // With no cached mapping for the variable, its bounds are resolved in the given context
    // instead.
    if (cachedType == null) {
      Type[] bounds = variable.getBounds();
      // A variable with no bounds is returned unchanged, before any resolver is built.
      if (bounds.length == 0) {
        return variable;
      }
      Type[] resolvedBounds = (new com.google.common.reflect.j_2(context)).c(bounds);
      // When v_2.a is set and resolution changed nothing, the original variable is returned rather
      // than a new equivalent one.
      return (v_2.a && Arrays.equals(bounds, resolvedBounds))
              ? variable
              : z_2.e(variable.getGenericDeclaration(), variable.getName(), resolvedBounds);
    }
    // A cached type is not returned as is but passed through a resolver built on the context.
    return new com.google.common.reflect.j_2(context).b(cachedType);
  }

  @Override
  public ViewGroup.LayoutParams m() {
      // A square of the collapsed size; target must be an ExtendedFloatingActionButton here, as in b(),
      // g(), getHeight() and o().
      return new ViewGroup.LayoutParams(
              ((ExtendedFloatingActionButton) target).getCollapsedSize(),
              ((ExtendedFloatingActionButton) target).getCollapsedSize());
  }

  @Override
  public int o() {
      return ((ExtendedFloatingActionButton) target).getCollapsedPadding();
  }

  @Override
  public void onClick(View it) {
      // Kind 23 needs a login activity and any other kind a register activity; both open the same
      // terms page.
      switch (kind) {
          case 23:
              ((WKLoginActivity) target).showWebView("https://app.example/terms.html");
              break;
          default:
              ((WKRegisterActivity) target).showWebView("https://app.example/terms.html");
      }
  }

  /**
   * allMenusAreClosing is ignored; target must be a ToolbarHost.
   */
  @Override
  public void onCloseMenu(p_2 menu, boolean allMenusAreClosing) {
    ((ToolbarHost) target).closeMenu(menu);
  }

  @Override
  public boolean onMenuItemSelected(p_2 menu, MenuItem item) {
      // Every kind leaves the item unhandled by returning false.
      switch (kind) {
          case 0:
              return false;
          default:
              // Do nothing.
              return false;
      }
  }

  @Override
  public void onMenuModeChange(p_2 menu) {
    // Kind 0 ignores the change; other kinds need an ActionBarHost.
    switch (kind) {
      case 0:
        {
          break;
        }

      default:
        {
          final ActionBarHost actionBarHost = (ActionBarHost) target;
          // Read once, so whether the panel is closed or opened depends on the overflow state at
          // the moment of the change.
          boolean visible = actionBarHost.toolbar.isOverflowMenuShowing();
          WindowCallback windowCallback = actionBarHost.windowCallback;
          // With the overflow menu showing, the panel is reported closed; otherwise it is opened
          // only if onPreparePanel returns true.
          if (visible) {
            // The same feature id is used here, in onMenuOpened below and in onOpenSubMenu;
            // onPreparePanel receives a null view.
            windowCallback.onPanelClosed(108, menu);
          } else {
            if (windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
              windowCallback.onMenuOpened(108, menu);
            }
          }
          break;
        }
    }
  }

  /**
   * target must be a ToolbarHost with its window set, the same type that onCloseMenu needs.
   */
  @Override
  public boolean onOpenSubMenu(p_2 menu) {
    // Returns true even when the window has no callback to notify.
    Window.Callback cb = ((ToolbarHost) target).window.getCallback();

      if (cb != null) {
        cb.onMenuOpened(108, menu);
      }

      return true;
  }

  /**
   * Handles a save result: kind 17 closes the mute screen on success, and every other kind marks
   * password_new_set on the stored user and closes the PayPwdActivity.
   */
  @Override
  public void onResult(int status, String msg) {
    switch (kind) {
      case 17:
        // Only status 200 counts as success; any other status shows the message.
        if (status == 200) ((SingleMuteActivity) target).finish();
        else {
          ((SingleMuteActivity) target).showToast(msg);
        }
        break;
      default:
        if (status == 200) {
          // The stored user is read, changed and saved back through AppConfig.saveUserInfo, so the
          // flag is kept after this screen closes.
          UserInfoEntity userInfo = AppConfig.getUserInfo();
          // The flag is saved before the success message and finish.
          userInfo.password_new_set = true;
          AppConfig.saveUserInfo(userInfo);
          ResultNotifier.sink.showStatusMessage(1, ((PayPwdActivity) target).getString(R.string.common_oper_success));
          ((PayPwdActivity) target).finish();
        } else {
          // Failure shows the server message with status 2, while success uses status 1.
          ResultNotifier.sink.showStatusMessage(2, msg);
        }
    }
  }

  /**
   * The success side that matches O: the same kinds reach the same callback types, but the
   * argument is the parsed response, and its type depends on the kind.
   */
  @Override
  public void onSuccess(Object it) {
    switch (kind) {
      case 7:
        {
          // Kinds 7 and 9 pass on the server's status, so a response that carries status 400 still
          // reaches the callback as 400 and not as a success.
          CommonResponse response = (CommonResponse) it;
          int status = response.status;
          String msg = response.msg;
          ((ResultCallback) target).onResult(status, msg);
          break;
        }
      case 8:
        {
          UserInfoEntity userInfo = (UserInfoEntity) it;
          if (userInfo != null) {
            // A null user info is dropped, so the callback is never called; otherwise type is
            // forced to 1 before forwarding.
            userInfo.type = 1;
            ((ApiCallback) target).onUserInfo(200, "", userInfo);
          }
          break;
        }
      case 9:
        {
          CommonResponse response = (CommonResponse) it;
          int status = response.status;
          String msg = response.msg;
          ((ViewResultCallback) target).onResult(status, msg);
          break;
        }
      case 11:
        {
          // Kinds 11 and 12 report status 200 and an empty message; kind 12 ignores the response
          // body.
          List list = (List) it;
          ((ApiCallback) target).onList("", list, 200);
          break;
        }
      case 12:
        {
          CommonResponse response = (CommonResponse) it;
          ((ApiCallback) target).onStatus(200, 0, "");
          break;
        }
      case 13:
        {
          UserInfoEntity userInfo = (UserInfoEntity) it;
          // A null result is dropped without any callback.
          if (userInfo != null) {
            ((UserInfoCallback) target).onUserInfoResult(200, "", userInfo);
          }
          break;
        }
      case 27:
        {
          SendEnvelopeResult sendResult = (SendEnvelopeResult) it;
          // The success handler runs before the activity finishes.
          SingleSendActivity.successHandler((SingleSendActivity) target).handle();
          ((SingleSendActivity) target).finish();
          break;
        }
      case 28:
        {
          // Kind 28 and unlisted kinds forward the server's status and message instead of a fixed
          // 200.
          final CommonResponse response = (CommonResponse) it;
          ((SwitchResultCallback) target)
              .onResult(response.status, response.msg);
          break;
        }
      default:
        {
          final CommonResponse response = (CommonResponse) it;
          ((SwitchResultCallback) target)
                  .onResult(response.status, response.msg);
        }
      }
  }
}
