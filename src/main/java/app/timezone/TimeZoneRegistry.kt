/*
 * Builds an in-memory catalog of time zone entries from a semicolon-separated string-array
 * resource, keyed by each entry's first field and kept in the resource's order. Loading runs once,
 * when the object is first used. Each current-locale entry becomes a TimeZoneData that carries a
 * zone id looked up through resolveZoneId. On a non-English device, the English text of each
 * matching entry is then appended to that record's ref, so both spellings sit in one string.
 * Callers read the finished map through getAllTimeZones, findByUuid or the timeZones field
 * directly, and nothing reloads it afterwards.
 */
package app.timezone

import com.zensatia.calculator.R
import com.zensatia.calculator.model.TimeZoneData
import java.util.Locale

/**
 * As a Kotlin object it has a single shared instance. Its init block runs during JVM class
 * initialization, which the JVM performs once and serializes across threads, before any member can
 * be used.
 */
object TimeZoneRegistry {
    /**
     * JvmField exposes the map to Java as a plain static field with no getter. The map is mutable
     * and every caller sees the same instance, so entries added, removed or changed through it
     * affect all later lookups. LinkedHashMap keeps keys in first-insertion order, and
     * getAllTimeZones relies on that order.
     */
    @JvmField
    val timeZones = LinkedHashMap<String, TimeZoneData>()

    /**
     * Because this runs before any member is reachable, the map is already filled on first read.
     * The device locale is read only here, so a later locale change leaves the names as they were
     * first loaded.
     */
    init {
        loadTimeZones()
    }

    /**
     * Makes two passes over the same resource. The first builds records from the current-locale
     * strings. The second matches English strings by their first field and only edits ref on
     * records that already exist, so it never adds an entry.
     */
    private fun loadTimeZones() {
        // Load tzdata in the current locale
        val defaultArray = DeviceUtils.getStringArray2(R.array.timezone)
        // Each entry is expected as a key followed by two or three more fields, all separated by
        // semicolons. The key becomes the map key and is also the input to resolveZoneId.
        for (entry in defaultArray) {
            // split keeps empty fields, so "k;;b" yields three items and is accepted. A trailing
            // extra semicolon adds one more item, which can push an entry into a rejected size.
            val items = entry.split(";")
            // The field count alone picks the constructor shape. Both branches pass the key, the
            // next two fields and the resolved zone id in the same positions.
            val data = if (items.size == 3) {
                // A three-field entry gets an empty string as the fourth constructor argument, so
                // both shapes produce the same record layout. An unknown key gives a null zone id
                // and the entry is still kept, not skipped.
                TimeZoneData(items[0], items[1], items[2], "", resolveZoneId(items[0]))
            } else if (items.size == 4) {
                TimeZoneData(items[0], items[1], items[2], items[3], resolveZoneId(items[0]))
            } else {
                // Entries with fewer than three or more than four fields are dropped without
                // notice, and findByUuid then returns null for their key.
                continue
            }
            // A repeated key replaces the earlier record, but the LinkedHashMap keeps the position
            // where that key was first inserted.
            timeZones[items[0]] = data
        }

        // If the current language is not English, append the English names to each entry's ref
        val currentLanguage = Locale.getDefault().language
        val englishLanguage = Locale.ENGLISH.language
        // Only language codes are compared, so any English regional locale skips the second pass.
        // Without this check, English text would be appended onto records that are already in
        // English.
        if (currentLanguage != englishLanguage) {
            // Reads the same resource resolved for English. Its keys are matched against the
            // loaded ones by value, so the two arrays need not share order or length.
            val englishArray = DeviceUtils.getStringArray2(R.array.timezone, Locale.ENGLISH)
            for (entry in englishArray) {
                val items = entry.split(";")
                // Keys missing from the first pass, including ones dropped for a bad field count,
                // are skipped here. items[0] always exists because split returns at least one
                // element, even for an empty string.
                val data = timeZones[items[0]] ?: continue
                // Joins every field after the key with single spaces. Example: an English entry
                // "k;a;b" on a record whose ref is "r" leaves ref as "r a b", and "k;a;b;c" gives
                // "r a b c".
                val concatenatedName = when (items.size) {
                    3 -> "${items[1]} ${items[2]}"
                    4 -> "${items[1]} ${items[2]} ${items[3]}"
                    else -> null
                }
                // An English entry of any other size leaves ref unchanged.
                if (concatenatedName != null) {
                    // ref is changed in place on the object the map already holds, so no
                    // re-insertion is needed and the map order is untouched.
                    data.ref = "${data.ref} $concatenatedName"
                }
            }
        }
    }

