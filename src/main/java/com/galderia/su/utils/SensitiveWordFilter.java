/*
 * Finds and masks dictionary words in text using a character trie held in one static field.
 * setDictionary, or buildTrie, must run before any lookup, because matching starts from that root.
 * findWords slides a start index across the text and asks matchLength how long a word begins
 * there, then skips past each hit. replaceWords then replaces every occurrence of each word found.
 */
package com.galderia.su.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SensitiveWordFilter {

    /**
     * Each node is a map from Character to its child node, plus the String key "isEnd" set to "1"
     * when a word ends at that node and "0" otherwise.
     */
    @SuppressWarnings("rawtypes")
    public static HashMap trieRoot;

    /**
     * matchType 1 returns the shortest word starting at beginIndex, and any other value returns
     * the longest. Example: dictionary {ab, abc} and text xabcd at index 1 give 2 for type 1 and 3
     * otherwise.
     */
    private static int matchLength(String text, int beginIndex,
                                   int matchType) {
        boolean flag = false; // 敏感关键字符是否存在标识
        int matchFlag = 0; // 匹配字符的长度
        int endLength = 0;
        char word;
        Map nowMap = trieRoot;

        for (int i = beginIndex; i < text.length(); i++) {
            word = text.charAt(i);
            // The char is autoboxed to Character, so it never collides with the String key
            // "isEnd".
            nowMap = (Map) nowMap.get(word);
            if (nowMap != null) {
                matchFlag++;
                if ("1".equals(nowMap.get("isEnd"))) {
                    flag = true;
                    endLength = matchFlag;
                    if (1 == matchType) {
                        break;
                    }
                }
            } else {
                break;
            }
        }
        // Only a path that completes a word of at least 2 chars counts. Dictionary {"abc"} with
        // text "abx" yields nothing.
        matchFlag = endLength;
        if (matchFlag < 2 || !flag) {
            matchFlag = 0;
        }

        return matchFlag;
    }

    public static Set<String> findWords(String text, int matchType) {
        Set<String> words = new HashSet<>();
        for (int i = 0; i < text.length(); i++) {
            int length = matchLength(text, i, matchType);
            if (length > 0) {
                words.add(text.substring(i, i + length));
                // The jump plus the loop increment resumes right after the match, so matches never
                // overlap. In the example above with type 1, scanning resumes at index 3, the 'c'.
                i = i + length - 1;
            }
        }
        return words;
    }

    public static synchronized void setDictionary(Set<String> keyWordSet) {
        buildTrie(keyWordSet);
    }

    /**
     * 敏感词库构造 Trie树</br>
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void buildTrie(Set<String> keyWordSet) {
        // Building a fresh root replaces the whole dictionary. Words from earlier calls are not
        // kept.
        trieRoot = new HashMap(keyWordSet.size());
        Map nowTrie;
        Map newWordTrie;
        for (String keyWord : keyWordSet) {
            nowTrie = trieRoot;
            for (int i = 0; i < keyWord.length(); i++) {
                char word = keyWord.charAt(i);
                Object wordMap = nowTrie.get(word);
                if (wordMap != null) {
                    nowTrie = (Map) wordMap;
                } else {
                    newWordTrie = new HashMap();
                    // Only newly created nodes start at "0". A node that already ends a shorter
                    // word keeps its "1" when a longer word passes through it, so both ab and abc
                    // stay matchable.
                    newWordTrie.put("isEnd", "0");
                    nowTrie.put(word, newWordTrie);
                    nowTrie = newWordTrie;
                }

                if (i == keyWord.length() - 1) {
                    nowTrie.put("isEnd", "1");
                }
            }
        }
    }

    /**
     * String.replace swaps every occurrence of each found word, including ones the scan skipped,
     * and uses the same replacement string whatever the word's length. For example, replacing with
     * * turns xabcd into x*cd when ab is found.
     */
    public static String replaceWords(String text, String replace, int matchType) {
        Set<String> words = findWords(text, matchType);

        for (String word : words) {
            text = text.replace(word, replace);
        }

        return text;
    }

    public static Set<String> parseWordSet(String words) {
        // The pipe is escaped because split takes a regex. Duplicates collapse in the set, and
        // empty input yields a set holding one empty string, which adds nothing to the trie.
        List tempKeyList = Arrays.asList(words.split("\\|"));
        return new HashSet<String>(tempKeyList);
    }
}
