package cn.ixtelix.miaohong.model.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * A background task that shows a progress dialog with the given message while it runs. The
 * result is the task's own status code.
 */
public abstract class ProgressAsyncTask extends AsyncTask<Void, Void, Integer> {
    private ProgressDialog mDialog;

    public ProgressAsyncTask(Context context, String message) {
        mDialog = new ProgressDialog(context);
        mDialog.setMessage(message);
        mDialog.setCancelable(false);
    }

    @Override
    protected void onPreExecute() {
        mDialog.show();
    }

    @Override
    protected void onPostExecute(Integer status) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
