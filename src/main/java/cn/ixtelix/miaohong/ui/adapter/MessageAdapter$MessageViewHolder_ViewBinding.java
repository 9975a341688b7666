/*
 * Finds each view of a message row by id, stores it in the matching holder field, and attaches the
 * photo click handler; unbind reverses all of this. The constructor does every lookup in one pass,
 * so a row layout that lacks any of these ids fails at bind time, with the quoted field name in
 * the error. The binding keeps the holder and the photo view so that unbind can null the fields
 * and detach the listener, and unbind may run only once.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

import com.pnikosis.materialishprogress.ProgressWheel;

public class MessageAdapter$MessageViewHolder_ViewBinding<T extends MessageAdapter.MessageViewHolder>
    implements Unbinder {
  protected T target;

  /**
   * Photo view, kept only so that unbind can remove the click listener set on it.
   */
  private View view2131558787;

  public MessageAdapter$MessageViewHolder_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    target.time = finder.findRequiredViewAsType(source, R.id.txt_time, "field 'time'", TextView.class);
    target.sender = finder.findRequiredViewAsType(source, R.id.txt_sender, "field 'sender'", TextView.class);
    // The photo is fetched as a plain View first because the same view is both a field and the
    // click target.
    view = finder.findRequiredView(source, R.id.img_photo, "field 'photo' and method 'onClickPhoto'");
    target.photo = finder.castView(view, R.id.img_photo, "field 'photo'", ImageView.class);
    view2131558787 = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to the holder's
    // onClickPhoto.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
    target.message = finder.findRequiredViewAsType(source, R.id.txt_message, "field 'message'", TextView.class);
    target.voiceContainer = finder.findRequiredViewAsType(source, R.id.voice_container, "field 'voiceContainer'", LinearLayout.class);
    target.voiceTime = finder.findRequiredViewAsType(source, R.id.txt_voice_time, "field 'voiceTime'", TextView.class);
    target.voiceStatus = finder.findRequiredViewAsType(source, R.id.img_voice_status, "field 'voiceStatus'", ImageView.class);
    target.imageMessage = finder.findRequiredViewAsType(source, R.id.img_message, "field 'imageMessage'", ImageView.class);
    target.imageMessageContainer = finder.findRequiredViewAsType(source, R.id.img_messageContainer, "field 'imageMessageContainer'", ViewGroup.class);
    target.mProgressWheel = finder.findRequiredViewAsType(source, R.id.progressWheel, "field 'mProgressWheel'", ProgressWheel.class);
    target.mSendFailed = finder.findRequiredViewAsType(source, R.id.img_send_failed, "field 'mSendFailed'", ImageView.class);
    target.mCharge = finder.findRequiredViewAsType(source, R.id.charge_container, "field 'mCharge'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings are already cleared, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.sender = null;
    target.photo = null;
    target.message = null;
    target.voiceContainer = null;
    target.voiceTime = null;
    target.voiceStatus = null;
    target.imageMessage = null;
    target.imageMessageContainer = null;
    target.mProgressWheel = null;
    target.mSendFailed = null;
    target.mCharge = null;

    // Detaching the listener drops the anonymous class's reference to the holder, which it
    // captured through target.
    view2131558787.setOnClickListener(null);
    view2131558787 = null;

    this.target = null;
  }
}
