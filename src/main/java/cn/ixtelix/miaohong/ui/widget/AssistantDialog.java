/*
 * Shows a full-screen translucent popup in which the assistant speaks a message above a row of
 * buttons, or asks a multiple-choice question. A caller builds the dialog with an
 * AssistantListener, then configures it through setType, setStrContent, setEmotion, setButtonStr
 * or setQuestion before showing it. The type field, written by setType or setQuestion, is shared
 * state that the click handlers read to decide which listener method a button press calls. Every
 * handler dismisses the popup before it calls the listener.
 */
package cn.ixtelix.miaohong.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.QuestionBean;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;
import cn.ixtelix.miaohong.util.StringFormatUtil;

import java.util.ArrayList;

/**
 * Description:助手小红的对话弹框
 */

public class AssistantDialog extends PopupWindow {
    /**
     * Used to load the GIF images and to resolve the link colour.
     */
    private Context context;
    /**
     * Root of the inflated layout. The bound views are looked up inside it, and it becomes the
     * popup's content.
     */
    private View mMenuView;
    /**
     * Receives every button, answer and link action. It is called without a null check, so it must
     * be non-null.
     */
    private AssistantListener listener;

    /**
     * Type codes for setType. Here they are compared only with == and switch, so only their
     * distinctness matters, not their bit patterns.
     */
    public static final int TYPE_CLOSE_AI = 0x100;//关闭小红聊天
    public static final int TYPE_POWER_TIP = 0x200;//眼看着她没电了
    public static final int TYPE_END_TALK = 0x400;//结束聊天
    public static final int TYPE_SLEEP = 0x500;//休息弹框
    public static final int TYPE_NO_POWER = 0x800;//电量用完
    public static final int TYPE_QUESTION = 0x600;//问话
    public static final int TYPE_DELETE_FREIEND = 0x700;//删除好友
    public static final int TYPE_POWER_LOWER = 0x300;//打电量不足的标签
    public static final int TYPE_IGNORE_USER = 0x110;//忽略用户
    public static final int TYPE_SAY_HI = 0x120;//打招呼
    public static final int TYPE_DELETE_POST = 0x900;//删除帖子
    public static final int TYPE_FANCY = 0x130;//心动
    /**
     * Current dialog kind, read by the click handlers. It starts at 0, which matches no type code,
     * so before any setType call the left and right buttons fall through to continueTalk and the
     * middle button only dismisses.
     */
    private int type;

