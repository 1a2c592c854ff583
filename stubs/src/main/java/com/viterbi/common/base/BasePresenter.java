// Stand-in for the maker's shared library (not served): the presenter marker type.
package com.viterbi.common.base;

public interface BasePresenter {
}
