/*
 * Screen for editing one line of profile text, either the nickname or the signature, which returns
 * the saved text to the screen that started it. The caller passes a title, a NUM value and the
 * current DATA through the intent. NUM does two jobs: it is the length limit given to the counter,
 * and the value 10 (also the default) selects nickname mode while any other value selects
 * signature mode. Saving sends a UserBean carrying only that one property to the presenter with
 * the stored token. On success, uploadSuccess returns the text as DATA with RESULT_OK; the back
 * button returns RESULT_CANCELED.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.AlbumBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.bean.UserPhotoBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.presenter.EditPresenter;
import cn.ixtelix.miaohong.presenter.contract.EditContract;
import cn.ixtelix.miaohong.ui.widget.EditTextCounter;
import cn.ixtelix.miaohong.ui.widget.TitleBar;
import cn.ixtelix.miaohong.util.Utils;

public class EditInfoActivity extends BaseActivity<EditPresenter> implements EditContract.View
{
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.et_input)
    EditText edit;
    @BindView(R.id.txt_counter)
    EditTextCounter mCounter;

    /**
     * Last text submitted for upload; uploadSuccess returns this value, so it has to be set before
     * the presenter call.
     */
    private String mInput = "";

    /**
     * Tapping the root layout hides the soft keyboard.
     */
    @OnClick(R.id.layout)
    void OnClick()
    {
        Utils.hideSoftInput(this);
    }

    @Override
    protected int getLayout()
    {
        return R.layout.activity_editinfo;
    }

    @Override
    protected void initInject()
    {
        getActivityComponent().inject(this);
    }

    /**
     * On Android M and later, each focus change sets a white status bar with dark icons.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected void initDataAndViews()
    {
        String title = getIntent().getStringExtra("TITLE");
        // For example, NUM 30 gives the signature hint and a 30-character limit, while a missing
        // NUM falls back to 10, which gives nickname mode with a limit of 10.
        final int num = getIntent().getIntExtra("NUM", 10);
        final String data = getIntent().getStringExtra("DATA");

        titleBar.setTitle(title);
        titleBar.addButton(R.mipmap.ic_back_gray, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Utils.hideSoftInput(EditInfoActivity.this);
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }, true);
        titleBar.addText("保存", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Utils.hideSoftInput(EditInfoActivity.this);
                // Captured into the field first, so that the result intent carries exactly the
                // text that was uploaded.
                mInput = edit.getText().toString();
                // Only empty input is rejected; text made only of spaces still passes.
                if (mInput.length() > 0)
                {
                    UserBean user = new UserBean();
                    // The bean is new, so only the property chosen by num is set on it.
                    if (num == 10) user.setName(mInput);
                    else user.setSignature(mInput);
                    mPresenter.uploadInfo(AccountManager.getKeyToken(mContext), user);
                }
                else
                {
                    Utils.showToast(mContext, "信息不能为空");
                }
            }
        }, false);

        // A null or empty DATA both lead to the mode-specific hint, and only non-empty DATA
        // pre-fills the field.
        if (data != null)
        {
            if (!data.equals("")) edit.setText(data);
            else
            {
                if (num == 10) edit.setHint("请输入昵称");
                else edit.setHint("请输入个性签名");
            }
        }
        else
        {
            if (num == 10) edit.setHint("请输入昵称");
            else edit.setHint("请输入个性签名");
        }

        // num is also the maximum length that the counter enforces and displays.
        mCounter.bindEditText(edit, num);
    }

    @Override
    public void onSuccess(UserBean accountBean)
    {

    }

    @Override
    public void uploadAlbumSuccess(UserPhotoBean photo)
    {

    }

    @Override
    public void uploadAlbumFail()
    {

    }

    @Override
    public void getAlbumSucess(AlbumBean albumBean)
    {

    }

    @Override
    public void getAlbumFail() {

    }

    @Override
    public void uploadSuccess()
    {
        // The result goes back under the same DATA key that the caller used for the initial text.
        Intent intent = new Intent();
        intent.putExtra("DATA", mInput);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void uploadFail()
    {
        // The screen stays open after a failure, so the user can tap save again.
        Utils.showToast(this, "信息上传失败");
    }
}