    @BindView(R.id.txt)
    TextView mContent;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.btn_container2)
    RelativeLayout mLayout2;
    @BindView(R.id.txt_left)
    TextView mLeft;
    @BindView(R.id.txt_right)
    TextView mRight;
    @BindView(R.id.txt_middle)
    TextView mTvMiddle;
    @BindView(R.id.btn_container1)
    RelativeLayout mLayout1;
    @BindView(R.id.btn_container3)
    RelativeLayout mLayout3;
    @BindView(R.id.view_layout)
    RelativeLayout dialogLayout;
    @BindView(R.id.view_layout2)
    RelativeLayout questionLayout;
    @BindView(R.id.txt_question)
    TextView mQuestion;
    @BindView(R.id.txt_answer1)
    TextView mAnswer1;
    @BindView(R.id.txt_answer2)
    TextView mAnswer2;
    @BindView(R.id.txt_answer3)
    TextView mAnswer3;

    /**
     * Answer rows report their position in the list given to setQuestion: 0, 1 or 2.
     */
    @OnClick(R.id.txt_answer1)
    void onClickAnswer1() {
        dismiss();
        listener.chooseAnswer(0);
    }

    @OnClick(R.id.txt_answer2)
    void onClickAnswer2() {
        dismiss();
        listener.chooseAnswer(1);
    }

    @OnClick(R.id.txt_answer3)
    void onClickAnswer3() {
        dismiss();
        listener.chooseAnswer(2);

    }

    /**
     * Only the end-talk and fancy types notify the listener. For other types, such as TYPE_SAY_HI,
     * the middle button just closes the popup.
     */
    @OnClick(R.id.txt_middle)
    void onClickMiddle() {
        dismiss();
        if (type == TYPE_END_TALK) {
            listener.sleepAnimation();
        } else if (type == TYPE_FANCY) {
            listener.clickMiddle();
        }
    }

    /**
     * Routes by the current type, and any type without its own branch falls back to continueTalk.
     * For example, under TYPE_CLOSE_AI the left button calls closeAITalk, while the right 再看看
     * button reaches the final else and calls continueTalk. Under TYPE_DELETE_POST the left 取消
     * button also ends in continueTalk.
     */
    @OnClick({R.id.txt_left, R.id.txt_right})
    void onClickLeftOrRight(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.txt_left:
                if (type == TYPE_CLOSE_AI) {
                    listener.closeAITalk();
                } else if (type == TYPE_DELETE_FREIEND) {
                    listener.deleteFriend();
                } else if (type == TYPE_FANCY) {
                    listener.clickLeft();
                } else {
                    listener.continueTalk();
                }
                break;
            case R.id.txt_right:
                if (type == TYPE_POWER_TIP) {
                    listener.AIcharge();
                } else if (type == TYPE_NO_POWER) {
                    listener.dailyTask();
                } else if (type == TYPE_DELETE_POST) {
                    listener.confirm();
                } else if (type == TYPE_IGNORE_USER) {
                    listener.confirm();
                } else if (type == TYPE_FANCY) {
                    listener.clickRight();
                } else {
                    listener.continueTalk();
                }
                break;
        }
    }

    /**
     * The three choice views are routed by id alone and ignore the current type.
     */
    @OnClick({R.id.txt1, R.id.txt2, R.id.txt3})
    void onClickChoice(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.txt2:
                listener.dailyTask();
                break;
            case R.id.txt1:
                listener.continueTalk();
                break;
            case R.id.txt3:
                listener.sendSleep();
                break;
        }
    }

    /**
     * Binding must happen before any setter runs, because every configuration method writes to the
     * bound views. The popup fills the screen, takes focus, and uses a black backdrop with alpha
     * 0x99, so 153 of 255, about 60% opaque.
     */
    public AssistantDialog(Context context, AssistantListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_assistant, null);
        ButterKnife.bind(this, mMenuView);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x99000000);
        this.setBackgroundDrawable(dw);
    }

    /**
     * Values accepted by setEmotion.
     */
    public static final int EMOTION_SAD = 1;
    public static final int EMOTION_NORMAL = 2;

    /**
     * Shows the message layout and replaces the text. It does not change the buttons, the image or
     * the type.
     */
    public void setStrContent(String str) {
        dialogLayout.setVisibility(View.VISIBLE);
        questionLayout.setVisibility(View.GONE);
        mContent.setText(str);
    }

    /**
     * Any other value leaves the current image in place but still makes the image view visible.
     */
    public void setEmotion(int type) {
        mImg.setVisibility(View.VISIBLE);
        switch (type) {
            case EMOTION_NORMAL:
                ImageLoaderUtil.loadGif(context, R.drawable.normal, mImg);
                break;
            case EMOTION_SAD:
                ImageLoaderUtil.loadGif(context, R.drawable.sad, mImg);
                break;
        }
    }

    /**
     * An empty or null middle label selects the left/right row and sets both side labels.
     * Otherwise only the single middle button is shown, and left and right are ignored. It does
     * not change type, so click routing still comes from the last setType call. TYPE_FANCY has
     * branches for all three buttons, and its setType case sets up no layout, leaving that to this
     * method.
     */
    public void setButtonStr(String left, String middle, String right) {
        mImg.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(middle)) {
            mLayout2.setVisibility(View.VISIBLE);
            mLayout1.setVisibility(View.GONE);
            mLayout3.setVisibility(View.GONE);
            mLeft.setText(left);
            mRight.setText(right);
        } else {
            mLayout2.setVisibility(View.GONE);
            mLayout1.setVisibility(View.VISIBLE);
            mLayout3.setVisibility(View.GONE);
            mTvMiddle.setText(middle);
        }
    }

    /**
     * Most cases pick exactly one of the three button containers, plus the image and the text for
     * that kind. TYPE_FANCY and TYPE_QUESTION only record the type and reveal the message layout,
     * keeping the buttons and text from earlier calls.
     */
    public void setType(int type) {
        dialogLayout.setVisibility(View.VISIBLE);
        questionLayout.setVisibility(View.GONE);
        String str;
        this.type = type;
        switch (type) {
            case TYPE_FANCY:

                break;
            case TYPE_SAY_HI:
                mLayout1.setVisibility(View.VISIBLE);
                mLayout2.setVisibility(View.GONE);
                mLayout3.setVisibility(View.GONE);
                mImg.setVisibility(View.VISIBLE);
                mContent.setText("已向对方打招呼,耐心等待对方回应哦");
                ImageLoaderUtil.loadGif(context, R.drawable.normal, mImg);
                break;
            case TYPE_DELETE_POST:
                mLayout2.setVisibility(View.VISIBLE);
                mLayout1.setVisibility(View.GONE);
                mLayout3.setVisibility(View.GONE);
                mImg.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadGif(context, R.drawable.sad, mImg);
                mLeft.setText("取消");
                mRight.setText("删除");
                str = "删除动态后不可恢复,是否继续?";
                mContent.setText(str);
                break;
            case TYPE_IGNORE_USER:
                mLayout2.setVisibility(View.VISIBLE);
                mLayout1.setVisibility(View.GONE);
                mLayout3.setVisibility(View.GONE);
                mImg.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadGif(context, R.drawable.sad, mImg);
                mLeft.setText("取消");
                mRight.setText("确定");
                str = "忽略后你将无法找到该用户";
                mContent.setText(str);
                break;
            case TYPE_CLOSE_AI:
                mLayout2.setVisibility(View.VISIBLE);
                mLayout1.setVisibility(View.GONE);
                mLayout3.setVisibility(View.GONE);
                mImg.setVisibility(View.VISIBLE);
                mLeft.setText("确定");
                mRight.setText("再看看");
                str = "主人真的不要小红聊天吗,\n小红很聪明的呢";
                mContent.setText(str);
                ImageLoaderUtil.loadGif(context, R.drawable.sad, mImg);
                break;

            case TYPE_DELETE_FREIEND:
                mLayout2.setVisibility(View.VISIBLE);
                mLayout1.setVisibility(View.GONE);
                mLayout3.setVisibility(View.GONE);
                mImg.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadGif(context, R.drawable.sad, mImg);
                mLeft.setText("斩");
                mRight.setText("再看看");
                str = "主人，斩了桃花你们就不会\n再相遇了哦！";
                mContent.setText(str);
                break;
            case TYPE_SLEEP:
                mLayout1.setVisibility(View.VISIBLE);
                mLayout2.setVisibility(View.GONE);
                mLayout3.setVisibility(View.GONE);
                mImg.setVisibility(View.GONE);
                str = "小红已经休息了，要唤醒她的话\n可以前往个人中心完成每日任务\n给小红充电~";
                SpannableStringBuilder builder1 = new SpannableStringBuilder(str);
                // Tapping the linked phrase closes the popup and calls dailyTask, the same as the
                // right button under TYPE_NO_POWER.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        dismiss();
                        listener.dailyTask();
                    }
                };
                // Offsets are counted from the end of the text. With start = length - 11 and end =
                // length - 7, the span covers the four characters 每日任务, which are followed by the
                // 7 characters of a newline and 给小红充电~. Editing text after that phrase therefore
                // shifts the link.
                int start = str.length() - 11;
                int end = str.length() - 7;
                builder1.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_blue)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder1.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mContent.setText(builder1);
                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpan.
                mContent.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case TYPE_END_TALK:
                mLayout1.setVisibility(View.VISIBLE);
                mLayout2.setVisibility(View.GONE);
                mLayout3.setVisibility(View.GONE);
                mImg.setVisibility(View.VISIBLE);
                mContent.setText("谢谢主人，轻轻地把我放进去吧\n明天记得叫我起床哦,睡醒要继续\n跟我玩耍呢~");
                ImageLoaderUtil.loadGif(context, R.drawable.sleepy, mImg);
                break;
            case TYPE_POWER_TIP:
                mLayout2.setVisibility(View.VISIBLE);
                mLayout1.setVisibility(View.GONE);
                mLayout3.setVisibility(View.GONE);
                mImg.setVisibility(View.VISIBLE);
                mLeft.setText("不要");
                mRight.setText("好");
                str = "主人，我的电量已经低于50%了,\n要不要邀请对方的主人一起做任务\n给我充充电啊~";
                // Hands the text, the substring 50% and a red colour resource to StringFormatUtil,
                // and shows the styled result it returns.
                StringFormatUtil spannableStringBuilder2 = new StringFormatUtil(context, str, "50%", R.color.red).fillColor();
                mContent.setText(spannableStringBuilder2.getResult());
                break;
            case TYPE_QUESTION:
                break;
            case TYPE_NO_POWER:
                mLayout2.setVisibility(View.VISIBLE);
                mLayout1.setVisibility(View.GONE);
                mLayout3.setVisibility(View.GONE);
                mImg.setVisibility(View.VISIBLE);
                mLeft.setText("关闭");
                mRight.setText("做任务");
                ImageLoaderUtil.loadGif(context, R.drawable.tired, mImg);
                str = "电量用完了，完成每日任务可以\n补充电量哦！";
                SpannableStringBuilder builder2 = new SpannableStringBuilder(str);
                ClickableSpan clickableSpan2 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        dismiss();
                        listener.dailyTask();
                    }
                };
                // Counting from the end, length - 13 to length - 9 again selects 每日任务, since the 9
                // characters of 可以, a newline and 补充电量哦！ follow it. This link is coloured but,
                // unlike the other two, not underlined.
                int start2 = str.length() - 13;
                int end2 = str.length() - 9;
                builder2.setSpan(clickableSpan2, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_blue)), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mContent.setText(builder2);
                mContent.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case TYPE_POWER_LOWER:
                mLayout3.setVisibility(View.VISIBLE);
                mLayout1.setVisibility(View.GONE);
                mLayout2.setVisibility(View.GONE);
                mImg.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadGif(context, R.drawable.tired, mImg);
                str = "主人主人，我有点累想睡觉了\n可以把我放进被窝里吗？\n继续聊天的话需要主人亲自出马\n可以通过完成每日任务给我充电哦~";
                SpannableStringBuilder builder = new SpannableStringBuilder(str);
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        dismiss();
                        listener.dailyTask();
                    }
                };
                // Here length - 10 to length - 6 selects 每日任务 in the last line, because exactly 6
                // characters, 给我充电哦~, follow the phrase.
                int start1 = str.length() - 10;
                int end1 = str.length() - 6;
                builder.setSpan(clickableSpan1, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_blue)), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new UnderlineSpan(), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mContent.setText(builder);
                mContent.setMovementMethod(LinkMovementMethod.getInstance());
                break;
        }
    }

    /**
     * Switches to the question layout and sets type, so later taps count as answers. Two answers
     * hide the third row, and three show it again, which matters when the dialog is reused. Only
     * lists of two or three answers update the text, and bean.getAnswer() must not be null because
     * its size is read directly.
     */
    public void setQuestion(QuestionBean bean) {
        type = TYPE_QUESTION;
        dialogLayout.setVisibility(View.GONE);
        questionLayout.setVisibility(View.VISIBLE);
        String question = bean.getTitle();
        ArrayList<String> list = bean.getAnswer();
        if (list.size() == 2) {
            mQuestion.setText(question);
            mAnswer1.setText(list.get(0));
            mAnswer2.setText(list.get(1));
            mAnswer3.setVisibility(View.GONE);
        } else if (list.size() == 3) {
            mQuestion.setText(question);
            mAnswer1.setText(list.get(0));
            mAnswer2.setText(list.get(1));
            mAnswer3.setText(list.get(2));
            mAnswer3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callbacks the dialog uses, each run after the popup has been dismissed. dailyTask is reached
     * from several places: the right button under TYPE_NO_POWER, the txt2 choice, and the linked
     * phrase in three message types.
     */
    public interface AssistantListener {
        void continueTalk();

        void backHome();

        void confirm();

        void AIcharge();

        void dailyTask();

        void closeAITalk();

        void deleteFriend();

        void sleepAnimation();

        void sendSleep();

        /**
         * index is 0, 1 or 2, the position of the tapped answer.
         */
        void chooseAnswer(int index);

        void clickLeft();

        void clickMiddle();

        void clickRight();
    }
}
