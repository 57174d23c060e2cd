/*
 * Checks the static helpers of SensitiveWordFilter and NumberFormatUtils against fixed inputs and
 * expected strings. The filter's dictionary and the default locale are global, so setUp sets both
 * again before each test.
 */
package com.galderia.su.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.Collections;
import java.util.Locale;

/**
 * The text rules the screens rest on: the sensitive-word filter's matching and replacing, and the
 * number labels that counts, gold and income are shown with.
 */
public class TextRulesTest {

    @Before
    public void setUp() {
        // The labels use the default locale's decimal separator.
        Locale.setDefault(Locale.US);
        // The dictionary holds "bad", "badword" and the one-character "x". Because "bad" is a
        // prefix of "badword", the match mode decides which of the two is reported.
        SensitiveWordFilter.setDictionary(SensitiveWordFilter.parseWordSet("bad|badword|x"));
    }

    @Test
    public void shortestOrLongestWordIsFoundAndSingleCharsNever() {
        // Mode 1 reports the shortest match ("bad") and mode 2 the longest ("badword"). The "x" in
        // the text is never reported, although it is in the dictionary.
        assertEquals(Collections.singleton("bad"), SensitiveWordFilter.findWords("a badword x", 1));
        assertEquals(Collections.singleton("badword"), SensitiveWordFilter.findWords("a badword x", 2));
        // "ba" is only a prefix of a dictionary word, so nothing matches.
        assertTrue(SensitiveWordFilter.findWords("ba x", 1).isEmpty());
    }

    @Test
    public void everyOccurrenceIsReplaced() {
        // Each whole match becomes one replacement string, not one per character: "bad and bad!"
        // gives "* and *!".
        assertEquals("* and *!", SensitiveWordFilter.replaceWords("bad and bad!", "*", 1));
        // Text with no match comes back unchanged.
        assertEquals("clean", SensitiveWordFilter.replaceWords("clean", "*", 1));
    }

    @Test
    public void countsBecomeTruncatedKAndMLabels() {
        assertEquals("999", NumberFormatUtils.formatTotalCountNumberLabel(999));
        // Decimals are cut, not rounded: 12345 is 12.345K, which shows as 12.34K and not 12.35K.
        assertEquals("12.34K", NumberFormatUtils.formatTotalCountNumberLabel(12345));
        // Trailing zeros are dropped: 2.50M shows as 2.5M.
        assertEquals("2.5M", NumberFormatUtils.formatTotalCountNumberLabel(2500000));
        // Above a limit the label stops at a fixed maximum with "+": three billion gives 999.99M+,
        // and twenty billion gives the larger cap 9999.99M+.
        assertEquals("999.99M+", NumberFormatUtils.formatTotalCountNumberLabel(3000000000L));
        assertEquals("9999.99M+", NumberFormatUtils.formatTotalCountNumberLabel(20000000000L));
        // This label keeps a single cut decimal: 1559 gives 1.5K and 2345678 gives 2.3M. Negative
        // values pass through as plain numbers.
        assertEquals("1.5K", NumberFormatUtils.getLongFormatNumberLabel(1559));
        assertEquals("2.3M", NumberFormatUtils.getLongFormatNumberLabel(2345678));
        assertEquals("-5", NumberFormatUtils.getLongFormatNumberLabel(-5));
        // 1005 is 1.005K, and cutting to two decimals leaves 1.00, which shows as "1K".
        assertEquals("1K", NumberFormatUtils.getLabelNumber(1005));
    }

    @Test
    public void amountsKeepTwoTruncatedDecimals() {
        // A value this close to zero shows as "0". 1234.5 becomes 1.23K, while -5000 stays whole
        // with no K.
        assertEquals("0", NumberFormatUtils.getDoubleNumberLabel(0.0000001));
        assertEquals("1.23K", NumberFormatUtils.getDoubleNumberLabel(1234.5));
        assertEquals("-5000", NumberFormatUtils.getDoubleNumberLabel(-5000));
        // Zero keeps its two decimals as "0.00", yet 2.0 shows as "2". 1.239 is cut to 1.23.
        assertEquals("0.00", NumberFormatUtils.formatDoubleTwoBitsDecimals(0));
        assertEquals("1.23", NumberFormatUtils.formatDoubleTwoBitsDecimals(1.239));
        assertEquals("2", NumberFormatUtils.formatDoubleTwoBitsDecimals(2.0));
        // Unlike the cutting labels, this one rounds: 2.5 gives 3.
        assertEquals("3", NumberFormatUtils.formatIntegerNumber(2.5));
    }

    @Test
    public void decimalsAreCutFromTextAndEmptyTextIsZero() {
        assertEquals("12", NumberFormatUtils.removeDigitNumberIfHave("12.9"));
        assertEquals("7", NumberFormatUtils.removeDigitNumberIfHave("7"));
        // Text with nothing before the point gives "0", and null text gives "0" as well.
        assertEquals("0", NumberFormatUtils.removeDigitNumberIfHave(".5"));
        assertEquals("0", NumberFormatUtils.removeDigitNumberIfHave(null));
    }
}
