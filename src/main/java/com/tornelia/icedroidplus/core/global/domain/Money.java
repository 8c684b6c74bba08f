package com.tornelia.icedroidplus.core.global.domain;

import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;

/**
 * Wraps a BigDecimal amount kept at two decimal places with half-up rounding; the arithmetic
 * methods return new two-place BigDecimals without changing the held amount, and format renders
 * the amount as currency using the configured currency code and locale.
 */
public class Money {
    public BigDecimal amount;

    public Money() {
        amount = new BigDecimal(0).setScale(2, RoundingMode.HALF_UP);
    }

    public Money(int wholeNumber) {
        amount = new BigDecimal(wholeNumber).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Half-up rounding at two places: "1.005" becomes 1.01 and "2.344" becomes 2.34.
     */
    public Money(String amount) {
        this.amount = new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP);
    }

    public Money(BigDecimal amount) {
        this.amount = new BigDecimal(amount.toString()).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * True for whole values: 12.00 strips to 12 with scale 0, so it counts; 12.50 strips to 12.5
     * with scale 1, so it does not.
     */
    private static boolean hasNoFraction(BigDecimal bigD) {
        return (bigD.signum() == 0 || 0 >= bigD.scale())
                || bigD.stripTrailingZeros().scale() <= 0;
    }

    public final String format() {
        final BigDecimal bigD = new BigDecimal(amount.toString());
        final Currency currency = Currency.getInstance(GlobalSettings.getInstance().currency);
        final NumberFormat nFmt = NumberFormat.getCurrencyInstance(GlobalSettings.getInstance().getLocale());
        nFmt.setCurrency(currency);
        // Whole amounts print with no fraction digits, e.g. "$12" for 12.00 in US dollars; others
        // use the currency's default digits, e.g. "$12.50".
        nFmt.setMaximumFractionDigits(hasNoFraction(bigD) ? 0 : currency.getDefaultFractionDigits());
        nFmt.setMinimumFractionDigits(hasNoFraction(bigD) ? 0 : currency.getDefaultFractionDigits());
        return nFmt.format(bigD.setScale(nFmt.getMaximumFractionDigits(),
                RoundingMode.HALF_UP));
    }

    public final BigDecimal add(Money anotherMonetaryObject) {
        BigDecimal tempAmount = amount.add(anotherMonetaryObject.amount);
        return tempAmount.setScale(2, RoundingMode.HALF_UP);
    }

    public final BigDecimal addAmount(BigDecimal amount) {
        BigDecimal tempAmount = this.amount.add(amount);
        return tempAmount.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Scale grows in the product before rounding back: 1.25 times 2.00 is 2.5000, returned as
     * 2.50.
     */
    public final BigDecimal multiply(Money anotherMonetaryObject) {
        BigDecimal tempAmount = amount.multiply(anotherMonetaryObject.amount);
        return tempAmount.setScale(2, RoundingMode.HALF_UP);
    }
}
