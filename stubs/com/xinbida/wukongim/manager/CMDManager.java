// Stand-in for the IM client library's command manager: keeps the RSA public key it is given.
package com.xinbida.wukongim.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CMDManager {
    private String rsaPublicKey;

    public void setRSAPublicKey(String key) {
        rsaPublicKey = key;
    }

    public String getRSAPublicKey() {
        return rsaPublicKey;
    }

    /** The command listeners by key. */
    public final Map<String, Object> cmdListeners = new ConcurrentHashMap<>();

    public void addCmdListener(String key, Object listener) {
        cmdListeners.put(key, listener);
    }

    public void removeCmdListener(String key) {
        cmdListeners.remove(key);
    }
}
