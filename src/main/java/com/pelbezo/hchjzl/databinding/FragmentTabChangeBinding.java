/*
 * Binds the views of fragment_tab_change for callers. inflate builds the tree under a LinearLayout
 * root and hands it to bind, which looks up ten views by id in field order. If all are present, it
 * builds the binding through the private constructor. If one is missing, the labeled block is left
 * at that point and a NullPointerException names it. The fields stay fixed for the binding's life,
 * and getRoot returns the root the tree was inflated into.
 */
package com.pelbezo.hchjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbezo.hchjzl.R;

/**
 * Binds fragment_tab_change: one history tab, its six counts, the three rows that open a list and
 * the feed ad container.
 */
public final class FragmentTabChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  /**
   * bind only checks that the three rows rvAudio, rvTupian and rvVideo exist; this class sets no
   * listener on them.
   */
  @NonNull
  public final RelativeLayout rvAudio;

  @NonNull
  public final RelativeLayout rvTupian;

  @NonNull
  public final RelativeLayout rvVideo;

  /**
   * This field keeps its id's tx_ prefix, while the other five counts use txt_, so code must refer
   * to txAppCount as it stands.
   */
  @NonNull
  public final TextView txAppCount;

  @NonNull
  public final TextView txtAudioCount;

  @NonNull
  public final TextView txtContactCount;

  @NonNull
  public final TextView txtPhotoCount;

  @NonNull
  public final TextView txtThjiluCount;

  @NonNull
  public final TextView txtVideoCount;

  /**
   * Private. Only bind constructs a binding, after each of the ten lookups has returned non-null.
   */
  private FragmentTabChangeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull RelativeLayout rvAudio,
      @NonNull RelativeLayout rvTupian, @NonNull RelativeLayout rvVideo,
      @NonNull TextView txAppCount, @NonNull TextView txtAudioCount,
      @NonNull TextView txtContactCount, @NonNull TextView txtPhotoCount,
      @NonNull TextView txtThjiluCount, @NonNull TextView txtVideoCount) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.rvAudio = rvAudio;
    this.rvTupian = rvTupian;
    this.rvVideo = rvVideo;
    this.txAppCount = txAppCount;
    this.txtAudioCount = txtAudioCount;
    this.txtContactCount = txtContactCount;
    this.txtPhotoCount = txtPhotoCount;
    this.txtThjiluCount = txtThjiluCount;
    this.txtVideoCount = txtVideoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, inflate returns a detached root that the caller must attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the addView below does, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabChangeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // frame_content is resolved under this root only, so the same id name in other layouts does
      // not clash.
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.rv_audio;
      RelativeLayout rvAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvAudio == null) {
        break missingId;
      }

      id = R.id.rv_tupian;
      RelativeLayout rvTupian = ViewBindings.findChildViewById(rootView, id);
      if (rvTupian == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RelativeLayout rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      // Lookup order matches field order, so when several ids are absent the message names the
      // earliest; tx_app_count comes before any txt_ count.
      id = R.id.tx_app_count;
      TextView txAppCount = ViewBindings.findChildViewById(rootView, id);
      if (txAppCount == null) {
        break missingId;
      }

      id = R.id.txt_audio_count;
      TextView txtAudioCount = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioCount == null) {
        break missingId;
      }

      id = R.id.txt_contact_count;
      TextView txtContactCount = ViewBindings.findChildViewById(rootView, id);
      if (txtContactCount == null) {
        break missingId;
      }

      id = R.id.txt_photo_count;
      TextView txtPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoCount == null) {
        break missingId;
      }

      id = R.id.txt_thjilu_count;
      TextView txtThjiluCount = ViewBindings.findChildViewById(rootView, id);
      if (txtThjiluCount == null) {
        break missingId;
      }

      id = R.id.txt_video_count;
      TextView txtVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoCount == null) {
        break missingId;
      }

      return new FragmentTabChangeBinding((LinearLayout) rootView, frameContent, rvAudio, rvTupian,
          rvVideo, txAppCount, txtAudioCount, txtContactCount, txtPhotoCount, txtThjiluCount,
          txtVideoCount);
    }
    // Reached only by a break. getResourceName maps the id to its package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
