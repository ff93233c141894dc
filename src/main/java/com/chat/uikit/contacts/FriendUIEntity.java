/*
 * Wraps a channel for the contact pickers together with its name's pinyin, which pinyin4j computes
 * once in the constructor. It also holds the flags for whether the row may be ticked and whether
 * it is ticked.
 */
package com.chat.uikit.contacts;

import com.xinbida.wukongim.entity.WKChannel;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * A contact row of the pickers: the contact's channel, its name's pinyin, whether it may be
 * ticked and whether it is ticked.
 */
public class FriendUIEntity {
    public WKChannel channel;
    /**
     * Stays empty when the channel has no name.
     */
    public String pying = "";
    /**
     * Starts true for every row.
     */
    public boolean isCanCheck = true;
    public boolean check;

    public FriendUIEntity(WKChannel channel) {
        this.channel = channel;
        if (channel.channelName != null) {
            pying = pinyin(channel.channelName);
        }
    }

    /** The name's Chinese characters in pinyin, lower case without tones; other letters stay as they are. */
    private static String pinyin(String name) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        try {
            // The empty separator joins the syllables, and true keeps non-Chinese characters; for
            // example, "Tom王" becomes "Tomwang".
            return PinyinHelper.toHanYuPinyinString(name, format, "", true);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // Only tone marks without the unicode ü are refused, and this format has neither.
            throw new IllegalStateException(e);
        }
    }
}
