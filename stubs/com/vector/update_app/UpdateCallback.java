// Replacement for the unserved library com.vector update_app: the callback of checkNewApp.
package com.vector.update_app;

public abstract class UpdateCallback {

    /** Turns the server's reply into the bean. */
    protected abstract UpdateAppBean parseJson(String json);

    /** A new version: by default the update is offered to the user. */
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialog();
    }

    /** No new version, or the check failed with this message. */
    protected void noNewApp(String error) {
    }

    /** Before the request is sent. */
    protected void onBefore() {
    }

    /** When the reply or the error is there, before it is handled. */
    protected void onAfter() {
    }
}
