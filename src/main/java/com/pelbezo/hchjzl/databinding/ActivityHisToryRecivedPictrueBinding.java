/*
 * Gives typed access to the views of the activity_his_tory_recived_pictrue layout. inflate builds
 * the tree from that resource and hands its root to bind, which looks up the button, frame, back
 * image, RecyclerView and RelativeLayout by id. It passes them with the root to the private
 * constructor. The fields are final, so a binding always refers to the tree it was bound to,
 * whether that tree came from inflate or from a caller.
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

public final class ActivityHisToryRecivedPictrueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelectTypeCysd;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView imgBack;

  /**
   * Not a child lookup: bind assigns the root itself here, so main, rootView and getRoot() all
   * return one instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyPhotoList;

  @NonNull
  public final RelativeLayout relativeLayoutCysd;

  private ActivityHisToryRecivedPictrueBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelectTypeCysd, @NonNull FrameLayout frameContent,
      @NonNull ImageView imgBack, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyPhotoList, @NonNull RelativeLayout relativeLayoutCysd) {
    this.rootView = rootView;
    this.btnSelectTypeCysd = btnSelectTypeCysd;
    this.frameContent = frameContent;
    this.imgBack = imgBack;
    this.main = main;
    this.recyPhotoList = recyPhotoList;
    this.relativeLayoutCysd = relativeLayoutCysd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisToryRecivedPictrueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisToryRecivedPictrueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for layout params at this point. Attaching is done separately
    // below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_his_tory_recived_pictrue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisToryRecivedPictrueBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_select_type_cysd;
      // Each lookup covers the descendants of rootView, not the root itself. A null sends control
      // past the return to the throw, with id still holding this view's id.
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

      // A root of any other type makes this cast throw ClassCastException before the remaining
      // children are searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recy_photo_list;
      RecyclerView recyPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (recyPhotoList == null) {
        break missingId;
      }

      id = R.id.relativeLayout_cysd;
      RelativeLayout relativeLayoutCysd = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCysd == null) {
        break missingId;
      }

      return new ActivityHisToryRecivedPictrueBinding((ConstraintLayout) rootView,
          btnSelectTypeCysd, frameContent, imgBack, main, recyPhotoList, relativeLayoutCysd);
    }
    // Example: if only relativeLayout_cysd is missing, the first four checks pass and id ends as
    // R.id.relativeLayout_cysd, so the message ends in :id/relativeLayout_cysd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
