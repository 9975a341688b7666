/*
 * Runs the screen that composes and publishes a new square post: a required topic, up to 140
 * characters of text with emoji, up to nine photos, one recorded voice clip and an optional place.
 * Topic, photos, place and voice arrive through permission-gated pickers, the topic dialog and
 * onActivityResult, and are kept in fields until the publish button copies them into a
 * PostRequestBean. The voice clip is uploaded to OSS as soon as it is recorded, while photos are
 * uploaded by UpdatePhotoTask only at publish time, just before the presenter sends the post. On
 * success the new post is broadcast on RxBus and the screen closes.
 */
package cn.ixtelix.miaohong.ui.activity.square;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.PostBean;
import cn.ixtelix.miaohong.model.bean.PostListBean;
import cn.ixtelix.miaohong.model.bean.PostRequestBean;
import cn.ixtelix.miaohong.model.bean.ThemeBean;
import cn.ixtelix.miaohong.model.bean.ThemeListBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.NewPostEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.model.net.ProgressAsyncTask;
import cn.ixtelix.miaohong.presenter.SquarePresenter;
import cn.ixtelix.miaohong.presenter.contract.SquareContract;
import cn.ixtelix.miaohong.ui.activity.LocationActivity;
import cn.ixtelix.miaohong.ui.adapter.EmojiAdapter;
import cn.ixtelix.miaohong.ui.widget.EditTextCounter;
import cn.ixtelix.miaohong.ui.widget.TitleBar;
import cn.ixtelix.miaohong.ui.widget.TopicChooseDialog;
import cn.ixtelix.miaohong.util.Utils;
import cn.ixtelix.miaohong.util.chat.EaseVoiceRecorderView;
import cn.ixtelix.miaohong.util.chat.EmojiHelper;
import cn.ixtelix.miaohong.util.oss.OSSFileNameHelper;
import cn.ixtelix.miaohong.util.oss.OSSHelper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

// 发布帖子
public class PostTopicActivity extends BaseActivity<SquarePresenter> implements SquareContract.View, BGASortableNinePhotoLayout.Delegate, EasyPermissions.PermissionCallbacks, EaseVoiceRecorderView.onSendVoiceListener, TopicChooseDialog.onTopicChooseListener {


