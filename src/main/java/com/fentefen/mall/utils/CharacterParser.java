package com.fentefen.mall.utils;

import java.nio.charset.Charset;

/**
 * Turns Chinese text into the first letters of its pinyin (e.g. 工商银行 gives "gsyh"), by the
 * GB2312 code ranges in which the common characters are ordered by pinyin. Other characters stay
 * as they are.
 */
public class CharacterParser {
    private static final CharacterParser instance = new CharacterParser();
    private static final Charset GB2312 = Charset.forName("GB2312");
    private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA,
            0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";

    public static CharacterParser getInstance() {
        return instance;
    }

    public String convertToPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            byte[] gb = String.valueOf(ch).getBytes(GB2312);
            int code = gb.length == 2 ? (gb[0] & 0xff) << 8 | (gb[1] & 0xff) : 0;
            char letter = ch;
            for (int k = 0; k < LETTERS.length(); k++) {
                if (code >= STARTS[k] && code < STARTS[k + 1]) {
                    letter = LETTERS.charAt(k);
                    break;
                }
            }
            sb.append(letter);
        }
        return sb.toString();
    }
}
