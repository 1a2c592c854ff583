// Stand-in for the video-editor library (not served): its data-binding mapper, which maps no layouts.
package com.example.videoedit;

import androidx.databinding.DataBinderMapper;

import java.util.Arrays;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Arrays.asList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl(),
                new com.viterbi.common.DataBinderMapperImpl());
    }
}
