/*
 * Turns numbers into short display strings. Values from 1000 up become K or M labels after
 * dividing by 1000 or 1000000, and fractions are cut, not rounded, to one to three decimals with
 * trailing zeros dropped. The two private helpers do the cutting; the public methods choose the
 * scale and the digit count.
 */
package com.galderia.su.utils;

import android.text.TextUtils;
import android.util.Log;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * @Desc 数字格式化工具
 */
public class NumberFormatUtils {

    /**
     * 按指定小数位向下截断格式化数字（1或3位，其他为2位）
     * @param number 要格式化的数字
     * @param digit 小数位数
     * @return 格式化后的字符串
     */
    private static String subZeroAndDot(double number, int digit) {
        String format = "#.##";
        if (digit == 3) {
            format = "#.###";
        } else if (digit == 2) {
            format = "#.##";
        } else if (digit == 1) {
            format = "#.#";
        }
        // The pattern uses the default locale's symbols, so the separator may be a comma. '#'
        // drops trailing zeros and DOWN truncates toward zero: with 2 digits, 1.239 gives "1.23",
        // 1.20 gives "1.2", and -1.239 gives "-1.23".
        DecimalFormat df = new DecimalFormat(format);
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(number);
    }

    /**
     * 按指定小数位向下截断格式化浮点数（1或3位，其他为2位）
     * @param number 要格式化的浮点数
     * @param digit 小数位数
     * @return 格式化后的字符串
     */
    private static String subZeroAndDotFloat(float number, int digit) {
        String format = "#.##";
        if (digit == 3) {
            format = "#.###";
        } else if (digit == 2) {
            format = "#.##";
        } else if (digit == 1) {
            format = "#.#";
        }
        DecimalFormat df = new DecimalFormat(format);
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(number);
    }

    /***
     * 格式化整数，不带小数点
     * */
    public static String formatIntegerNumber(double number) {
        String digitLabel;
        if (number != 0) {
            // %.0f rounds half up, so 2.5 gives "3". Locale.US fixes the digits used.
            digitLabel = String.format(Locale.US, "%.0f", number);
        } else {
            digitLabel = "0";
        }

        return digitLabel;
    }

    /**
     * 格式化，保留两位小数
     */
    public static String formatDoubleTwoBitsDecimals(double number) {
        String digitLabel;
        // Zero gives "0.00", but any other value drops trailing zeros: 1.5 gives "1.5" and 2 gives
        // "2".
        if (number != 0)
            digitLabel = subZeroAndDot(number, 2);
        else
            digitLabel = "0.00";
        return digitLabel;
    }

    /**
     * @see 格式化长整型数字 xxxK或xxxM
     */
    public static String getLongFormatNumberLabel(long number) {
        String digitLabel;
        if (number < 1000) {
            return "" + number;
        }
        Double compareNum = new Double(number);
        //最小，忽略处理
        if (compareNum < 1e-6 && compareNum > -1e-6) {
            return "0";
        }
        // 1550 becomes 1.55, which truncates to one digit, giving "1.5K"; 2345678 gives "2.3M".
        // Exactly 999999 meets neither bound and falls to the last branch, giving "999999".
        if ((999 < compareNum && compareNum < 999999)) {
            digitLabel = subZeroAndDot(compareNum / 1000, 1) + "K";
        } else if (compareNum > 999999) {
            digitLabel = subZeroAndDot(compareNum / 1000000, 1) + "M";
        } else {
            digitLabel = subZeroAndDot(compareNum, 1);
        }

        return digitLabel;
    }

