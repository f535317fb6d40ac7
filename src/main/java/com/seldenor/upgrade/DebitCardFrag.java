package com.seldenor.upgrade;

/** The debit card form of the payment options: the card form with the debit schemes the gateway takes. */
public class DebitCardFrag extends CreditCardFrag {
    @Override
    boolean debit() {
        return true;
    }
}
