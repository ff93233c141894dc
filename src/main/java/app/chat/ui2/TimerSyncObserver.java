/*
 * On each emitted value, requests the app config and the current user's info, using
 * ChatEventHandler instances built from 3 and 4. Subscribe, error and completion are ignored,
 * though under RxJava an error still ends the stream.
 */
package app.chat.ui2;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import com.chat.base.common.CommonModel;
import com.chat.base.config.AppConfig;
import drm.ChatEventHandler;
import user.ServiceHolder;

public final class TimerSyncObserver implements Observer<Long> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Long aLong) {
        CommonModel.instance.fetchAppConfig(new ChatEventHandler(3));
        String uid = AppConfig.getUid();
        ServiceHolder.instance.fetchUserInfo(uid, "", new ChatEventHandler(4));
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
