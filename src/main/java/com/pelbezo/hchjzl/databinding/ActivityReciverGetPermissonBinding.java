/*
 * Turns the inflated activity_reciver_get_permisson tree into one object of typed view references.
 * inflate builds the tree and passes it to bind, which looks up each required id in turn and
 * either returns a binding or throws. The fields are filled only by the private constructor, so a
 * caller reaches them through inflate or bind and never sees a half-filled binding. The root
 * LinearLayout is held twice: as rootView for getRoot and as the public main field.
 */
package com.pelbezo.hchjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbezo.hchjzl.R;

/**
 * Binds activity_reciver_get_permisson: one row per permission the receiver needs, with the
 * included title. All fields are final and set once.
 */
public final class ActivityReciverGetPermissonBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that main exposes, since bind casts the root for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShouquan;

  @NonNull
  public final Button btnTonghuajilu;

  @NonNull
  public final Button btnTxl;

  /**
   * Not a raw view but the nested binding built from the included title's root, so callers reach
   * the title's own views through it.
   */
  @NonNull
  public final HeadTitleBinding mIncludeTitle;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rvApp;

  @NonNull
  public final RelativeLayout rvAudio;

  @NonNull
  public final RelativeLayout rvContact;

  @NonNull
  public final RelativeLayout rvTonghua;

  @NonNull
  public final TextView txtYingyong;

  @NonNull
  public final TextView txtYinpin;

  /**
   * Private, so bind is the only way in. That guarantees every argument was looked up and found
   * non-null first.
   */
  private ActivityReciverGetPermissonBinding(@NonNull LinearLayout rootView, @NonNull Button
      btnShouquan, @NonNull Button btnTonghuajilu, @NonNull Button btnTxl, @NonNull HeadTitleBinding
      mIncludeTitle, @NonNull LinearLayout main, @NonNull RelativeLayout rvApp, @NonNull
      RelativeLayout rvAudio, @NonNull RelativeLayout rvContact, @NonNull RelativeLayout rvTonghua,
      @NonNull TextView txtYingyong, @NonNull TextView txtYinpin) {
    this.rootView = rootView;
    this.btnShouquan = btnShouquan;
    this.btnTonghuajilu = btnTonghuajilu;
    this.btnTxl = btnTxl;
    this.mIncludeTitle = mIncludeTitle;
    this.main = main;
    this.rvApp = rvApp;
    this.rvAudio = rvAudio;
    this.rvContact = rvContact;
    this.rvTonghua = rvTonghua;
    this.txtYingyong = txtYingyong;
    this.txtYinpin = txtYinpin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReciverGetPermissonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container applies layout params to the inflated root, and the root is
    // left detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReciverGetPermissonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so parent only supplies layout
    // params here and the explicit addView below does the attaching. A true flag with a null
    // parent fails at that addView call.
    View root = inflater.inflate(R.layout.activity_reciver_get_permisson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReciverGetPermissonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_shouquan;
      Button btnShouquan = ViewBindings.findChildViewById(rootView, id);
      if (btnShouquan == null) {
        break missingId;
      }

      id = R.id.btn_tonghuajilu;
      Button btnTonghuajilu = ViewBindings.findChildViewById(rootView, id);
      if (btnTonghuajilu == null) {
        break missingId;
      }

      id = R.id.btn_txl;
      Button btnTxl = ViewBindings.findChildViewById(rootView, id);
      if (btnTxl == null) {
        break missingId;
      }

      // The include is checked for null before it is wrapped, so HeadTitleBinding.bind never gets
      // null. It runs at this point, before the remaining rows are looked up.
      id = R.id.m_include_title;
      View mIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeTitle == null) {
        break missingId;
      }
      HeadTitleBinding binding_mIncludeTitle = HeadTitleBinding.bind(mIncludeTitle);

      // No lookup here: main is the root itself, cast to LinearLayout. The cast throws
      // ClassCastException if the layout's root is some other type.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_app;
      RelativeLayout rvApp = ViewBindings.findChildViewById(rootView, id);
      if (rvApp == null) {
        break missingId;
      }

      id = R.id.rv_audio;
      RelativeLayout rvAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvAudio == null) {
        break missingId;
      }

      id = R.id.rv_contact;
      RelativeLayout rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.rv_tonghua;
      RelativeLayout rvTonghua = ViewBindings.findChildViewById(rootView, id);
      if (rvTonghua == null) {
        break missingId;
      }

      id = R.id.txt_yingyong;
      TextView txtYingyong = ViewBindings.findChildViewById(rootView, id);
      if (txtYingyong == null) {
        break missingId;
      }

      id = R.id.txt_yinpin;
      TextView txtYinpin = ViewBindings.findChildViewById(rootView, id);
      if (txtYinpin == null) {
        break missingId;
      }

      return new ActivityReciverGetPermissonBinding((LinearLayout) rootView, btnShouquan,
          btnTonghuajilu, btnTxl, binding_mIncludeTitle, main, rvApp, rvAudio, rvContact, rvTonghua,
          txtYingyong, txtYinpin);
    }
    // Reached only through a break, when id still holds the first id whose lookup came back null.
    // getResourceName turns that number into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
