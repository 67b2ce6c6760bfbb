/*
 * Plain holder for the listed fields of one diary entry. The accessors only get and set, and every
 * field is boxed, so each may be null until set. Reading a full diary takes this row plus the
 * DiaryContent whose diaryId equals id.
 */
package com.talnovex.newborn.dao.diary;

/**
 * One diary entry (diary_info_table); its body is kept apart in DiaryContent under the same id.
 */
public class DiaryInfo {

    /**
     * Also the key of the diary's DiaryContent (its diaryId), so it must be set before the body
     * can be stored or found.
     */
    private Integer id;

    private String uniqueCode;

    private String remoteDevice;

    private Long createDate;

    private String cover;

    private String template;

    private String style;

    private String title;

    /**
     * Leaves every field null.
     */
    public DiaryInfo() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getRemoteDevice() {
        return remoteDevice;
    }

    public void setRemoteDevice(String remoteDevice) {
        this.remoteDevice = remoteDevice;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
