/*
 * Mirrors a node-info record as nested beans: OssInfo holds the flags and an EndpointsDTO, which
 * holds the API URL and a list of NodeInfo. There are only getters and setters, so nothing is
 * validated here.
 */
package com.chat.base.racing.models;

import java.util.List;

/**
 * The node info a server ID has on the node-info server: whether it exists, whether it is banned,
 * and its endpoints (the API URL and the TCP nodes to race).
 */
public class OssInfo {
    /**
     * Primitive, so it reads false until set.
     */
    private boolean idExist;
    /**
     * Boxed and null until set; a caller that unboxes it, as in an if test, must check for null
     * first.
     */
    private Boolean ban;
    private EndpointsDTO endpoints;

    public boolean isIdExist() {
        return idExist;
    }

    public void setIdExist(boolean idExist) {
        this.idExist = idExist;
    }

    public Boolean getBan() {
        return ban;
    }

    public void setBan(Boolean ban) {
        this.ban = ban;
    }

    public EndpointsDTO getEndpoints() {
        return endpoints;
    }

    public void setEndpoints(EndpointsDTO endpoints) {
        this.endpoints = endpoints;
    }

    public static class EndpointsDTO {
        private String apiUrl;
        /**
         * Null until set; nothing here guarantees that the list is non-empty.
         */
        private List<NodeInfo> tcpNodes;

        public String getApiUrl() {
            return apiUrl;
        }

        public void setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
        }

        public List<NodeInfo> getTcpNodes() {
            return tcpNodes;
        }

        public void setTcpNodes(List<NodeInfo> tcpNodes) {
            this.tcpNodes = tcpNodes;
        }

        /**
         * One TCP node, its address as host:port.
         */
        public static class NodeInfo {
            private String ip;

            public String getIp() {
                return ip;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }
        }
    }
}
