/*
 * Gives typed access to the audio list screen. It has the same fields and lookup order as the app
 * list binding, except that its recycler list is found under recy_audio_list. inflate builds the
 * tree from activity_audio_list and hands it to bind. bind checks each id in turn and throws with
 * the resource name of the first one that is missing, so a returned binding never holds a null
 * view. The root must be a ConstraintLayout, and getRoot and main both return it.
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

public final class ActivityAudioListBinding implements ViewBinding {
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

  /**
   * This is the only field whose id differs from the app list binding. The buttons, frame, back
   * image and relative layout share ids with it.
   */
  @NonNull
  public final RecyclerView recyAudioList;

  @NonNull
  public final RelativeLayout relativeLayoutCysd;

  private ActivityAudioListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAppinfoSendCysd, @NonNull Button btnSelectTypeCysd,
      @NonNull FrameLayout frameContent, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyAudioList,
      @NonNull RelativeLayout relativeLayoutCysd) {
    this.rootView = rootView;
    this.btnAppinfoSendCysd = btnAppinfoSendCysd;
    this.btnSelectTypeCysd = btnSelectTypeCysd;
    this.frameContent = frameContent;
    this.imgBack = imgBack;
    this.main = main;
    this.recyAudioList = recyAudioList;
    this.relativeLayoutCysd = relativeLayoutCysd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching, so the parent supplies layout params and addView below
    // adds the view once. A null parent with true fails there.
    View root = inflater.inflate(R.layout.activity_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this block through a break skips the return, so control reaches the throw with id
    // set to the view that failed.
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

      // The root is cast rather than searched for, so a wrong root type throws ClassCastException
      // instead of naming an id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recy_audio_list;
      RecyclerView recyAudioList = ViewBindings.findChildViewById(rootView, id);
      if (recyAudioList == null) {
        break missingId;
      }

      id = R.id.relativeLayout_cysd;
      RelativeLayout relativeLayoutCysd = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCysd == null) {
        break missingId;
      }

      return new ActivityAudioListBinding((ConstraintLayout) rootView, btnAppinfoSendCysd,
          btnSelectTypeCysd, frameContent, imgBack, main, recyAudioList, relativeLayoutCysd);
    }
    // Resolves the failing id to its package:type/entry name. For example, a missing
    // recy_audio_list is named in the message, and relativeLayout_cysd is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
