/*
 * Supplies Gson with the MutableList<String> type needed to parse stored id lists.
 */
package app.viewmodel

import com.google.gson.reflect.TypeToken

class TimeZoneListType : TypeToken<MutableList<String>>()
