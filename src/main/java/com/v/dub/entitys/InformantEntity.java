/*
 * Holds one speaker as Gson reads it from the JSON list in AudioCreateActivity, with its filter
 * values and voices. It is Serializable so it can travel as an Intent extra, and onActivityResult
 * reads it back with getSerializableExtra.
 */
package com.v.dub.entitys;

import java.io.Serializable;
import java.util.List;

/**
 * A speaker of zhubo/fayingren.json with the values the filter rows match on.
 */
public class InformantEntity implements Serializable {
    private String name;
    private String headerImage;
    private String gender;
    private String price;
    private List<String> domainIdSet;
    private List<String> emotionSet;
    private List<String> specificLanguageSet;
    /**
     * Each entry is one voice. AudioCreateActivity takes entry 0 as the default speaker, so the
     * list must not be empty there.
     */
    private List<SpeakerEmotionCacheVOListDTO> speakerEmotionCacheVOList;

    public String getName() {
        return name;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public String getGender() {
        return gender;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getDomainIdSet() {
        return domainIdSet;
    }

    public List<String> getEmotionSet() {
        return emotionSet;
    }

    public List<String> getSpecificLanguageSet() {
        return specificLanguageSet;
    }

    public List<SpeakerEmotionCacheVOListDTO> getSpeakerEmotionCacheVOList() {
        return speakerEmotionCacheVOList;
    }
}
