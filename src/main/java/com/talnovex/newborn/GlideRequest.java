package com.talnovex.newborn;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The typed request builder that {@link GlideRequests} hands out (written by hand in the form
 * Glide's annotation processor gives it).
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
  GlideRequest(
      @NonNull Glide glide,
      @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass,
      @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }
}
