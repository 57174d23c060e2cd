/*
 * Pretty-prints a JSON string one character at a time. It adds line breaks and tab indentation
 * around brackets and commas without parsing the text.
 */
package app.net

/**
 * 格式化json
 * */
object JsonFormatter {
    private fun appendIndent(sb: StringBuilder, indent: Int) {
        for (i in 0 until indent) {
            sb.append('\t')
        }
    }

    @JvmStatic
    fun format(text: String?): String {
        // Null or empty input yields an empty string rather than throwing.
        return if (text.isNullOrEmpty())
            ""
        else text.run {
            val sb = StringBuilder()
            var indent = 0
            // Holds the previous character so that a comma preceded by a backslash stays on the
            // same line; it starts as MIN_VALUE so a leading comma is never treated as escaped.
            var beforeChar = Char.MIN_VALUE
            for (char in this) {
                when (char) {
                    '{', '[' -> {
                        // An opening bracket ends its line and raises the indent, e.g. {"a":1}
                        // becomes {, newline, tab, "a":1, newline, }.
                        sb.append(
                            char
                        ).append('\n')
                        indent++
                        appendIndent(sb, indent)
                    }
                    '}', ']' -> {
                        // A closing bracket first breaks the line, then drops one indent level
                        // before the bracket itself is written.
                        sb.append('\n')
                        indent--
                        appendIndent(sb, indent)
                        sb.append(char)
                    }
                    ',' -> {
                        sb.append(char)
                        /**
                         *  前一个字符是 \ 的转义逗号不换行
                         */
                        if (beforeChar != '\\')
                            sb.append('\n').also {
                                appendIndent(sb, indent)
                            }
                    }
                    else -> {
                        sb.append(char)
                    }
                }
                beforeChar = char
            }
            sb.toString()
        }
    }
}
