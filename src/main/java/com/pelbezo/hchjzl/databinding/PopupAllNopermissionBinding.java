/*
 * Binds the popup_all_nopermission layout into a holder with two Buttons and two TextViews under a
 * LinearLayout root. The layout is inflated, optionally added to a parent and passed to bind. bind
 * resolves all four ids and returns the holder only if every one is found; otherwise it throws
 * with the missing id's resource name.
 */
package com.pelbezo.hchjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbezo.hchjzl.R;

public final class PopupAllNopermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mAccredit;

  @NonNull
  public final Button mCancel;

  @NonNull
  public final TextView mTextContent;

  @NonNull
  public final TextView mTitle;

  private PopupAllNopermissionBinding(@NonNull LinearLayout rootView, @NonNull Button mAccredit,
      @NonNull Button mCancel, @NonNull TextView mTextContent, @NonNull TextView mTitle) {
    this.rootView = rootView;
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
  public static PopupAllNopermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAllNopermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the addView below is the only way the root is attached; with
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.popup_all_nopermission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAllNopermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order mAccredit, mCancel, mText_content, mTitle. The first null one
    // stops the chain, and id then carries its value into the error message.
    missingId: {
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

      // Only a LinearLayout root passes this cast.
      return new PopupAllNopermissionBinding((LinearLayout) rootView, mAccredit, mCancel,
          mTextContent, mTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
