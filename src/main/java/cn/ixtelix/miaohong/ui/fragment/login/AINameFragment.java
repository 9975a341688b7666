/*
 * Lets the user give an AI a name and sends it to the presenter with the stored account token and
 * a type. A button click reads the text field and either calls nameAI or shows a toast when the
 * field is empty. The presenter answers through the view callbacks, and only createAISuccess acts:
 * it saves the returned AI locally, then posts an END switch event on the RxBus. The view fields
 * are filled by the generated binding before the click handler can run, and page start and end are
 * reported to analytics on resume and pause.
 */
package cn.ixtelix.miaohong.ui.fragment.login;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.AIBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.db.AiManager;
import cn.ixtelix.miaohong.model.event.PersonInfoSwitchEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.presenter.PersonInfoPresenter;
import cn.ixtelix.miaohong.presenter.contract.PersonInfoContract;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;
import cn.ixtelix.miaohong.util.Utils;

import com.umeng.analytics.MobclickAgent;

public class AINameFragment extends BaseFragment<PersonInfoPresenter> implements PersonInfoContract.View{
    private static final String TAG = "AINameFragment";
    @BindView(R.id.img_ai)
    ImageView mImg;
    @BindView(R.id.et_name)
    EditText mName;

    private String name = "";
    /**
     * Defaults to "A" when the no-argument constructor is used; it is passed unchanged to nameAI.
     */
    private String type = "A";

    public AINameFragment() {

    }

    /**
     * The platform recreates fragments through the no-argument constructor, so after recreation
     * type falls back to "A"; the lint check for this is suppressed.
     */
    @SuppressLint("ValidFragment")
    public AINameFragment(String type) {
        this.type = type;
    }

    @OnClick(R.id.btn_train)
    void onClick(){
        name = mName.getText().toString();
        // The text is not trimmed, so a name made only of spaces still passes this check.
        if(name.length() > 0) {
            // The result comes back through createAISuccess; the other callbacks here have empty
            // bodies and do nothing.
            mPresenter.nameAI(AccountManager.getKeyToken(mContext), type, name);
        }else{
            Utils.showToast(mContext,"你还没给AI取名字呢");
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ai_name;
    }

    @Override
    protected void initEventAndData() {
        ImageLoaderUtil.loadGif(mContext,R.drawable.ani_normal,mImg);
    }

    @Override
    public void uploadSuccess(String avatar) {

    }

    @Override
    public void setPersonInfoSuccess() {

    }

    @Override
    public void uploadFail() {

    }

    @Override
    public void createAISuccess(AIBean aiBean) {
        Utils.showToast(mContext,"AI创建成功");
        // The AI is stored before END is posted, so it is already saved when any subscriber
        // receives the event.
        AiManager.saveAI(mContext,aiBean);
        RxBus.getDefault().post(new PersonInfoSwitchEvent(PersonInfoSwitchEvent.END));
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
