/*
 * Collects the views of activity_zhao_pian into one object whose fields never change. inflate
 * creates the tree and passes it to bind, which finds seven views by id below the RelativeLayout
 * root and calls the private constructor only when all of them are present. Otherwise bind throws
 * a NullPointerException naming the first missing id, checked in the order the fields are
 * declared. getRoot and the main field return the same root.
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

/**
 * Holds typed references to the views of activity_zhao_pian, the photo grid of one album. Its root
 * is a RelativeLayout, like activity_xiangce.
 */
public final class ActivityZhaoPianBinding implements ViewBinding {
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

  /**
   * Not a child lookup: bind assigns the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * bind only finds this RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyPhotoList;

  @NonNull
  public final RelativeLayout relativeLayoutCysd;

  /**
   * Private, so callers get a binding only from bind, after every argument has been found
   * non-null.
   */
  private ActivityZhaoPianBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAppinfoSendCysd, @NonNull Button btnSelectTypeCysd,
      @NonNull FrameLayout frameContent, @NonNull ImageView imgBack,
      @NonNull RelativeLayout main, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyPhotoList, @NonNull RelativeLayout relativeLayoutCysd) {
    this.rootView = rootView;
    this.btnAppinfoSendCysd = btnAppinfoSendCysd;
    this.btnSelectTypeCysd = btnSelectTypeCysd;
    this.frameContent = frameContent;
    this.imgBack = imgBack;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.recyPhotoList = recyPhotoList;
    this.relativeLayoutCysd = relativeLayoutCysd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhaoPianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhaoPianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and handled by the addView below, so parent here only
    // supplies layout params. Asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_zhao_pian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhaoPianBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw with id still set to
    // that view's id.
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

      // A cast rather than a lookup, so it never breaks out of the block. It throws
      // ClassCastException instead if the inflated root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recy_photo_list;
      RecyclerView recyPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (recyPhotoList == null) {
        break missingId;
      }

      id = R.id.relativeLayout_cysd;
      RelativeLayout relativeLayoutCysd = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCysd == null) {
        break missingId;
      }

      return new ActivityZhaoPianBinding((RelativeLayout) rootView, btnAppinfoSendCysd, btnSelectTypeCysd,
          frameContent, imgBack, main, nestedScrollView, recyPhotoList, relativeLayoutCysd);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
