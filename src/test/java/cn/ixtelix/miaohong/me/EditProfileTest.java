/*
 * Runs the profile editor end to end in one test, with the server's copy of the user as the
 * reference. Each step either clicks a control and lets the looper run, or hands a result straight
 * back for screens the test does not drive. The server is then polled through me until the change
 * shows. The album steps compare the photo ids in one RecyclerView's adapter with the server's
 * album after adding, reordering and deleting. The helpers keep no state: they read the latest
 * dialog and the current adapter on each call.
 */
package cn.ixtelix.miaohong.me;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.ui.activity.EditActivity;
import cn.ixtelix.miaohong.ui.activity.EditInfoActivity;
import cn.ixtelix.miaohong.ui.activity.ImageDisplayActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile editor (nickname, birth, relationship, profession, city, tags, album add / delete
 * / reorder) and the full-screen image it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    /**
     * Fetches the signed-in user from the server with a blocking call, so each poll below makes a
     * fresh request and sees the server's latest state.
     */
    private static UserBean me() {
        return new RetrofitHelper().getUserInfo(AppDriver.token(),
                AccountManager.getKeyUid(RuntimeEnvironment.getApplication())).toBlocking().single();
    }

    private static void waitServer(final Callable<Boolean> condition) throws Exception {
        AppDriver.waitFor(condition);
    }

    /**
     * Idles first so a dialog requested by the last click is showing before the latest one is
     * read; the cast fails if it is not a MaterialDialog.
     */
    private static MaterialDialog dialog() {
        AppDriver.idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps entry i of the list dialog that is showing. */
    private static void pick(int i) {
        RecyclerView items = dialog().getRecyclerView();
        // The holder is null when position i is not laid out, so i must be an entry the list
        // shows.
        items.findViewHolderForAdapterPosition(i).itemView.performClick();
        AppDriver.idle();
    }

    /**
     * Photo ids in the order the adapter shows them, to compare with the server's album order.
     */
    private static List<Integer> album(RecyclerView photos) {
        List<Integer> pids = new ArrayList<>();
        for (Object p : ((cn.ixtelix.miaohong.ui.adapter.ImageSlideAdapter) photos.getAdapter()).getItems()) {
            pids.add(((cn.ixtelix.miaohong.model.bean.UserPhotoBean) p).getPid());
        }
        return pids;
    }

    @Test
    public void editsTheProfile() throws Exception {
        MeDriver.signIn("13950000801");
        Application app = RuntimeEnvironment.getApplication();
        final EditActivity edit = (EditActivity) AppDriver.start(new Intent(app, EditActivity.class));

        // nickname, in its own screen: empty is refused, then saved
        AppDriver.view(edit, R.id.btn_nickname).performClick();
        AppDriver.idle();
        // The nickname screen is started by the test from the recorded intent, and its result is
        // later handed back with receiveResult.
        Intent nameIntent = shadowOf(app).getNextStartedActivity();
        final Activity name = AppDriver.start(nameIntent);
        assertTrue(name instanceof EditInfoActivity);
        ViewGroup save = AppDriver.view(name, R.id.vg_right);
        save.getChildAt(0).performClick();
        assertEquals("信息不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) AppDriver.view(name, R.id.et_input)).setText("阿明");
        save.getChildAt(0).performClick();
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.isFinishing();
            }
        });
        shadowOf(edit).receiveResult(nameIntent, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        assertEquals("阿明", ((TextView) AppDriver.view(edit, R.id.txt_nickname)).getText().toString());

        // birth date: the star sign follows
        AppDriver.view(edit, R.id.btn_birth).performClick();
        AppDriver.idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 2 is March; the server is later expected to store
        // the date as 1995/3/25.
        date.updateDate(1995, 2, 25);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        // The test expects the sign shown for 25 March to be entry 3 of this array.
        String sign = edit.getResources().getStringArray(R.array.astrology_array)[3];
        assertEquals(sign, ((TextView) AppDriver.view(edit, R.id.txt_scope)).getText().toString());

        // relationship, profession and city
        AppDriver.view(edit, R.id.btn_relation).performClick();
        // Picks entry 1 of the relationship list, which the server is later expected to store as
        // the emotion asserted below.
        pick(1);
        AppDriver.view(edit, R.id.btn_pro).performClick();
        // Accepts the profession picker's default selection; the city picker below is accepted the
        // same way, and the assertions fix what those defaults must be.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        AppDriver.idle();
        AppDriver.view(edit, R.id.btn_place).performClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        AppDriver.idle();
        assertEquals("信息技术 通讯", ((TextView) AppDriver.view(edit, R.id.txt_pro)).getText().toString());
        assertEquals("北京 北京", ((TextView) AppDriver.view(edit, R.id.txt_place)).getText().toString());

        // tags, as the label chooser hands them back
        AppDriver.view(edit, R.id.btn_label).performClick();
        AppDriver.idle();
        Intent labels = shadowOf(app).getNextStartedActivity();
        // Returns two tags under the DATA extra as the chooser's result without running the
        // chooser; the editor lays each tag out as a child of the flow layout.
        shadowOf(edit).receiveResult(labels, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("DATA", new ArrayList<>(Arrays.asList("旅行", "摄影"))));
        assertEquals(2, ((ViewGroup) AppDriver.view(edit, R.id.flow_label)).getChildCount());

        // The edits reach the server asynchronously; the test waits on the city, the last asserted
        // field edited, and then checks the others.
        waitServer(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                UserBean u = me();
                return "北京 北京".equals(u.getCity());
            }
        });
        UserBean u = me();
        assertEquals("阿明", u.getName());
        assertEquals("1995/3/25", u.getBirth());
        assertEquals(sign, u.getStarSign());
        assertEquals("单身", u.getEmotion());
        assertEquals("信息技术 通讯", u.getBusiness());

        // album: add three photos through the picker and OSS
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        ArrayList<String> paths = new ArrayList<>();
        // Writes three 8×8 PNG files into the public pictures directory for the picker result to
        // point at.
        for (int i = 0; i < 3; i++) {
            File png = new File(dir, "album" + i + ".png");
            FileOutputStream out = new FileOutputStream(png);
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            paths.add(png.getPath());
        }
        final RecyclerView photos = AppDriver.view(edit, R.id.recycler_photos);
        // With no item animations, adapter changes take effect at once, so the view holders looked
        // up below match the current items.
        photos.setItemAnimator(null);
        AppDriver.idle();
        // While the album is still empty, the item at position 0 carries the add-image button.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_add_image).performClick();
        AppDriver.idle();
        Intent picker = shadowOf(app).getNextStartedActivity();
        // Hands back the three file paths under select_result as the picker's result; the editor
        // then uploads each one.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return album(photos).size() == 3;
            }
        });
        // the three uploads run side by side, so they may come back in any order
        List<Integer> added = album(photos);
        java.util.Collections.sort(added);
        // The test expects the server to list a new album in ascending photo id order, hence the
        // sort of the local list.
        assertEquals(added, me().getAlbum());

        // reorder: drag the first photo onto the second
        // (the drag gesture's callback, as the ItemTouchHelper attached to the list calls it)
        Field f = RecyclerView.class.getDeclaredField("mItemDecorations");
        f.setAccessible(true);
        // ItemTouchHelper attaches itself to the list as an item decoration, so the private
        // decoration list holds it; index 0 assumes it is the first decoration.
        ItemTouchHelper helper = (ItemTouchHelper) ((List<?>) f.get(photos)).get(0);
        f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) f.get(helper);
        final List<Integer> before = album(photos);
        // Replays a drag: select item 0, move it onto item 1, then release. With before = [a, b,
        // c], the server should end with [b, a, c].
        drag.onSelectedChanged(photos.findViewHolderForAdapterPosition(0), ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onMove(photos, photos.findViewHolderForAdapterPosition(0), photos.findViewHolderForAdapterPosition(1));
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        final List<Integer> swapped = Arrays.asList(before.get(1), before.get(0), before.get(2));
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return swapped.equals(me().getAlbum());
            }
        });

        // delete the first photo
        AppDriver.idle();
        // Tapping a photo opens a list dialog; entry 1 deletes the photo and entry 0, used further
        // down, shows it full screen.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        pick(1);
        // With swapped = [b, a, c], deleting the first photo leaves [a, c] on the server and in
        // the adapter.
        final List<Integer> left = swapped.subList(1, 3);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return left.equals(me().getAlbum());
            }
        });
        assertEquals(left, album(photos));

        // View a photo full screen, with no spinner over it once it has faded in, and back
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        pick(0);
        Activity image = AppDriver.next();
        assertTrue(image instanceof ImageDisplayActivity);
        final ImageView shown = AppDriver.view(image, R.id.ivt_image);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the image is set as a TransitionDrawable, the fade-in the viewer
                // uses, before checking that the progress spinner is hidden.
                return shown.getDrawable() instanceof TransitionDrawable;
            }
        });
        assertFalse(AppDriver.view(image, R.id.vg_progressContainer).isShown());
        AppDriver.view(image, R.id.vg_back).performClick();
        AppDriver.idle();
        assertTrue(image.isFinishing());
    }
}
