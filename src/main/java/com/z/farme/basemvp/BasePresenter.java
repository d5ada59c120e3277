package com.z.farme.basemvp;

import android.content.Context;

/**
 * Base of the presenters: V is the view contract, M the model.
 */
public abstract class BasePresenter<V, M> {
    public Context mContext;
    public V mView;
    public M mModel;
}
