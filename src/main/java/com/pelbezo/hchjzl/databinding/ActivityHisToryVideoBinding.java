/*
 * Gives typed access to the views of the activity_his_tory_video layout. inflate builds the tree
 * and passes its root to bind. bind finds the select button, content frame, back image, video list
 * and RelativeLayout by id, then passes them with the root to the private constructor. The fields
 * never change after construction, so a binding belongs to exactly one view tree.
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

public final class ActivityHisToryVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelectTypeCysd;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView imgBack;

  /**
   * Holds the same ConstraintLayout as rootView; bind takes it by casting the root because
   * findChildViewById does not match the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyVideoList;

  @NonNull
  public final RelativeLayout relativeLayoutCysd;

  private ActivityHisToryVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelectTypeCysd, @NonNull FrameLayout frameContent,
      @NonNull ImageView imgBack, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyVideoList, @NonNull RelativeLayout relativeLayoutCysd) {
    this.rootView = rootView;
    this.btnSelectTypeCysd = btnSelectTypeCysd;
    this.frameContent = frameContent;
    this.imgBack = imgBack;
    this.main = main;
    this.recyVideoList = recyVideoList;
    this.relativeLayoutCysd = relativeLayoutCysd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisToryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller gets a detached root, for example to pass to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisToryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the root's layout params come from parent. When
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_his_tory_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisToryVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_select_type_cysd;
      // The lookups go in field order under rootView. The first null breaks out, and id then names
      // the missing view.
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

      // ClassCastException is thrown here if bind receives a root that is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recy_video_list;
      RecyclerView recyVideoList = ViewBindings.findChildViewById(rootView, id);
      if (recyVideoList == null) {
        break missingId;
      }

      id = R.id.relativeLayout_cysd;
      RelativeLayout relativeLayoutCysd = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCysd == null) {
        break missingId;
      }

      return new ActivityHisToryVideoBinding((ConstraintLayout) rootView, btnSelectTypeCysd,
          frameContent, imgBack, main, recyVideoList, relativeLayoutCysd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if recy_video_list is absent, the button, frame and image checks pass, id becomes
    // R.id.recy_video_list, and the message ends in :id/recy_video_list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
