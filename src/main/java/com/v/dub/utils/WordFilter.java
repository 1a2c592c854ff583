package com.v.dub.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Finds the words of assets/word/sensitive.txt (one a line) in a text; latin words match whole
 * words only, ignoring case. At each place the longest listed word wins.
 */
public class WordFilter {
    private static Set<String> words;
    private static int maxLength;

    private static synchronized Set<String> words(Context context) {
        if (words == null) {
            Set<String> set = new HashSet<>();
            for (String line : VTBStringUtils.getJson("word/sensitive.txt", context).split("\n")) {
                String word = line.trim().toLowerCase(Locale.ROOT);
                if (!word.isEmpty()) {
                    set.add(word);
                    maxLength = Math.max(maxLength, word.length());
                }
            }
            words = set;
        }
        return words;
    }

    /**
     * The text as HTML for display, each hit in red.
     */
    public String filter_jk_info(Context context, String text) {
        return mark(context, text, true, true, "<font color=\"#ff0000\">", "</font>", "<font color=\"#ff0000\">", "</font>");
    }

    /**
     * The text with each hit wrapped in the given tags: cnStart/cnEnd around Chinese words,
     * enStart/enEnd around the others. matchType "0" takes the longest word at each place, any
     * other value the shortest.
     */
    public String filter_jk(Context context, String text, String matchType, String cnStart, String cnEnd, String enStart, String enEnd) {
        return mark(context, text, "0".equals(matchType), false, cnStart, cnEnd, enStart, enEnd);
    }

    private String mark(Context context, String text, boolean longest, boolean html, String cnStart, String cnEnd, String enStart, String enEnd) {
        Set<String> set = words(context);
        String lower = text.toLowerCase(Locale.ROOT);
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            int hit = 0;
            for (int k = 1; k <= maxLength && i + k <= text.length(); k++) {
                if (set.contains(lower.substring(i, i + k)) && isWhole(text, i, i + k)) {
                    hit = k;
                    if (!longest) {
                        break;
                    }
                }
            }
            if (hit == 0) {
                append(sb, text.substring(i, i + 1), html);
                i++;
                continue;
            }
            String word = text.substring(i, i + hit);
            boolean cn = Character.UnicodeScript.of(word.codePointAt(0)) == Character.UnicodeScript.HAN;
            sb.append(cn ? cnStart : enStart);
            append(sb, word, html);
            sb.append(cn ? cnEnd : enEnd);
            i += hit;
        }
        return sb.toString();
    }

    private static boolean isWhole(String text, int start, int end) {
        if (!isLatin(text.charAt(start)) && !isLatin(text.charAt(end - 1))) {
            return true;
        }
        return (start == 0 || !isLatin(text.charAt(start - 1))) && (end == text.length() || !isLatin(text.charAt(end)));
    }

    private static boolean isLatin(char c) {
        return c < 128 && Character.isLetterOrDigit(c);
    }

    private static void append(StringBuilder sb, String s, boolean html) {
        if (!html) {
            sb.append(s);
        } else if (s.equals("\n")) {
            sb.append("<br>");
        } else {
            sb.append(TextUtils.htmlEncode(s));
        }
    }
}
