/*
 * Builds a process-wide map from currency code to CurrencyData once, in the static initializer,
 * from the "currency" string array in the default locale. For non-English locales it then reads
 * the same array in English and appends each entry's English text to the matching entry's
 * reference string. getReference reads that map and never changes it. Entries are kept in resource
 * order.
 */
package app.timezone;

import com.zensatia.calculator.R;
import com.zensatia.calculator.model.CurrencyData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CurrencyTable {
    public static final CurrencyTable INSTANCE;
    /**
     * Filled completely in the static block before any getReference call. A code that appears
     * twice keeps only its later entry, because put overwrites.
     */
    public static final Map<String, CurrencyData> currencyByCode;

    static {
        INSTANCE = new CurrencyTable();
        currencyByCode = new LinkedHashMap();
        int arrayId = R.array.currency;
        // Entries are "code;name" or "code;name;extra"
        String[] stringArray2 = DeviceUtils.INSTANCE.getStringArray2(arrayId, null);
        int length = stringArray2.length;
        int index = 0;
        while (index < length) {
            String entry = stringArray2[index];
            index++;
            // A limit of 0 means no limit, so "USD;Dollar;US" splits into three parts and
            // "USD;Dollar" into two.
            List parts = StringsKt.split(entry, new String[]{";"}, false, 0);
            Map<String, CurrencyData> map = currencyByCode;
            String code = (String) parts.get(0);
            int size = parts.size();
            CurrencyData data;
            if (size == 2) {
                data = new CurrencyData((String) parts.get(0), (String) parts.get(1), "");
            } else if (size == 3) {
                data = new CurrencyData((String) parts.get(0), (String) parts.get(1), (String) parts.get(2));
            } else {
                // Entries with one part, or more than three, are skipped and get no map entry.
                continue;
            }
            map.put(code, data);
        }
        // Outside English locales, the English names are appended to the reference text
        if (!Locale.getDefault().getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            String[] stringArray22 = DeviceUtils.INSTANCE.getStringArray2(arrayId, Locale.ENGLISH);
            int length2 = stringArray22.length;
            int index2 = 0;
            while (index2 < length2) {
                String englishEntry = stringArray22[index2];
                index2++;
                List englishParts = StringsKt.split(englishEntry, new String[]{";"}, false, 0);
                // English entries whose code is not already in the map are ignored, so this pass
                // never adds codes.
                CurrencyData currencyData = currencyByCode.get(englishParts.get(0));
                if (currencyData != null) {
                    int size2 = englishParts.size();
                    // Two parts give the name alone. Three give name, space, extra, so
                    // "X;Name;Extra" yields "Name Extra". Any other count yields null and nothing
                    // is appended.
                    String englishName = size2 != 2 ? size2 != 3 ? null : ((String) englishParts.get(1)) + " " + ((String) englishParts.get(2)) : (String) englishParts.get(1);
                    if (englishName != null) {
                        // Appends to whatever getRef currently returns, separated by one space.
                        currencyData.setRef(currencyData.getRef() + ' ' + englishName);
                    }
                }
            }
        }
    }

    /**
     * Returns null for a code that has no entry, including one skipped during parsing for a bad
     * part count.
     */
    public static String getReference(String currencyCode) {
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        CurrencyData currencyData = currencyByCode.get(currencyCode);
        if (currencyData == null) {
            return null;
        }
        return currencyData.getRef();
    }
}
