/*
 * Shows a history screen with two tabs, sent and received, that share one child container.
 * initView sets the header and, only on a fresh start, puts the sent list in place. initListener
 * wires each tab to restyle both tab labels and underlines and then swap the matching child
 * fragment into R.id.frgment_container. Both swaps go through getChildFragmentManager, so the
 * children belong to this fragment and are restored with it rather than with the activity.
 */
package com.pelbezo.hchjzl.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelbezo.hchjzl.R;
import com.pelbezo.hchjzl.databinding.FragmentLishiBinding;
import com.pelbezo.hchjzl.viewmodel.MainViewModel;
import com.taltalio.hchjnshde.ui.fragment.RecivedHisToryFragment;
import com.taltalio.hchjnshde.ui.fragment.SendHisToryFragment;
import com.ok.common.base.BaseVMFragment;

public class LishiFragment extends BaseVMFragment<MainViewModel, FragmentLishiBinding> {


    @Override
    public void initView(Bundle savedInstanceState) {
        getMBinding().headCenterTitle.setText("历史记录");
        getMBinding().headCenterTitle.setTextColor(getResources().getColor(R.color.default_text_color));
        // After recreation the child manager restores the last child itself; replacing it again
        // here would throw that away and rebuild the sent list.
        if (savedInstanceState == null) {
            showSendHistory();
        }

    }

    @Override
    public void initListener() {
        // The sent tab gets the active colour and a visible underline while the received tab is
        // greyed; a new fragment is built on each click, even when the tab is already active.
        getMBinding().rvTabSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMBinding().txtSend.setTextColor(getResources().getColor(R.color.btn_color));
                getMBinding().viewSend.setVisibility(View.VISIBLE);
                getMBinding().txtReceived.setTextColor(getResources().getColor(R.color.gray_history_tab));
                getMBinding().viewReceived.setVisibility(View.GONE);
                showSendHistory();
            }
        });
        getMBinding().rvTabReceived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMBinding().txtSend.setTextColor(getResources().getColor(R.color.gray_history_tab));
                getMBinding().viewSend.setVisibility(View.GONE);
                getMBinding().txtReceived.setTextColor(getResources().getColor(R.color.btn_color));
                getMBinding().viewReceived.setVisibility(View.VISIBLE);
                showReceivedHistory();
            }
        });
    }

    // 显示发送记录
    private void showSendHistory() {
        SendHisToryFragment fragment = new SendHisToryFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever child is in the container, and with no back stack entry Back
        // leaves this screen instead of returning to the other tab.
        fragmentTransaction.replace(R.id.frgment_container, fragment);
        fragmentTransaction.commit();

    }

    // 显示接收记录
    private void showReceivedHistory() {
        RecivedHisToryFragment fragment = new RecivedHisToryFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frgment_container, fragment);
        fragmentTransaction.commit();
    }
}
