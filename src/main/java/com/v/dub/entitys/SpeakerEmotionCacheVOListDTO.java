package com.v.dub.entitys;

import java.io.Serializable;

/**
 * One voice of a speaker: name ("speaker name|emotion"), the TTS speaker id and a demo recording.
 */
public class SpeakerEmotionCacheVOListDTO implements Serializable {
    private String name;
    private String speaker;
    private String demoUrl;

    public String getName() {
        return name;
    }

    public String getSpeaker() {
        return speaker;
    }

    public String getDemoUrl() {
        return demoUrl;
    }
}
