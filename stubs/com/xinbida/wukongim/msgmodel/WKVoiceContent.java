// Stand-in for the IM client library's voice message content: file, length in seconds, waveform.
package com.xinbida.wukongim.msgmodel;

public class WKVoiceContent extends WKMessageContent {
    public String localPath;
    public int timeTrad;
    public String waveform;

    public WKVoiceContent(String localPath, int timeTrad) {
        this.type = 4;
        this.localPath = localPath;
        this.timeTrad = timeTrad;
    }
}
