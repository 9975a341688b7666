/*
 * Lets the user pick two profile tags, one from each of two exclusive pairs, and submits them
 * through the injected BeautyPresenter. On setup the stored gender picks which pair of string
 * arrays fills the map and the four label views. Each tap on a container then flips that label's
 * entry in map and tag and repaints both containers of its pair. The finish button checks that two
 * tags are chosen, throttles repeat taps and calls chooseLabel, and onSuccess then opens
 * AINoteActivity. The picture, question and failure callbacks from the contract do nothing here.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.PicTestBean;
import cn.ixtelix.miaohong.model.bean.QuestionTrainBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.presenter.BeautyPresenter;
import cn.ixtelix.miaohong.presenter.contract.BeautyContract;
import cn.ixtelix.miaohong.ui.activity.anim.AINoteActivity;
import cn.ixtelix.miaohong.util.Utils;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BeautyLabelFragment extends BaseFragment<BeautyPresenter> implements BeautyContract.View {
    @BindView(R.id.type1)
    LinearLayout type1;
    @BindView(R.id.type2)
    LinearLayout type2;
    @BindView(R.id.mode1)
    LinearLayout mode1;
    @BindView(R.id.mode2)
    LinearLayout mode2;
    @BindView(R.id.txt_label) TextView label1;
    @BindView(R.id.txt_label2)TextView label2;
    @BindView(R.id.txt_label3)TextView label3;
    @BindView(R.id.txt_label4)TextView label4;
    private static final String TAG = "BeautyLabelFragment";
    /**
     * Time of the last submit that reached the presenter; starting at 0 lets the first tap
     * through.
     */
    private long clickTime = 0;
    /**
     * Labels shown when the stored gender is not 0; index 0 goes to the first view of a pair and
     * index 1 to the second.
     */
    private String[] leixing = {"萝莉", "御姐"};
    private String[] qizhi = {"清纯", "妖艳"};
    /**
     * Labels shown when the stored gender is 0, laid out the same way.
     */
    private String[] leixing2 = {"大叔","鲜肉"};
    private String[] qizhi2 = {"粗犷","斯文"};
    /**
     * Selected labels in the order they were picked; this is the list sent to the presenter.
     */
    private ArrayList<String> tag = new ArrayList<>();
    //根据判断是否存在列表 决定是否选中该标签
    private HashMap<String,Boolean> map = new HashMap<String,Boolean>();

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_beauty_label;
    }

    @Override
    protected void initEventAndData() {
        // Each label of the chosen set gets a false entry before any tap, so map.get in onSelect
        // finds a value to unbox for the shown text.
        if (AccountManager.getKeyGender(mContext) == 0){
            for (String leixin: leixing2) {
                map.put(leixin,false);
            }
            for (String leixin: qizhi2){
                map.put(leixin,false);
            }
            initData(true);

        }else {
            for (String leixin: leixing){
                map.put(leixin,false);
            }
            for (String leixin: qizhi){
                map.put(leixin,false);
            }
            initData(false);
        }


    }
    /**
     * Puts the chosen arrays on screen; map keys and view texts must match because onSelect looks
     * entries up by the text read back from each view.
     */
    private void initData(boolean isBoy){
        if (isBoy){
            label1.setText(leixing2[0]);
            label2.setText(leixing2[1]);
            label3.setText(qizhi2[0]);
            label4.setText(qizhi2[1]);
        }else {
            label1.setText(leixing[0]);
            label2.setText(leixing[1]);
            label3.setText(qizhi[0]);
            label4.setText(qizhi[1]);
        }
    }
    // Each pair of labels is exclusive: selecting one deselects the other
    @OnClick({R.id.type1,R.id.type2,R.id.mode1,R.id.mode2})
    void onSelect(View v){
        switch (v.getId()){
            case R.id.type1:
                // An already selected label is toggled off, and its container goes back to the
                // plain background.
                if (map.get(label1.getText().toString())){
                    map.put(label1.getText().toString(),false);
                    tag.remove(label1.getText().toString());
                    type1.setBackgroundResource(R.drawable.bg_btn_corner);
                }else {
                    map.put(label1.getText().toString(),true);
                    tag.add(label1.getText().toString());
                    type1.setBackgroundResource(R.drawable.bg_label_corner);
                    // Selecting this label also clears its partner; removing a partner that was
                    // never in tag leaves the list unchanged, so at most one label per pair is
                    // ever listed.
                    map.put(label2.getText().toString(),false);
                    tag.remove(label2.getText().toString());
                    type2.setBackgroundResource(R.drawable.bg_btn_corner);
                }
                 break;
            case R.id.type2:
                if (map.get(label2.getText().toString())){
                    map.put(label2.getText().toString(),false);
                    tag.remove(label2.getText().toString());
                    type2.setBackgroundResource(R.drawable.bg_btn_corner);
                }else {
                    map.put(label2.getText().toString(),true);
                    tag.add(label2.getText().toString());
                    type2.setBackgroundResource(R.drawable.bg_label_corner);
                    map.put(label1.getText().toString(),false);
                    tag.remove(label1.getText().toString());
                    type1.setBackgroundResource(R.drawable.bg_btn_corner);
                }

                break;
            // The mode containers follow the same rules for the third and fourth labels.
            case R.id.mode1:
                if (map.get(label3.getText().toString())){
                    map.put(label3.getText().toString(),false);
                    tag.remove(label3.getText().toString());
                    mode1.setBackgroundResource(R.drawable.bg_btn_corner);
                }else {
                    map.put(label3.getText().toString(),true);
                    tag.add(label3.getText().toString());
                    mode1.setBackgroundResource(R.drawable.bg_label_corner);
                    map.put(label4.getText().toString(),false);
                    tag.remove(label4.getText().toString());
                    mode2.setBackgroundResource(R.drawable.bg_btn_corner);
                }
                 break;
            case R.id.mode2:
                if (map.get(label4.getText().toString())){
                    map.put(label4.getText().toString(),false);
                    tag.remove(label4.getText().toString());
                    mode2.setBackgroundResource(R.drawable.bg_btn_corner);
                }else {
                    map.put(label4.getText().toString(),true);
                    tag.add(label4.getText().toString());
                    mode2.setBackgroundResource(R.drawable.bg_label_corner);
                    map.put(label3.getText().toString(),false);
                    tag.remove(label3.getText().toString());
                    mode1.setBackgroundResource(R.drawable.bg_btn_corner);
                }

                break;
        }
    }
    @OnClick(R.id.btn_finish)
    void onClick(){
        // Since each pair allows one pick, tag holds at most two entries, so passing both size
        // checks means exactly one label from each pair.
        if (tag.size() > 0){
            if (tag.size() > 1){
                // Taps within 2000 ms of the last accepted submit are dropped silently: with
                // clickTime 10000, a tap at 11500 is ignored, and one at 12100 goes through and
                // resets clickTime to 12100.
                if ((System.currentTimeMillis() - clickTime) > 2000){
                    clickTime = System.currentTimeMillis();
                    for (String s : tag) {
                        Log.e("TAG  ", s);
                    }
                    mPresenter.chooseLabel(AccountManager.getKeyToken(mContext),tag);
                }
            }else
                Utils.showToast(mContext,"需要选择两个标签");
        }else
            Utils.showToast(mContext,"请选择标签");
    }

    /**
     * Called after the presenter reports success; the TYPE extra of 0 is what this screen passes
     * to AINoteActivity.
     */
    @Override
    public void onSuccess() {
        Intent intent = new Intent(mContext, AINoteActivity.class);
        intent.putExtra("TYPE",0);
        startActivity(intent);
    }

    /**
     * Failures and the picture and question callbacks are left empty on this screen.
     */
    @Override
    public void onFail() {

    }

    @Override
    public void onGetTrainPic(Map<String, String> arrayList) {

    }

    @Override
    public void onGetTestPic(PicTestBean array) {

    }

    @Override
    public void onGetQuestion(QuestionTrainBean questionTrainBean) {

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
