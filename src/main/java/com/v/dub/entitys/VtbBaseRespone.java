package com.v.dub.entitys;

/** The key server's answer: code 10000 means success, data holds the payload. */
public class VtbBaseRespone {
    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
