/*
 * Popup with a cancel row and two share buttons over a translucent backdrop. setShareSheet stores
 * the title, url, bitmap and type that the buttons later pass to WechatManager.shareMediaMessage.
 * Until a non-empty url is set, the buttons only close the popup. Every click handler dismisses
 * it, and so does a release above vg_shareContainer.
 */
package cn.ixtelix.miaohong.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.util.WechatManager;

public class ShareSheet extends PopupWindow {
    private View mMenuView;
    private String title = "";
    /**
     * Starts empty so the equals checks below work before setShareSheet is called; a null url
     * passed to setShareSheet would make those checks throw.
     */
    private String url = "";
    private Bitmap bitmap;
    private int type;

    public ShareSheet(Activity context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.widget_share_sheet, null);

        // Wires cancel_layout, vg_wechat and vg_wxcircle to the methods below; this class has no
        // bound fields.
        ButterKnife.bind(this, mMenuView);

        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x55000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Only a release above the container's top dismisses. There is no lower bound
                // because the window wraps its content height. Touches are consumed either way.
                int height = mMenuView.findViewById(R.id.vg_shareContainer).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    @OnClick(R.id.cancel_layout)
    void oncancel() {
        dismiss();
    }

    @OnClick(R.id.vg_wechat)
    void onClickWechat() {
        if (!url.equals("")) {
            WechatManager.shareMediaMessage(title, url, bitmap, type);
        }
        dismiss();
    }

    @OnClick(R.id.vg_wxcircle)
    void onClickWxcircle() {
        if (!url.equals("")) {
            // Same call as the vg_wechat handler, but with an extra true argument.
            WechatManager.shareMediaMessage(title, url, bitmap, true, type);
        }
        dismiss();
    }

    /**
     * Must be called before the popup is shown for the share buttons to do more than close it; the
     * bitmap is stored as given.
     */
    public void setShareSheet(String title, String url, Bitmap bitmap, int type) {
        this.title = title;
        this.url = url;
        this.bitmap = bitmap;
        this.type = type;
    }
}
