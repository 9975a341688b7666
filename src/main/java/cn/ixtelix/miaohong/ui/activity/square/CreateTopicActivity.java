/*
 * Lets the user type a new topic name or pick one of their own topics, and returns the choice to
 * the caller as the activity result. The CREATE extra decides the result format: when true the
 * whole ThemeBean is sent as a parcelable under DATA, otherwise only its title under TOPIC. The
 * list click and onCreateTheme follow the same rule. Publishing filters the text and sends a name
 * of 1 to 24 characters to the presenter, which answers with onCreateTheme or onFail. The topic
 * list is loaded once at start from page 0 of type "my".
 */
package cn.ixtelix.miaohong.ui.activity.square;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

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
import cn.ixtelix.miaohong.ui.adapter.MyTopicAdapter;
import cn.ixtelix.miaohong.ui.widget.EditTextCounter;
import cn.ixtelix.miaohong.ui.widget.TitleBar;
import cn.ixtelix.miaohong.util.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class CreateTopicActivity extends BaseActivity<SquarePresenter>
    implements SquareContract.View{
  @BindView(R.id.titleBar) TitleBar titleBar;
  @BindView(R.id.rv_my_topics) RecyclerView recyclerView;
  @BindView(R.id.et_label) EditText editText;
  @BindView(R.id.et_counter) EditTextCounter mCounter;

  private MyTopicAdapter adapter;
  /**
   * Copied from the CREATE extra in initDataAndViews and read whenever a topic is returned.
   */
  private boolean isFromList = false;


  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      this.getWindow().getDecorView().setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      getWindow().setStatusBarColor(Color.WHITE);
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_create_topic;
  }

  @Override
  protected void initInject() {
    getActivityComponent().inject(this);

  }

  @Override
  protected void initDataAndViews() {
    // A missing CREATE extra counts as false, so the caller gets only the title.
    isFromList = getIntent().getBooleanExtra("CREATE", false);
    titleBar.setTitle("创建");
    titleBar.addButton(R.mipmap.ic_back_gray, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    }, true);
    titleBar.addText("发布", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Length is checked after filtering: "a/b:c" becomes "abc" and passes, while text made
        // only of filtered characters becomes empty and nothing is sent.
        String result = stringFilter(editText.getText().toString());
        if (!result.equals("") && result.length() <= 24) {
          mPresenter.createTheme(AccountManager.getKeyToken(mContext), result);
        }
      }
    }, false);

    // The counter limit matches the 24-character check on publish.
    mCounter.bindEditText(editText, 24);

    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    recyclerView.setLayoutManager(layoutManager);
    adapter = new MyTopicAdapter(CreateTopicActivity.this, new MyTopicAdapter.onClickThemeListener() {
        @Override
        public void onClickTheme(ThemeBean themeBean) {
          // Same result format as onCreateTheme; picking an existing topic finishes the screen
          // without creating anything.
          if (isFromList) {
            Intent intent = new Intent();
            Bundle bundle=new Bundle();
            bundle.putParcelable("DATA", themeBean); // 传递一个对象
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
          } else {
            Intent intent = new Intent();
            intent.putExtra("TOPIC", themeBean.getTitle());
            setResult(RESULT_OK, intent);
            finish();
          }
        }
      });
    recyclerView.setAdapter(adapter);
    // Page 0 of type "my" is requested once; the reply fills the list in onGetThemeList.
    ThemeRequestBean themeRequestBean = new ThemeRequestBean();
    themeRequestBean.setPage(0);
    themeRequestBean.setType("my");
    mPresenter.getThemeList(AccountManager.getKeyToken(mContext), themeRequestBean);
  }

  private String stringFilter(String str) throws PatternSyntaxException {
    // In the regex the backslash only escapes the colon, so the removed characters are / : # * < >
    // | " newline and tab.
    String regEx = "[/\\:#*<>|\"\n\t]";  //要过滤掉的字符
    Pattern p = Pattern.compile(regEx);
    Matcher m = p.matcher(str);
    // Every match is removed, not only the first.
    return m.replaceAll("");  //替换和过滤掉字符
  }

  @Override
  public void onCreateTheme(ThemeBean themeBean) {
    // Called after the presenter creates the topic; the result goes back in the format chosen by
    // isFromList.
    if (isFromList) {
      Intent intent = new Intent();
      Bundle bundle=new Bundle();
      bundle.putParcelable("DATA", themeBean); // 传递一个对象
      intent.putExtras(bundle);
      setResult(RESULT_OK, intent);
      finish();
    } else {
      Intent intent = new Intent();
      intent.putExtra("TOPIC", themeBean.getTitle());
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  @Override
  public void onGetTheme(ThemeBean themeBean) {

  }

  @Override
  public void onGetThemeList(ThemeListBean themeListBean) {
    // Replaces the whole list rather than appending to it.
    adapter.resetAllAndNotify(themeListBean.getThemes());
  }

  @Override
  public void onPostTopic(PostBean postBean) {

  }

  @Override
  public void onGetPostlist(PostListBean postListBean) {

  }

  @Override
  public void onMorePostlist(PostListBean postListBean) {

  }

  @Override
  public void onDeletePost() {

  }

  @Override
  public void onChangeLike() {

  }

  @Override
  public void onFail() {
    // A rejected topic leaves the screen open so the user can change the name.
    Utils.showToast(mContext, "该话题无法创建，请更换");
  }

  @Override
  public void onJoinChat(ChatGroupBean chatGroupBean) {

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

  @Override
  public void setSelfOnlySuccess(int position, boolean selfOnly) {

  }

  @Override
  public void onInitSuccess(ChatModel chatModel) {

  }

  @Override
  public void onSayHiSuccess() {

  }
}
