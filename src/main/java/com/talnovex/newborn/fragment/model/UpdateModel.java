package com.talnovex.newborn.fragment.model;

/**
 * The server's latest version of the app for a channel: a vcode above App.VERSION_CODE shows the
 * update dialog with vname and content; url is where the new version is got.
 */
public class UpdateModel {

    private int vcode;
    private String vname;
    private String content;
    private String url;

    public int getVcode() {
        return vcode;
    }

    public void setVcode(int vcode) {
        this.vcode = vcode;
    }

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
