/*
 * Runs a one-question-at-a-time multiple-choice quiz. initEventAndData starts an endless animation
 * and asks the presenter for training questions, which arrive in onGetQuestion. The first question
 * is shown at once. Tapping one of up to four option rows records its index, and onNext stores
 * that index under the current question id before moving on. On the last question, onNext wraps
 * every stored answer in an AnswerBean and uploads it, and onSuccess then opens AINoteActivity.
 * The page, count, isClick, answer, list, qids and map fields carry the quiz state between these
 * callbacks.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.AnswerBean;
import cn.ixtelix.miaohong.model.bean.PicTestBean;
import cn.ixtelix.miaohong.model.bean.QuestionBean;
import cn.ixtelix.miaohong.model.bean.QuestionTrainBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.DailyTrainEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.presenter.BeautyPresenter;
import cn.ixtelix.miaohong.presenter.contract.BeautyContract;
import cn.ixtelix.miaohong.ui.activity.anim.AINoteActivity;
import cn.ixtelix.miaohong.ui.widget.MyAnimationDrawable;
import cn.ixtelix.miaohong.util.Utils;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BeautyQAFragment extends BaseFragment<BeautyPresenter> implements BeautyContract.View {
    private static final String TAG = "BeautyQAFragment";
    @BindView(R.id.img_ai)
    ImageView mImg;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.txt3)
    TextView txt3;
    @BindView(R.id.txt4)
    TextView txt4;
    @BindView(R.id.page)
    TextView mPage;
    @BindView(R.id.qa_title)
    TextView mQaTitle;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.btn1)
    LinearLayout btn1;
    @BindView(R.id.btn2)
    LinearLayout btn2;
    @BindView(R.id.btn3)
    LinearLayout btn3;
    @BindView(R.id.btn4)
    LinearLayout btn4;


    /**
     * Posts FINISH at once and uploads nothing, so any answers already gathered in map are not
     * sent.
     */
    @OnClick(R.id.txt_leave)
    void onLeave() {
        RxBus.getDefault().post(new DailyTrainEvent(DailyTrainEvent.FINISH));
    }

    /**
     * page is the zero-based index, into both list and qids, of the question on screen.
     */
    private int page = 0;
    /**
     * count is set to list.size() in onGetQuestion and stays 0 until questions arrive.
     */
    private int count = 0;
    /**
     * isClick becomes true once an option is tapped for the current question. onNext refuses to
     * advance until it is true and resets it after each advance.
     */
    private boolean isClick = false;
    private ArrayList<QuestionBean> list = new ArrayList<>();
    /**
     * Maps a question id, as a string, to the chosen option index from 0 to 3. A repeated id
     * overwrites its earlier entry.
     */
    private Map<String, Integer> map = new HashMap<>();
    /**
     * setAnswerTxt appends ids in display order, so qids.get(page) is always the id of the
     * question being shown.
     */
    private ArrayList<String> qids = new ArrayList<>();
    /**
     * Index of the last tapped option: 0 for btn1 through 3 for btn4.
     */
    private int answer = 0;

    @OnClick({R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4})
    void onClick(View v) {
        // Each case clears all rows first so that only one row stays highlighted, then stores that
        // row's index. For example, tapping btn3 leaves answer at 2 and isClick at true.
        switch (v.getId()) {
            case R.id.btn1:
                clearSelection();
                btn1.setBackgroundColor(getResources().getColor(R.color.gray_05));
                img1.setImageResource(R.drawable.select_yes);
                isClick = true;
                answer = 0;
                break;
            case R.id.btn2:
                clearSelection();
                btn2.setBackgroundColor(getResources().getColor(R.color.gray_05));
                img2.setImageResource(R.drawable.select_yes);
                isClick = true;
                answer = 1;
                break;
            case R.id.btn3:
                clearSelection();
                btn3.setBackgroundColor(getResources().getColor(R.color.gray_05));
                img3.setImageResource(R.drawable.select_yes);
                isClick = true;
                answer = 2;
                break;
            case R.id.btn4:
                clearSelection();
                btn4.setBackgroundColor(getResources().getColor(R.color.gray_05));
                img4.setImageResource(R.drawable.select_yes);
                isClick = true;
                answer = 3;
                break;
        }
    }

    /**
     * Resets all four rows to a white background, gray text and the unselected icon, whatever is
     * currently highlighted.
     */
    private void clearSelection() {
        btn1.setBackgroundColor(getResources().getColor(R.color.white));
        btn2.setBackgroundColor(getResources().getColor(R.color.white));
        btn3.setBackgroundColor(getResources().getColor(R.color.white));
        btn4.setBackgroundColor(getResources().getColor(R.color.white));

        txt1.setTextColor(getResources().getColor(R.color.gray_60));
        txt2.setTextColor(getResources().getColor(R.color.gray_60));
        txt3.setTextColor(getResources().getColor(R.color.gray_60));
        txt4.setTextColor(getResources().getColor(R.color.gray_60));

        img1.setImageResource(R.drawable.select_no);
        img2.setImageResource(R.drawable.select_no);
        img3.setImageResource(R.drawable.select_no);
        img4.setImageResource(R.drawable.select_no);
    }

    /**
     * Matches the rows to the number of options. With 2, rows 3 and 4 become INVISIBLE and keep
     * their space. With 3, row 4 becomes GONE. With 4, all rows show. Any other size leaves the
     * texts and visibility from the previous question as they were.
     */
    private void setQaCount(ArrayList<String> answers) {
        int size = answers.size();
        switch (size) {
            case 2:
                txt1.setText(answers.get(0));
                txt2.setText(answers.get(1));
                btn3.setVisibility(View.INVISIBLE);
                btn4.setVisibility(View.INVISIBLE);
                break;
            case 3:
                txt1.setText(answers.get(0));
                txt2.setText(answers.get(1));
                txt3.setText(answers.get(2));
                btn3.setVisibility(View.VISIBLE);
                btn4.setVisibility(View.GONE);
                break;
            case 4:
                txt1.setText(answers.get(0));
                txt2.setText(answers.get(1));
                txt3.setText(answers.get(2));
                txt4.setText(answers.get(3));
                btn3.setVisibility(View.VISIBLE);
                btn4.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick(R.id.btn_next)
    void onNext() {
        // An empty list, including the state before questions arrive, skips the quiz and posts
        // QA_RESULT directly.
        if (list.size() > 0) {
            if (isClick) {
                // On the last question the answer is stored and the upload starts. For example,
                // with count 6 and page 5, the map holds six entries. page is not advanced here,
                // so pressing again stores the same key and calls uploadAnnswers again.
                if (page == count - 1) {
                    //提交
                    map.put(qids.get(page), answer);
                    AnswerBean answerBean = new AnswerBean(map);
                    mPresenter.uploadAnnswers(AccountManager.getKeyToken(mContext), answerBean);
                } else {
                    // The answer must be stored under qids.get(page) before page++. The following
                    // setAnswerTxt call appends the next id, keeping qids aligned with page.
                    map.put(qids.get(page), answer);
                    page++;
                    clearSelection();
                    isClick = false;
                    setAnswerTxt(list.get(page));
                }
            } else {
                Utils.showToast(mContext, "你还没有选择选项");
            }
        } else {
            RxBus.getDefault().post(new DailyTrainEvent(DailyTrainEvent.QA_RESULT));
        }

    }

    @Override
    protected void initInject() {
        // Hands this fragment to the fragment component for injection; initEventAndData and onNext
        // call mPresenter.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_beauty_qa;
    }

    @Override
    protected void initEventAndData() {

        // Loops the animation on mImg without end; the completion Runnable does nothing.
        MyAnimationDrawable.animateRawManuallyFromXMLEndless(R.drawable.ani_normal, mImg, new Runnable() {
            @Override
            public void run() {

            }
        });
        //请求题目信息
        mPresenter.getTrainQuestions(AccountManager.getKeyToken(mContext), 6);
    }

    @Override
    public void onSuccess() {
        //提交成功 显示
        Intent intent = new Intent(mContext, AINoteActivity.class);
        // AINoteActivity is started with a TYPE extra of 2.
        intent.putExtra("TYPE", 2);
        startActivity(intent);
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onGetTrainPic(Map<String, String> pics) {

    }

    @Override
    public void onGetTestPic(PicTestBean pic) {

    }

    @Override
    public void onGetQuestion(QuestionTrainBean troop) {
        // Replaces the question list, but page is not reset. On the first load page is still 0, so
        // the first question is shown.
        list = troop.getQuestions();
        count = list.size();
        //设置文字
        if (count > 0) {
            setAnswerTxt(list.get(page));
        }
    }

    /**
     * Shows the title and options and appends the question's id to qids. The label is built from
     * page and count; for example, page 2 with count 6 gives "题目 3/6".
     */
    private void setAnswerTxt(QuestionBean questionBean) {
        String title = questionBean.getTitle();
        ArrayList<String> answers = questionBean.getAnswer();
        int qid = questionBean.getQid();
        mQaTitle.setText(title);
        setQaCount(answers);
        qids.add(String.valueOf(qid));
        mPage.setText("题目 " + (page + 1) + "/" + count);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking: onPageStart here pairs with onPageEnd in onPause under the same
        // TAG.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
