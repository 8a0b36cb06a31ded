/*
 * Carries a general share's title, body text, image URL and link, with each setter returning the
 * same object so a share can be built in one chain, for example new
 * ShareCommonInfo().setTitle(t).setSiteUrl(u).
 */
package com.dratavan.xchat_android_core.share.bean;

/**
 * 通用分享内容：标题、正文、图片与链接
 */
public class ShareCommonInfo {

    private String title;
    private String content;
    private String imageUrl;
    private String siteUrl;

    public String getTitle() {
        return title;
    }

    /**
     * Returning this instead of void is what lets the setters chain.
     */
    public ShareCommonInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public ShareCommonInfo setContent(String content) {
        this.content = content;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ShareCommonInfo setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public ShareCommonInfo setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
        return this;
    }
}
