/*
 * Gives typed access to the views of the activity_history_audio layout. inflate builds the tree
 * from that resource and hands its root to bind, which finds the button, frame, back image, audio
 * list and RelativeLayout by id and passes them with the root to the private constructor. bind can
 * also be used on a tree inflated elsewhere. The fields are final, so each binding stays tied to
 * that one tree.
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

public final class ActivityHistoryAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelectTypeCysd;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView imgBack;

  /**
   * Same instance as rootView; it is set from the cast root, not found among the children.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyAudioList;

  @NonNull
  public final RelativeLayout relativeLayoutCysd;

  private ActivityHistoryAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelectTypeCysd, @NonNull FrameLayout frameContent,
      @NonNull ImageView imgBack, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyAudioList, @NonNull RelativeLayout relativeLayoutCysd) {
    this.rootView = rootView;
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
  public static ActivityHistoryAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so no container supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params. Attaching happens afterwards, and only if
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_history_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryAudioBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_select_type_cysd;
      // findChildViewById searches the descendants of rootView. A null stops the chain at this
      // view, so later views are not searched.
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

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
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

      return new ActivityHistoryAudioBinding((ConstraintLayout) rootView, btnSelectTypeCysd,
          frameContent, imgBack, main, recyAudioList, relativeLayoutCysd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with frame_content missing, the search stops after the button, id holds
    // R.id.frame_content, and the message ends in :id/frame_content.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
