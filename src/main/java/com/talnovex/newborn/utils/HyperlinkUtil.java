/*
 * Rebuilds the styled text so that each URLSpan becomes a ClickableSpan over the same range. A tap
 * on that span sends an ACTION_VIEW intent for its address, and the span is drawn with no
 * underline.
 */
package com.talnovex.newborn.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

public class HyperlinkUtil {

    /**
     * The text with each link of the HTML made a tappable, not underlined span that opens the
     * address in the browser (the TextView needs LinkMovementMethod).
     */
    public static CharSequence toSpannable(Context context, Spanned spanned) {
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            // Removing the URLSpan leaves only the replacement to answer a tap. The spans array
            // was taken before the loop, so changing spans here does not disturb the iteration.
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Each ClickableSpan captures the span from its own loop pass, so every link
                    // opens its own address.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(span.getURL())));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The call to super first applies the link colour and an underline, so the
                    // underline is turned off only after it.
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
