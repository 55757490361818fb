/*
 * Wraps the views of fragment_blank in one binding. inflate builds the tree under a LinearLayout
 * root and hands it to bind, which finds four views by id and returns them together, or throws
 * naming the first one missing. Fields are final and set only through the private constructor.
 */
package com.pelbezo.hchjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbezo.hchjzl.R;

/**
 * Binds fragment_blank: the send and receive buttons, the download row and the feed ad container.
 */
public final class FragmentBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final RelativeLayout rvJieshou;

  @NonNull
  public final RelativeLayout rvSend;

  private FragmentBlankBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout llDownload,
      @NonNull RelativeLayout rvJieshou, @NonNull RelativeLayout rvSend) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.llDownload = llDownload;
    this.rvJieshou = rvJieshou;
    this.rvSend = rvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container applies layout params to the root at inflate time, and the
    // caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag here and the addView below split inflating from attaching. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlankBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      // Lookups run in field order, so if both rv_jieshou and rv_send were missing, the message
      // would name rv_jieshou.
      id = R.id.rv_jieshou;
      RelativeLayout rvJieshou = ViewBindings.findChildViewById(rootView, id);
      if (rvJieshou == null) {
        break missingId;
      }

      id = R.id.rv_send;
      RelativeLayout rvSend = ViewBindings.findChildViewById(rootView, id);
      if (rvSend == null) {
        break missingId;
      }

      return new FragmentBlankBinding((LinearLayout) rootView, fragmentContainer, llDownload,
          rvJieshou, rvSend);
    }
    // Only reached by a break from the block above. The message holds the resource name, not the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
