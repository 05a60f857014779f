package com.miremex.common.bean.infodetail;

/** Reply of the translation of an item text. */
public class TranslateModel {
    /**
     * This is null unless set, so check it before calling getContent; content may be null too.
     */
    private TranslateResult result;

    public TranslateResult getResult() { return result; }
    public void setResult(TranslateResult result) { this.result = result; }

    /** The translated text. */
    public static class TranslateResult {
        private String content;

        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
    }
}
