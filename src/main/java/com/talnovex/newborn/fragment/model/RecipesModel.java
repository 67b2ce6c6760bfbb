package com.talnovex.newborn.fragment.model;

/**
 * One recipe of a downloaded "recipes/" file (a JSON array of these). tips and body are HTML;
 * tips and cover may be null.
 */
public class RecipesModel {

    private String title;
    private String cover;
    private String effect;
    private String tips;
    private String body;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
