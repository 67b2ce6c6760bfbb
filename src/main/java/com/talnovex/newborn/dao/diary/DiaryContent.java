package com.talnovex.newborn.dao.diary;

/**
 * The html body of one diary (diary_content_table), keyed by the DiaryInfo id.
 */
public class DiaryContent {

    private Integer diaryId;

    private String content;

    public DiaryContent() {
    }

    public Integer getDiaryId() {
        return diaryId;
    }

    public void setDiaryId(Integer diaryId) {
        this.diaryId = diaryId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
