package com.v.dub.entitys;

/**
 * One choice of a speaker filter row: the name shown and the value speakers are matched on.
 */
public class InformantClassifyEntity {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
