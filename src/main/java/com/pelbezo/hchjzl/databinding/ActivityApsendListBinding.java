/*
 * Gives typed access to the send list screen, whose root is a RelativeLayout. The bound views are
 * a start button, a frame, a send-time row, an included header, a recycler list, a bottom bar and
 * two text views. inflate builds the tree from activity_apsend_list and hands the root to bind.
 * bind checks the ids in a fixed order and throws naming the first one it cannot find. The header
 * is found as a plain view and wrapped by HeadTitleBinding.bind, so callers reach its contents
 * through that nested binding instead of by id.
 */
package com.pelbezo.hchjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbezo.hchjzl.R;

public final class ActivityApsendListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStatSend;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final LinearLayout llSendtime;

  /**
   * This is a nested binding, built from the view found under m_include_title.
   */
  @NonNull
  public final HeadTitleBinding mIncludeTitle;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView recyAppsendlist;

  @NonNull
  public final RelativeLayout rvBottom;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTotleSize;

  private ActivityApsendListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStatSend,
      @NonNull FrameLayout frameContent, @NonNull LinearLayout llSendtime,
      @NonNull HeadTitleBinding mIncludeTitle, @NonNull RelativeLayout main,
      @NonNull RecyclerView recyAppsendlist, @NonNull RelativeLayout rvBottom,
      @NonNull TextView txtTime, @NonNull TextView txtTotleSize) {
    this.rootView = rootView;
    this.btnStatSend = btnStatSend;
    this.frameContent = frameContent;
    this.llSendtime = llSendtime;
    this.mIncludeTitle = mIncludeTitle;
    this.main = main;
    this.recyAppsendlist = recyAppsendlist;
    this.rvBottom = rvBottom;
    this.txtTime = txtTime;
    this.txtTotleSize = txtTotleSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApsendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApsendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching, so the parent gives layout params and the view is
    // added only once, below. A null parent with true fails at addView.
    View root = inflater.inflate(R.layout.activity_apsend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApsendListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_stat_send;
      Button btnStatSend = ViewBindings.findChildViewById(rootView, id);
      if (btnStatSend == null) {
        break missingId;
      }

      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.ll_sendtime;
      LinearLayout llSendtime = ViewBindings.findChildViewById(rootView, id);
      if (llSendtime == null) {
        break missingId;
      }

      // Found as a plain View because only its nested binding is stored. If it is null,
      // m_include_title is reported before HeadTitleBinding.bind runs.
      id = R.id.m_include_title;
      View mIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeTitle == null) {
        break missingId;
      }
      HeadTitleBinding binding_mIncludeTitle = HeadTitleBinding.bind(mIncludeTitle);

      // Cast, not searched: a root that is not a RelativeLayout throws ClassCastException, not the
      // missing-id error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.recy_appsendlist;
      RecyclerView recyAppsendlist = ViewBindings.findChildViewById(rootView, id);
      if (recyAppsendlist == null) {
        break missingId;
      }

      id = R.id.rv_bottom;
      RelativeLayout rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_totle_size;
      TextView txtTotleSize = ViewBindings.findChildViewById(rootView, id);
      if (txtTotleSize == null) {
        break missingId;
      }

      return new ActivityApsendListBinding((RelativeLayout) rootView, btnStatSend, frameContent,
          llSendtime, binding_mIncludeTitle, main, recyAppsendlist, rvBottom, txtTime,
          txtTotleSize);
    }
    // For example, if txt_time is absent, id still holds R.id.txt_time at the break, so the
    // message names that entry and txt_totle_size is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
