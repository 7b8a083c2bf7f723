// Stand-in for the com.zenvitec config library's config values (absent).
package com.zenvitec.lib.config.domain.model

class Config(private val configs: MutableMap<String, String>) {
    fun getValue(key: String): String? = configs[key]
}
