/*
 * Plain holder for a signature type, value, check string, salt and terminal number. Its getters
 * and setters do no checking or conversion.
 */
package com.beldatec.android.etriage.splash;

public class SignatureVO {

    /**
     * Sent in the signature request, but not read back from the server reply.
     */
    private String trmnlEsntlNo;

    public String getTrmnlEsntlNo() {
        return trmnlEsntlNo;
    }

    public void setTrmnlEsntlNo(String trmnlEsntlNo) {
        this.trmnlEsntlNo = trmnlEsntlNo;
    }

    private String appSgntTy;

    private String appSgntValue;

    private String appSgntCeck;

    public String getAppSgntTy() {
        return appSgntTy;
    }

    public void setAppSgntTy(String appSgntTy) {
        this.appSgntTy = appSgntTy;
    }

    public String getAppSgntValue() {
        return appSgntValue;
    }

    public void setAppSgntValue(String appSgntValue) {
        this.appSgntValue = appSgntValue;
    }

    public String getAppSgntCeck() {
        return appSgntCeck;
    }

    public void setAppSgntCeck(String appSgntCeck) {
        this.appSgntCeck = appSgntCeck;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    /**
     * Declared after its accessors. Field order has no effect on how the class behaves.
     */
    private String salt;

}
