// Stand-in for the maker's shared library (not served): the feedback page; a message is kept in the
// preferences ("feedback"), an empty one is refused.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.ToastUtils;

public class FeedbackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = VtbPage.show(this, "意见反馈");
        EditText input = new EditText(this);
        input.setHint("请输入您的意见或建议");
        input.setMinLines(5);
        Button submit = new Button(this);
        submit.setText("提交");
        submit.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                ToastUtils.showShort("请输入反馈内容");
                return;
            }
            String old = SharedPreferencesUtil.getString(this, "feedback", "");
            SharedPreferencesUtil.putString(this, "feedback", old.isEmpty() ? text : old + "\n" + text);
            ToastUtils.showShort("提交成功，感谢您的反馈");
            finish();
        });
        VtbPage.add(root, input);
        VtbPage.add(root, submit);
    }
}
