/*
 * Gives typed access to fragment_wode's views. inflate creates the tree under a LinearLayout root
 * and passes it to bind, which finds seven views by id. bind returns them in one binding, or
 * throws a NullPointerException naming the first id it could not find. The private constructor is
 * reached only from bind.
 */
package com.pelbezo.hchjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbezo.hchjzl.R;

/**
 * Binds fragment_wode: the version, the download icon, the four rows and the feed ad container.
 */
public final class FragmentWodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named frameLayout after its id, not its role. It is found by R.id.frameLayout under this root.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgXiazai;

  @NonNull
  public final RelativeLayout rvFeedback;

  @NonNull
  public final RelativeLayout rvLianxi;

  @NonNull
  public final RelativeLayout rvXieyi;

  @NonNull
  public final RelativeLayout rvYinsi;

  /**
   * Only found here; this class sets no text on it.
   */
  @NonNull
  public final TextView tvVersion;

  private FragmentWodeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imgXiazai, @NonNull RelativeLayout rvFeedback,
      @NonNull RelativeLayout rvLianxi, @NonNull RelativeLayout rvXieyi,
      @NonNull RelativeLayout rvYinsi, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imgXiazai = imgXiazai;
    this.rvFeedback = rvFeedback;
    this.rvLianxi = rvLianxi;
    this.rvXieyi = rvXieyi;
    this.rvYinsi = rvYinsi;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the addView below attaches instead. That call needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The id is stored before each lookup so the throw below can name it. A missing frameLayout
      // stops the search before img_xiazai is tried.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img_xiazai;
      ImageView imgXiazai = ViewBindings.findChildViewById(rootView, id);
      if (imgXiazai == null) {
        break missingId;
      }

      id = R.id.rv_feedback;
      RelativeLayout rvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedback == null) {
        break missingId;
      }

      id = R.id.rv_lianxi;
      RelativeLayout rvLianxi = ViewBindings.findChildViewById(rootView, id);
      if (rvLianxi == null) {
        break missingId;
      }

      id = R.id.rv_xieyi;
      RelativeLayout rvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (rvXieyi == null) {
        break missingId;
      }

      id = R.id.rv_yinsi;
      RelativeLayout rvYinsi = ViewBindings.findChildViewById(rootView, id);
      if (rvYinsi == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentWodeBinding((LinearLayout) rootView, frameLayout, imgXiazai, rvFeedback,
          rvLianxi, rvXieyi, rvYinsi, tvVersion);
    }
    // getResourceName turns the stored id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
