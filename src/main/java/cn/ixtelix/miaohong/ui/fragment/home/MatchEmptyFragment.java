/*
 * Shows the empty-match screen, whose two buttons post a MatchEvent on RxBus, either AI_CHAT or
 * LIKE_LIST, and leave the response to whatever subscribes. getInstance hands out one shared
 * instance and logout discards it, so the next getInstance builds a fresh one. Page start and end
 * are reported to analytics on resume and pause.
 */
package cn.ixtelix.miaohong.ui.fragment.home;

import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.SimpleFragment;
import cn.ixtelix.miaohong.model.event.MatchEvent;
import cn.ixtelix.miaohong.model.event.RxBus;

import com.umeng.analytics.MobclickAgent;

public class MatchEmptyFragment extends SimpleFragment {

    private static final String TAG = "MatchEmptyFragment";

    /**
     * Created lazily by getInstance; it stays in place until logout clears it.
     */
    private static MatchEmptyFragment instance;

    @OnClick(R.id.btn_ai)
    void onAIChatClick(){
        RxBus.getDefault().post(new MatchEvent(MatchEvent.AI_CHAT));
    }
    @OnClick(R.id.btn_box)
    void onLikeBoxClick(){
        RxBus.getDefault().post(new MatchEvent(MatchEvent.LIKE_LIST));
    }

    /**
     * Creates the fragment on the first call and returns that same object until logout.
     */
    public static MatchEmptyFragment getInstance(){
        if (instance == null){
            instance = new MatchEmptyFragment();
        }
        return instance;
    }

    public static void logout(){
        instance = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_empty;
    }

    @Override
    protected void initEventAndData() {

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
