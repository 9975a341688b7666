/*
 * Wires ChatActivity to its chat layout: the constructor finds each view by id in source, stores
 * it in a field of the target, and attaches click, touch, editor-action and text-change listeners
 * that call back into target methods. Views that carry listeners are also kept in private fields
 * here, so unbind can detach exactly those listeners and then drop the references. The binding is
 * single use: construct it once and call unbind once, since a second unbind throws. Each anonymous
 * listener captures target, so the activity stays reachable from its views until unbind runs.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.ptr.CustomPtrFrameLayout;
import cn.ixtelix.miaohong.util.chat.EaseVoiceRecorderView;

public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  protected T target;

  /**
   * Views that received listeners are held apart from the target's fields, because several of them
   * (back, emoji, backspace, voice) have no target field at all and unbind still needs them.
   */
  private View fabView;

  private View fab1View;

  private View fab2View;

  private View fab3View;

  private View fab4View;

  private View clickBgView;

  private View userBtnView;

  private View messageRecyclerView;

  private View messageView;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added; a new
   * TextWatcher would not match, and the old one would stay attached.
   */
  private TextWatcher messageTextWatcher;

  private View sendView;

  private View imgBtnView;

  private View backView;

  private View emojiView;

  private View backspaceView;

  private View voiceView;

  /**
   * Every findRequiredView and findRequiredViewAsType call fails if its id is missing from source,
   * so one absent view stops binding; views found before it are already assigned on target at that
   * point.
   */
  public ChatActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Views that are both a field and a handler are found once as a plain View and then cast, so
    // the same object fills target.fab and gets the listener; castView fails if the view is not of
    // the given class.
    view = finder.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClickFab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'", ImageView.class);
    fabView = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
    // double tap reaches onClickFab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, letting one onClickFab handler tell fab and fab_1 through
        // fab_4 apart; the four below route to the same method.
        target.onClickFab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_1, "field 'fab1' and method 'onClickFab'");
    target.fab1 = finder.castView(view, R.id.fab_1, "field 'fab1'", TextView.class);
    fab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_2, "field 'fab2' and method 'onClickFab'");
    target.fab2 = finder.castView(view, R.id.fab_2, "field 'fab2'", TextView.class);
    fab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_3, "field 'fab3' and method 'onClickFab'");
    target.fab3 = finder.castView(view, R.id.fab_3, "field 'fab3'", TextView.class);
    fab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_4, "field 'fab4' and method 'onClickFab'");
    target.fab4 = finder.castView(view, R.id.fab_4, "field 'fab4'", TextView.class);
    fab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab(p0);
      }
    });
    // layout_button is only stored, with no listener, so it needs no private field and unbind only
    // clears target.button.
    target.button = finder.findRequiredViewAsType(source, R.id.layout_button, "field 'button'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.click_bg, "field 'mBG' and method 'onClickBg'");
    target.mBG = finder.castView(view, R.id.click_bg, "field 'mBG'", RelativeLayout.class);
    clickBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user, "field 'mUserBtn' and method 'onClickUser'");
    target.mUserBtn = finder.castView(view, R.id.btn_user, "field 'mUserBtn'", TextView.class);
    userBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUser();
      }
    });
    target.mTitle = finder.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitle'", TextView.class);
    target.mRoot = finder.findRequiredViewAsType(source, R.id.vg_root, "field 'mRoot'", ViewGroup.class);
    target.mPullRefresh = finder.findRequiredViewAsType(source, R.id.cpfl_message, "field 'mPullRefresh'", CustomPtrFrameLayout.class);
    view = finder.findRequiredView(source, R.id.recycler_message, "field 'mMessageRecycler' and method 'onTouchRecycler'");
    target.mMessageRecycler = finder.castView(view, R.id.recycler_message, "field 'mMessageRecycler'", RecyclerView.class);
    messageRecyclerView = view;
    // A plain OnTouchListener, not debounced: every touch event reaches onTouchRecycler, and when
    // it returns true the event counts as consumed and the RecyclerView does not handle it itself,
    // for example by scrolling.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchRecycler();
      }
    });
    // et_message gets three listeners in turn (click, editor action, text change), and unbind
    // releases all of them together.
    view = finder.findRequiredView(source, R.id.et_message, "field 'mMessage', method 'onClickEdit', method 'onEditorActionMessage', and method 'onTextChangedMessage'");
    target.mMessage = finder.castView(view, R.id.et_message, "field 'mMessage'", EditText.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      // The view is cast to TextView because the editor-action and text-watcher methods are
      // declared there; only the action id p1 is forwarded, and the returned boolean tells the
      // keyboard whether the action was handled.
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorActionMessage(p1);
      }
    });
    // Only onTextChanged forwards to target; the before and after callbacks stay empty, and no
    // text or position arguments are passed, so the handler receives no details of the change.
    messageTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChangedMessage();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(messageTextWatcher);
    view = finder.findRequiredView(source, R.id.txt_btn_send, "field 'mSend' and method 'onClickSend'");
    target.mSend = finder.castView(view, R.id.txt_btn_send, "field 'mSend'", ImageView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_btn_img, "field 'mIMgBtn' and method 'onClickSendImage'");
    target.mIMgBtn = finder.castView(view, R.id.txt_btn_img, "field 'mIMgBtn'", ImageView.class);
    imgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendImage();
      }
    });
    target.mEmojiContainer = finder.findRequiredViewAsType(source, R.id.vg_emojiContainer, "field 'mEmojiContainer'", ViewGroup.class);
    target.mEmojis = finder.findRequiredViewAsType(source, R.id.grid_emojis, "field 'mEmojis'", GridView.class);
    target.mOnline = finder.findRequiredViewAsType(source, R.id.txt_online, "field 'mOnline'", TextView.class);
    target.easeVoiceRecorderView = finder.findRequiredViewAsType(source, R.id.recorder_view, "field 'easeVoiceRecorderView'", EaseVoiceRecorderView.class);
    target.mTopPic = finder.findRequiredViewAsType(source, R.id.img_top, "field 'mTopPic'", ImageView.class);
    target.mAnimLayout = finder.findRequiredViewAsType(source, R.id.anim_layout, "field 'mAnimLayout'", FrameLayout.class);
    target.mAnimImg = finder.findRequiredViewAsType(source, R.id.img_anim, "field 'mAnimImg'", ImageView.class);
    target.mScrew = finder.findRequiredViewAsType(source, R.id.img_screw, "field 'mScrew'", ImageView.class);
    // From here on the views have handlers but no target field, so they are found without a cast
    // and kept only in the private fields for unbind.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_btn_emoji, "method 'onClickEmoticon'");
    emojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmoticon();
      }
    });
    view = finder.findRequiredView(source, R.id.img_backspace, "method 'onClickBackspace'");
    backspaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackspace();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_voice, "method 'onVoice'");
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoice();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because target is set to null only at the end of the first; unbind
    // must be called exactly once.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After these lines, any target code that touches these fields sees null, so it must not run
    // after unbind.
    target.fab = null;
    target.fab1 = null;
    target.fab2 = null;
    target.fab3 = null;
    target.fab4 = null;
    target.button = null;
    target.mBG = null;
    target.mUserBtn = null;
    target.mTitle = null;
    target.mRoot = null;
    target.mPullRefresh = null;
    target.mMessageRecycler = null;
    target.mMessage = null;
    target.mSend = null;
    target.mIMgBtn = null;
    target.mEmojiContainer = null;
    target.mEmojis = null;
    target.mOnline = null;
    target.easeVoiceRecorderView = null;
    target.mTopPic = null;
    target.mAnimLayout = null;
    target.mAnimImg = null;
    target.mScrew = null;

    // Each listener is removed before its field is nulled, since the anonymous listeners hold
    // target and would otherwise keep the activity reachable from the views.
    fabView.setOnClickListener(null);
    fabView = null;
    fab1View.setOnClickListener(null);
    fab1View = null;
    fab2View.setOnClickListener(null);
    fab2View = null;
    fab3View.setOnClickListener(null);
    fab3View = null;
    fab4View.setOnClickListener(null);
    fab4View = null;
    clickBgView.setOnClickListener(null);
    clickBgView = null;
    userBtnView.setOnClickListener(null);
    userBtnView = null;
    messageRecyclerView.setOnTouchListener(null);
    messageRecyclerView = null;
    // All three listeners added to et_message are removed here; the watcher is dropped through the
    // same instance stored at bind time.
    messageView.setOnClickListener(null);
    ((TextView) messageView).setOnEditorActionListener(null);
    ((TextView) messageView).removeTextChangedListener(messageTextWatcher);
    messageTextWatcher = null;
    messageView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    imgBtnView.setOnClickListener(null);
    imgBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    emojiView.setOnClickListener(null);
    emojiView = null;
    backspaceView.setOnClickListener(null);
    backspaceView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;

    // Also drops this object's own reference to the activity.
    this.target = null;
  }
}
