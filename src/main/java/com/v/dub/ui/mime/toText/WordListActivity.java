/*
 * Scans external storage on a background thread for files with the wanted extensions and lists
 * them newest first. The chosen entry is returned as the "word" extra; if nothing is found, a
 * warning view is shown.
 */
package com.v.dub.ui.mime.toText;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.v.dub.R;
import com.v.dub.databinding.ActivityWordListBinding;
import com.v.dub.entitys.WordItem;
import com.v.dub.ui.adapter.WordAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The documents on the device (or, with "start" = "srt", the subtitles); the chosen one goes back as "word".
 */
public class WordListActivity extends WrapperBaseActivity<ActivityWordListBinding, BasePresenter> {
    private static final List<String> DOCS = Arrays.asList("doc", "docx", "pdf", "txt", "xlsx", "pptx");
    private WordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_word_list);
    }

    @Override
    public void initView() {
        // Passing "start" = "srt" limits the scan to subtitles; anything else lists the document
        // types.
        List<String> types = "srt".equals(getIntent().getStringExtra("start")) ? Arrays.asList("srt") : DOCS;
        // This is an identity check: the title is for documents only when the DOCS list itself was
        // chosen.
        initToolBar(types == DOCS ? "选择文档" : "选择字幕文件");
        adapter = new WordAdapter(mContext, new ArrayList<>(), R.layout.item_word);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.setAdapter(adapter);
        showLoadingDialog();
        Observable.fromCallable(() -> {
            List<WordItem> list = find(Environment.getExternalStorageDirectory(), types, new ArrayList<>());
            // Sorted by last-modified time, newest first.
            Collections.sort(list, (a, b) -> Long.compare(b.getLastModified(), a.getLastModified()));
            return list;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            hideLoadingDialog();
            adapter.addAllAndClear(list);
            binding.tvWarn.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Recursively walks dir depth-first, appending matches to out and returning that same list.
     */
    private static List<WordItem> find(File dir, List<String> types, List<WordItem> out) {
        File[] files = dir.listFiles();
        // listFiles returns null for unreadable folders; these are skipped.
        if (files == null) return out;
        for (File f : files) {
            String name = f.getName();
            // Dot-prefixed names are skipped, and a hidden folder is not searched at all.
            if (name.startsWith(".")) continue;
            if (f.isDirectory()) {
                find(f, types, out);
            } else {
                // The extension is the lowercased text after the last dot; a name with no dot uses
                // the whole name, so "README" yields "readme", which is not in the list.
                String type = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
                if (types.contains(type)) out.add(new WordItem(name, f.getPath(), type, f.length(), f.lastModified()));
            }
        }
        return out;
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener((view, position, item) -> {
            setResult(RESULT_OK, new Intent().putExtra("word", item));
            finish();
        });
    }

    @Override
    public void onClickCallback(View view) {
    }
}
