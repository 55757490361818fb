/*
 * Holds typed references to the views of the activity_xiangce layout, whose root is a
 * RelativeLayout that is also exposed as main. inflate creates the tree from
 * R.layout.activity_xiangce and passes it to bind. bind looks up each required id in field order
 * and throws, naming the first one absent. A returned instance therefore has every field non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbezo.hchjzl.R;

public final class ActivityXiangceBinding implements ViewBinding {
  /**
   * Same object as main: bind passes the cast rootView for both fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAppinfoSendCysd;

  @NonNull
  public final Button btnSelectTypeCysd;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout main;

  /**
   * The scroll container; the binding only holds the reference and sets no scrolling behaviour.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyAlbumList;

  @NonNull
  public final RelativeLayout relativeLayoutCysd;

  /**
   * Private, so instances come only from bind, once every view has been found.
   */
  private ActivityXiangceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAppinfoSendCysd, @NonNull Button btnSelectTypeCysd,
      @NonNull FrameLayout frameContent, @NonNull ImageView imgBack,
      @NonNull RelativeLayout main, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyAlbumList, @NonNull RelativeLayout relativeLayoutCysd) {
    this.rootView = rootView;
    this.btnAppinfoSendCysd = btnAppinfoSendCysd;
    this.btnSelectTypeCysd = btnSelectTypeCysd;
    this.frameContent = frameContent;
    this.imgBack = imgBack;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.recyAlbumList = recyAlbumList;
    this.relativeLayoutCysd = relativeLayoutCysd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXiangceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiangceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. When attachToParent is
    // true the view is added explicitly below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_xiangce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiangceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id naming the view that was not found.
    missingId: {
      id = R.id.btn_appinfo_send_cysd;
      Button btnAppinfoSendCysd = ViewBindings.findChildViewById(rootView, id);
      if (btnAppinfoSendCysd == null) {
        break missingId;
      }

      id = R.id.btn_select_type_cysd;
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

      // The root itself, cast without a lookup; a root of another type throws ClassCastException
      // here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recy_album_list;
      // Each lookup starts from rootView, so a view nested inside the scroll view is still found
      // by findChildViewById at any depth.
      RecyclerView recyAlbumList = ViewBindings.findChildViewById(rootView, id);
      if (recyAlbumList == null) {
        break missingId;
      }

      id = R.id.relativeLayout_cysd;
      RelativeLayout relativeLayoutCysd = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCysd == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded.
      return new ActivityXiangceBinding((RelativeLayout) rootView, btnAppinfoSendCysd, btnSelectTypeCysd,
          frameContent, imgBack, main, nestedScrollView, recyAlbumList, relativeLayoutCysd);
    }
    // Example: if recy_album_list is absent, the break leaves id equal to R.id.recy_album_list,
    // and getResourceName turns it into the full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
