// Stand-in for the IM client library's command manager: keeps the RSA public key it is given and hands commands to their listeners.
package com.xinbida.wukongim.manager;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CMDManager extends BaseManager {
    private String rsaPublicKey;

    public void setRSAPublicKey(String key) {
        rsaPublicKey = key;
    }

    public String getRSAPublicKey() {
        return rsaPublicKey;
    }

    /** Told the parameters of a command that the node delivered. */
    public interface ICMDListener {
        void onMsg(JSONObject param);
    }

    /** The command listeners by key. */
    public final Map<String, ICMDListener> cmdListeners = new ConcurrentHashMap<>();

    public void addCmdListener(String key, ICMDListener listener) {
        cmdListeners.put(key, listener);
    }

    public void removeCmdListener(String key) {
        cmdListeners.remove(key);
    }

    /** Hands a command line ({"cmd": key, "param": {...}}) to its key's listener on the main thread. */
    public void handleCmd(JSONObject line) {
        ICMDListener listener = cmdListeners.get(line.getString("cmd"));
        if (listener != null) {
            runOnMainThread(() -> listener.onMsg(line.getJSONObject("param")));
        }
    }
}
