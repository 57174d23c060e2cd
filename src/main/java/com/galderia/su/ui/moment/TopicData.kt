/*
 * A serializable topic record that holds one name per language. localName picks the name to show
 * from the current language code.
 */
package com.galderia.su.ui.moment

import com.renlabex.framework.util.util.LanguageUtils

import java.io.Serializable

/**
话题数据
 */
data class TopicData (
    var id : Int, //话题id
    var createTime : Long, //创建时间
    var name : String, //话题名字
    var nameEn : String, //话题名字
    var nameAr : String, //话题名字
    var nameTr : String, //话题名字
    var nameUr : String, //话题名字
    var nameId : String, //话题名字
    var nameHi : String, //话题名字
    var nameFa : String, //话题名字
    var likes : Long,
    var publishs : Long //话题中的动态个数
): Serializable{
   val localName: String
        get() {
            // The !! throws if LanguageUtils returns no code.
            val code = LanguageUtils.getLanguageCode()!!
            // The checks are substring matches tried in order, and the first match wins. For
            // example, "in" maps to nameId. A code that matches none of them falls back to name.
            return if(code.contains("en")) nameEn else if(code.contains("ar")) nameAr else if(code.contains("tr")) nameTr else if(code.contains("ur")) nameUr else if(
                code.contains("hi")) nameHi else if(code.contains("in")) nameId else if(code.contains("fa")) nameFa else name
        }

    override fun toString(): String {
        // Only id, name, likes and publishs are printed; the localized names and createTime are
        // left out.
        return "TopicData(id=$id, name='$name', likes=$likes, publishs=$publishs)"
    }
}
