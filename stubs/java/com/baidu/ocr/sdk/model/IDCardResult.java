// Stand-in for com.baidu.ocr.sdk.model.IDCardResult (Baidu OCR SDK; no registry serves it).
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private String idNumber;
    private String name;

    public IDCardResult(String idNumber, String name) {
        this.idNumber = idNumber;
        this.name = name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getName() {
        return name;
    }
}
