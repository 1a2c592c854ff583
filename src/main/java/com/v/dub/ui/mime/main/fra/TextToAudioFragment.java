/*
 * Shows the saved text-to-audio records as a vertical list and reloads them from the database each
 * time the fragment resumes. initView creates the DAO, the backing list and the adapter. onResume
 * then calls showList, which queries all records on an io thread. Back on the main thread, it
 * copies them into listAda, hands them to the adapter and toggles the empty-state warning. Tapping
 * a row sends that record to AudioShowActivity. The type argument is read when the layout id is
 * requested, so the fragment needs an arguments bundle such as the one newInstance builds.
 */
package com.v.dub.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lib.audioedit.dao.DatabaseManager;
import com.lib.audioedit.dao.RecordToAudioDao;
import com.lib.audioedit.entitys.RecordToAudioEntity;
import com.v.dub.R;
import com.v.dub.databinding.FraTextToAudioBinding;
import com.v.dub.ui.adapter.RecordToAudioAdapter;
import com.v.dub.ui.mime.toText.AudioShowActivity;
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

public class TextToAudioFragment extends BaseFragment<FraTextToAudioBinding, BasePresenter> {
    private String type;
    private RecordToAudioDao dao;
    private RecordToAudioAdapter adapter;
    /**
     * Fragment-side copy of the records on screen; row clicks look up the tapped record here by
     * position.
     */
    private List<RecordToAudioEntity> listAda;

    @Override
    public int onSetLayoutId() {
        type = getArguments().getString("type");
        return R.layout.fra_text_to_audio;
    }

    @Override
    public void onClickCallback(View v) {

    }

    /**
     * Puts type into the arguments bundle that onSetLayoutId reads back, so a fragment built
     * without arguments would fail there.
     */
    public static TextToAudioFragment newInstance(String type) {
        TextToAudioFragment f = new TextToAudioFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        f.setArguments(args);
        return f;
    }

    @Override
    public void initView() {
        dao = DatabaseManager.getInstance(mContext).getRecordToAudioDao();
        listAda = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(2));
        // The adapter is given listAda at construction, and showList later refreshes it through
        // addAllAndClear.
        adapter = new RecordToAudioAdapter(mContext, listAda, R.layout.item_record_to_text);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                Bundle bundle = new Bundle();
                // The record goes to the show screen as Serializable. position indexes
                // listAda, which showList keeps equal to the adapter's contents.
                bundle.putSerializable("text", listAda.get(position));
                bundle.putString("title", "文字转语音");
                skipAct(AudioShowActivity.class, bundle);
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        showList();
    }

    /**
     * Shows a loading dialog, loads every record off the main thread, and hides the dialog in both
     * the success and the error consumer.
     */
    private void showList() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<RecordToAudioEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RecordToAudioEntity>> emitter) throws Exception {
                // Emits the full list once and never calls onComplete, because the subscriber only
                // needs that one value.
                emitter.onNext(dao.queryAll());

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RecordToAudioEntity>>() {
                    @Override
                    public void accept(List<RecordToAudioEntity> s) throws Exception {
                        hideLoadingDialog();
                        // Clearing first makes each reload on resume replace the list rather than
                        // append a second copy of every record.
                        listAda.clear();
                        listAda.addAll(s);
                        adapter.addAllAndClear(listAda);
                        // A query that returns zero records shows tvWarn, and one or more records
                        // hide it.
                        if (listAda.size() > 0)
                            binding.tvWarn.setVisibility(View.GONE);
                        else
                            binding.tvWarn.setVisibility(View.VISIBLE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // On failure the list and the warning keep whatever the last successful
                        // load set.
                        hideLoadingDialog();

                    }
                });
    }
}
