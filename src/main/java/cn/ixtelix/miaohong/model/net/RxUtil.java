package cn.ixtelix.miaohong.model.net;

import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Threading and error mapping shared by the presenters.
 */
public class RxUtil {

    /**
     * Requests run on the io scheduler; results arrive on the main thread.
     */
    public static <T> Observable.Transformer<T, T> rxSchedulerHelper() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * The HTTP status of a failed request (407 too); 504 when the server could not be reached in
     * time, 500 for any other failure.
     */
    public static int handleError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            return ((HttpException) throwable).code();
        }
        if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException
                || throwable instanceof UnknownHostException) {
            return 504;
        }
        // OkHttp turns a 407 from a server that is no proxy into this exception.
        if (throwable instanceof ProtocolException && String.valueOf(throwable.getMessage()).contains("407")) {
            return 407;
        }
        return 500;
    }
}
