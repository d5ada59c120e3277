package com.z.farme.basemvp;

/**
 * Base of the presenters: V is the view contract, M the model.
 */
public abstract class BasePresenter<V, M> {
}
