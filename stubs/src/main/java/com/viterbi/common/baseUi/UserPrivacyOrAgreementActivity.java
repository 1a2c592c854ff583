// Stand-in for the maker's shared library (not served): shows the privacy policy or the user agreement
// ("type" = PRIVACY name) for the company and app named by the extras.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String company = getIntent().getStringExtra("replayCompanyName");
        String app = getIntent().getStringExtra("replayAppName");
        if (app == null) app = String.valueOf(getApplicationInfo().loadLabel(getPackageManager()));
        if (company == null) company = app;
        boolean privacy = !PRIVACY.agreement.name().equals(getIntent().getStringExtra("type"));
        String text = privacy
                ? "隐私政策\n\n" + company + "（以下简称“我们”）深知个人信息对您的重要性。本政策说明“" + app
                + "”如何收集、使用和保护您的信息。\n\n1. 我们仅在提供功能所必需时使用存储、麦克风等权限，您处理的音频、图片和文档只保存在您的设备上。\n"
                + "2. 为转写和配音，您提交的内容会发送到相应的处理服务，处理完成后不作保留。\n"
                + "3. 我们不会向第三方出售您的个人信息。\n4. 您可以随时在系统设置中撤回权限。\n\n如有疑问，请通过“意见反馈”联系" + company + "。"
                : "用户协议\n\n欢迎使用“" + app + "”。本协议是您与" + company + "之间关于使用本应用的约定。\n\n"
                + "1. 您应合法使用本应用，不得利用本应用制作、传播违法内容。\n"
                + "2. 您对自己上传和生成的内容负责。\n3. " + company + "可能更新本应用及本协议，更新后继续使用即视为同意。\n"
                + "4. 本协议未尽事宜依照相关法律处理。";
        LinearLayout root = VtbPage.show(this, privacy ? "隐私政策" : "用户协议");
        ScrollView scroll = new ScrollView(this);
        scroll.addView(VtbPage.text(this, text, 15));
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }
}
