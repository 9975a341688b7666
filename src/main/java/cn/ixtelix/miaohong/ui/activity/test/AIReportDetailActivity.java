/*
 * Shows the detailed AI report built from the intent sent by AIReportActivity. It reads the
 * matched user ids, shows their count in num4 and the three refuse counts in num1 to num3, and
 * plays an endless frame animation on mImg. btn_detail passes the same ids on to AIMatchActivity
 * and closes this screen; btn_back only closes it.
 */
package cn.ixtelix.miaohong.ui.activity.test;

import android.content.Intent;
import android.os.Build;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.SimpleActivity;
import cn.ixtelix.miaohong.ui.widget.MyAnimationDrawable;

import java.util.ArrayList;

public class AIReportDetailActivity extends SimpleActivity{

    @BindView(R.id.img_ai)
    ImageView mImg;

    @BindView(R.id.tv_card)
    TextView mTvCard;

    @BindView(R.id.view_parent)
    RelativeLayout mViewParent;

    @BindView(R.id.txt_num1)
    TextView num1;

    @BindView(R.id.txt_num2)
    TextView num2;

    @BindView(R.id.txt_num3)
    TextView num3;

    @BindView(R.id.txt_num4)
    TextView num4;

    @OnClick(R.id.btn_back)
    void onBack() {
        finish();
    }

    @OnClick(R.id.btn_detail)
    void onClick() {
        Intent intent = new Intent(this,AIMatchActivity.class);
        intent.putStringArrayListExtra("DATA",uids);
        startActivity(intent);
        finish();
    }

    /**
     * Replaced in initEventAndData by the list from the "DATA" extra, and passed on again from
     * onClick.
     */
    private ArrayList<String> uids = new ArrayList<>();
    private int refuse1,refuse2,refuse3;

    /**
     * Reapplied on every focus change; the blue status bar is set only on API 23 and above.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //6.0以上状态栏背景蓝色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.statusbar_blue));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_report_detail;
    }

    @Override
    protected void initEventAndData() {
        // The card is moved above its siblings, and its layout is then updated so the parent lays
        // it out again in the new order.
        mViewParent.bringChildToFront(mTvCard);
        mViewParent.updateViewLayout(mTvCard,mTvCard.getLayoutParams());
        // The Runnable passed here is empty, so nothing else runs through it.
        MyAnimationDrawable.animateRawManuallyFromXMLEndless(R.drawable.ani_normal, mImg, new Runnable() {
            @Override
            public void run() {

            }
        });

        uids = getIntent().getStringArrayListExtra("DATA");
        // The count of ids is shown as the number of matches. For example, 3 ids show "3".
        num4.setText(uids.size()+"");

        // Each count falls back to 0 when the extra is absent.
        refuse1 = getIntent().getIntExtra("REFUSE1",0);
        refuse2 = getIntent().getIntExtra("REFUSE2",0);
        refuse3 = getIntent().getIntExtra("REFUSE3",0);

        // Appending "" turns the int into text; passing a bare int to setText would be read as a
        // string resource id.
        num1.setText(refuse1+"");
        num2.setText(refuse2+"");
        num3.setText(refuse3+"");
    }
}
