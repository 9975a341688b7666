/*
 * Full-screen popup over a translucent backdrop that shows three styled lines of text and a cancel
 * button; every way of closing it shown here also posts a BeginAutoTalkEvent on RxBus. The
 * constructor inflates the layout, lets ButterKnife fill txt1 to txt3 and wire btn_cancel to
 * onCancel, then sets up the window and fills in the texts. The cancel button and a release above
 * or below vg_shareContainer post the plain event. Tapping the highlighted span in txt3 posts one
 * built with "TASK".
 */
package cn.ixtelix.miaohong.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.event.BeginAutoTalkEvent;
import cn.ixtelix.miaohong.model.event.RxBus;

public class NewUserDialog extends PopupWindow {

    @BindView(R.id.txt1)
    TextView txt1;

    @BindView(R.id.txt2)
    TextView txt2;

    @BindView(R.id.txt3)
    TextView txt3;

    private View mMenuView;
    private Context mContext;

    /**
     * ButterKnife's binding calls this through a debouncing click listener; the event is posted
     * before the window closes.
     */
    @OnClick(R.id.btn_cancel)
    void onCancel() {
        RxBus.getDefault().post(new BeginAutoTalkEvent());
        dismiss();
    }

    public NewUserDialog(Context context) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_new_user, null);
        // Must run before the span code below, because txt1 to txt3 stay null until the binding
        // sets them.
        ButterKnife.bind(this, mMenuView);
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x55000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            // Keeps the popup open only while the finger is released inside the band from the
            // container's top to top plus height. With top 400 and height 600, a release at y 300
            // or y 1100 dismisses, while y 700 does nothing. Returning true consumes every event,
            // including the ones not acted on.
            public boolean onTouch(View v, MotionEvent event) {
                int height = mMenuView.findViewById(R.id.vg_shareContainer).getTop();
                int height1 = mMenuView.findViewById(R.id.vg_shareContainer).getHeight();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        RxBus.getDefault().post(new BeginAutoTalkEvent());
                        dismiss();
                    }
                    if (y > height + height1) {
                        RxBus.getDefault().post(new BeginAutoTalkEvent());
                        dismiss();
                    }
                }
                return true;
            }
        });

        String str1 = "AI聊天模式已开启，需要关闭可以点击右上角按钮，AI会模拟你的语气和情绪，让你们的互动更愉快~";
        SpannableStringBuilder style = new SpannableStringBuilder(str1);
        int start = 0;
        int end = 6;
        // The end index is exclusive, so indices 0 to 5, the first six characters, are colored.
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt1.setText(style);


        str1 = "小红目前才LV1，刚出生知识储备不多，体力不佳，只能为主人提供10分钟的聊天服务哦~";
        SpannableStringBuilder style1 = new SpannableStringBuilder(str1);
        // These offsets are fixed to this text: 5 to 8 covers LV1 and 31 to 33 covers 10, so any
        // change to the string means counting them again.
        style1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue)), 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue)), 31, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt2.setText(style1);


        str1 = "主人可以通过每日任务等方式给我升级哦，这样我可以陪伴主人更长时间";
        SpannableStringBuilder style2 = new SpannableStringBuilder(str1);
        start = 6;
        end = 10;
        // Indices 6 to 10 cover the four characters 每日任务. This span closes the popup first and
        // then posts the event with TASK, while the cancel paths post before dismissing.
        style2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                dismiss();
                RxBus.getDefault().post(new BeginAutoTalkEvent("TASK"));
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colors the same range as the clickable span, so the tappable words are highlighted like
        // the marked words in txt1 and txt2.
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt3.setText(style2);
        // 让可点击的文字响应点击
        txt3.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
