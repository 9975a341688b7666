/*
 * Lets the user page through three AI types with left and right arrows, then post the chosen type
 * on the RxBus. count (0 to 2) is the shared page index: onClick clamps it, doVisible hides the
 * arrow at either end, and switchAI sets the title, the description and the type code "A", "B" or
 * "C" for that index. The adopt button posts a PersonInfoSwitchEvent with 4 and the current type.
 */
package cn.ixtelix.miaohong.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.AIBean;
import cn.ixtelix.miaohong.model.event.PersonInfoSwitchEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.presenter.PersonInfoPresenter;
import cn.ixtelix.miaohong.presenter.contract.PersonInfoContract;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;

import com.umeng.analytics.MobclickAgent;

public class AIChooseFragment extends BaseFragment<PersonInfoPresenter> implements PersonInfoContract.View {

    private static final String TAG = "AIChoseFragment";
    /**
     * Index of the shown AI type, kept within 0..2 by onClick. It starts at 0 to match the text
     * and type that initEventAndData sets.
     */
    private int count = 0;


    @BindView(R.id.btn_left)
    ImageView mLeft;
    @BindView(R.id.btn_right)
    ImageView mRight;
    @BindView(R.id.ai_type)
    TextView mType;
    @BindView(R.id.ai_intro)
    TextView mIntro;
    @BindView(R.id.img_ai)
    ImageView mImg;
    /**
     * Type code posted on adopt. switchAI keeps it in step with count, and it starts at "A" for
     * index 0.
     */
    private String type = "A";


    @OnClick({ R.id.btn_left_container, R.id.btn_right_container, R.id.btn_adopt})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left_container:
                // Clamps so repeated taps on the first page stay there: count 0 becomes -1, is
                // reset to 0, and the same page is drawn again.
                count--;
                if(count <0){
                    count = 0;
                }
                doVisible();
                switchAI(count);
                break;
            case R.id.btn_right_container:
                count++;
                if(count >2){
                    count = 2;
                }
                doVisible();
                switchAI(count);
                break;
            case R.id.btn_adopt:
                RxBus.getDefault().post(new PersonInfoSwitchEvent(4, type));
                break;
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ai_choose;
    }

    @Override
    protected void initEventAndData() {
        // doVisible sets the arrows for count 0, but the next lines hide both arrows with GONE
        // until the first tap on a container calls doVisible again.
        doVisible();
        mType.setText("社交小达人");
        mIntro.setText("-匹配消耗更少的电量\n\n-交流能聊更长时间");
        mLeft.setVisibility(View.GONE);
        mRight.setVisibility(View.GONE);
        ImageLoaderUtil.loadGif(mContext, R.drawable.ani_normal, mImg);
    }

    @Override
    public void uploadSuccess(String imageUrl) {

    }

    @Override
    public void setPersonInfoSuccess() {
    }

    @Override
    public void uploadFail() {

    }

    @Override
    public void showMsg(String msg) {
    }

    private void doVisible(){
        if(count == 0){//左边箭头不可见，右边箭头可见
            mLeft.setVisibility(View.INVISIBLE);
            mRight.setVisibility(View.VISIBLE);
        }else if(count == 2){//右边箭头不可见，左边箭头可见
            mLeft.setVisibility(View.VISIBLE);
            mRight.setVisibility(View.INVISIBLE);
        }else{//左右都可见
            mLeft.setVisibility(View.VISIBLE);
            mRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A count outside 0..2 matches no case and leaves the text and the type unchanged.
     */
    private void switchAI(int count){
        switch (count){
            case 0:
                mType.setText("社交小达人");
                mIntro.setText("-匹配消耗更少的电量\n\n-交流能聊更长时间");
                type = "A";
                break;
            case 1:
                mType.setText("升级小达人");
                mIntro.setText("-日常任务获得更多经验\n\n-每日经验上限更高");
                type = "B";
                break;
            case 2:
                mType.setText("幸运小达人");
                mIntro.setText("-充电收获概率更高\n\n-电量持续回复");
                type = "C";
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing under TAG starts on resume and ends in onPause, so the two calls
        // stay paired.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void createAISuccess(AIBean aiBean) {

    }



}
