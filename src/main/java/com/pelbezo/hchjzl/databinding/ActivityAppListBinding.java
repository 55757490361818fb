/*
 * Gives typed access to the app list screen's views. inflate builds the tree from
 * activity_app_list and passes its root to bind. bind looks up two buttons, a frame, a back image,
 * a recycler list and a relative layout, in a fixed order. It stops at the first id it cannot find
 * and throws with that id's resource name, so a binding exists only when every one of those views
 * was found. The root must be a ConstraintLayout, and getRoot and main both return it.
 */
package com.pelbezo.hchjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbezo.hchjzl.R;

public final class ActivityAppListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAppinfoSendCysd;

  @NonNull
  public final Button btnSelectTypeCysd;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView imgBack;

  /**
   * This is the same object as rootView: bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyAppinfoListCysd;

  @NonNull
  public final RelativeLayout relativeLayoutCysd;

  private ActivityAppListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAppinfoSendCysd, @NonNull Button btnSelectTypeCysd,
      @NonNull FrameLayout frameContent, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyAppinfoListCysd,
      @NonNull RelativeLayout relativeLayoutCysd) {
    this.rootView = rootView;
    this.btnAppinfoSendCysd = btnAppinfoSendCysd;
    this.btnSelectTypeCysd = btnSelectTypeCysd;
    this.frameContent = frameContent;
    this.imgBack = imgBack;
    this.main = main;
    this.recyAppinfoListCysd = recyAppinfoListCysd;
    this.relativeLayoutCysd = relativeLayoutCysd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached view with no parent, so no container supplies layout params.
   */
  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent still supplies layout
    // params and the view is added exactly once, below. Passing a null parent together with true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_appinfo_send_cysd;
      Button btnAppinfoSendCysd = ViewBindings.findChildViewById(rootView, id);
      if (btnAppinfoSendCysd == null) {
        break missingId;
      }

      id = R.id.btn_select_type_cysd;
      Button btnSelectTypeCysd = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTypeCysd == null) {
        break missingId;
      }

      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-id error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recy_appinfo_list_cysd;
      RecyclerView recyAppinfoListCysd = ViewBindings.findChildViewById(rootView, id);
      if (recyAppinfoListCysd == null) {
        break missingId;
      }

      id = R.id.relativeLayout_cysd;
      RelativeLayout relativeLayoutCysd = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCysd == null) {
        break missingId;
      }

      return new ActivityAppListBinding((ConstraintLayout) rootView, btnAppinfoSendCysd,
          btnSelectTypeCysd, frameContent, imgBack, main, recyAppinfoListCysd, relativeLayoutCysd);
    }
    // Turns the numeric id still held in id into its package:type/entry name. For example, a
    // missing back image reports its img_back entry, and ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
