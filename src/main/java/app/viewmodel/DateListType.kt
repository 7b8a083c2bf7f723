/*
 * Supplies Gson with the MutableList<DDay> type needed to parse the stored date list.
 */
package app.viewmodel

import com.google.gson.reflect.TypeToken
import com.zensatia.calculator.model.DDay

class DateListType : TypeToken<MutableList<DDay>>()
