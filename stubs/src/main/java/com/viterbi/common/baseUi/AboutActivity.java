// Stand-in for the maker's shared library (not served): the About page (app name and version).
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = VtbPage.show(this, "关于我们");
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = "";
        }
        TextView name = VtbPage.text(this, getApplicationInfo().loadLabel(getPackageManager()), 22);
        name.setGravity(Gravity.CENTER);
        TextView ver = VtbPage.text(this, "版本 " + version, 16);
        ver.setGravity(Gravity.CENTER);
        VtbPage.add(root, name);
        VtbPage.add(root, ver);
    }
}
