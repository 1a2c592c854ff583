// Stand-in for the maker's shared library (not served): asks for permissions after a confirm prompt,
// through the platform's permission request, and reports whether all were granted.
package com.viterbi.common.utils;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

public class XXPermissionManager {
    public interface PermissionListener {
        void requestResult(boolean allGranted);
    }

    /**
     * Asks for sdkPermissions (the ones this SDK level needs), or for permissions when none are given.
     * All granted: the listener hears true at once. Otherwise, when showPrompt, the prompt (title,
     * content) asks first; 取消 reports false, 确定 asks the system. When showDenied, a refusal is toasted.
     */
    public static void requestPersmissionsOnConfirmPopupPrompt(Fragment fragment, boolean showPrompt, boolean showDenied,
                                                               String title, String content, boolean request,
                                                               String[] sdkPermissions, PermissionListener listener,
                                                               String... permissions) {
        String[] wanted = sdkPermissions != null && sdkPermissions.length > 0 ? sdkPermissions : permissions;
        boolean all = true;
        for (String p : wanted) {
            all &= ContextCompat.checkSelfPermission(fragment.requireContext(), p) == PackageManager.PERMISSION_GRANTED;
        }
        if (all) {
            listener.requestResult(true);
            return;
        }
        Runnable ask = () -> {
            RequestFragment f = new RequestFragment();
            f.permissions = wanted;
            f.listener = granted -> {
                if (!granted && showDenied) ToastUtils.showShort("未获得所需权限");
                listener.requestResult(granted);
            };
            fragment.getChildFragmentManager().beginTransaction().add(f, "vtb_permissions").commitAllowingStateLoss();
        };
        if (!showPrompt) {
            ask.run();
            return;
        }
        DialogUtil.showConfirmRreceiptDialog(fragment.requireContext(), title, content, new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                ask.run();
            }

            @Override
            public void cancel() {
                listener.requestResult(false);
            }
        });
    }

    /** Invisible fragment that makes the system request and removes itself on the answer. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionListener listener;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) { // recreated by the system: nothing to answer
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] results) {
            boolean all = results.length > 0;
            for (int r : results) all &= r == PackageManager.PERMISSION_GRANTED;
            FragmentManager fm = getParentFragmentManager();
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
            listener.requestResult(all);
        }
    }
}