    /**
     * Permission request codes and activity request codes are handled by different callbacks
     * (onPermissionsDenied versus onActivityResult), so each group only has to be distinct within
     * itself.
     */
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE_PERMISSION_VOICE = 2;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 3;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CREATE_TOPIC = 3;
    private static final int REQUEST_LOCATION = 4;

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.txt_voice)
    TextView mVoice;
    @BindView(R.id.txt_place)
    TextView mPlace;
    @BindView(R.id.txt_topic)
    TextView mTopic;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.et_counter)
    EditTextCounter mCounter;
    @BindView(R.id.et_content)
    EditText mContent;
    @BindView(R.id.grid_emojis)
    GridView mEmojis;
    @BindView(R.id.vg_emojiContainer)
    ViewGroup mEmojiContainer;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.img_position)
    ImageView mPimg;
    @BindView(R.id.voice_layout)
    RelativeLayout voiceLayout;
    @BindView(R.id.recorder_view)
    EaseVoiceRecorderView easeVoiceRecorderView;


    /**
     * Built in initDataAndViews and reused for every topic click; it reports back through
     * onChooseTheme or onCreateTheme.
     */
    private TopicChooseDialog topicChooseDialog;

    /**
     * Title of the chosen topic; publishing is refused while this is null or empty.
     */
    private String theme = null;

    /**
     * Local paths of the photos to upload, kept in step with the nine-photo layout by the add,
     * delete and preview handlers.
     */
    private ArrayList<String> selectImg = new ArrayList<>();


    /**
     * Place name from LocationActivity; latitude and longitude are only sent when this is
     * non-empty.
     */
    private String position = null;

    /**
     * Stored as float, so the double extras from LocationActivity are narrowed when they are read
     * in onActivityResult.
     */
    private float latitude;
    private float longitude;

    @OnClick(R.id.et_content)
    void onClickEdit() {
        // Tapping the text box hides both bottom panels so they do not sit under the soft
        // keyboard.
        mEmojiContainer.setVisibility(View.GONE);
        easeVoiceRecorderView.setVisibility(View.GONE);
    }

    @OnClick(R.id.txt_emoticon)
    void onClickEmoticon() {
        // Toggles the emoji grid: a second tap hides it again. The voice recorder is hidden so
        // only one panel shows at a time.
        mEmojiContainer.setVisibility(mEmojiContainer.getVisibility()
                != View.VISIBLE ? View.VISIBLE : View.GONE);
        easeVoiceRecorderView.setVisibility(View.GONE);
        Utils.hideSoftInput(mContext);
    }


    @OnClick(R.id.img_backspace)
    void onClickBackspace() {
        // Sends a DEL key press to the text box, so it removes one character before the cursor, or
        // the selection, as a hardware key would.
        mContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DEL));
    }

    @OnClick(R.id.txt_voice)
    void onVoice() {
        mEmojiContainer.setVisibility(View.GONE);
        Utils.hideSoftInput(mContext);
        // Opens or closes the recorder only once RECORD_AUDIO is granted.
        choiceVoiceWrapper();
    }

    @OnClick(R.id.image_voice_delete)
    void onDeleteVoice() {
        Utils.hideSoftInput(mContext);
        // Clearing both paths means publishing no longer attaches a voice and the play button has
        // no local file.
        voiceOss = null;
        voiceLocal = null;
        voiceLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.image_play_voice)
    void onListenVoice() {
        Utils.hideSoftInput(mContext);

        // Plays the locally recorded file, not the uploaded copy.
        play(voiceLocal);


    }

    private MediaPlayer mediaPlayer;
    /**
     * Plays a local audio file. A missing or zero-length file only shows a toast. Any earlier
     * player is released first, so only one player is held at a time.
     */
    protected void play(String path) {
        File file = new File(path);
        if (file.exists() && file.length() > 0) {
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(path);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Preparation runs asynchronously; playback starts in onPrepared, which also
                // disables the voice label until completion or error re-enables it.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.start();
                        Utils.showToast(mContext,"开始播放");
                        mVoice.setEnabled(false);
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mVoice.setEnabled(true);
                        // playback has finished here, so the player is no longer playing
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        Utils.showToast(mContext, "播放失败");
                        mVoice.setEnabled(true);
                        // Returning false tells MediaPlayer the error is not handled, so it also
                        // calls the completion listener, which releases the player.
                        return false;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();

                Utils.showToast(mContext,"播放失败");
            }
        }
        else{
            Utils.showToast(mContext,"文件不存在");

        }
    }

    // 添加位置
    @OnClick(R.id.img_place)
    void onPlace() {
        Utils.hideSoftInput(mContext);
        choiceLocationWrapper();
    }

    // 选择话题
    @OnClick(R.id.txt_topic)
    void onTopic() {
        Utils.hideSoftInput(mContext);
        // Guards against stacking a second popup when the dialog is already showing.
        if (!topicChooseDialog.isShowing()) {
            topicChooseDialog.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
        }
    }

    @OnClick(R.id.img_create_topic)
    void onClickTopic() {
        Utils.hideSoftInput(mContext);
        if (!topicChooseDialog.isShowing()) {
            topicChooseDialog.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
        }
    }

    // 创建话题
    @OnClick(R.id.btn_create_topic)
    void onCreateTopic() {
        Utils.hideSoftInput(mContext);
        // The new topic comes back in onActivityResult under the TOPIC extra.
        startActivityForResult(new Intent(PostTopicActivity.this, CreateTopicActivity.class), REQUEST_CREATE_TOPIC);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_post_topic;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and later the light-status-bar flag draws dark status icons so they stay
            // visible on the white status bar set next.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(0xFFFFFFFF);
        }
    }

    @Override
    protected void initDataAndViews() {
        topicChooseDialog = new TopicChooseDialog(this);


        // A caller can preset the topic with the DATA extra; it is then shown as #topic#, and
        // publishing works without opening the topic dialog.
        theme = getIntent().getStringExtra("DATA");
        if (theme != null) {
            isTopic = true;
            mTopic.setText("#" + theme + "#");
        }

        titleBar.setTitle("发帖");
        titleBar.addButton(R.mipmap.ic_back_gray, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, true);
        titleBar.addText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PostRequestBean p = new PostRequestBean();
                // Checks run in order: topic first, then text length, then whether any content
                // exists. A missing topic stops here before anything else is read.
                if (theme == null || theme.equals("")) {
                    Utils.showToast(mContext, "请添加标签");
                } else {
                    p.setTheme(theme);

                    String txt = mContent.getText().toString();
                    if (!txt.equals("")) {
                        // For example 141 characters shows the limit toast and returns with
                        // nothing posted; exactly 140 passes. Empty text is allowed if a photo or
                        // voice is attached.
                        if (txt.length() > 140) {
                            Utils.showToast(mContext, "超过文字最大限度");
                            return;
                        } else {
                            p.setText(txt);
                            hasContent = true;
                        }
                    }
                    // Photos count as content even though their URLs are only added after upload
                    // in UpdatePhotoTask.
                    if (selectImg.size() > 0) {
                        hasContent = true;
                    }
                    // A place alone does not set hasContent, so a post with only a location is
                    // refused.
                    if (position != null && !position.equals("")) {
                        p.setPosition(position);
                        p.setLongitude(longitude);
                        p.setLatitude(latitude);
                    }
                    // voiceOss is only set after the upload in UpdateVoiceTask succeeds, so the
                    // voice and its length are attached only from that point.
                    if (voiceOss != null && !voiceOss.equals("")) {
                        p.setVoice(voiceOss);
                        p.setSeconds(voiceSeconds);
                        hasContent = true;
                    }

                    if (hasContent) {
                        // Reset before sending so the flag from this attempt does not carry into a
                        // later publish.
                        hasContent = false;
                        if (selectImg.size() > 0) {
                            // With photos, the presenter is called from UpdatePhotoTask after all
                            // uploads succeed; without photos it is called at once.
                            new UpdatePhotoTask(selectImg, p).execute();
                        } else {
                            mPresenter.postTopic(AccountManager.getKeyToken(mContext), p);
                        }
                    } else {
                        Utils.showToast(mContext, "请选择发布的内容");
                    }

                }


            }
        }, false);


        // Binds the live character counter to the same 140 limit the publish check enforces.
        mCounter.bindEditText(mContent, 140);

        mEmojis.setAdapter(new EmojiAdapter(this, EmojiHelper.getEmoticons()));
        mEmojis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String emoji = parent.getItemAtPosition(position).toString();
                // Replaces the current selection with the emoji; when nothing is selected start
                // equals end, so the emoji is inserted at the cursor.
                mContent.getText()
                        .replace(mContent.getSelectionStart(), mContent.getSelectionEnd(), emoji);
            }
        });

        // The layout shows at most nine photos and lets the user add, delete and drag to reorder
        // them.
        mPhotosSnpl.setMaxItemCount(9);
        mPhotosSnpl.setEditable(true);
        mPhotosSnpl.setPlusEnable(true);
        mPhotosSnpl.setSortable(true);
        mPhotosSnpl.setDelegate(this);

    }

    /**
     * These contract callbacks are left empty: this screen only acts on the post result.
     */
    @Override
    public void onGetThemeList(ThemeListBean themeListBean) {

    }

    @Override
    public void onCreateTheme(ThemeBean themeBean) {

    }

    @Override
    public void onGetTheme(ThemeBean themeBean) {

    }

    @Override
    public void onPostTopic(PostBean postBean) {
        // Other screens listening on RxBus receive the new post before this one closes.
        RxBus.getDefault().post(new NewPostEvent(postBean));
        finish();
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

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The plus tile starts the permission check, which then opens the photo picker.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The path is read before removeItem, because after removal the same index would point at
        // the next photo. Only the first matching path is removed from selectImg.
        String path = mPhotosSnpl.getData().get(position);
        mPhotosSnpl.removeItem(position);
        if (selectImg.contains(path)) {
            selectImg.remove(path);
        }
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview over the current photos; its result replaces both the layout data and
        // selectImg.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, mPhotosSnpl.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    // 图片选择权限获取
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "pictures");
            // The picker is limited to the free slots: with nine allowed and four shown, at most
            // five more can be chosen. Camera shots are saved under the external pictures folder.
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount(), null, false), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n   1.访问设备上的照片\n\n  2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    // 录音权限获取
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_VOICE)
    private void choiceVoiceWrapper() {
        String[] perms = {Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Each granted call toggles the recorder panel; EasyPermissions re-runs this method
            // after the permission is granted because of the annotation.
            easeVoiceRecorderView.setVisibility(easeVoiceRecorderView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            EasyPermissions.requestPermissions(this, "请开启以下权限:\n\n  录音", REQUEST_CODE_PERMISSION_VOICE, perms);
        }

    }

    // 定位
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_LOCATION)
    private void choiceLocationWrapper() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivityForResult(new Intent(this, LocationActivity.class), REQUEST_LOCATION);
        } else {
            EasyPermissions.requestPermissions(this, "请开启以下权限:\n\n  定位", REQUEST_CODE_PERMISSION_LOCATION, perms);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and re-run the matching annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Each denied request code shows a toast naming the feature that needs the permission.
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            Utils.showToast(this, "您拒绝了「图片选择」所需要的相关权限!");
        } else if (requestCode == REQUEST_CODE_PERMISSION_VOICE) {
            Utils.showToast(this, "您拒绝了「录音」所需要的相关权限!");
        } else if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
            Utils.showToast(this, "您拒绝了「定位」所需要的相关权限!");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Newly picked photos are appended to both the layout and selectImg, keeping the two lists
        // in the same order.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
            for (String p : BGAPhotoPickerActivity.getSelectedImages(data)) {
                selectImg.add(p);
            }

        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            // selectImg is rebuilt from scratch after preview, so photos removed there are not
            // uploaded.
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
            selectImg = new ArrayList<>();
            for (String p : BGAPhotoPickerActivity.getSelectedImages(data)) {
                selectImg.add(p);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CREATE_TOPIC) {
            // A missing TOPIC extra leaves the previous topic and label unchanged.
            if (data.getStringExtra("TOPIC") != null) {
                theme = data.getStringExtra("TOPIC");
                String s = "#" + theme + "#";
                mTopic.setText(s);
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LOCATION) {
            if (data.getStringExtra("LOCATION") != null) {
                position = data.getStringExtra("LOCATION");

                // The second arguments are fallback values used only when LAT or LON is absent
                // from the result.
                double lat = data.getDoubleExtra("LAT", 39.92235);
                double lon = data.getDoubleExtra("LON", 116.380338);
                latitude = (float) lat;
                longitude = (float) lon;
                mPlace.setText(position);
                mPlace.setTextColor(getResources().getColor(R.color.black));
                mPimg.setImageResource(R.mipmap.ic_location1);
            }


        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == REQUEST_LOCATION) {
            // Cancelling the location screen clears the place and restores the placeholder text,
            // grey colour and default icon; the old coordinates remain but are not sent because
            // position is null.
            position = null;
            mPlace.setText("你在哪儿");
            mPlace.setTextColor(getResources().getColor(R.color.gray_40));
            mPimg.setImageResource(R.mipmap.position_1);
        }
    }


    /**
     * voiceOss is the uploaded URL sent with the post, voiceLocal the recorded file used for
     * playback, and voiceSeconds the clip length in seconds.
     */
    private String voiceOss;
    private String voiceLocal;
    private int voiceSeconds;
    // 发送语音
    @Override
    public void onSendVoice(String voiceFilePath, int voiceTimeLength) {

        easeVoiceRecorderView.setVisibility(View.GONE);
        // A clip of zero length is ignored: the panel is hidden and nothing is stored or uploaded.
        if(voiceTimeLength>0){
            mVoice.setText(voiceTimeLength+"\"");
            voiceLayout.setVisibility(View.VISIBLE);
            voiceLocal = voiceFilePath;
            voiceSeconds = voiceTimeLength;
            // Cleared so the URL of an earlier clip is never sent with this one; the upload result
            // sets it again.
            voiceOss = null;
            new UpdateVoiceTask(voiceFilePath).execute();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any player still held is released here, stopping it first if it is playing. A finished
        // clip has already been released in onCompletion.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Uploads one voice file to OSS under a name made from the user id and stores its URL in
     * ossPath. Errors become status 400 or 500, but onPostExecute only separates success (200)
     * from everything else.
     */
    private class UpdateVoiceTask extends ProgressAsyncTask {
        private String ossPath = null;
        private String path;

        public UpdateVoiceTask(String path) {
            super(PostTopicActivity.this, "上传中...");
            this.path = path;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            Integer integer;
            try {
                String oss = OSSFileNameHelper.createVoiceFileName(AccountManager.getKeyUid(PostTopicActivity.this));
                OSSHelper.uploadImage(path, oss);
                ossPath = OSSHelper.getImgUrl(oss);
                integer = 200;
            } catch (FileNotFoundException e) {
                Logger.e(e, e.getMessage());
                integer = 400;
            } catch (ServiceException e) {
                Logger.e(e, e.getMessage());
                integer = 500;
            } catch (ClientException e) {
                Logger.e(e, e.getMessage());
                integer = 400;
            }
            return integer;
        }

        @Override
        protected void onPostExecute(Integer status) {
            super.onPostExecute(status);
            switch (status) {
                case 200:
                    if (ossPath != null && !ossPath.equals("")) {
                        // An empty URL leaves voiceOss null, so the post would then go out without
                        // a voice.
                        voiceOss = ossPath;
                    }
                    break;
                default:
                    Utils.showToast(PostTopicActivity.this, "音频上传失败");
                    break;
            }
        }
    }

    /**
     * Set while the publish click checks text, photos and voice, and cleared before the post is
     * sent.
     */
    private boolean hasContent = false;
    private boolean isTopic = false;    // 判断是否是从话题界面进入到发帖界面


    /**
     * Uploads every selected photo in order, then sends the post with the resulting URLs. Each
     * object name is built from the user id and the photo's index, so the URL list keeps the order
     * of selectImg.
     */
    private class UpdatePhotoTask extends ProgressAsyncTask {
        private ArrayList<String> paths = new ArrayList<>();
        private ArrayList<String> answer;
        private PostRequestBean postRequestBean;

        public UpdatePhotoTask(ArrayList<String> paths, PostRequestBean postRequestBean) {
            super(PostTopicActivity.this, "上传中...");
            this.paths = paths;
            this.postRequestBean = postRequestBean;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            Integer integer;
            try {
                // The first failing upload leaves the loop; earlier uploads stay on OSS but the
                // post is not sent and a failure toast is shown.
                answer = new ArrayList<>();
                for (int i = 0; i < paths.size(); i++) {
                    String path = paths.get(i);
                    String oss = OSSFileNameHelper.createImageName(AccountManager.getKeyUid(PostTopicActivity.this), i);
                    OSSHelper.uploadImage(path, oss);
                    String url = OSSHelper.getImgUrl(oss);
                    answer.add(url);
                }
                integer = 200;
            } catch (FileNotFoundException e) {
                Logger.e(e, e.getMessage());
                integer = 400;
            } catch (ServiceException e) {
                Logger.e(e, e.getMessage());
                integer = 500;
            } catch (ClientException e) {
                Logger.e(e, e.getMessage());
                integer = 400;
            }
            return integer;
        }

        @Override
        protected void onPostExecute(Integer status) {
            super.onPostExecute(status);
            switch (status) {
                case 200:
                    // The URLs are only attached after every upload has succeeded, so a post never
                    // carries a partial photo list.
                    postRequestBean.setPhotos(answer);
                    mPresenter.postTopic(AccountManager.getKeyToken(PostTopicActivity.this), postRequestBean);
                    break;
                default:
                    Utils.showToast(PostTopicActivity.this, "图片上传失败");
                    break;
            }
        }
    }

    @Override
    public void onChooseTheme(ThemeBean themeBean) {
        // The dialog's chosen theme title replaces any topic preset by DATA or created earlier.
        theme = themeBean.getTitle();
        String s = "#" + theme + "#";
        mTopic.setText(s);
    }

    @Override
    public void onCreateTheme() {

        // Uses the same request code as the create-topic button, so both paths return through the
        // TOPIC branch of onActivityResult.
        startActivityForResult(new Intent(PostTopicActivity.this, CreateTopicActivity.class), REQUEST_CREATE_TOPIC);
    }
}
