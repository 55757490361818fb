/*
 * Gives typed access to the views of the activity_pair layout. inflate builds the tree and passes
 * its root to bind, which finds a button, an image, four text views and an included sub-layout by
 * id. The included view is wrapped in its own HeadTitleBinding before being stored, so its inner
 * views are reached through mIncludeTitle. All of these go to the private constructor with the
 * root, and the fields never change afterwards.
 */
package com.pelbezo.hchjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbezo.hchjzl.R;

public final class ActivityPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRefreshQrcode;

  /**
   * Holds a binding over the included view rather than the view itself. bind builds it from the
   * view found under m_include_title.
   */
  @NonNull
  public final HeadTitleBinding mIncludeTitle;

  /**
   * Same instance as rootView, taken from the cast root rather than from a child search.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView tvGoInstall;

  @NonNull
  public final TextView txtAz;

  @NonNull
  public final TextView txtAz2;

  @NonNull
  public final TextView txtAz3;

  private ActivityPairBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRefreshQrcode, @NonNull HeadTitleBinding mIncludeTitle,
      @NonNull ConstraintLayout main, @NonNull ImageView qrImage,
      @NonNull TextView tvGoInstall, @NonNull TextView txtAz, @NonNull TextView txtAz2,
      @NonNull TextView txtAz3) {
    this.rootView = rootView;
    this.btnRefreshQrcode = btnRefreshQrcode;
    this.mIncludeTitle = mIncludeTitle;
    this.main = main;
    this.qrImage = qrImage;
    this.tvGoInstall = tvGoInstall;
    this.txtAz = txtAz;
    this.txtAz2 = txtAz2;
    this.txtAz3 = txtAz3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params here. Setting attachToParent to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_refresh_qrcode;
      Button btnRefreshQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshQrcode == null) {
        break missingId;
      }

      id = R.id.m_include_title;
      // Looked up as a plain View because it is then passed to HeadTitleBinding.bind. A null here
      // breaks out with id set to m_include_title before that bind is tried.
      View mIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeTitle == null) {
        break missingId;
      }
      HeadTitleBinding binding_mIncludeTitle = HeadTitleBinding.bind(mIncludeTitle);

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.tv_go_install;
      TextView tvGoInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvGoInstall == null) {
        break missingId;
      }

      id = R.id.txt_az;
      TextView txtAz = ViewBindings.findChildViewById(rootView, id);
      if (txtAz == null) {
        break missingId;
      }

      id = R.id.txt_az2;
      TextView txtAz2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAz2 == null) {
        break missingId;
      }

      id = R.id.txt_az3;
      TextView txtAz3 = ViewBindings.findChildViewById(rootView, id);
      if (txtAz3 == null) {
        break missingId;
      }

      return new ActivityPairBinding((ConstraintLayout) rootView, btnRefreshQrcode,
          binding_mIncludeTitle, main, qrImage, tvGoInstall, txtAz, txtAz2, txtAz3);
    }
    // Example: if txt_az2 is missing, the earlier checks pass, id becomes R.id.txt_az2, and the
    // message ends in :id/txt_az2; txt_az3 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
