// Stand-in for HtmlSpanner: turns HTML into styled text through the framework's HTML parser.
package net.nightwhistler.htmlspanner;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.core.text.HtmlCompat;

public class HtmlSpanner {

    /** A null document gives empty text. */
    public Spannable fromHtml(String html) {
        return new SpannableStringBuilder(
                HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
