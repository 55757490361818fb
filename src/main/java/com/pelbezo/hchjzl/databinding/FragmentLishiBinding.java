/*
 * Turns the inflated fragment_lishi tree into typed references. inflate creates it under a
 * LinearLayout root, and bind looks up eight views by id in field order. bind returns a binding
 * only when every view is found, and otherwise throws with the name of the first missing id. There
 * is no main field for the root; getRoot is the only way to reach it.
 */
package com.pelbezo.hchjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbezo.hchjzl.R;

/**
 * Binds fragment_lishi: the title, the sent and received tabs with their underlines, and the
 * container of the list.
 */
public final class FragmentLishiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name follows its id, frgment_container, as it is spelled in the layout.
   */
  @NonNull
  public final FrameLayout frgmentContainer;

  @NonNull
  public final TextView headCenterTitle;

  @NonNull
  public final RelativeLayout rvTabReceived;

  @NonNull
  public final RelativeLayout rvTabSend;

  @NonNull
  public final TextView txtReceived;

  @NonNull
  public final TextView txtSend;

  /**
   * viewReceived and viewSend are typed as plain View, so bind accepts any kind of view under
   * these ids without a cast.
   */
  @NonNull
  public final View viewReceived;

  @NonNull
  public final View viewSend;

  /**
   * Private. bind calls it only after all eight lookups have succeeded, so no field is ever null.
   */
  private FragmentLishiBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frgmentContainer, @NonNull TextView headCenterTitle,
      @NonNull RelativeLayout rvTabReceived, @NonNull RelativeLayout rvTabSend,
      @NonNull TextView txtReceived, @NonNull TextView txtSend, @NonNull View viewReceived,
      @NonNull View viewSend) {
    this.rootView = rootView;
    this.frgmentContainer = frgmentContainer;
    this.headCenterTitle = headCenterTitle;
    this.rvTabReceived = rvTabReceived;
    this.rvTabSend = rvTabSend;
    this.txtReceived = txtReceived;
    this.txtSend = txtSend;
    this.viewReceived = viewReceived;
    this.viewSend = viewSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLishiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLishiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true, the root is added by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lishi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLishiBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.frgment_container;
      FrameLayout frgmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (frgmentContainer == null) {
        break missingId;
      }

      id = R.id.head_center_title;
      TextView headCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (headCenterTitle == null) {
        break missingId;
      }

      // The tab rows, texts and underlines are looked up in received-then-send pairs, so a layout
      // missing both tabs reports rv_tab_received.
      id = R.id.rv_tab_received;
      RelativeLayout rvTabReceived = ViewBindings.findChildViewById(rootView, id);
      if (rvTabReceived == null) {
        break missingId;
      }

      id = R.id.rv_tab_send;
      RelativeLayout rvTabSend = ViewBindings.findChildViewById(rootView, id);
      if (rvTabSend == null) {
        break missingId;
      }

      id = R.id.txt_received;
      TextView txtReceived = ViewBindings.findChildViewById(rootView, id);
      if (txtReceived == null) {
        break missingId;
      }

      id = R.id.txt_send;
      TextView txtSend = ViewBindings.findChildViewById(rootView, id);
      if (txtSend == null) {
        break missingId;
      }

      id = R.id.view_received;
      View viewReceived = ViewBindings.findChildViewById(rootView, id);
      if (viewReceived == null) {
        break missingId;
      }

      id = R.id.view_send;
      View viewSend = ViewBindings.findChildViewById(rootView, id);
      if (viewSend == null) {
        break missingId;
      }

      return new FragmentLishiBinding((LinearLayout) rootView, frgmentContainer, headCenterTitle,
          rvTabReceived, rvTabSend, txtReceived, txtSend, viewReceived, viewSend);
    }
    // id still holds the value set just before the failed lookup, so the name matches the view
    // that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
