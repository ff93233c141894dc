package app.refresh;

/**
 * @Description: 接口回调
 */
public interface RefreshCallback {

    /***
     * 开始加载
     */
     void onStart();


    /**
     * 加载完成
     */
    void onFinish();


}
