// Stand-in for the IM client library's command manager: keeps the RSA public key it is given.
package com.xinbida.wukongim.manager;

public class CMDManager {
    private String rsaPublicKey;

    public void setRSAPublicKey(String key) {
        rsaPublicKey = key;
    }

    public String getRSAPublicKey() {
        return rsaPublicKey;
    }
}
