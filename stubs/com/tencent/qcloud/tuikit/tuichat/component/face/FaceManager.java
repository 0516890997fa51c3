// Stand-in for Tencent TUIKit's FaceManager (TUIChat face component, which no registry serves): the table of small
// faces by key and the text handling around it. TUIKit fills the table from its bundled face pictures, which are
// not here, so the table starts empty: keys are then plain text, and a face added with addEmoji is drawn in text.
package com.tencent.qcloud.tuikit.tuichat.component.face;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceManager {
    private static final Pattern KEY = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static final Map<String, Emoji> EMOJIS = new LinkedHashMap<>();

    public static void addEmoji(Emoji emoji) {
        EMOJIS.put(emoji.getFaceKey(), emoji);
    }

    public static ArrayList<Emoji> getEmojiList() {
        return new ArrayList<>(EMOJIS.values());
    }

    public static boolean isFaceChar(String faceKey) {
        return faceKey != null && EMOJIS.containsKey(faceKey);
    }

    /** The face keys in text, in order. */
    public static List<String> findEmojiKeyListFromText(String text) {
        List<String> keys = new ArrayList<>();
        if (text == null) {
            return keys;
        }
        Matcher m = KEY.matcher(text);
        while (m.find()) {
            if (isFaceChar(m.group())) {
                keys.add(m.group());
            }
        }
        return keys;
    }

    /** Shows text in textView with each known face key drawn as its picture; typing keeps the cursor. */
    public static void handlerEmojiText(TextView textView, CharSequence text, boolean typing) {
        if (textView == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        Matcher m = KEY.matcher(builder);
        while (m.find()) {
            Emoji emoji = EMOJIS.get(m.group());
            if (emoji != null && emoji.getIcon() != null) {
                builder.setSpan(new ImageSpan(textView.getContext(), emoji.getIcon()), m.start(), m.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        int selection = textView.getSelectionStart();
        textView.setText(builder);
        if (typing && textView instanceof android.widget.EditText) {
            ((android.widget.EditText) textView).setSelection(Math.max(0, Math.min(selection, builder.length())));
        }
    }
}
