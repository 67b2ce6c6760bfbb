package com.talnovex.newborn;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options {@link GlideRequests} keeps as its defaults (written by hand in the form
 * Glide's annotation processor gives it).
 */
public final class GlideOptions extends RequestOptions {
}
