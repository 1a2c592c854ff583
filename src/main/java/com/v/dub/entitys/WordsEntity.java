/*
 * Holds one words string; with no setter, it can be filled only by reflection, such as Gson.
 */
package com.v.dub.entitys;

public class WordsEntity {
    private String words;

    public String getWords() {
        return words;
    }
}
