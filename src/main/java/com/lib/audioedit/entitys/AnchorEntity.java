/*
 * Immutable pair of an id and a display name, set once in the constructor and only read after
 * that.
 */
package com.lib.audioedit.entitys;

public class AnchorEntity {
    private String id;
    private String name;

    public AnchorEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
