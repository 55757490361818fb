/*
 * Gives typed access to activity_splash's two views. inflate builds the tree and hands it to bind,
 * which finds contentLayout and lottieView under the RelativeLayout root. It returns them in one
 * binding, or throws naming the first missing id.
 */
package com.pelbezo.hchjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbezo.hchjzl.R;

/**
 * Binds activity_splash: the looping animation and, above it, the container that the splash ad
 * fills.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the addView below, and parent, if given, only shapes the
    // root's layout params. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the check, so after a break id names the view that was
    // missing. If content_layout is absent, lottie_view is never looked up.
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, contentLayout, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
