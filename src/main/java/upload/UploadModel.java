/*
 * Uploads files and builds the remote paths they go to. requestUpload fetches an upload URL
 * through UploadService and hands the response to UploadResponseHandler. uploadFile wraps a
 * QrCodeCallback over the local file in an observable, sends results to UploadResultTask and sends
 * errors to DispatchCallback kind 0, which logs and calls the listener's onError. buildRemotePath
 * and buildPath only compute strings.
 */
package upload;

import android.text.TextUtils;
import android.util.Log;

import com.chat.base.base.WKBaseModel;

import dispatch.UploadResultTask;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.security.MessageDigest;

import app.chat.ui.UrlConfigHolder;

public final class UploadModel extends WKBaseModel {
    /**
     * 文件上传核心逻辑
     */
    public static void uploadFile(UploadModel uploadModel, final String savePath, final String path, final Object indentation, final String fileUrl, final int order, final UploadListener listener) {
        Log.d("WKUploader", "realUpload: 文件上传执行的线程：" + Thread.currentThread().getName());
        // The uploadModel argument is not read. Listener, indentation, savePath, fileUrl and order
        // are what reach the result task.
        new ObservableFromCallable(new QrCodeCallback(new File(path), order))
                .i(Schedulers.c)
                .e(AndroidSchedulers.a())
                .g(new UploadResultTask(listener, indentation, savePath, fileUrl, order), new DispatchCallback(listener, 0), Functions.c);
    }
    public final void requestUpload(String remotePath, final String path, String name, int type,final Object indentation, final UploadListener listener) {
        request(WKBaseModel.createService(UploadService.class).getUploadUrl(remotePath, name,null), new UploadResponseHandler(this,path,indentation,type,listener));
    }
    public static String buildRemotePath(String name, byte channelType,String path,String suffix) {
        File file;
        String fileName;
        String fileType;
        String remoteUrl;
        file  = new File(path);
        fileName = file.getName();
        // The extension is the text after the last dot, so "a.tar.gz" gives "gz". A name without a
        // dot has lastIndexOf -1 and yields the whole name.
        fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
        // The channel type prints as a decimal byte. Example: type 1 and name "u" give "/1/u/".
        remoteUrl = "/" + channelType + "/" + name + "/";
        UrlConfigHolder.INSTANCE.getClass();
        StringBuilder builder = new StringBuilder();
        builder.append(remoteUrl).append(System.currentTimeMillis());
        String md5 = "";
        // The MD5 of the path is appended as 32 lowercase hex chars. An empty path or any
        // exception leaves it empty. A null suffix appends the text "null". Example: "/1/u/" +
        // millis + md5 + "_t" + ".png".
        try {
            if (!TextUtils.isEmpty(path)) {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(path.getBytes("UTF-8"));
                byte[] digest = md.digest();
                StringBuilder sb = new StringBuilder();
                int length = digest.length;
                for (int i = 0; i < length; i++) {
                    sb.append(String.format("%02x", digest[i] & 0xff));
                }
                md5 = sb.toString();
            }
        } catch (Exception e) {
        }
        builder.append(md5).append(suffix).append(".").append(fileType);
        return builder.toString();
    }
    /**
     * 构建远程文件路径
     *
     * @param path 本地文件路径
     * @return 远程路径字符串
     */
    public static String buildPath(String name, byte b, String path){
        File file;
        String fileName, fileType, remoteUrl;
        file = new File(path);
        fileName = file.getName();
        fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
        // Example: name "u", type 2 and "x.jpg" give "/2/u/" + millis + ".jpg". It has no hash or
        // suffix, unlike buildRemotePath.
        remoteUrl = "/" + b + "/" + name + "/" + System.currentTimeMillis() + "." + fileType;
        return remoteUrl;
    }

}
