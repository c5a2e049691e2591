// Stand-in for HashTagHelper: #words in a TextView become clickable spans that report their tag.
package f.a0.a.a;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class b_2 {
    public interface b_3 {
        void a(String hashTag);
    }

    public final int color;
    public final b_3 listener;
    public final char[] additionalChars;

    public b_2(int color, b_3 listener, char[] additionalChars, Object unused) {
        this.color = color;
        this.listener = listener;
        this.additionalChars = additionalChars == null ? new char[0] : additionalChars;
    }

    // handle: spans the current text and re-spans it whenever it changes.
    public void a(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                span(s);
            }
        });
        // With a watcher attached, setText keeps an editable copy and the watcher spans it.
        textView.setText(textView.getText());
    }

    void span(Spannable text) {
        for (ClickableSpan old : text.getSpans(0, text.length(), ClickableSpan.class)) text.removeSpan(old);
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) != '#') continue;
            int end = i + 1;
            while (end < text.length() && isTagChar(text.charAt(end))) end++;
            if (end == i + 1) continue;
            final String tag = text.subSequence(i + 1, end).toString();
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.a(tag);
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setColor(color);
                }
            }, i, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            i = end - 1;
        }
    }

    boolean isTagChar(char c) {
        if (Character.isLetterOrDigit(c) || c == '_') return true;
        for (char extra : additionalChars) if (extra == c) return true;
        return false;
    }
}
