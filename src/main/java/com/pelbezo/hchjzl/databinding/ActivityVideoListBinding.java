/*
 * Holds typed references to the views of the activity_video_list layout. Its root ConstraintLayout
 * is exposed both through getRoot and as main. inflate creates the tree from
 * R.layout.activity_video_list and passes it to bind. bind resolves each id in field order and
 * throws on the first one not found, so a returned instance has every field set.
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

public final class ActivityVideoListBinding implements ViewBinding {
  /**
   * Same object as main, since bind passes the cast rootView for both.
   */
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

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyPhotoList;

  @NonNull
  public final RelativeLayout relativeLayoutCysd;

  /**
   * Private, so only bind can create instances, after all of its null checks have passed.
   */
  private ActivityVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAppinfoSendCysd, @NonNull Button btnSelectTypeCysd,
      @NonNull FrameLayout frameContent, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyPhotoList,
      @NonNull RelativeLayout relativeLayoutCysd) {
    this.rootView = rootView;
    this.btnAppinfoSendCysd = btnAppinfoSendCysd;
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
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; parent, when given, only supplies layout params, and
    // attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks here with id still set to the missing view's id. The code after the
    // block reports it.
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

      // The root itself, cast without a lookup; a root that is not a ConstraintLayout fails here
      // with ClassCastException instead of the missing-id error.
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

      // Reached only when all six lookups returned non-null views.
      return new ActivityVideoListBinding((ConstraintLayout) rootView, btnAppinfoSendCysd,
          btnSelectTypeCysd, frameContent, imgBack, main, recyPhotoList, relativeLayoutCysd);
    }
    // Example: if relativeLayout_cysd is missing, id holds R.id.relativeLayout_cysd and the
    // message names that resource in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