    /**
     * Copies the current values into a new array in insertion order, which follows the resource
     * order. The array is new on each call, but it holds the same TimeZoneData objects as the map,
     * so a change to a returned record's ref shows up in later lookups.
     */
    fun getAllTimeZones(): Array<TimeZoneData> {
        return timeZones.values.toTypedArray()
    }

    /**
     * A plain map lookup by first field. It returns null for unknown keys and for entries that
     * failed the field-count check during loading.
     */
    fun findByUuid(uuid: String): TimeZoneData? {
        return timeZones[uuid]
    }

    /**
     * A fixed table from entry key to a tz database zone id string. Loading consults it once per
     * current-locale entry. It depends on no state, so it can also be called directly at any time.
     * Several keys resolve to the same id: "01I", "01O" and "03W" all give "America/Sao_Paulo". A
     * zone id therefore does not identify a single entry and cannot be reversed into a key.
     */
    fun resolveZoneId(uuid: String): String? {
        // when on a String matches by equals, so matching is exact and case-sensitive. "00a" does
        // not match "00A" and falls through to null, as does any key the table does not list.
        return when (uuid) {
            "001" -> "Africa/Abidjan"
            "002" -> "Africa/Accra"
            "003" -> "Africa/Addis_Ababa"
            "004" -> "Africa/Algiers"
            "005" -> "Africa/Asmara"
            "006" -> "Africa/Bamako"
            "007" -> "Africa/Bangui"
            "008" -> "Africa/Banjul"
            "009" -> "Africa/Bissau"
            "00A" -> "Africa/Blantyre"
            "00B" -> "Africa/Brazzaville"
            "00C" -> "Africa/Bujumbura"
            "00D" -> "Africa/Cairo"
            "00E" -> "Africa/Casablanca"
            "00F" -> "Africa/Ceuta"
            "00G" -> "Africa/Conakry"
            "00H" -> "Africa/Dakar"
            "00I" -> "Africa/Dar_es_Salaam"
            "00J" -> "Africa/Djibouti"
            "00K" -> "Africa/Douala"
            "00L" -> "Africa/Freetown"
            "00M" -> "Africa/Gaborone"
            "00N" -> "Africa/Harare"
            "00O" -> "Africa/Johannesburg"
            "00P" -> "Africa/Juba"
            "00Q" -> "Africa/Kampala"
            "00R" -> "Africa/Khartoum"
            "00S" -> "Africa/Kigali"
            "00T" -> "Africa/Kinshasa"
            "00U" -> "Africa/Lagos"
            "00V" -> "Africa/Libreville"
            "00W" -> "Africa/Luanda"
            "00X" -> "Africa/Lubumbashi"
            "00Y" -> "Africa/Lusaka"
            "00Z" -> "Africa/Malabo"
            "010" -> "Africa/Maputo"
            "011" -> "Africa/Maseru"
            "012" -> "Africa/Mbabane"
            "013" -> "Africa/Mogadishu"
            "014" -> "Africa/Monrovia"
            "015" -> "Africa/Nairobi"
            "016" -> "Africa/Ndjamena"
            "017" -> "Africa/Niamey"
            "018" -> "Africa/Nouakchott"
            "019" -> "Africa/Ouagadougou"
            "01A" -> "Africa/Porto-Novo"
            "01B" -> "Africa/Bamako"
            "01C" -> "Africa/Tripoli"
            "01D" -> "Africa/Tunis"
            "01E" -> "Africa/Windhoek"
            "01F" -> "America/Anchorage"
            "01G" -> "America/Anguilla"
            "01H" -> "America/Antigua"
            "01I" -> "America/Sao_Paulo"
            "01J" -> "America/Argentina/Buenos_Aires"
            "01K" -> "America/Argentina/Mendoza"
            "01L" -> "America/Aruba"
            "01M" -> "America/Asuncion"
            "01N" -> "America/New_York"
            "01O" -> "America/Sao_Paulo"
            "01P" -> "America/Barbados"
            "01Q" -> "America/St_Johns"
            "01R" -> "America/Belize"
            "01S" -> "America/Juneau"
            "01T" -> "America/Bogota"
            "01U" -> "America/Boise"
            "01V" -> "Europe/London"
            "01W" -> "America/Toronto"
            "01X" -> "America/Cancun"
            "01Y" -> "America/Caracas"
            "01Z" -> "America/Cayenne"
            "020" -> "America/Cayman"
            "021" -> "America/Chicago"
            "022" -> "America/Chihuahua"
            "023" -> "America/Costa_Rica"
            "024" -> "America/Cuiaba"
            "025" -> "America/Curacao"
            "026" -> "America/Dawson_Creek"
            "027" -> "America/Denver"
            "028" -> "America/Detroit"
            "029" -> "America/Dominica"
            "02A" -> "America/Edmonton"
            "02B" -> "America/Edmonton"
            "02C" -> "America/El_Salvador"
            "02D" -> "America/Fortaleza"
            "02E" -> "America/Glace_Bay"
            "02F" -> "America/Godthab"
            "02G" -> "America/Grand_Turk"
            "02H" -> "America/Grenada"
            "02I" -> "America/Guadeloupe"
            "02J" -> "America/Guatemala"
            "02K" -> "America/Guayaquil"
            "02L" -> "America/Guyana"
            "02M" -> "America/Halifax"
            "02N" -> "America/Havana"
            "02O" -> "America/Hermosillo"
            "02P" -> "America/Indiana/Indianapolis"
            "02Q" -> "America/Denver"
            "02R" -> "Pacific/Honolulu"
            "02S" -> "America/Chicago"
            "02T" -> "America/Los_Angeles"
            "02U" -> "America/Chicago"
            "02V" -> "America/New_York"
            "02W" -> "America/Chicago"
            "02X" -> "America/Jamaica"
            "02Y" -> "America/Kentucky/Louisville"
            "02Z" -> "America/Chicago"
            "030" -> "America/La_Paz"
            "031" -> "America/Lima"
            "032" -> "America/Los_Angeles"
            "033" -> "America/Toronto"
            "034" -> "America/Managua"
            "035" -> "America/Manaus"
            "036" -> "America/Marigot"
            "037" -> "America/Martinique"
            "038" -> "America/Mazatlan"
            "039" -> "America/Metlakatla"
            "03A" -> "America/Mexico_City"
            "03B" -> "America/Miquelon"
            "03C" -> "America/Monterrey"
            "03D" -> "America/Montevideo"
            "03E" -> "America/Toronto"
            "03F" -> "America/Nassau"
            "03G" -> "America/New_York"
            "03H" -> "America/Noronha"
            "03I" -> "America/New_York"
            "03J" -> "America/New_York"
            "03K" -> "America/New_York"
            "03L" -> "America/Panama"
            "03M" -> "America/Paramaribo"
            "03N" -> "America/Phoenix"
            "03O" -> "America/Port-au-Prince"
            "03P" -> "America/Port_of_Spain"
            "03Q" -> "America/Puerto_Rico"
            "03R" -> "America/Recife"
            "03S" -> "America/Regina"
            "03T" -> "America/Rio_Branco"
            "03U" -> "America/Santiago"
            "03V" -> "America/Santo_Domingo"
            "03W" -> "America/Sao_Paulo"
            "03X" -> "America/St_Barthelemy"
            "03Y" -> "America/St_Johns"
            "03Z" -> "America/St_Kitts"
            "040" -> "America/St_Lucia"
            "041" -> "America/St_Thomas"
            "042" -> "America/Tegucigalpa"
            "043" -> "America/Tijuana"
            "044" -> "America/Toronto"
            "045" -> "America/Vancouver"
            "046" -> "America/Winnipeg"
            "047" -> "Antarctica/South_Pole"
            "048" -> "Arctic/Longyearbyen"
            "049" -> "Asia/Aden"
            "04A" -> "Asia/Almaty"
            "04B" -> "Asia/Amman"
            "04C" -> "Asia/Anadyr"
            "04D" -> "Asia/Aqtau"
            "04E" -> "Asia/Aqtobe"
            "04F" -> "Asia/Ashgabat"
            "04G" -> "Asia/Baghdad"
            "04H" -> "Asia/Bahrain"
            "04I" -> "Asia/Baku"
            "04J" -> "Asia/Bangkok"
            "04K" -> "Asia/Beirut"
            "04L" -> "Asia/Bishkek"
            "04M" -> "Asia/Brunei"
            "04N" -> "Asia/Choibalsan"
            "04O" -> "Asia/Chongqing"
            "04P" -> "Asia/Colombo"
            "04Q" -> "Asia/Damascus"
            "04R" -> "Asia/Dhaka"
            "04S" -> "Asia/Dili"
            "04T" -> "Asia/Dubai"
            "04U" -> "Asia/Dushanbe"
            "04V" -> "America/Chicago"
            "04W" -> "Asia/Harbin"
            "04X" -> "America/New_York"
            "04Y" -> "Asia/Ho_Chi_Minh"
            "04Z" -> "Asia/Hong_Kong"
            "050" -> "Asia/Hovd"
            "051" -> "Asia/Irkutsk"
            "052" -> "Asia/Jakarta"
            "053" -> "Asia/Jayapura"
            "054" -> "Asia/Jerusalem"
            "055" -> "Asia/Kabul"
            "056" -> "Asia/Kamchatka"
            "057" -> "Asia/Karachi"
            "058" -> "Asia/Kashgar"
            "059" -> "Asia/Kathmandu"
            "05A" -> "Asia/Kolkata"
            "05B" -> "Asia/Krasnoyarsk"
            "05C" -> "Asia/Kuala_Lumpur"
            "05D" -> "Asia/Kuching"
            "05E" -> "Asia/Kuwait"
            "05F" -> "Asia/Macau"
            "05G" -> "Asia/Magadan"
            "05H" -> "Asia/Makassar"
            "05I" -> "Asia/Manila"
            "05J" -> "Asia/Muscat"
            "05K" -> "Asia/Nicosia"
            "05L" -> "Asia/Novokuznetsk"
            "05M" -> "Asia/Novosibirsk"
            "05N" -> "Asia/Omsk"
            "05O" -> "Asia/Phnom_Penh"
            "05P" -> "Asia/Pyongyang"
            "05Q" -> "Asia/Qatar"
            "05R" -> "Asia/Yangon"
            "05S" -> "Asia/Riyadh"
            "05T" -> "Asia/Sakhalin"
            "05U" -> "Asia/Samarkand"
            "05V" -> "Asia/Seoul"
            "05W" -> "Asia/Shanghai"
            "05X" -> "Asia/Singapore"
            "05Y" -> "Asia/Taipei"
            "05Z" -> "Asia/Tashkent"
            "060" -> "Asia/Tbilisi"
            "061" -> "Asia/Tehran"
            "062" -> "Asia/Jerusalem"
            "063" -> "Asia/Thimphu"
            "064" -> "Asia/Tokyo"
            "065" -> "Asia/Ulaanbaatar"
            "066" -> "Asia/Urumqi"
            "067" -> "Asia/Vientiane"
            "068" -> "Asia/Vladivostok"
            "069" -> "Asia/Yakutsk"
            "06A" -> "Asia/Yekaterinburg"
            "06B" -> "Asia/Yerevan"
            "06C" -> "Atlantic/Azores"
            "06D" -> "Atlantic/Bermuda"
            "06E" -> "Atlantic/Canary"
            "06F" -> "Atlantic/Cape_Verde"
            "06G" -> "Atlantic/Reykjavik"
            "06H" -> "Atlantic/South_Georgia"
            "06I" -> "Atlantic/Stanley"
            "06J" -> "Australia/Adelaide"
            "06K" -> "Australia/Brisbane"
            "06L" -> "Australia/Sydney"
            "06M" -> "Australia/Darwin"
            "06N" -> "Australia/Eucla"
            "06O" -> "Australia/Hobart"
            "06P" -> "Australia/Lord_Howe"
            "06Q" -> "Australia/Melbourne"
            "06R" -> "Australia/Perth"
            "06S" -> "Australia/Queensland"
            "06T" -> "Australia/Sydney"
            "06U" -> "Australia/Melbourne"
            "06V" -> "Europe/Amsterdam"
            "06W" -> "Europe/Andorra"
            "06X" -> "Europe/Athens"
            "06Y" -> "Europe/Belgrade"
            "06Z" -> "Europe/Berlin"
            "070" -> "Europe/Bratislava"
            "071" -> "Europe/Brussels"
            "072" -> "Europe/Bucharest"
            "073" -> "Europe/Budapest"
            "074" -> "Europe/Chisinau"
            "075" -> "Europe/Copenhagen"
            "076" -> "Europe/Dublin"
            "077" -> "Europe/Gibraltar"
            "078" -> "Europe/Helsinki"
            "079" -> "Europe/Isle_of_Man"
            "07A" -> "Europe/Istanbul"
            "07B" -> "Europe/Kaliningrad"
            "07C" -> "Europe/Kiev"
            "07D" -> "Europe/Lisbon"
            "07E" -> "Europe/Ljubljana"
            "07F" -> "Europe/London"
            "07G" -> "Europe/Luxembourg"
            "07H" -> "Europe/Madrid"
            "07I" -> "Europe/Malta"
            "07J" -> "Europe/Minsk"
            "07K" -> "Europe/Paris"
            "07L" -> "Europe/Moscow"
            "07M" -> "Europe/Oslo"
            "07N" -> "Europe/Paris"
            "07O" -> "Europe/Podgorica"
            "07P" -> "Europe/Prague"
            "07Q" -> "Europe/Riga"
            "07R" -> "Europe/Rome"
            "07S" -> "Europe/Samara"
            "07T" -> "Europe/San_Marino"
            "07U" -> "Europe/Sarajevo"
            "07V" -> "Asia/Srednekolymsk"
            "07W" -> "Europe/Skopje"
            "07X" -> "Europe/Sofia"
            "07Y" -> "Europe/Stockholm"
            "07Z" -> "Europe/Tallinn"
            "080" -> "Europe/Tirane"
            "081" -> "Europe/Kiev"
            "082" -> "Europe/Vaduz"
            "083" -> "Europe/Rome"
            "084" -> "Europe/Vienna"
            "085" -> "Europe/Vilnius"
            "086" -> "Europe/Volgograd"
            "087" -> "Europe/Warsaw"
            "088" -> "Europe/Zagreb"
            "089" -> "Europe/Kiev"
            "08A" -> "Europe/Zurich"
            "08B" -> "Indian/Antananarivo"
            "08C" -> "Indian/Comoro"
            "08D" -> "Indian/Mahe"
            "08E" -> "Indian/Maldives"
            "08F" -> "Indian/Mauritius"
            "08G" -> "Indian/Mayotte"
            "08H" -> "Indian/Reunion"
            "08I" -> "Pacific/Apia"
            "08J" -> "Pacific/Auckland"
            "08K" -> "Chile/EasterIsland"
            "08L" -> "Pacific/Fiji"
            "08M" -> "Pacific/Galapagos"
            "08N" -> "Pacific/Guadalcanal"
            "08O" -> "Pacific/Guam"
            "08P" -> "Pacific/Honolulu"
            "08Q" -> "Pacific/Tarawa"
            "08R" -> "Pacific/Noumea"
            "08S" -> "Pacific/Pago_Pago"
            "08T" -> "Pacific/Palau"
            "08U" -> "Pacific/Saipan"
            "08V" -> "Pacific/Tahiti"
            "08W" -> "Pacific/Tarawa"
            "08X" -> "Pacific/Tongatapu"
            "08Y" -> "America/New_York"
            "08Z" -> "America/Los_Angeles"
            "090" -> "America/Chicago"
            "091" -> "America/Los_Angeles"
            "092" -> "America/Los_Angeles"
            "093" -> "America/Los_Angeles"
            "094" -> "America/Los_Angeles"
            "095" -> "America/New_York"
            "096" -> "Asia/Seoul"
            "097" -> "Asia/Seoul"
            "098" -> "Asia/Shanghai"
            "099" -> "Asia/Shanghai"
            "09A" -> "Asia/Chongqing"
            "09B" -> "Asia/Shanghai"
            "09C" -> "Asia/Shanghai"
            "09D" -> "Asia/Chongqing"
            "09E" -> "Asia/Kolkata"
            "09F" -> "Asia/Kolkata"
            "09G" -> "Asia/Kolkata"
            "09H" -> "Asia/Kolkata"
            "09I" -> "Asia/Kolkata"
            "09J" -> "Asia/Kolkata"
            "09K" -> "Asia/Bangkok"
            "09L" -> "Europe/Istanbul"
            "09M" -> "Asia/Jayapura"
            "09N" -> "Asia/Makassar"
            "09O" -> "Asia/Dubai"
            "09P" -> "Europe/Rome"
            "09Q" -> "Europe/Rome"
            "09R" -> "Europe/Rome"
            "09S" -> "Europe/Rome"
            "09T" -> "Europe/Rome"
            "09U" -> "Europe/Rome"
            "09V" -> "Europe/Rome"
            "09W" -> "Pacific/Auckland"
            "09X" -> "Europe/Berlin"
            "09Y" -> "Europe/Berlin"
            "09Z" -> "Europe/Madrid"
            "0A0" -> "Europe/Zurich"
            "0A1" -> "Europe/Zurich"
            "0A2" -> "Asia/Yekaterinburg"
            "0A3" -> "Asia/Chita"
            "0A4" -> "Europe/Samara"
            "0A5" -> "Asia/Vladivostok"
            "0A6" -> "Asia/Yekaterinburg"
            "0A7" -> "Europe/Moscow"
            "0A8" -> "Asia/Yekaterinburg"
            "0A9" -> "Africa/Johannesburg"
            "0AA" -> "Asia/Karachi"
            "0AB" -> "Asia/Riyadh"
            "0AC" -> "Asia/Riyadh"
            "0AD" -> "Asia/Almaty"
            "0AE" -> "Europe/London"
            "0AF" -> "Europe/Dublin"
            "0AG" -> "Europe/London"
            "0AH" -> "America/Guayaquil"
            "0AI" -> "Africa/Casablanca"
            "0AJ" -> "Asia/Aden"
            "0AK" -> "Africa/Abidjan"
            "0AL" -> "Africa/Douala"
            "0AM" -> "Asia/Seoul"
            "0AN" -> "Asia/Tokyo"
            "0AO" -> "Asia/Tokyo"
            else -> null
        }
    }
}
