/*
 * Connects PostTopicActivity to its layout. The constructor looks up views by resource ID in
 * source through the Finder and stores thirteen of them in the activity's fields. It also attaches
 * ten click listeners that forward taps to the activity's handler methods: four views are both a
 * field and a click target, and six are buttons with only a handler. unbind reverses all of this
 * exactly once, clearing the fields and listeners and then dropping the target.
 */
package cn.ixtelix.miaohong.ui.activity.square;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.EditTextCounter;
import cn.ixtelix.miaohong.ui.widget.TitleBar;
import cn.ixtelix.miaohong.util.chat.EaseVoiceRecorderView;

public class PostTopicActivity_ViewBinding<T extends PostTopicActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null target marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of these View fields keeps a view that got a click listener. The click-only buttons are
   * not stored on the activity, so unbind needs these references to detach them.
   */
  private View topicView;

  private View contentView;

  private View voiceView;

  private View placeView;

  private View emojiView;

  private View backspaceView;

  private View voiceButtonView;

  private View deleteVoiceView;

  private View topicButtonView;

  private View createTopicView;

  /**
   * Every lookup is required: if the layout lacks an ID or the view has another type, ButterKnife
   * throws and names the field or method from the description string. A layout change therefore
   * fails when binding instead of later.
   */
  public PostTopicActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    View view;
    // A view that is both a field and a click target is looked up once, cast for the field, then
    // reused for the listener.
    view = finder.findRequiredView(source, R.id.txt_topic, "field 'mTopic' and method 'onClickTopic'");
    target.mTopic = finder.castView(view, R.id.txt_topic, "field 'mTopic'", TextView.class);
    topicView = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a fast
    // double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTopic();
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'mContent' and method 'onClickEdit'");
    target.mContent = finder.castView(view, R.id.et_content, "field 'mContent'", EditText.class);
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    target.mCounter = finder.findRequiredViewAsType(source, R.id.et_counter, "field 'mCounter'", EditTextCounter.class);
    view = finder.findRequiredView(source, R.id.txt_voice, "field 'mVoice' and method 'onListenVoice'");
    target.mVoice = finder.castView(view, R.id.txt_voice, "field 'mVoice'", TextView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListenVoice();
      }
    });
    target.voiceLayout = finder.findRequiredViewAsType(source, R.id.voice_layout, "field 'voiceLayout'", RelativeLayout.class);
    target.mPhotosSnpl = finder.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    view = finder.findRequiredView(source, R.id.txt_place, "field 'mPlace' and method 'onPlace'");
    target.mPlace = finder.castView(view, R.id.txt_place, "field 'mPlace'", TextView.class);
    placeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlace();
      }
    });
    target.mEmojiContainer = finder.findRequiredViewAsType(source, R.id.vg_emojiContainer, "field 'mEmojiContainer'", ViewGroup.class);
    target.mEmojis = finder.findRequiredViewAsType(source, R.id.grid_emojis, "field 'mEmojis'", GridView.class);
    target.easeVoiceRecorderView = finder.findRequiredViewAsType(source, R.id.recorder_view, "field 'easeVoiceRecorderView'", EaseVoiceRecorderView.class);
    target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mPimg = finder.findRequiredViewAsType(source, R.id.img_position, "field 'mPimg'", ImageView.class);
    // From here on the buttons are click-only: the activity has no field for them, so only the
    // listener is attached.
    view = finder.findRequiredView(source, R.id.btn_emoji, "method 'onClickEmoticon'");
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
    voiceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoice();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete_voice, "method 'onDeleteVoice'");
    deleteVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteVoice();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_topic, "method 'onTopic'");
    topicButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopic();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_topic_more, "method 'onCreateTopic'");
    createTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateTopic();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind is one-shot: after the first call target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields stops it from holding on to views after the layout is gone.
    target.titleBar = null;
    target.mTopic = null;
    target.mContent = null;
    target.mCounter = null;
    target.mVoice = null;
    target.voiceLayout = null;
    target.mPhotosSnpl = null;
    target.mPlace = null;
    target.mEmojiContainer = null;
    target.mEmojis = null;
    target.easeVoiceRecorderView = null;
    target.mRoot = null;
    target.mPimg = null;

    // Removing each listener drops the anonymous listener, which holds the activity through the
    // final target parameter.
    topicView.setOnClickListener(null);
    topicView = null;
    contentView.setOnClickListener(null);
    contentView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    placeView.setOnClickListener(null);
    placeView = null;
    emojiView.setOnClickListener(null);
    emojiView = null;
    backspaceView.setOnClickListener(null);
    backspaceView = null;
    voiceButtonView.setOnClickListener(null);
    voiceButtonView = null;
    deleteVoiceView.setOnClickListener(null);
    deleteVoiceView = null;
    topicButtonView.setOnClickListener(null);
    topicButtonView = null;
    createTopicView.setOnClickListener(null);
    createTopicView = null;

    // Cleared last so the guard above can detect a repeat call.
    this.target = null;
  }
}
