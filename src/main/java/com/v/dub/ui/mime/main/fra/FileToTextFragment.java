/*
 * Lists the saved record-to-text entries from the local database and opens a detail screen for the
 * one tapped. initView builds the DAO, the backing list and the adapter, and bindEvent attaches
 * the click handler. Every onResume calls showList, which queries all rows on an IO thread. Back
 * on the main thread it refills the shared listAda and the adapter and shows or hides the
 * empty-state warning. The click handler reads rows from listAda, so it relies on that list
 * holding the same rows the adapter shows.
 */
package com.v.dub.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.lib.audioedit.dao.DatabaseManager;
import com.lib.audioedit.dao.RecordToTextDao;
import com.lib.audioedit.entitys.RecordToTextEntity;
import com.v.dub.R;
import com.v.dub.databinding.FraTextToAudioBinding;
import com.v.dub.ui.adapter.RecordToTextAdapAdapter;
import com.v.dub.ui.mime.toText.ToTextShowActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FileToTextFragment extends BaseFragment<FraTextToAudioBinding, BasePresenter> {
    private String type;
    /**
     * Backing list shared by the adapter setup, showList and the click handler; click positions
     * index into it.
     */
    private List<RecordToTextEntity> listAda;
    private RecordToTextAdapAdapter adapter;
    private RecordToTextDao dao;
    @Override
    public int onSetLayoutId() {
        // Arguments are only set by newInstance, so creating the fragment any other way leaves
        // getArguments() null and this line throws.
        type = getArguments().getString("type");
        return R.layout.fra_text_to_audio;
    }

    /**
     * Stores the type under the "type" key that onSetLayoutId reads back.
     */
    public static FileToTextFragment newInstance(String type){
        FileToTextFragment fra = new FileToTextFragment();
        Bundle b=new Bundle();
        b.putString("type",type);
        fra.setArguments(b);
        return fra;
    }

    @Override
    public void initView() {
        // The DAO is fetched once here and reused by every showList query.
        dao = DatabaseManager.getInstance(mContext).getRecordToTextDao();
        listAda=new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(2));
        adapter =new RecordToTextAdapAdapter(mContext,listAda, R.layout.item_record_to_text);
        binding.recycler.setAdapter(adapter);
    }
    @Override
    public void bindEvent() {
        this.adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                Bundle bundle = new Bundle();
                // The position indexes listAda, which showList fills with the same rows it gives
                // the adapter.
                bundle.putString("text",listAda.get(position).getText());
                // Maps the stored type key to a screen title for ToTextShowActivity, and any key
                // not listed gets an empty title. A null type would make this String switch throw.
                switch (listAda.get(position).getType()){
                    case "type_text_word":
                        bundle.putString("title","文档转文字");
                        break;
                    case "type_text_http":
                        bundle.putString("title","链接转文字");
                        break;
                    case "type_text_video":
                        bundle.putString("title","视频转文字");
                        break;
                    case "type_text_audio":
                        bundle.putString("title","语音转文字");
                        break;
                    case "type_text_bitmap":
                        bundle.putString("title","图片转文字");
                        break;
                    case "type_text_srt":
                        bundle.putString("title","srt文件转文字");
                        break;
                    default:
                        bundle.putString("title","");
                        break;
                }
                skipAct(ToTextShowActivity.class,bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means rows saved while another screen was open appear when the
        // user comes back.
        showList();
    }


    @Override
    public void onClickCallback(View view) {
    }

    private void showList() {
        // Both the success and the error consumer hide this dialog, so it closes even when the
        // query fails.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<RecordToTextEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RecordToTextEntity>> emitter) throws Exception {
                // Runs on the IO scheduler chosen below, and each call emits exactly one list.
                emitter.onNext(dao.queryAll());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<RecordToTextEntity>>() {
            @Override
            public void accept(List<RecordToTextEntity> list) throws Exception {
                hideLoadingDialog();
                // Clearing before addAll replaces the old rows instead of appending, so repeated
                // resumes do not duplicate entries.
                listAda.clear();
                listAda.addAll(list);
                adapter.addAllAndClear(listAda);
                // The warning view is the empty state: it is visible for zero rows and gone
                // otherwise.
                if (listAda.size() > 0) {
                    binding.tvWarn.setVisibility(View.GONE);
                } else {
                    binding.tvWarn.setVisibility(View.VISIBLE);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On error, the list and the warning keep whatever state the last successful load
                // left.
                hideLoadingDialog();
            }
        });
    }
}
