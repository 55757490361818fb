/*
 * Binds the activity_receiver_scan layout to typed fields, including a DecoratedBarcodeView from
 * the ZXing embedded scanner library and the included title layout. inflate creates the view tree
 * and hands it to bind. bind checks each required id in turn and throws a NullPointerException
 * naming the first one it cannot find; otherwise it builds the instance, whose getRoot returns the
 * RelativeLayout root.
 */
package com.pelbezo.hchjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbezo.hchjzl.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityReceiverScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as DecoratedBarcodeView, so the layout must use that class for barcode_scanner_cysd,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeScannerCysd;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final HeadTitleBinding mIncludeTitle;

  /**
   * bind sets this to the root view itself rather than finding it by id, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView txtShuoming;

  private ActivityReceiverScanBinding(@NonNull RelativeLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScannerCysd, @NonNull Button btnDownload,
      @NonNull LinearLayout llDownload, @NonNull HeadTitleBinding mIncludeTitle,
      @NonNull RelativeLayout main, @NonNull TextView txtShuoming) {
    this.rootView = rootView;
    this.barcodeScannerCysd = barcodeScannerCysd;
    this.btnDownload = btnDownload;
    this.llDownload = llDownload;
    this.mIncludeTitle = mIncludeTitle;
    this.main = main;
    this.txtShuoming = txtShuoming;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiverScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiverScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below so that bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_receiver_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiverScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On any null lookup the block is left with id naming the missing view; reaching the return
    // requires all five lookups to succeed.
    missingId: {
      id = R.id.barcode_scanner_cysd;
      DecoratedBarcodeView barcodeScannerCysd = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerCysd == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.m_include_title;
      View mIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeTitle == null) {
        break missingId;
      }
      // The included title view is wrapped in its own binding, which handles the views inside it.
      HeadTitleBinding binding_mIncludeTitle = HeadTitleBinding.bind(mIncludeTitle);

      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.txt_shuoming;
      TextView txtShuoming = ViewBindings.findChildViewById(rootView, id);
      if (txtShuoming == null) {
        break missingId;
      }

      return new ActivityReceiverScanBinding((RelativeLayout) rootView, barcodeScannerCysd,
          btnDownload, llDownload, binding_mIncludeTitle, main, txtShuoming);
    }
    // getResourceName yields a name such as package:id/txt_shuoming, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
