/*
 * Turns a stream of BaseModel responses into a stream of their content. A failed result becomes a
 * ServerException that carries the server's msg. A successful result emits its content once and
 * then completes. The work is subscribed on the io scheduler and delivered on the Android main
 * thread.
 */
package com.z.flying_fish.api;

import com.z.flying_fish.bean.BaseModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxHelper  {

    public static <T> Observable.Transformer<BaseModel<T>, T> handleResult() {

        return  baseModelObservable -> baseModelObservable.flatMap(new Func1<BaseModel<T>, Observable<T>>() {
                @Override
                public Observable<T> call(BaseModel<T> result) {
                    if (!result.isSucceed()) {
                        // This msg becomes the exception message that RxSubscriber.onError
                        // compares with its token-expiry strings.
                        return Observable.error(new ServerException(result.msg));
                    }

                    return createData(result.content);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    private static <T> Observable<T> createData(final T data) {

        return Observable.create((Observable.OnSubscribe<T>) t -> {
                try {
                    // content is emitted as it is, even when it is null, so _onNext can receive
                    // null.
                    t.onNext(data);
                    t.onCompleted();
                } catch (Exception e) {
                    t.onError(e);
                }
            });

    }
}
