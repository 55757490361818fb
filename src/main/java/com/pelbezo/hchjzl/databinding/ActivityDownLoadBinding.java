/*
 * Gives typed access to the download screen, whose root is a RelativeLayout. The bound views are a
 * back image, a frame, a QR code image, a title bar and two text views. inflate builds the tree
 * from activity_down_load and hands its root to bind. bind looks up each id in a fixed order and
 * throws naming the first one it cannot find, so callers either get every view or no binding at
 * all. getRoot and main both return the root.
 */
package com.pelbezo.hchjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbezo.hchjzl.R;

public final class ActivityDownLoadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final RelativeLayout main;

  /**
   * A RelativeLayout found under the id title. It is separate from the tvTitle text view, which is
   * looked up by tv_title.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityDownLoadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout frameContent, @NonNull ImageView imgQrCode,
      @NonNull RelativeLayout main, @NonNull RelativeLayout title, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.frameContent = frameContent;
    this.imgQrCode = imgQrCode;
    this.main = main;
    this.title = title;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params, then adds the view once if
    // asked. A null parent with true fails at addView.
    View root = inflater.inflate(R.layout.activity_down_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownLoadBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a RelativeLayout throws
      // ClassCastException, not the missing-id error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityDownLoadBinding((RelativeLayout) rootView, back, frameContent, imgQrCode,
          main, title, tvContent, tvTitle);
    }
    // id still holds the last id tried. If img_qr_code is missing, for example, the message names
    // that entry, and title, tv_content and tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
