// Stand-in for the Qiyu customer-service SDK: where a consultation was opened from.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String title;

    public ConsultSource(String uri, String title, String custom) {
        this.title = title;
    }
}
