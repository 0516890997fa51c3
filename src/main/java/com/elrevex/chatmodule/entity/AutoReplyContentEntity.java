/*
 * Mutable holder for four auto-reply message strings: two messages, each paired with a default
 * counterpart. It has no logic of its own; values come in through the constructors or setters and
 * go out through the getters unchanged.
 */
package com.elrevex.chatmodule.entity;

/**
 * = AutoReplyContentEntity
 *
 * 自动回复信息
 */
public class AutoReplyContentEntity {

    private String msgNewProduct;

    private String msgNewProductDefault;

    private String msgSub;

    private String msgSubDefault;

    /**
     * Leaves all four fields null until the setters are called.
     */
    public AutoReplyContentEntity() {
        super();
    }

    /**
     * All four parameters are Strings, so swapping arguments still compiles. The order must be
     * message, its default, second message, its default.
     */
    public AutoReplyContentEntity(String msgNewProduct, String msgNewProductDefault, String msgSub, String msgSubDefault) {
        this.msgNewProduct = msgNewProduct;
        this.msgNewProductDefault = msgNewProductDefault;
        this.msgSub = msgSub;
        this.msgSubDefault = msgSubDefault;
    }

    public String getMsgNewProduct() {
        return msgNewProduct;
    }

    public void setMsgNewProduct(String msgNewProduct) {
        this.msgNewProduct = msgNewProduct;
    }

    public String getMsgNewProductDefault() {
        return msgNewProductDefault;
    }

    public void setMsgNewProductDefault(String msgNewProductDefault) {
        this.msgNewProductDefault = msgNewProductDefault;
    }

    public String getMsgSub() {
        return msgSub;
    }

    public void setMsgSub(String msgSub) {
        this.msgSub = msgSub;
    }

    public String getMsgSubDefault() {
        return msgSubDefault;
    }

    public void setMsgSubDefault(String msgSubDefault) {
        this.msgSubDefault = msgSubDefault;
    }
}
