/*
 * Builds styled text piece by piece and can set it on a TextView. A Builder keeps one
 * SpannableStringBuilder and the start offset of the latest piece. Every style call spans from
 * that offset to the current end, so a style call must come after the append it is meant to style.
 * with, getBuilder, of and building_start are the same entry point, and inside Builder the paired
 * style names are the same operation.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * 富文本：append a piece, then style it; create() shows the text in the TextView.
 */
public final class SpannableStringUtils {

    private SpannableStringUtils() {
    }

    public static Builder with(TextView textView) {
        return new Builder(textView);
    }

    public static Builder getBuilder(TextView textView) {
        return with(textView);
    }

    public static Builder of(TextView textView) {
        return with(textView);
    }

    public static Builder building_start(TextView textView) {
        return with(textView);
    }

    public static final class Builder {
        private final TextView textView;
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * The offset where the latest appended piece begins. It is 0 before the first append.
         */
        private int start;

        private Builder(TextView textView) {
            this.textView = textView;
        }

        private Builder span(Object span) {
            // SPAN_EXCLUSIVE_EXCLUSIVE stops the span from spreading onto text appended later, so
            // the next piece does not inherit this style. Example: after append("Price ") and
            // append("99"), start is 6, so a colour set now covers only offsets 6 to 8.
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * Adds a piece; the style calls after it apply to this piece. Null adds nothing.
         */
        public Builder append(CharSequence text) {
            // start moves even when text is null. A style call after append(null) therefore spans
            // from the end to the end and styles nothing.
            start = builder.length();
            if (text != null) {
                builder.append(text);
            }
            return this;
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        public Builder foregroundColor(int color) {
            return setForegroundColor(color);
        }

        public Builder setFontSize(int size, boolean isDp) {
            // When isDp is true, size is in dp and scaled by density. When it is false, size is in
            // raw pixels.
            return span(new AbsoluteSizeSpan(size, isDp));
        }

        public Builder size(int size, boolean isDp) {
            return setFontSize(size, isDp);
        }

        public Builder setStrikethrough() {
            // Styles can be stacked on one piece. Each call adds a separate span over the same
            // range.
            return span(new StrikethroughSpan());
        }

        public Builder setBold() {
            return span(new StyleSpan(Typeface.BOLD));
        }

        /**
         * Shows the text in the TextView and returns it.
         */
        public SpannableStringBuilder create() {
            if (textView != null) {
                // A null TextView is allowed, so the Builder can also be used just to produce the
                // text. The returned object is the Builder's own internal SpannableStringBuilder.
                textView.setText(builder);
            }
            return builder;
        }

        public SpannableStringBuilder build() {
            return create();
        }
    }
}
