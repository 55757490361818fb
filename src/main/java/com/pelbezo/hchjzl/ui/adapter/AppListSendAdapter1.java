/*
 * Binds each send-list row. The type name, a checked or unchecked icon and a count label are set
 * for every item, and then the type name picks one of three handlers. Each handler goes through
 * handlePermissionViews to show either the size label or the permission prompt, and may then
 * rewrite the count or size text. A type name outside the six listed ones gets only the common
 * views.
 */
package com.pelbezo.hchjzl.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelbezo.hchjzl.R;
import com.pelbezo.hchjzl.bean.CysdAppSendListBean;

/**
 * 权限界面adapter
 */
public class AppListSendAdapter1 extends BaseQuickAdapter<CysdAppSendListBean, BaseViewHolder> {

    public AppListSendAdapter1() {
        super(R.layout.item_applist_send);
    }

    @Override
    protected void convert(BaseViewHolder holder, CysdAppSendListBean item) {
        holder.setText(R.id.txt_file_typename, item.getFileTypeName());
        holder.setVisible(R.id.img_check, item.isSelected());
        holder.setVisible(R.id.img_uncheck, !item.isSelected());
        // Default count label: 3 of 10 gives "(3/10)". Contact, SMS and call-log rows overwrite it
        // with the total only.
        holder.setText(R.id.txt_file_number, "(" + item.getCurrentFileNumber() + "/" + item.getTotolFileNumber() + ")");

        // 根据类型调用对应的处理函数
        String fileTypeName = item.getFileTypeName();
        switch (fileTypeName) {
            case "联系人":
            case "短信":
            case "通话记录":
                handleStaticType(holder, item);
                break;
            case "应用":
                handleAppType(holder, item);
                break;
            case "图片":
            case "视频":
            case "音乐":
                handleMediaType(holder, item);
                break;
        }
    }

    // 处理静态类型（联系人、短信、通话记录）
    private void handleStaticType(BaseViewHolder holder, CysdAppSendListBean item) {
        // Passing false leaves the visibility of img_applist_next untouched for these three types.
        handlePermissionViews(holder, item.isHavePermission(), false);
        // Replaces the "(current/total)" label written in convert, so a total of 10 shows "(10)".
        holder.setText(R.id.txt_file_number, "(" + item.getTotolFileNumber() + ")");
    }

    // 处理应用类型
    private void handleAppType(BaseViewHolder holder, CysdAppSendListBean item) {
        handlePermissionViews(holder, item.isHavePermission());
        // The loading text applies only with permission, in the size label. In every other case
        // the size is written.
        if (item.isHavePermission()&&item.isLeftCheck()) {
            holder.setText(R.id.txt_file_size, "正在加载中...");
        } else {
            setFileSize(holder, item.getFileSize());
        }
    }

    // 处理媒体类型（图片、视频、音乐）
    private void handleMediaType(BaseViewHolder holder, CysdAppSendListBean item) {
        handlePermissionViews(holder, item.isHavePermission());
        setFileSize(holder, item.getFileSize());
    }

    // 默认处理权限视图（带next箭头）
    private void handlePermissionViews(BaseViewHolder holder, boolean hasPermission) {
        handlePermissionViews(holder, hasPermission, true);
    }

    // 带可选next箭头的权限视图处理
    private void handlePermissionViews(BaseViewHolder holder, boolean hasPermission, boolean showNextArrow) {
        // The permission button and notice always have the opposite visibility to the size label.
        // Without permission the prompt shows and the size hides; with permission the reverse
        // holds, and the arrow follows the size label when it is requested.
        holder.setVisible(R.id.btn_go_permisson, !hasPermission);
        holder.setVisible(R.id.txt_no_permisson, !hasPermission);
        holder.setVisible(R.id.txt_file_size, hasPermission);
        if (showNextArrow) {
            holder.setVisible(R.id.img_applist_next, hasPermission);
        }
    }

    // 设置文件大小显示
    private void setFileSize(BaseViewHolder holder, String fileSize) {
        // Null, empty and "0" all show "0KB". Any other string, such as "12MB", is shown
        // unchanged.
        String displaySize = (fileSize == null || fileSize.isEmpty() || fileSize.equals("0")) ? "0KB" : fileSize;
        holder.setText(R.id.txt_file_size, displaySize);
    }
}
