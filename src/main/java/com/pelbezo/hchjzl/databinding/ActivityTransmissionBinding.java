/*
 * Holds typed references to the views of the activity_transmission layout, so callers use fields
 * instead of looking views up by id. Both inflate methods build the tree from
 * R.layout.activity_transmission and pass it to bind. bind resolves each required child by id,
 * wraps the included title view in a HeadTitleBinding, and hands everything to the private
 * constructor. An instance exists only after every lookup has succeeded, because bind throws
 * instead of returning on the first missing id. The root ConstraintLayout is reachable both
 * through getRoot and as the field main.
 */
package com.pelbezo.hchjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbezo.hchjzl.R;

/**
 * Implements ViewBinding, whose one required method is getRoot.
 */
public final class ActivityTransmissionBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. Only bind calls the constructor, and it passes
   * the same cast rootView here and for main, so the two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView imgChuanshu;

  @NonNull
  public final ImageView imgDongxiao;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Only a reference to the Lottie view in the layout; nothing in this class starts or configures
   * an animation.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Holds the nested binding for the included title layout, not the included view itself, so the
   * title's views are reached through HeadTitleBinding rather than through this class.
   */
  @NonNull
  public final HeadTitleBinding mIncludeTitle;

  /**
   * Not found by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rvApp;

  @NonNull
  public final RelativeLayout rvAudio;

  @NonNull
  public final RelativeLayout rvCallType;

  @NonNull
  public final RelativeLayout rvContact;

  @NonNull
  public final RelativeLayout rvDongxiao;

  @NonNull
  public final RelativeLayout rvPictrue;

  @NonNull
  public final RelativeLayout rvSms;

  @NonNull
  public final RelativeLayout rvVideo;

  /**
   * The binding sets no text on any TextView, so each shows whatever the layout defines until
   * calling code changes it.
   */
  @NonNull
  public final TextView tvCallType;

  @NonNull
  public final TextView tvContactType;

  @NonNull
  public final TextView tvPassType;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvRvAppType;

  @NonNull
  public final TextView tvRvAudioType;

  @NonNull
  public final TextView tvRvPictrueType;

  @NonNull
  public final TextView tvRvVideoType;

  @NonNull
  public final TextView tvSmsType;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Private, so instances come only from bind, either directly or through inflate, which has
   * already checked every argument. The constructor stores references and does no checks of its
   * own.
   */
  private ActivityTransmissionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull FrameLayout frameLayout, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
      @NonNull ImageView img6, @NonNull ImageView imgChuanshu, @NonNull ImageView imgDongxiao,
      @NonNull LinearLayout linearLayout, @NonNull LottieAnimationView lottieView,
      @NonNull HeadTitleBinding mIncludeTitle, @NonNull ConstraintLayout main,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rvApp,
      @NonNull RelativeLayout rvAudio, @NonNull RelativeLayout rvCallType,
      @NonNull RelativeLayout rvContact, @NonNull RelativeLayout rvDongxiao,
      @NonNull RelativeLayout rvPictrue, @NonNull RelativeLayout rvSms,
      @NonNull RelativeLayout rvVideo, @NonNull TextView tvCallType,
      @NonNull TextView tvContactType, @NonNull TextView tvPassType,
      @NonNull TextView tvRemainingTime, @NonNull TextView tvResult, @NonNull TextView tvRvAppType,
      @NonNull TextView tvRvAudioType, @NonNull TextView tvRvPictrueType,
      @NonNull TextView tvRvVideoType, @NonNull TextView tvSmsType, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.frameLayout = frameLayout;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.imgChuanshu = imgChuanshu;
    this.imgDongxiao = imgDongxiao;
    this.linearLayout = linearLayout;
    this.lottieView = lottieView;
    this.mIncludeTitle = mIncludeTitle;
    this.main = main;
    this.progressBar = progressBar;
    this.rvApp = rvApp;
    this.rvAudio = rvAudio;
    this.rvCallType = rvCallType;
    this.rvContact = rvContact;
    this.rvDongxiao = rvDongxiao;
    this.rvPictrue = rvPictrue;
    this.rvSms = rvSms;
    this.rvVideo = rvVideo;
    this.tvCallType = tvCallType;
    this.tvContactType = tvContactType;
    this.tvPassType = tvPassType;
    this.tvRemainingTime = tvRemainingTime;
    this.tvResult = tvResult;
    this.tvRvAppType = tvRvAppType;
    this.tvRvAudioType = tvRvAudioType;
    this.tvRvPictrueType = tvRvPictrueType;
    this.tvRvVideoType = tvRvVideoType;
    this.tvSmsType = tvSmsType;
    this.tvSpeed = tvSpeed;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers get the concrete root type without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root is detached and gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityTransmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ActivityTransmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent therefore only supplies layout params,
    // and the returned view is the layout root rather than the parent. Attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_transmission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so inflate fails the same way as a direct bind when the layout
    // lacks a required id.
    return bind(root);
  }

  /**
   * Binds an already inflated activity_transmission tree. rootView must be a ConstraintLayout, or
   * the casts for main and the root throw ClassCastException. Lookups run in field order and stop
   * at the first missing id, so only that one is reported.
   */
  @NonNull
  public static ActivityTransmissionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks to the code after it, where id still holds the
    // failing resource id. The only normal exit is the return at its end.
    missingId: {
      id = R.id.btn_cancel;
      // ViewBindings.findChildViewById returns null when no view with that id is found under
      // rootView, and each null check below catches that case.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img_6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img_chuanshu;
      ImageView imgChuanshu = ViewBindings.findChildViewById(rootView, id);
      if (imgChuanshu == null) {
        break missingId;
      }

      id = R.id.img_dongxiao;
      ImageView imgDongxiao = ViewBindings.findChildViewById(rootView, id);
      if (imgDongxiao == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.m_include_title;
      // Found as a plain View and then passed to HeadTitleBinding.bind, which receives the
      // included layout's root.
      View mIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeTitle == null) {
        break missingId;
      }
      // The field stores this wrapper, so mIncludeTitle gives typed access to the included layout
      // instead of a bare View.
      HeadTitleBinding binding_mIncludeTitle = HeadTitleBinding.bind(mIncludeTitle);

      // No lookup and no null check: main is the root itself, so it can never cause the missing-id
      // error below.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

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

      id = R.id.rv_call_type;
      RelativeLayout rvCallType = ViewBindings.findChildViewById(rootView, id);
      if (rvCallType == null) {
        break missingId;
      }

      id = R.id.rv_contact;
      RelativeLayout rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.rv_dongxiao;
      RelativeLayout rvDongxiao = ViewBindings.findChildViewById(rootView, id);
      if (rvDongxiao == null) {
        break missingId;
      }

      id = R.id.rv_pictrue;
      RelativeLayout rvPictrue = ViewBindings.findChildViewById(rootView, id);
      if (rvPictrue == null) {
        break missingId;
      }

      id = R.id.rv_sms;
      RelativeLayout rvSms = ViewBindings.findChildViewById(rootView, id);
      if (rvSms == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RelativeLayout rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tv_call_type;
      TextView tvCallType = ViewBindings.findChildViewById(rootView, id);
      if (tvCallType == null) {
        break missingId;
      }

      id = R.id.tv_contact_type;
      TextView tvContactType = ViewBindings.findChildViewById(rootView, id);
      if (tvContactType == null) {
        break missingId;
      }

      id = R.id.tv_pass_type;
      TextView tvPassType = ViewBindings.findChildViewById(rootView, id);
      if (tvPassType == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_rv_app_type;
      TextView tvRvAppType = ViewBindings.findChildViewById(rootView, id);
      if (tvRvAppType == null) {
        break missingId;
      }

      id = R.id.tv_rv_audio_type;
      TextView tvRvAudioType = ViewBindings.findChildViewById(rootView, id);
      if (tvRvAudioType == null) {
        break missingId;
      }

      id = R.id.tv_rv_pictrue_type;
      TextView tvRvPictrueType = ViewBindings.findChildViewById(rootView, id);
      if (tvRvPictrueType == null) {
        break missingId;
      }

      id = R.id.tv_rv_video_type;
      TextView tvRvVideoType = ViewBindings.findChildViewById(rootView, id);
      if (tvRvVideoType == null) {
        break missingId;
      }

      id = R.id.tv_sms_type;
      TextView tvSmsType = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsType == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. rootView is cast again for the root field,
      // which yields the same object as main.
      return new ActivityTransmissionBinding((ConstraintLayout) rootView, btnCancel, frameLayout,
          img1, img2, img3, img4, img5, img6, imgChuanshu, imgDongxiao, linearLayout, lottieView,
          binding_mIncludeTitle, main, progressBar, rvApp, rvAudio, rvCallType, rvContact,
          rvDongxiao, rvPictrue, rvSms, rvVideo, tvCallType, tvContactType, tvPassType,
          tvRemainingTime, tvResult, tvRvAppType, tvRvAudioType, tvRvPictrueType, tvRvVideoType,
          tvSmsType, tvSpeed);
    }
    // Example: if tv_speed is absent, every earlier check passes and the break leaves id equal to
    // R.id.tv_speed. getResourceName then turns that id into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes the failure happen at bind time with the id named, instead of as a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
