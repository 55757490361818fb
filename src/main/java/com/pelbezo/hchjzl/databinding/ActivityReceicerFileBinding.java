/*
 * Binds the activity_receicer_file layout's views to typed fields so callers can reach them
 * without repeated lookups. Callers get an instance through inflate, which inflates the layout and
 * then hands the result to bind, or they call bind directly on a root that is already inflated.
 * bind looks up each required child by its id and stops at the first one that is absent, throwing
 * a NullPointerException that names that id. Otherwise it passes all the found views to the
 * private constructor. The instance holds only final references, and getRoot returns the
 * RelativeLayout root that a host attaches to the screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbezo.hchjzl.R;

/**
 * Every public field is final and marked non-null, and an instance exists only after bind has
 * found each required view, so callers need no null checks on these fields.
 */
public final class ActivityReceicerFileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that main holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The six images img1 to img6 map in order to the ids img_1 through img_6, and bind requires all
   * six.
   */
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
   * Typed as LottieAnimationView, so callers can drive the animation directly; the layout must
   * declare that class for lottie_view, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * A nested binding for the included title layout rather than a View, so that layout's own
   * children are reached through this object.
   */
  @NonNull
  public final HeadTitleBinding mIncludeTitle;

  /**
   * No separate lookup backs this field: bind fills it with the root view itself, so main and
   * getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout main;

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
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the arguments map one to one onto the fields in declaration order.
   */
  private ActivityReceicerFileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull FrameLayout frameLayout, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
      @NonNull ImageView img6, @NonNull ImageView imgChuanshu, @NonNull ImageView imgDongxiao,
      @NonNull LinearLayout linearLayout, @NonNull LottieAnimationView lottieView,
      @NonNull HeadTitleBinding mIncludeTitle, @NonNull RelativeLayout main,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rvApp,
      @NonNull RelativeLayout rvAudio, @NonNull RelativeLayout rvCallType,
      @NonNull RelativeLayout rvContact, @NonNull RelativeLayout rvDongxiao,
      @NonNull RelativeLayout rvPictrue, @NonNull RelativeLayout rvSms, @NonNull RelativeLayout rvVideo,
      @NonNull TextView tvCallType, @NonNull TextView tvContactType, @NonNull TextView tvPassType,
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
   * Returns the RelativeLayout that bind received, suitable for passing to
   * Activity.setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityReceicerFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceicerFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attachment is
    // forced off here and done explicitly below, so bind receives the layout's own root rather
    // than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_receicer_file, parent, false);
    // Adding the view after inflation keeps the root as the object that bind and getRoot see; when
    // attachToParent is false the caller must add getRoot to a container itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as one the framework created; it
   * inflates nothing itself.
   */
  @NonNull
  public static ActivityReceicerFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block replaces a chain of nested ifs. Each failed lookup breaks out while id
    // still holds the id that was not found, and only a complete set of views reaches the return
    // inside the block.
    missingId: {
      // The id is stored before each lookup so that, on failure, the code after the block can
      // report exactly this view. Checks run in this order, so if both btn_cancel and tv_speed are
      // absent, only btn_cancel is named.
      id = R.id.btn_cancel;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id; its generic return type lets each result be assigned to the expected widget class.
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
      // The include tag's id locates the root of the included layout; it is fetched as a plain
      // View because only HeadTitleBinding needs to know its type.
      View mIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeTitle == null) {
        break missingId;
      }
      // Hands the lookups inside the included layout to its own binding class, so this class does
      // not list those child views.
      HeadTitleBinding binding_mIncludeTitle = HeadTitleBinding.bind(mIncludeTitle);

      // The root is reused as main instead of being looked up, because findChildViewById only
      // searches below rootView; this cast throws a ClassCastException if the layout root is not a
      // RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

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

      // Reached only when every lookup above has succeeded; the root is cast again for the private
      // rootView field.
      return new ActivityReceicerFileBinding((RelativeLayout) rootView, btnCancel, frameLayout,
          img1, img2, img3, img4, img5, img6, imgChuanshu, imgDongxiao, linearLayout, lottieView,
          binding_mIncludeTitle, main, progressBar, rvApp, rvAudio, rvCallType, rvContact,
          rvDongxiao, rvPictrue, rvSms, rvVideo, tvCallType, tvContactType, tvPassType,
          tvRemainingTime, tvResult, tvRvAppType, tvRvAudioType, tvRvPictrueType, tvRvVideoType,
          tvSmsType, tvSpeed);
    }
    // Turns the numeric id into its resource name, in the form package:id/tv_speed when the
    // tv_speed lookup failed, so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partly filled binding, means a layout edit that drops
    // or renames a required view fails at bind time rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
