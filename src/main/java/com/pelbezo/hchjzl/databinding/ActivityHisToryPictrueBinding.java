/*
 * Gives typed access to the views of the activity_his_tory_pictrue layout. inflate builds the view
 * tree from that resource and passes its root to bind, which finds each required child by id and
 * hands them all to the private constructor. bind also works on a tree inflated elsewhere. Every
 * field is set once, so a binding stays tied to the one tree it was built from.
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

public final class ActivityHisToryPictrueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelectTypeCysd;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView imgBack;

  /**
   * Same object as rootView and getRoot(); bind takes it from the cast root rather than from a
   * child search.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyPhotoList;

  @NonNull
  public final RelativeLayout relativeLayoutCysd;

  private ActivityHisToryPictrueBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityHisToryPictrueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisToryPictrueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, while attaching waits for the next step. parent must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_his_tory_pictrue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisToryPictrueBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_select_type_cysd;
      // findChildViewById searches only below rootView, so null means the id is absent from the
      // tree. The checks run in field order and stop at the first miss.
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

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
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

      return new ActivityHisToryPictrueBinding((ConstraintLayout) rootView, btnSelectTypeCysd,
          frameContent, imgBack, main, recyPhotoList, relativeLayoutCysd);
    }
    // Example: with img_back and recy_photo_list both absent, the search stops at img_back, so the
    // message names only that id and ends in :id/img_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
