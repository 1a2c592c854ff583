/*
 * Splash screen that waits about two seconds, then either shows a consent dialog or, if the user
 * has already agreed to the privacy terms, calls the presenter's initWithPermissions. A countdown
 * started in onCreate drives this wait, and onDestroy disposes it so the check does not run once
 * the screen is gone. toMain first initialises the event manager, and its callback runs start.
 * start shows a splash event in the container, then opens MainActivity and finishes. The mask view
 * swallows touches while the event manager reports its web status as active.
 */
package com.v.dub.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.v.dub.R;
import com.v.dub.common.App;
import com.v.dub.databinding.ActivityLauncherBinding;
import com.v.dub.ui.mime.main.MainActivity;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 启动页
 */
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherContract.Presenter> implements LauncherContract.View {
    /** The countdown, disposed when the screen is destroyed before it ends. */
    private Disposable countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter is created before the countdown starts, so it is already set when
        // permissionsCheck later calls presenter.initWithPermissions.
        createPresenter(new LauncherPresenter(this));
        // interval emits 0, 1 and 2 at 0 s, 1 s and 2 s. map turns them into 2, 1 and 0, and
        // take(3) completes right after the third, so onComplete fires about two seconds after
        // launch. Results are observed on the main thread, so onComplete can show dialogs and
        // start activities.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long,Integer>() {
                    @io.reactivex.rxjava3.annotations.NonNull
                    @Override
                    public Integer apply(@io.reactivex.rxjava3.annotations.NonNull Long increaseTime) throws Exception {
                        return 2 - increaseTime.intValue();
                    }
                })
                .take(3) // take 操作符来控制发射的总次数
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        // Keeping the subscription handle is what lets onDestroy stop the timer.
                        countdown = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull Integer integer) {

                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    // This is reached only after all three ticks. If onDestroy has disposed the
                    // subscription first, completion is never delivered.
                    permissionsCheck();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the interval, so permissionsCheck is not invoked on a destroyed
        // activity.
        countdown.dispose();
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        // Returning true consumes the touch at the mask, so views under it get nothing while
        // statWebStatus is true. Returning false lets the event continue as if no listener were
        // set.
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (VTBEventMgr.getInstance().statWebStatus()) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }


    private void start() {
        // The splash event is rendered into binding.container, and the app moves on only when its
        // callback fires.
        VTBEventMgr.getInstance().statEventSplash(this, binding.container, new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing removes the launcher from the back stack, so Back from MainActivity
                // does not return to the splash.
                finish();
            }
        });
    }

    /**
     * 权限检测
     */
    private void permissionsCheck() {
        //权限说明
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            // Without a stored agreement the dialog is shown. Once onYes has saved the flag, later
            // launches go directly to the presenter.
            showPermissionsDialog();
        } else {
            presenter.initWithPermissions();
        }
    }

    /**
     * 显示权限说明内容
     */
    private void showPermissionsDialog() {
        PermissionsDialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                //授权，允许进入应用
                App.getInstance().initThirdSdk();
                // Third-party SDKs are initialised only after consent. The flag is stored after
                // the presenter call, so the next launch skips the dialog.
                presenter.initWithPermissions();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                //不授权，直接退出
                App.getInstance().exit();
            }

            @Override
            public void onYinsi() {
                //启动隐私政策界面
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The privacy screen receives its type as the enum constant's name, plus display
                // names, the channel and the privacy value. The agreement screen below gets only
                // the type and the names.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "示例软件工作室");
                intent.putExtra("replayAppName", "Listen 1");
                intent.putExtra("channelType", App.viterbi_app_channel);
                intent.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                //启动协议界面
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "示例软件工作室");
                intent.putExtra("replayAppName", "Listen 1");
                startActivity(intent);
            }
        });
        // Showing a dialog on a finishing activity can fail with a bad window token, so the dialog
        // is skipped if the launcher is already closing.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void toMain() {
        // start is deferred until the event manager reports that init has finished, so the splash
        // event does not run against an uninitialised manager.
        VTBEventMgr.getInstance().init(this, App.viterbi_app_channel, new VTBEventMgr.VTBCoreInitCallback() {
            @Override
            public void initFinish() {
                start();
            }
        });

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
