/*
 * Shows the list of discussion topics and returns the one the user picks to the caller as a
 * Parcelable ThemeBean under the key "DATA". initDataAndViews builds the adapter and then asks the
 * presenter for the first page of all topics; the presenter answers through onGetThemeList, which
 * fills the adapter. The user can instead open CreateTopicActivity, and a topic it returns is
 * passed straight back to this screen's own caller in the same "DATA" form. Of the
 * SquareContract.View callbacks, only onGetThemeList does anything here.
 */
package cn.ixtelix.miaohong.ui.activity.square;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.PostBean;
import cn.ixtelix.miaohong.model.bean.PostListBean;
import cn.ixtelix.miaohong.model.bean.ThemeBean;
import cn.ixtelix.miaohong.model.bean.ThemeListBean;
import cn.ixtelix.miaohong.model.bean.ThemeRequestBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.presenter.SquarePresenter;
import cn.ixtelix.miaohong.presenter.contract.SquareContract;
import cn.ixtelix.miaohong.ui.adapter.TopicListAdapter;

/**
 * 广场-话题列表
 */
public class TopicListActivity extends BaseActivity<SquarePresenter> implements SquareContract.View {

    @BindView(R.id.rl_topic_list)
    RecyclerView recyclerView;

    /**
     * Created in initDataAndViews before the theme request is sent, so onGetThemeList always finds
     * it set.
     */
    private TopicListAdapter adapter;

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @OnClick(R.id.iv_add)
    void onAdd() {
        Intent intent = new Intent(mContext, CreateTopicActivity.class);
        intent.putExtra("CREATE", true);
        // Request code 1 is never checked in onActivityResult, so any RESULT_OK result carrying
        // "DATA" is relayed.
        startActivityForResult(intent, 1);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_topic_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, and it draws dark status icons so they
        // stay readable on the white bar. Passing only this flag clears any other system UI flags,
        // and the styling is applied again on every focus change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);    //状态栏 字体颜色
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected void initDataAndViews() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TopicListAdapter(this, new TopicListAdapter.OnClickTopicListener() {
            @Override
            public void onClickTopic(ThemeBean themeBean) {

                // A null topic sets no result, so the caller gets Android's default
                // RESULT_CANCELED, but the screen still closes.
                if (themeBean != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("DATA", themeBean);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
        recyclerView.setAdapter(adapter);

        // Page numbering starts at 0; the type "all" and the stored account token go to the
        // presenter unchanged.
        ThemeRequestBean requestBean = new ThemeRequestBean();
        requestBean.setPage(0);
        requestBean.setType("all");
        mPresenter.getThemeList(AccountManager.getKeyToken(mContext), requestBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // The same "DATA" key is read back and wrapped in a fresh Intent, so the caller
            // receives the same shape whether a topic was tapped or newly created.
            if (data.getParcelableExtra("DATA") != null) {
                ThemeBean themeBean = data.getExtras().getParcelable("DATA");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("DATA", themeBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onGetThemeList(ThemeListBean themeListBean) {
        // Replaces the whole list on each call rather than appending, so a repeated response does
        // not duplicate rows.
        adapter.resetAllAndNotify(themeListBean.getThemes());
    }

    @Override
    public void onCreateTheme(ThemeBean themeBean) {

    }

    @Override
    public void onGetTheme(ThemeBean themeBean) {

    }

    @Override
    public void onPostTopic(PostBean postBean) {

    }

    @Override
    public void onDeletePost() {

    }

    @Override
    public void onChangeLike() {

    }

    @Override
    public void onGetPostlist(PostListBean postListBean) {

    }

    @Override
    public void onMorePostlist(PostListBean postListBean) {

    }

    /**
     * A failed request is ignored, and the list stays as it was (empty on first load).
     */
    @Override
    public void onFail() {

    }

    @Override
    public void onJoinChat(ChatGroupBean chatGroupBean) {

    }

    @Override
    public void onInitSuccess(ChatModel chatModel) {

    }

    @Override
    public void onSayHiSuccess() {

    }

    @Override
    public void setSelfOnlySuccess(int position, boolean selfOnly) {

    }

    @Override
    public void shieldPostSuccess(int position) {

    }

    @Override
    public void reportPostSuccess(int position) {

    }

    @Override
    public void deletePostSuccess(int position) {

    }
}
