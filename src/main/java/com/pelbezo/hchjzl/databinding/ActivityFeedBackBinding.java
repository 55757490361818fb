/*
 * Gives typed access to the feedback screen, whose root is a LinearLayout. The bound views are a
 * button, an included header and two text inputs. inflate builds the tree from activity_feed_back
 * and passes it to bind. bind checks the ids in a fixed order and throws naming the first one that
 * is missing. The header is wrapped by HeadTitleBinding.bind as a nested binding, and getRoot and
 * main return the same root.
 */
package com.pelbezo.hchjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbezo.hchjzl.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mBoxBtn;

  /**
   * This is a nested binding built from the view found under mBox_head, not the raw view.
   */
  @NonNull
  public final HeadTitleBinding mBoxHead;

  @NonNull
  public final EditText mConnectionEdit;

  @NonNull
  public final EditText mSuggestionEdit;

  @NonNull
  public final LinearLayout main;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull Button mBoxBtn,
      @NonNull HeadTitleBinding mBoxHead, @NonNull EditText mConnectionEdit,
      @NonNull EditText mSuggestionEdit, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.mBoxBtn = mBoxBtn;
    this.mBoxHead = mBoxHead;
    this.mConnectionEdit = mConnectionEdit;
    this.mSuggestionEdit = mSuggestionEdit;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mBox_btn;
      Button mBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (mBoxBtn == null) {
        break missingId;
      }

      // Looked up as a plain View because only the nested binding is kept. If it is null,
      // mBox_head is reported before HeadTitleBinding.bind is called.
      id = R.id.mBox_head;
      View mBoxHead = ViewBindings.findChildViewById(rootView, id);
      if (mBoxHead == null) {
        break missingId;
      }
      HeadTitleBinding binding_mBoxHead = HeadTitleBinding.bind(mBoxHead);

      id = R.id.mConnection_edit;
      EditText mConnectionEdit = ViewBindings.findChildViewById(rootView, id);
      if (mConnectionEdit == null) {
        break missingId;
      }

      id = R.id.mSuggestion_edit;
      EditText mSuggestionEdit = ViewBindings.findChildViewById(rootView, id);
      if (mSuggestionEdit == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityFeedBackBinding((LinearLayout) rootView, mBoxBtn, binding_mBoxHead,
          mConnectionEdit, mSuggestionEdit, main);
    }
    // For example, a missing mSuggestion_edit leaves id holding that entry, so the message names
    // it after the three earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
