/*
 * Holds either a credit card or a menu entry, so one list can carry both. Each constructor sets
 * one field and leaves the other null, so callers tell the kinds apart by which getter is
 * non-null.
 */
package com.callanor.model;

public class PaymentOption {
    private CreditCard creditCard;
    private Menu menu;

    public PaymentOption(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public PaymentOption(Menu menu) {
        this.menu = menu;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public Menu getMenu() {
        return menu;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

}
