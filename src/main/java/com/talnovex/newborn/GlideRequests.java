/*
 * Wraps Glide's RequestManager so every request builder it hands out is typed as GlideRequest and
 * the options it stores are GlideOptions. `as` is the single place a GlideRequest is constructed.
 * The other builder methods delegate to the superclass and cast its result, which holds because
 * the superclass creates its builders through `as`. `setRequestOptions` converts any plain
 * RequestOptions into GlideOptions before storing them, so callers can rely on that type.
 */
package com.talnovex.newborn;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * A {@link RequestManager} that returns typed {@link GlideRequest} builders and keeps its
 * request options as {@link GlideOptions}.
 */
@SuppressWarnings({"unused", "deprecation"})
public class GlideRequests extends RequestManager {
  // All four arguments go straight to RequestManager, which owns the lifecycle hook, tree node and
  // context from here on.
  public GlideRequests(
      @NonNull Glide glide,
      @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode,
      @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @Override
  @CheckResult
  public <ResourceType> GlideRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // Each call builds a fresh GlideRequest for the requested resource class, sharing this
    // manager's Glide and context; the typed methods below depend on this override for their
    // casts.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @NonNull
  @Override
  @CheckResult
  public synchronized GlideRequests applyDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    // The superclass applies the options to this same manager and returns it, so the cast back to
    // GlideRequests narrows only the static type.
    return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
  }

  @Override
  @NonNull
  public synchronized GlideRequests setDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    // Replaces rather than merges the defaults; the value stored passes through the
    // setRequestOptions override below.
    return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideRequests addDefaultRequestListener(
      RequestListener<Object> listener) {
    // Returns this manager so listener registration can be chained with other calls.
    return (GlideRequests) super.addDefaultRequestListener(listener);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Bitmap> asBitmap() {
    // The superclass builds a Bitmap request via `as`, so the object is already a
    // GlideRequest<Bitmap>.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
    // Each load overload starts a Drawable request and sets the given model; a null model is
    // accepted by the signature.
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @SuppressLint("CheckResult")
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(
      @RawRes @DrawableRes @Nullable Integer resourceId) {
    // The Integer may name a raw or drawable resource.
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @Deprecated
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Object model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> downloadOnly() {
    // downloadOnly, download and asFile give File requests, so the result is the cached file
    // rather than a decoded image.
    return (GlideRequest<File>) super.downloadOnly();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> download(@Nullable Object model) {
    return (GlideRequest<File>) super.download(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  @SuppressLint("CheckResult")
  @Override
  protected void setRequestOptions(
      @NonNull RequestOptions toSet) {
    // Options already typed as GlideOptions are stored unchanged. Any other RequestOptions, for
    // example one with only a placeholder set, are copied into a new GlideOptions through apply,
    // so the stored value is always GlideOptions.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }
}
