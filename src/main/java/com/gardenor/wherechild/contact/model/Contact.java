package com.gardenor.wherechild.contact.model;

import com.google.b.a.f.ac;

/**
 * JSON model used as both body and reply by most contact requests. Every field may be null. Only
 * id has no getter here.
 */
public final class Contact extends com.google.b.a.d.b {

    /**
     * The value may be {@code null}.
     */
    @ac
    private java.lang.String id;

    /**
     * The value may be {@code null}.
     */
    @ac
    private java.lang.String objectAccount;

    /**
     * The value may be {@code null}.
     */
    @ac
    private java.lang.String status;

    /**
     * The value may be {@code null}.
     */
    @ac
    private java.lang.String subjectAccount;

    /**
     * The value may be {@code null}.
     */
    public Contact setId(java.lang.String id) {
        // Setters return this, so calls chain, e.g. new Contact().setId(a).setStatus(b).
        this.id = id;
        return this;
    }

    /**
     * The value may be {@code null}.
     */
    public java.lang.String getObjectAccount() {
        return objectAccount;
    }

    /**
     * The value may be {@code null}.
     */
    public Contact setObjectAccount(java.lang.String objectAccount) {
        this.objectAccount = objectAccount;
        return this;
    }

    /**
     * The value may be {@code null}.
     */
    public java.lang.String getStatus() {
        return status;
    }

    /**
     * The value may be {@code null}.
     */
    public Contact setStatus(java.lang.String status) {
        this.status = status;
        return this;
    }

    /**
     * The value may be {@code null}.
     */
    public java.lang.String getSubjectAccount() {
        return subjectAccount;
    }

    /**
     * The value may be {@code null}.
     */
    public Contact setSubjectAccount(java.lang.String subjectAccount) {
        this.subjectAccount = subjectAccount;
        return this;
    }

    /**
     * The cast keeps the Contact type so setter chains can continue after a parameter is set.
     */
    public Contact setParameter(final String name, final Object value) {
        return (Contact) super.b(name, value);
    }

    /**
     * Returns the inherited copy narrowed to Contact.
     */
    public Contact copy() {
        return (Contact) super.e();
    }

}
