/*
 * Pulls tag contents out of answer text with regular expressions. parseAiText collects the body of
 * each ai-text pair. parseImageTag and parseAudio share parseMedia, which takes each img or audio
 * tag's attribute text and reads src, paragraphIndex and index from it through attribute and
 * intAttribute. Null text gives an empty list, and a missing or non-numeric index reads as -1.
 */
package com.zenreren.ai.test.base.lib;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the tags that answers are written with: &lt;ai-text&gt;text&lt;/ai-text&gt; per ask,
 * &lt;img src="" paragraphIndex="" index=""/&gt; per photo and &lt;audio src="" paragraphIndex=""/&gt;
 * per recording.
 */
public class HtmlUtil {

    /**
     * The match is lazy and DOTALL, so a body may span lines and each pair ends at its first
     * closing tag: "<ai-text>a</ai-text><ai-text>b</ai-text>" yields "a" and "b", not one long
     * match.
     */
    private static final Pattern AI_TEXT = Pattern.compile("<ai-text>(.*?)</ai-text>", Pattern.DOTALL);
    /**
     * Group 1 is the attribute text after the tag name; the lazy group before the optional slash
     * leaves a closing "/" out of it, and case is ignored.
     */
    private static final Pattern IMG = Pattern.compile("<img\\s([^>]*?)/?>", Pattern.CASE_INSENSITIVE);
    private static final Pattern AUDIO = Pattern.compile("<audio\\s([^>]*?)/?>", Pattern.CASE_INSENSITIVE);

    public static class AiTextTag {
        public String value;
    }

    public static class MediaTag {
        public String src;
        /** -1 when the tag has none. */
        public int paragraphIndex = -1;
        /** -1 when the tag has none. */
        public int index = -1;
    }

    public static ArrayList<AiTextTag> parseAiText(String text) {
        ArrayList<AiTextTag> tags = new ArrayList<>();
        if (text == null) {
            return tags;
        }
        Matcher matcher = AI_TEXT.matcher(text);
        while (matcher.find()) {
            AiTextTag tag = new AiTextTag();
            tag.value = matcher.group(1);
            tags.add(tag);
        }
        return tags;
    }

    public static ArrayList<MediaTag> parseImageTag(String text) {
        return parseMedia(IMG, text);
    }

    public static ArrayList<MediaTag> parseAudio(String text) {
        return parseMedia(AUDIO, text);
    }

    private static ArrayList<MediaTag> parseMedia(Pattern pattern, String text) {
        ArrayList<MediaTag> tags = new ArrayList<>();
        if (text == null) {
            return tags;
        }
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            String attrs = matcher.group(1);
            MediaTag tag = new MediaTag();
            tag.src = attribute(attrs, "src");
            tag.paragraphIndex = intAttribute(attrs, "paragraphIndex");
            tag.index = intAttribute(attrs, "index");
            tags.add(tag);
        }
        return tags;
    }

    private static String attribute(String attrs, String name) {
        // Requiring the start or whitespace before the name keeps "index" from matching inside
        // "paragraphIndex"; only double-quoted values are read, and the first match wins.
        Matcher m = Pattern.compile("(?:^|\\s)" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(attrs);
        return m.find() ? m.group(1) : null;
    }

    private static int intAttribute(String attrs, String name) {
        String value = attribute(attrs, name);
        if (value == null) {
            return -1;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
