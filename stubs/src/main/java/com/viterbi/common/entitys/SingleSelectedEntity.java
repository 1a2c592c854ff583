// Stand-in for the maker's shared library (not served): one choice of a single-choice list (key, and the text shown).
package com.viterbi.common.entitys;

import java.io.Serializable;

public class SingleSelectedEntity implements Serializable {
    private String key;
    private String value;

    public SingleSelectedEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() { return key; }
    public String getValue() { return value; }
}
