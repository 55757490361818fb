/*
 * Wraps an inflated head_title layout and exposes its three child views as fields, each looked up
 * once by id. Both inflate overloads build the view tree and pass it to bind, which finds each
 * child and constructs the binding. getRoot returns the RelativeLayout at the top of the layout.
 */
package com.pelbezo.hchjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbezo.hchjzl.R;

/**
 * Binds head_title, the title bar that screens include: back arrow, centred title and a left title.
 */
public final class HeadTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headBack;

  @NonNull
  public final TextView headCenterTitle;

  @NonNull
  public final TextView headTitles;

  private HeadTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headBack,
      @NonNull TextView headCenterTitle, @NonNull TextView headTitles) {
    this.rootView = rootView;
    this.headBack = headBack;
    this.headCenterTitle = headCenterTitle;
    this.headTitles = headTitles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params; the view is
    // then added by hand only when the caller asks for it.
    View root = inflater.inflate(R.layout.head_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of the labelled block therefore
    // leaves id on the first view that is missing, and the exception below names that resource.
    missingId: {
      id = R.id.head_back;
      ImageView headBack = ViewBindings.findChildViewById(rootView, id);
      if (headBack == null) {
        break missingId;
      }

      id = R.id.head_center_title;
      TextView headCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (headCenterTitle == null) {
        break missingId;
      }

      id = R.id.head_titles;
      TextView headTitles = ViewBindings.findChildViewById(rootView, id);
      if (headTitles == null) {
        break missingId;
      }

      // The cast requires the root of head_title to be a RelativeLayout.
      return new HeadTitleBinding((RelativeLayout) rootView, headBack, headCenterTitle, headTitles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
