/*
 * Binds the permission_explanation_banner layout: the LinearLayout root, exposed both as the root
 * and as permissionBanner, and the message TextView inside it. inflate creates the layout,
 * optionally adds it to a parent and hands it to bind. bind checks that the message view exists
 * and builds the holder, throwing with the resource name if it does not.
 */
package com.pelbezo.hchjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbezo.hchjzl.R;

public final class PermissionExplanationBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout permissionBanner;

  @NonNull
  public final TextView tvPermissionMessage;

  private PermissionExplanationBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout permissionBanner, @NonNull TextView tvPermissionMessage) {
    this.rootView = rootView;
    this.permissionBanner = permissionBanner;
    this.tvPermissionMessage = tvPermissionMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionExplanationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionExplanationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.permission_explanation_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionExplanationBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The banner is the root view itself, so permissionBanner and getRoot() return the same
      // object; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout permissionBanner = (LinearLayout) rootView;

      // If this lookup returns null, id still holds this value, and the exception below reports it
      // by resource name.
      id = R.id.tvPermissionMessage;
      TextView tvPermissionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionMessage == null) {
        break missingId;
      }

      return new PermissionExplanationBannerBinding((LinearLayout) rootView, permissionBanner,
          tvPermissionMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
