// Stand-in for the Hyphenate IM SDK's com.hyphenate.EMCallBack: the outcome of an IM call, on the main thread.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
