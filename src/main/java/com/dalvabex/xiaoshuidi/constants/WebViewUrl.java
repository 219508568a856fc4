/*
 * Holds two survey page addresses: a debug one over plain HTTP and one over HTTPS.
 */
package com.dalvabex.xiaoshuidi.constants;

/**
 * WebView的url链接
 */
public interface WebViewUrl {

    String SURVEY_URL_DEBUG = "http://m.survey-debug.example/questionnaire";
    String SURVEY_URL = "https://m.survey.example";
}
