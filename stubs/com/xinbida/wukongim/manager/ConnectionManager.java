// Stand-in for the IM client library's connection: a line socket to the IM node, no protocol.
package com.xinbida.wukongim.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKMsg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import app.dispatch.TaskDispatcher;

public class ConnectionManager extends BaseManager {
    /** 0 not connected, 1 connected. */
    public volatile int connectionStatus;
    /** The logged-in user, sent to the node as the connection's first line. */
    public String uid;

    /**
     * Asks the app for the node's address on the main thread, then connects to it on a thread of
     * its own, syncs the conversations and stores each message line the node delivers; a command
     * line goes to the command manager.
     */
    public void connection() {
        runOnMainThread(new TaskDispatcher(this, 4, (IRequestIP) (ip, port) -> new Thread(() -> {
            try (Socket socket = new Socket(ip, port)) {
                new PrintWriter(socket.getOutputStream(), true).println(uid);
                connectionStatus = 1;
                WKIM.getInstance().getConversationManager().sync();
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                for (String line; (line = in.readLine()) != null; ) {
                    JSONObject json = JSON.parseObject(line);
                    if (json.containsKey("cmd")) {
                        WKIM.getInstance().getCMDManager().handleCmd(json);
                    } else {
                        MsgManager.getInstance().receive(JSON.parseObject(line, WKMsg.class));
                    }
                }
            } catch (IOException e) {
                // The node could not be reached or went away.
            }
            connectionStatus = 0;
        }, "im-connection").start(), null));
    }

    /** Told the address of the TCP node to connect to. */
    public interface IRequestIP {
        void onResult(String ip, int port);
    }

    /** The node the app's address provider gave; host, when given, replaces its address. */
    public String ip;
    public int port;

    public static void b(ConnectionManager manager, IRequestIP listener, String host) {
        listener.onResult(host != null ? host : manager.ip, manager.port);
    }
}
