package cn.ixtelix.miaohong.ui.activity.test;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.MatchParamBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.presenter.MatchPresenter;

/**
 * 重设匹配条件: edits the sex, age range and city that the match reports use, saves them and runs
 * the report again. RESULT_OK tells AIMatchActivity to close. The MatchPresenter only comes with
 * the injector this screen shares with the other match screens.
 */
public class ResetMatchActivity extends BaseActivity<MatchPresenter> {

    private EditText mAgeMin, mAgeMax, mPosition;
    private RadioGroup mSex;

    @Override
    protected int getLayout() {
        return R.layout.activity_reset_match;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initDataAndViews() {
        mAgeMin = (EditText) findViewById(R.id.et_age_min);
        mAgeMax = (EditText) findViewById(R.id.et_age_max);
        mPosition = (EditText) findViewById(R.id.et_position);
        mSex = (RadioGroup) findViewById(R.id.rg_sex);
        // The saved (or default) conditions fill the form; ageRange reads "min, max".
        MatchParamBean param = AccountManager.getMatchParam(this);
        String[] ages = param.getAgeRange().split("\\D+");
        mAgeMin.setText(ages[0]);
        mAgeMax.setText(ages.length > 1 ? ages[1] : "");
        mPosition.setText(param.getPosition());
        mSex.check(param.getSex() == 0 ? R.id.rb_female : R.id.rb_male);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onConfirm();
            }
        });
    }

    private void onConfirm() {
        String min = mAgeMin.getText().toString(), max = mAgeMax.getText().toString();
        if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max) || Integer.parseInt(min) > Integer.parseInt(max)) {
            showMsg("请填写正确的年龄范围");
            return;
        }
        //1为男,0为女
        int sex = mSex.getCheckedRadioButtonId() == R.id.rb_female ? 0 : 1;
        AccountManager.saveMatchParams(this, new MatchParamBean(mPosition.getText().toString().trim(), min + ", " + max, sex));
        startActivity(new Intent(this, AIReportActivity.class));
        setResult(RESULT_OK);
        finish();
    }
}
