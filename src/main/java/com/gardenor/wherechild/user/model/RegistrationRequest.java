/*
 * Holds the two fields, each marked @ac. Its setters return the object so calls chain, as in new
 * RegistrationRequest().setAccountName(name).setRegId(id).
 */
package com.gardenor.wherechild.user.model;

import com.google.b.a.f.ac;

/**
 * JSON model of a registration: the user's account and the device's GCM registration id. It is
 * both body and reply of newOrUpdateUser.
 */
public final class RegistrationRequest extends com.google.b.a.d.b {

    @ac
    private java.lang.String accountName;

    @ac
    private java.lang.String regId;

    public java.lang.String getAccountName() {
        return accountName;
    }

    public RegistrationRequest setAccountName(java.lang.String accountName) {
        this.accountName = accountName;
        return this;
    }

    public RegistrationRequest setRegId(java.lang.String regId) {
        this.regId = regId;
        return this;
    }

}
