/*
 * Binds the pop_cancel layout into one holder of public fields: a LinearLayout root holding a
 * FrameLayout, two Buttons and two TextViews. inflate creates the view tree and passes its root to
 * bind. bind looks up the five children in a fixed order and stops at the first one that is
 * absent, then reports that view's resource name. A layout change that drops or renames one of
 * these ids therefore fails on the first bind.
 */
package com.pelbezo.hchjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbezo.hchjzl.R;

public final class PopCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final Button mAccredit;

  @NonNull
  public final Button mCancel;

  @NonNull
  public final TextView mTextContent;

  @NonNull
  public final TextView mTitle;

  private PopCancelBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContent,
      @NonNull Button mAccredit, @NonNull Button mCancel, @NonNull TextView mTextContent,
      @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.mAccredit = mAccredit;
    this.mCancel = mCancel;
    this.mTextContent = mTextContent;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is added to the parent below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCancelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break leaves the missing view's id for the
    // message. For example, if mCancel is absent, frame_content and mAccredit are found, and the
    // exception names mCancel's id.
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.mAccredit;
      Button mAccredit = ViewBindings.findChildViewById(rootView, id);
      if (mAccredit == null) {
        break missingId;
      }

      id = R.id.mCancel;
      Button mCancel = ViewBindings.findChildViewById(rootView, id);
      if (mCancel == null) {
        break missingId;
      }

      id = R.id.mText_content;
      TextView mTextContent = ViewBindings.findChildViewById(rootView, id);
      if (mTextContent == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PopCancelBinding((LinearLayout) rootView, frameContent, mAccredit, mCancel,
          mTextContent, mTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