    /**
     * 格式化总数为 xxxK 或 xxxM（最多两位小数）
     */
    public static String getTotalCountNumberLabel(int number) {
        String digitLabel;
        if (number < 1000) {
            return String.valueOf(number);
        }
        Double compareNum = new Double(number);
        // With two digits, 12345 gives "12.34K" and 1234567 gives "1.23M".
        if ((999 < compareNum && compareNum < 999999)) {
            digitLabel = subZeroAndDot(compareNum / 1000, 2) + "K";
        } else if (compareNum > 999999) {
            digitLabel = subZeroAndDot(compareNum / 1000000, 2) + "M";
        } else {
            digitLabel = subZeroAndDot(compareNum, 2);
        }
        try {
            if (digitLabel.contains("\\.00")) {
                String[] split = digitLabel.split("\\.00");
                digitLabel = split[0] + split[1];
            } else if (!digitLabel.contains("\\.0")) {
                int index = digitLabel.lastIndexOf("0");
                if (index != -1) {//存在0
                    if (index == digitLabel.length() - 2) {//0 在倒数第2的位置
                        String substring = digitLabel.substring(0, digitLabel.length() - 2);
                        String substring1 = digitLabel.substring(digitLabel.length() - 2);
                        digitLabel = substring + substring1;
                    }
                }
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
        return digitLabel;
    }

    /***
     * 格式化总数，超出 int 范围时返回带+的上限值
     */
    public static String formatTotalCountNumberLabel(long number) {

        // Values below the int maximum, negatives included, are cast without loss. From
        // Integer.MAX_VALUE up a fixed cap is returned, and "9999.99M+" is used only above
        // 9999999999.
        if (number < Integer.MAX_VALUE) {
            return getTotalCountNumberLabel((int) number);
        } else {
            if (number > 9999999999L) {
                return "9999.99M+";
            }
            return "999.99M+";
        }
    }

    /**
     * 格式化双精度浮点数（最多两位小数）
     */
    public static String getDoubleNumberLabel(double compareNum) {
        String digitLabel;
        if (compareNum < 1e-6 && compareNum > -1e-6) {
            return "0";
        }
        // There is no under-1000 shortcut here, so small values keep up to two truncated digits:
        // 3.456 gives "3.45".
        if ((999 < compareNum && compareNum < 999999)) {
            digitLabel = subZeroAndDot(compareNum / 1000, 2) + "K";
        } else if (compareNum > 999999) {
            digitLabel = subZeroAndDot(compareNum / 1000000, 2) + "M";
        } else {
            digitLabel = subZeroAndDot(compareNum, 2);
        }
        return digitLabel;
    }

    /**
     * @see 格式化1000以上的数值为XXXk或XXXXM的格式
     */
    public static String getLabelNumber(int number) {
        String digitLabel;
        if (number < 1000) {
            return "" + number;
        }
        Double compareNum = new Double(number);
        if (compareNum < 1e-6 && compareNum > -1e-6) {
            return "0";
        }
        if ((999 < compareNum && compareNum < 999999)) {
            digitLabel = subZeroAndDot(compareNum / 1000, 2) + "K";
        } else if (compareNum > 999999) {
            digitLabel = subZeroAndDot(compareNum / 1000000, 2) + "M";
        } else {
            digitLabel = subZeroAndDot(compareNum, 2);
        }
        return digitLabel;
    }

    /**
     * 格式化数量显示
     */
    public static String formatNumberLabel(int number) {
        return getLabelNumber(number);
    }

    /**
     * 格式化浮点数为 XXXK 或 XXXM（最多一位小数）
     */
    public static String getFloatLabelNumber(float number) {
        String digitLabel;
        double compareNum = number;
        if (compareNum < 1e-6 && compareNum > -1e-6) {
            return "0";
        }
        // Uses float division: 1550f gives "1.5K". Values at or below 999, negatives included,
        // keep one truncated digit.
        if ((999f < number && number < 999999f)) {
            digitLabel = subZeroAndDotFloat(number / 1000f, 1) + "K";
        } else if (number > 999999f) {
            digitLabel = subZeroAndDotFloat(number / 1000000f, 1) + "M";
        } else {
            digitLabel = subZeroAndDotFloat(number, 1);
        }
        return digitLabel;

    }

    public static String removeDigitNumberIfHave(String number) {
        if (TextUtils.isEmpty(number)) return "0";
        if (!number.contains(".")) return number;
        try {
            // Keeps the text before the first dot, with no rounding: "12.7" gives "12", "-3.9"
            // gives "-3", and ".5" gives "0".
            if (number.indexOf(".") != 0) {
                String[] splits = number.split("\\.");
                return splits[0];
            } else
                return "0";
        } catch (Exception e) {
            Log.e("JavaUtil", "numDeletePointNum错误");
        }


        return "0";
    }

}
