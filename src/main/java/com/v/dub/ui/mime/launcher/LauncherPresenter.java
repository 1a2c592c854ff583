/*
 * Presenter for the launcher; initWithPermissions goes straight to the main screen through the
 * view.
 */
package com.v.dub.ui.mime.launcher;

public class LauncherPresenter implements LauncherContract.Presenter {
    private final LauncherContract.View view;

    public LauncherPresenter(LauncherContract.View view) {
        this.view = view;
    }

    @Override
    public void initWithPermissions() {
        view.toMain();
    }
}
