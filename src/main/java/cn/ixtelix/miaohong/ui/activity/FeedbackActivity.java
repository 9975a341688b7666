/*
 * Screen where the user types feedback of up to 100 characters and submits it through the
 * presenter. The title bar gets a back button that hides the keyboard and closes the screen. It
 * also gets a commit text button that sends non-empty text together with the stored account token.
 * The presenter reports back through onSuccess, which closes the screen, or onFail. Tapping the
 * background layout hides the keyboard.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.presenter.FeedbackPresenter;
import cn.ixtelix.miaohong.presenter.contract.FeedbackContract;
import cn.ixtelix.miaohong.ui.widget.EditTextCounter;
import cn.ixtelix.miaohong.ui.widget.TitleBar;
import cn.ixtelix.miaohong.util.Utils;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View
{
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.et_feedback)
    EditText editText;
    @BindView(R.id.txt_counter)
    EditTextCounter mCounter;

    /**
     * Clicks on the root layout reach this handler through the binding's debouncing listener.
     */
    @OnClick(R.id.layout)
    void OnClick()
    {
        Utils.hideSoftInput(this);
    }

    @Override
    protected int getLayout()
    {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initInject()
    {
        getActivityComponent().inject(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On Android M and later, each focus change sets a white status bar with dark icons.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected void initDataAndViews()
    {
        titleBar.setTitle(R.string.feedback);
        titleBar.addButton(R.mipmap.ic_back_gray, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Utils.hideSoftInput(FeedbackActivity.this);
                finish();
            }
        }, true);
        // The commit button checks only that the text is non-empty; any whitespace is sent
        // unchanged.
        titleBar.addText(R.string.commit, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Utils.hideSoftInput(FeedbackActivity.this);
                if(editText.getText().toString().length() > 0)
                {
                    // The token comes from AccountManager at the moment of each tap, not from a
                    // value cached when the screen opened.
                    mPresenter.sendFeedback(AccountManager.getKeyToken(mContext), editText.getText().toString());
                }
                else
                {
                    Utils.showToast(mContext, "信息不能为空");
                }
            }
        }, false);

        // Sets the counter's limit of 100 characters for the feedback field.
        mCounter.bindEditText(editText, 100);
    }

    /**
     * The screen closes only after the presenter confirms the submission, not when the button is
     * tapped.
     */
    @Override
    public void onSuccess()
    {
        finish();
    }

    @Override
    public void onFail()
    {

    }
}
