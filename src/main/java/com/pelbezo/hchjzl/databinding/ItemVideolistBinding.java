/*
 * Holds direct references to the views of the item_videolist layout: a ConstraintLayout root,
 * three ImageViews and one TextView. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up every child by id and builds the holder only when all four are found;
 * otherwise it throws, naming the missing id. Callers then read the public fields instead of
 * searching the view tree again.
 */
package com.pelbezo.hchjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbezo.hchjzl.R;

public final class ItemVideolistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final ImageView imgVideoCheck;

  @NonNull
  public final ImageView imgVideoUncheck;

  @NonNull
  public final TextView tvVideoTime;

  private ItemVideolistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgVideo,
      @NonNull ImageView imgVideoCheck, @NonNull ImageView imgVideoUncheck,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.imgVideo = imgVideo;
    this.imgVideoCheck = imgVideoCheck;
    this.imgVideoUncheck = imgVideoUncheck;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideolistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_videolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideolistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set just before each lookup, so when a lookup returns null the break leaves id holding
    // the first missing view's id, which the exception below names.
    missingId: {
      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.img_video_check;
      ImageView imgVideoCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCheck == null) {
        break missingId;
      }

      id = R.id.img_video_uncheck;
      ImageView imgVideoUncheck = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoUncheck == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root fails here with
      // ClassCastException.
      return new ItemVideolistBinding((ConstraintLayout) rootView, imgVideo, imgVideoCheck,
          imgVideoUncheck, tvVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
